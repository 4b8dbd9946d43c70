/*
 * Carries the state of one app-detail sync step across an asynchronous Play services Task. The
 * constructor captures the listener, three intervals, four lists, the app list, a total and the
 * callback. When the task finishes, onComplete hands all of them, plus the finished task, to
 * AppDetailSyncListener.scheduleSave.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.callback2.SyncCallback;

/**
 * Receives one app's localized detail and hands it to AppDetailSyncListener to be saved.
 */
class SyncStepListener implements OnCompleteListener {
    private final AppDetailSyncListener listener;
    private final int flyerInterval, featuredInterval, factFileInterval, total;
    private final ArrayList featured, factfile, flyer, moreGames;
    private final List appList;
    private final SyncCallback callback;

    SyncStepListener(AppDetailSyncListener listener, int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback) {
        this.listener = listener;
        this.flyerInterval = flyerInterval;
        this.featuredInterval = featuredInterval;
        this.factFileInterval = factFileInterval;
        this.featured = featured;
        this.appList = appList;
        this.factfile = factfile;
        this.flyer = flyer;
        this.moreGames = moreGames;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        // Runs once the task completes, whether it succeeded or failed. The fields go over in the
        // order the constructor received them, with the task last, and scheduleSave handles the
        // outcome.
        AppDetailSyncListener.scheduleSave(listener, flyerInterval, featuredInterval, factFileInterval, featured, appList, factfile, flyer, moreGames, total, callback, task);
    }
}
