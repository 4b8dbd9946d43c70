/*
 * Pulse-animation callback for the home screen's favourites button, created per tap by
 * HomeActivity and handed to SyncState.animatePulse. onStart disables every view in the shared
 * array. onEnd re-enables them, then either opens the favourites screen or, when nothing is saved,
 * shows a long toast.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;
import app.callback2.AnimationCallback;
import com.seltavik.ld.dict.R;
import app.util.SyncState;
import app.util.StockDatabase;

class FavouritesClickListener implements AnimationCallback {

    final HomeActivity activity;
    final View[] views;

    FavouritesClickListener(HomeActivity activity, View[] views) {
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

        // Opening depends on the number of saved word ids. With zero, the favourites screen is not
        // started and no analytics event is logged.
        int wordCount = StockDatabase.getInstance().getAllWordIds().size();
        if (wordCount > 0) {
            Analytics.getInstance(activity).logEvent("user_action", "Favourites clicked", "from home");
            Intent intent = new Intent(activity, FavoritesActivity.class);
            intent.putExtra("pagename", "toc");
            activity.startActivity(intent);
        } else {
            SyncState.showToastMessage(activity, activity.getString(R.string.no_favourites_message), Toast.LENGTH_LONG);
        }
    }
}
