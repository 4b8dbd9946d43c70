/*
 * Checks that typing in SearchActivity lists the matching term and opens its detail, and that a
 * stored favourite appears in FavoritesActivity. firstRow is shared with the other test classes:
 * it idles the main looper and forces a layout so that a RecyclerView has created its first row.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.SearchActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import app.data.WordOfTheDay;
import app.util.StockDatabase;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class SearchFavouritesTest {

    static View firstRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured and laid out at a fixed 480 by 800 px, since RecyclerView creates
        // rows during layout. getChildAt(0) is null if the adapter is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    @Test
    public void searchingATermShowsItAndOpensItsDetail() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("transist");
        RecyclerView results = search.findViewById(R.id.results_recycler_view);
        // This is checked before firstRow idles the looper, so the single match is already in the
        // adapter right after setText.
        assertEquals(1, results.getAdapter().getItemCount());
        View row = firstRow(results);
        // Each row is itself a TextView holding the term's name.
        assertEquals("Transistor", ((TextView) row).getText().toString());

        row.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Search Result", next.getStringExtra("catname"));
    }

    @Test
    public void favouritesListShowsASavedFavourite() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WordOfTheDay diode = (WordOfTheDay) WordStore.getInstance().searchEntities("diode", 0).get(0);
        // The favourite is stored under the id WordStore returns for diode, before the screen is
        // built, so the list finds it when the screen is created.
        StockDatabase.getInstance().insertCatWord(0, diode.getId());
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertFalse(favourites.isFinishing());
        View row = firstRow(favourites.findViewById(R.id.favorites_recycler_view));
        assertEquals("Diode", ((TextView) row).getText().toString());
    }
}
