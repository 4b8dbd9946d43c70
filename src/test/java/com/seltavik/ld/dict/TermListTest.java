/*
 * Drives the term browser through three screens in one test: it picks the Electrical category on
 * the categories screen, filters its terms by typing in the search box, and opens the one
 * remaining term's detail screen. Each screen is built from the intent that the previous screen's
 * click started, so the test follows the same extras the app passes between its screens. The
 * checks assert the term count, the filtered row, the id the detail receives, and the detail's
 * title and fields.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TermListTest {

    @Test
    public void aCategoryListsItsTermsAndAFilteredTermOpensItsDetail() {
        SplashActivity.launchState = 1;
        // With this flag on, Robolectric throws if a started activity is not declared in the
        // manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // AsyncTask work runs inline on the calling thread, so the lists are filled by the time
        // setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // The categories screen's content view is the list itself, so it is the first child of the
        // content frame.
        ListView names = (ListView) ((ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter holds the category names as strings, so getPosition finds the Electrical
        // row; no row view is needed for the click.
        names.performItemClick(null, ((ArrayAdapter) names.getAdapter()).getPosition("Electrical"), 0);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        // Building from the recorded intent carries the chosen category into the terms screen.
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        RecyclerView list = terms.findViewById(R.id.terms_recycler);
        // The bundled data has 7 terms in Electrical.
        assertEquals(7, list.getAdapter().getItemCount());

        // "la" starts the second word of "ohm's law" only
        ((EditText) terms.findViewById(R.id.search_edit_text)).setText("la");
        // Runs the filtering that the text change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView creates its child views only after it is measured and laid out; without
        // these two calls getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ohm's Law", ((TextView) list.getChildAt(0).findViewById(R.id.word_text)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row click is expected to start the detail screen, which is checked next.
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the whole list of ids plus the tapped position, so the id at termpos
        // must be the term's id, 8; the default -1 would make get() throw if the position were
        // missing.
        assertEquals(8, ((ArrayList<Integer>) next.getSerializableExtra("wordIds")).get((int) next.getIntExtra("termpos", -1)).intValue());

        // a device creates Picasso's provider at start; Robolectric only on demand
        Robolectric.setupContentProvider(PicassoProvider.class);
        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, next).setup().get();
        assertEquals("Ohm's Law", ((TextView) detail.findViewById(R.id.term_title)).getText().toString());
        // The detail's fields sit in an expandable list: group 0 is the Definition heading, and
        // the first child of group 2 holds the formula.
        ExpandableListAdapter fields = ((ExpandableListView) detail.findViewById(R.id.drawer_list)).getExpandableListAdapter();
        assertEquals("Definition", fields.getGroup(0));
        assertEquals("V = I x R", fields.getChild(2, 0));
    }
}
