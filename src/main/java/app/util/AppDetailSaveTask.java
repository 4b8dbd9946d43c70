/*
 * Captures every argument of one app-detail save so that the save can run on another thread. run()
 * passes them unchanged to the static AppDetailSyncListener.saveAppDetail.
 */
package app.util;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.callback2.SyncCallback;

/**
 * Saves one fetched app detail off the main thread through AppDetailSyncListener.
 */
class AppDetailSaveTask implements Runnable {
    private final AppDetailSyncListener listener;
    private final Task task;
    private final int flyerInterval, featuredInterval, factFileInterval, total;
    private final ArrayList featured, factfile, flyer, moreGames;
    private final List appList;
    private final SyncCallback callback;

    /**
     * The lists are stored as the references passed in, so any change the caller makes before the
     * task runs is visible to the save. Note that the argument order (featured, appList, factfile,
     * flyer, moreGames, total) differs from the order of the field declarations.
     */
    AppDetailSaveTask(AppDetailSyncListener listener, Task task, int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback) {
        this.listener = listener;
        this.task = task;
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
    public void run() {
        // The arguments are passed in the same order as the constructor takes them. Several of
        // them share a type (the int intervals and the lists), so swapping two of them would still
        // compile.
        AppDetailSyncListener.saveAppDetail(listener, task, flyerInterval, featuredInterval, factFileInterval, featured, appList, factfile, flyer, moreGames, total, callback);
    }
}
