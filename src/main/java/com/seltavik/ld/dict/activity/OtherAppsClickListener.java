/*
 * Pulse-animation callback for the home screen's rotating other-apps button; HomeActivity builds
 * it only after its connectivity check passes. onStart disables every view in the shared array.
 * onEnd re-enables them, opens the developer's store page in a custom tab and logs the click.
 */
package com.seltavik.ld.dict.activity;

import android.view.View;

import app.analytics.Analytics;
import app.callback2.AnimationCallback;
import app.util.SyncState;

class OtherAppsClickListener implements AnimationCallback {

    final HomeActivity activity;
    final View[] views;

    OtherAppsClickListener(HomeActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onStart() {
        SyncState.setViewsEnabled(views, false);
    }

    @Override
    public void onEnd() {
        SyncState.setViewsEnabled(views, true);

        String appStoreUrl = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
        SyncState.openCustomTab(activity, appStoreUrl);
        Analytics.getInstance(activity).logEvent(
                "user_action",
                "Other apps clicked",
                "Other apps");
    }
}
