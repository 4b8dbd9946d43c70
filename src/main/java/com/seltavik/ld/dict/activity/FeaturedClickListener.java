/*
 * Pulse-animation callback for the home screen's featured button. onStart disables every view in
 * the shared array; onEnd re-enables them, logs the click and starts FeatureDialog with pagename
 * toc.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import app.callback2.AnimationCallback;
import app.util.SyncState;

class FeaturedClickListener implements AnimationCallback {

    final HomeActivity activity;
    final View[] views;

    FeaturedClickListener(HomeActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onStart() {
        SyncState.setViewsEnabled(views, false);
    }

    @Override
    public void onEnd() {
        // Re-enabling comes first, so the home buttons work again once FeatureDialog closes.
        SyncState.setViewsEnabled(views, true);

        Analytics.getInstance(activity).logEvent("user_action", "Featured clicked", "from home");
        Intent intent = new Intent(activity, FeatureDialog.class);
        intent.putExtra("pagename", "toc");

        activity.startActivity(intent);
    }
}
