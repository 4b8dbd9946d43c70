/*
 * Robolectric test that opens the image activity on the timeline section, checks the era tab
 * labels and that the grid shows a known caption, then taps one tab and checks that the grid lists
 * only that era's entries. Async tasks and main-looper work must be drained before each read, and
 * the grid must be laid out before its children exist.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ImageActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    /**
     * Measuring and laying out the grid at 480 by 16000 pixels makes the RecyclerView bind its
     * items, and only children laid out within that height are read.
     */
    private static List<String> captions(ImageActivity timeline) {
        RecyclerView grid = timeline.findViewById(R.id.timeline_grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 16000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_title)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theTimelineShowsItsErasAndATappedErasEntries() {
        // Runs AsyncTask work inline, so loaded data is present before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(PicassoProvider.class);
        ImageActivity timeline = Robolectric.buildActivity(ImageActivity.class, Drawer.open(R.id.nav_timeline)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = timeline.findViewById(R.id.linear_layout_item3);
        List<String> eras = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab's first child holds its label.
            eras.add(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(Arrays.asList("21st century", "20th century", "19th century", "18th century", "17th century", "16th century"), eras);
        assertTrue(captions(timeline).contains("India's railway network is one of the largest in the world."));

        // Index 4 is "17th century" in the list asserted above.
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Birth of Isaac Newton", "Birth of Christiaan Huygens"), captions(timeline));
    }
}
