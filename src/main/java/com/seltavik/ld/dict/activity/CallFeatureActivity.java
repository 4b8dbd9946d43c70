/*
 * Immediately opens FactsCountry with the "pagename" extra "toc" and finishes, so this screen
 * never shows content of its own.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

public class CallFeatureActivity extends ActionBarImplementation {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(CallFeatureActivity.this,
				FactsCountry.class);
		i.putExtra("pagename", "toc");
		startActivity(i);
		finish();
	}

}
