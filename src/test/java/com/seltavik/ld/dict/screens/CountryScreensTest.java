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
import com.seltavik.ld.dict.activity.CountryDetail;
import com.seltavik.ld.dict.activity.CountryOutlook;
import com.seltavik.ld.dict.activity.FactsDetail;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CountryScreensTest {

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void countriesListFiltersByTypedTextAndOpensDetail() {
        SplashActivity.launchState = 1;
        CountryOutlook outlook = Robolectric.buildActivity(CountryOutlook.class).setup().get();
        RecyclerView list = outlook.findViewById(R.id.country_list);
        layout(list);
        assertEquals(8, list.getAdapter().getItemCount());

        ((EditText) outlook.findViewById(R.id.search_input)).setText("ja");
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Japan", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(outlook).getNextStartedActivity();
        assertEquals(CountryDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((ArrayList<Integer>) next.getSerializableExtra("usp_detail_term_ids")).get(0).intValue());
    }

    @Test
    public void factScreenShowsShippedFacts() {
        SplashActivity.launchState = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactsDetail.class).putExtra("countryName", "Japan");
        FactsDetail facts = Robolectric.buildActivity(FactsDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = facts.findViewById(R.id.facts_list);
        assertTrue(list.getAdapter().getCount() > 0);
    }
}
