/*
 * Tests for the two country lists that the Featured dialog opens, and for the screens their rows
 * lead to. Each test builds the dialog, taps a row and builds the activity from the started
 * intent. It types "ja" into the search field and lays out the RecyclerView at a fixed size so
 * rows exist as children. It then taps the first row or reads its views. The last test writes
 * empty picture files into the app's Country folder and checks that both lists fall back to the
 * default picture.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.CountryDetail;
import com.seltavik.ld.dict.activity.CountryOutlook;
import com.seltavik.ld.dict.activity.FactsCountry;
import com.seltavik.ld.dict.activity.FactsDetail;
import com.seltavik.ld.dict.activity.FeatureDialog;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.NetworkUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryScreensTest {

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // MeasureSpec 0 is UNSPECIFIED, and the layout then gives the list a fixed 480 by 1600
        // frame, so the RecyclerView creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    /** Opens the Featured dialog's row, as Home's Featured button does, and returns the screen it starts. */
    private static <T extends Activity> T openFromFeatured(int row, Class<T> screen) {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FeatureDialog dialog = Robolectric.buildActivity(FeatureDialog.class).setup().get();
        ListView rows = dialog.findViewById(R.id.dialog_list);
        // The row index doubles as the item id; the view is null because the dialog's listener is
        // not expected to read it here.
        rows.performItemClick(null, row, row);
        Intent next = shadowOf(dialog).getNextStartedActivity();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the first row of the list and returns what it started. */
    private static Intent tapFirstRow(Activity screen, RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void countriesListFiltersByTypedTextAndOpensTheCountryWithItsOwnLabels() {
        CountryOutlook outlook = openFromFeatured(0, CountryOutlook.class);
        RecyclerView list = outlook.findViewById(R.id.country_list);
        layout(list);
        // The unfiltered list holds all eight countries in the shown data.
        assertEquals(8, list.getAdapter().getItemCount());

        ((EditText) outlook.findViewById(R.id.search_input)).setText("ja");
        layout(list);
        // Only Japan's name contains "ja", so the filtered list has one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Japan", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());

        Intent next = tapFirstRow(outlook, list);
        // The row passes Japan's id, 2, in the first slot of the id list.
        assertEquals(2, ((ArrayList<Integer>) next.getSerializableExtra("usp_detail_term_ids")).get(0).intValue());
        CountryDetail detail = Robolectric.buildActivity(CountryDetail.class, next).setup().get();
        assertEquals("Japan", ((TextView) detail.findViewById(R.id.term_title)).getText().toString());
        ExpandableListAdapter sections = ((ExpandableListView) detail.findViewById(R.id.feature_list)).getExpandableListAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < sections.getGroupCount(); i++) {
            // Each section shows as its heading joined to its first child, for example "Capital:
            // Tokyo".
            shown.add(sections.getGroup(i) + ": " + sections.getChild(i, 0));
        }
        assertEquals(Arrays.asList("Name: Japan", "Capital: Tokyo", "Continent: Asia", "Population: 125 million"), shown);
    }

    @Test
    public void aCountrysFactsShowTheirText() {
        FactsCountry countries = openFromFeatured(1, FactsCountry.class);
        RecyclerView list = countries.findViewById(R.id.country_list);
        ((EditText) countries.findViewById(R.id.search_input)).setText("ja");
        layout(list);

        FactsDetail facts = Robolectric.buildActivity(FactsDetail.class, tapFirstRow(countries, list)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = facts.findViewById(R.id.facts_list);
        assertEquals(2, rows.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 0.
        TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_text);
        assertEquals("Japan's Shinkansen high-speed trains began service in 1964.", first.getText().toString());
    }

    /** Filters the list to Japan and checks that its row shows the default picture. */
    private static void assertJapanShowsTheDefaultPicture(Activity countries) {
        RecyclerView list = countries.findViewById(R.id.country_list);
        ((EditText) countries.findViewById(R.id.search_input)).setText("ja");
        layout(list);
        ImageView picture = list.getChildAt(0).findViewById(R.id.item_image);
        // getCreatedFromResId holds the resource the drawable was loaded from, so it matches only
        // when the fallback image was used.
        assertEquals(R.drawable.default_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothCountryListsShowTheDefaultPictureForAnUnreadablePictureFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty string from getExternalDir means there is no external folder, so the internal
        // one is used.
        String path = NetworkUtils.getExternalDir(app).equals("") ? NetworkUtils.getInternalDir(app) : NetworkUtils.getExternalDir(app);
        // Empty files: the countries list reads the image name, the facts list the country name.
        new FileOutputStream(path + "/Country/japan.png").close();
        new FileOutputStream(path + "/Country/Japan").close();
        assertJapanShowsTheDefaultPicture(openFromFeatured(0, CountryOutlook.class));
        assertJapanShowsTheDefaultPicture(openFromFeatured(1, FactsCountry.class));
    }
}
