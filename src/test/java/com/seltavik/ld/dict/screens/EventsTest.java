/*
 * Reaches the events screen as a user does: through Home's drawer, the features menu and its
 * Events row. It then steps with the arrow buttons until the title names the wanted month. The
 * March test expects a single pager page titled "United States" whose list shows exactly one event
 * row. Views are measured and laid out by hand at 480 by 1600, so recycler views bind the rows
 * that fit before their children are read.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.EventsForAllActivity;
import com.seltavik.ld.dict.activity.UspFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * The first idle runs work posted to the main looper, such as adapter updates. The exact 480
     * by 1600 measure and layout then makes a RecyclerView create its visible row views; before
     * that it has no children to read.
     */
    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The events row of the features menu opens the events screen; the arrows move it to a month. */
    private static EventsForAllActivity openAtMonth(String month) {
        UspFeaturesActivity menu = Robolectric.buildActivity(UspFeaturesActivity.class, Drawer.open(R.id.nav_features)).setup().get();
        RecyclerView features = menu.findViewById(R.id.feature_list);
        layout(features);
        // Rows are matched by their shown title, so only rows that fit in the 1600-pixel height
        // can be found and clicked.
        for (int i = 0; i < features.getChildCount(); i++) {
            if ("Events".equals(((TextView) features.getChildAt(i).findViewById(R.id.feature_title)).getText().toString())) {
                features.getChildAt(i).findViewById(R.id.feature_row).performClick();
            }
        }
        EventsForAllActivity events = Robolectric.buildActivity(EventsForAllActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Month names come from the default locale's symbols. subList(0, 12) keeps the twelve
        // calendar months and drops the extra thirteenth entry that getMonths returns.
        List<String> months = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, 12);
        TextView title = events.findViewById(R.id.title_view);
        while (!title.getText().toString().equals(month)) {
            // The direction comes from the indexes. Going from "January" (index 0) to "March"
            // (index 2), 0 < 2 presses the right arrow. From "May" (4) it presses the left arrow.
            // Each press is followed by an idle so the title is updated before the loop checks it
            // again.
            boolean later = months.indexOf(title.getText().toString()) < months.indexOf(month);
            events.findViewById(later ? R.id.image_right : R.id.image_left).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void aMonthListsItsOwnEvents() {
        EventsForAllActivity events = openAtMonth("March");
        ViewPager pager = events.findViewById(R.id.pager);
        layout(pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("United States", pager.getAdapter().getPageTitle(0).toString());
        // The first child of the laid-out pager is the page for its single tab; its list is laid
        // out again so that its rows exist.
        RecyclerView rows = pager.getChildAt(0).findViewById(R.id.event_list);
        layout(rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.event_title)).getText().toString());
        }
        assertEquals(Arrays.asList("14 March: Pi Day"), shown);
    }
}
