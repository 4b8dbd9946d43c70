/*
 * Pulse-animation callback for the home screen's quiz button. onStart disables every view in the
 * shared array; onEnd re-enables them, logs the click and opens the quiz type and category picker.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import app.callback2.AnimationCallback;
import app.util.SyncState;

class QuizClickListener implements AnimationCallback {

    final HomeActivity activity;
    final View[] views;

    QuizClickListener(HomeActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onStart() {
        SyncState.setViewsEnabled(views, false);
    }

    @Override
    public void onEnd() {
        // Re-enabled before leaving, so the buttons respond after the user returns.
        SyncState.setViewsEnabled(views, true);

        Analytics.getInstance(activity).logEvent("user_action", "Select Quiz Categories clicked", "from home");
        Intent intent = new Intent(activity, SelectQuizTypeAndCatActivity.class);
        intent.putExtra("pagename", "toc");

        activity.startActivity(intent);
    }
}
