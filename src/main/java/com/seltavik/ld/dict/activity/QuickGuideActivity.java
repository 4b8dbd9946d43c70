/*
 * Opens CountryOutlook with the page name extra "toc" and finishes at once, so back navigation
 * skips this screen.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

public class QuickGuideActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, CountryOutlook.class);

        intent.putExtra("pagename", "toc");

        startActivity(intent);

        finish();
    }
}
