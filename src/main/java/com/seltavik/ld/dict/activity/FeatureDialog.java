/*
 * Shows a list with two entries, country outlook and country facts, and opens the matching screen
 * on a tap, closing itself right after. Like the other screens it redirects to splash when launch
 * state is 0, and it logs an analytics event each time it starts.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.adapters.ThemedListAdapter;
import app.analytics.Analytics;
import app.util.SyncState;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;

import java.util.ArrayList;

public class FeatureDialog extends Activity{

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Positions follow the order items were added in onCreate: 0 opens CountryOutlook, 1 opens
	 * FactsCountry, and any other position does nothing. Finishing after startActivity means back
	 * from the new screen skips this list.
	 */
	private void onMenuItemSelected(final AdapterView parent, final View bs, final int position, final long id) {
		switch(position) {
			case 0:
				final Intent intent = new Intent(this, CountryOutlook.class);
				startActivity(intent);
				finish();
				break;
			case 1:
				final Intent intent2 = new Intent(this, FactsCountry.class);
				startActivity(intent2);
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		// Android requires window features to be requested before setContentView, so this call
		// must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.featureDialog);
		final ListView lv = (ListView)findViewById(StringIds.dialogList);
		ArrayList<String> items = new ArrayList<>();
		items.add(this.getString(StringIds2.countryOutlook));
		items.add(this.getString(StringIds2.countryFacts));
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		final ThemedListAdapter adapter = new ThemedListAdapter(this, items);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener((parent, bs, position, id) -> {
			onMenuItemSelected(parent, bs, position, id);
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    protected void onStart() {
		// Logs each time the screen becomes visible; an analytics failure is printed and does not
		// stop startup.
		try {
				Analytics.getInstance(FeatureDialog.this).logEvent("Edit Word page");
		} catch (Exception e) {
				e.printStackTrace();
		}
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
