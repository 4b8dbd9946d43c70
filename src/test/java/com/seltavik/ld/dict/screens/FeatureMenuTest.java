/*
 * Opens the features menu from Home's drawer and lays out its list. It checks that each row shown
 * has a non-empty title and that the People row starts the people grid with "People" as its data
 * set name extra.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.UspFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureMenuTest {

    @Test
    public void everyRowIsNamedAndPeopleOpensThePeopleGrid() {
        UspFeaturesActivity menu = Robolectric.buildActivity(UspFeaturesActivity.class, Drawer.open(R.id.nav_features)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = menu.findViewById(R.id.feature_list);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures itself freely. The
        // fixed 480 by 1600 layout that follows then creates the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View people = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.feature_title)).getText().toString();
            assertFalse(title.isEmpty());
            // If several rows had the title People, the last one found would be clicked.
            if ("People".equals(title)) {
                people = list.getChildAt(i);
            }
        }
        people.findViewById(R.id.feature_row).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PeopleGridActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the row's title, which the grid uses as the name of its data set.
        assertEquals("People", next.getStringExtra("data_set_name_usp_list"));
    }
}
