/*
 * Goes from Home's categories button to the categories list and opens its last row, which must be
 * Quotes. It checks that the quotes screen lists six quotes. Typing "giants" in the search box
 * must then narrow them to one, whose text starts with the expected quote. The setup runs
 * AsyncTask work on the calling thread, marks the launch as done and fails starts of undeclared
 * activities.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.QuotesListActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Test
    public void theQuotesCategoryOpensTheQuotesAndASearchNarrowsThem() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.categories_button).performClick();
        // Advancing the paused clock 500 ms runs delayed work from the button click before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0);
        // Quotes is taken as the last row, so a category added after it would break the
        // assertEquals check on the next line.
        int quotesRow = list.getCount() - 1;
        assertEquals("Quotes", list.getItemAtPosition(quotesRow));
        // The row index is passed both as the position and as the id.
        list.performItemClick(null, quotesRow, quotesRow);
        Intent next = shadowOf(categories).getNextStartedActivity();

        QuotesListActivity quotes = Robolectric.buildActivity(QuotesListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = quotes.findViewById(R.id.quotes_list);
        // The six rows come from the quotes loaded for the screen, counted through the adapter
        // before any layout.
        assertEquals(6, rows.getAdapter().getItemCount());

        ((EditText) quotes.findViewById(R.id.search_input)).setText("giants");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // A measure spec of 0 is UNSPECIFIED, and the fixed layout that follows creates the single
        // remaining row so that its text can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.word_text)).getText().toString().startsWith("If I Have Seen Further"));
    }
}
