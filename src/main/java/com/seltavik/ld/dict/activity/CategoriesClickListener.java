/*
 * Pulse-animation callback for the home screen's categories button. HomeActivity creates one per
 * tap and hands it to SyncState.animatePulse together with the button.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;

import app.analytics.Analytics;
import app.callback2.AnimationCallback;
import app.util.SyncState;

class CategoriesClickListener implements AnimationCallback {

    final HomeActivity activity;
    final View[] views;

    CategoriesClickListener(HomeActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onStart() {
        // Disables every view in the shared array, so a second tap cannot start another
        // navigation.
        SyncState.setViewsEnabled(views, false);
    }

    @Override
    public void onEnd() {
        // Buttons are re-enabled before the categories screen opens, so they respond again when
        // the user comes back.
        SyncState.setViewsEnabled(views, true);

        Analytics.getInstance(activity).logEvent("user_action", "Category clicked", "from home");
        Intent intent = new Intent(activity, CategoriesActivity.class);
        intent.putExtra("pagename", "toc");

        activity.startActivity(intent);
    }
}
