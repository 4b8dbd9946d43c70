/*
 * Fetches the cross-app details for one app from Firestore and stores each one in the local
 * database, reporting the end of the run through a SyncCallback. onComplete receives the app's
 * mapping document, merges its four id lists into one list without repeats, and starts one
 * localized detail fetch per id, each handed to a SyncStepListener along with this listener and
 * the id count. The static saveAppDetail and scheduleSave are the ways into the private save;
 * scheduleSave hands an AppDetailSaveTask built from the same arguments to its own single-thread
 * executor. completedCount is the shared state: doSaveAppDetail is synchronized, counts each
 * document whether or not it saves, and calls onFinished when the count reaches the total.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback2.SyncCallback;
import app.data.AppDetail;
import app.data.AppListItem;
import app.helper.ImportHelper;

/**
 * A new instance is made for each syncAppDetails run and passed to every per-id SyncStepListener,
 * so completedCount spans the whole run.
 */
class AppDetailSyncListener implements OnCompleteListener {

    final FirebaseFirestore firestore;
    final String language;
    /**
     * Number of detail documents handled so far in the current run; reset to 0 in onComplete
     * before the fetches start and compared with the total in doSaveAppDetail.
     */
    private int completedCount;
    final int appId;
    /**
     * Passed on to each SyncStepListener; doSaveAppDetail expects its elements to be AppListItem.
     */
    final List appListItems;
    final SyncCallback callback;

    /**
     * appId selects the mapping document; language selects the localized_detail subdocument and
     * may be null or empty.
     */
    AppDetailSyncListener(int app_id, String language, FirebaseFirestore firestore, List apps, SyncCallback callback) {
        this.appId = app_id;
        this.language = language;
        this.firestore = firestore;
        this.appListItems = apps;
        this.callback = callback;
        completedCount = 0;
    }

    /**
     * Static entry point to the private, synchronized save, so other code in the package can reach
     * it; the arguments pass through unchanged.
     */
    public static void saveAppDetail(AppDetailSyncListener listener, Task task, int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback) {
        listener.doSaveAppDetail(task, flyerInterval, featuredInterval, factFileInterval, featured, appList, factfile, flyer, moreGames, total, callback);
    }

    /**
     * Forwards to doScheduleSave; unlike saveAppDetail, the Task is the last argument here.
     */
    public static void scheduleSave(AppDetailSyncListener listener, int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback, Task task) {
        listener.doScheduleSave(flyerInterval, featuredInterval, factFileInterval, featured, appList, factfile, flyer, moreGames, total, callback, task);
    }

    /**
     * Builds one AppDetail from a localized detail document and inserts it with insertCrossApp.
     * Being synchronized makes the increment, the insert and the completion check one step per
     * call, so saves arriving on different threads see a consistent count. Example with total 3:
     * the third call, whether or not its document saved, raises the count to 3 and calls
     * onFinished.
     */
    private synchronized void doSaveAppDetail(Task task, int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback) {
        // Counted first, so a failed fetch, a missing field or a failed insert still moves the
        // run toward onFinished.
        completedCount++;
        try {
        DocumentSnapshot document = (DocumentSnapshot) task.getResult();
        AppDetail appDetail = new AppDetail();
        new ImportHelper();
        System.out.println("fire base data get from firebase");
        // Each of these fields must be present. A missing one throws NullPointerException, so
        // that document is not saved.
        String id = document.get("app_id").toString();
        appDetail.setAppId(Integer.parseInt(id));
        appDetail.setAppName(document.get("app_name").toString());
        appDetail.setAppLogoUrl(document.get("app_logo_url").toString());
        appDetail.setFactfile(document.get("factfile").toString());
        appDetail.setFeatured(document.get("featured").toString());
        appDetail.setFlyer(document.get("flyer").toString());
        appDetail.setPlayStoreUrl(document.get("play_store_url").toString());
        appDetail.setFlyerInterval(flyerInterval);
        appDetail.setFeaturedInterval(featuredInterval);
        appDetail.setFactfileInterval(factFileInterval);
        appDetail.setPlayStoreLogoUrl(document.get("play_store_logo_url").toString());
        // A non-numeric status throws NumberFormatException, caught by the outer handler, so the
        // app is not saved; any integer other than 1 means false.
        int playStoreStatus = Integer.parseInt(document.get("app_play_store_status").toString());
        if (playStoreStatus == 1) {
            appDetail.setPlayStoreStatus(true);
        } else {
            appDetail.setPlayStoreStatus(false);
        }
        // Featured membership is checked before the alreadyListed test, so an app already in
        // appList can still be flagged as featured. Elements are compared as strings, ignoring
        // case, so a stored number 42 matches the id "42".
        if (featured != null) {
            for (int i = 0; i < featured.size(); i++) {
                if (String.valueOf(featured.get(i)).equalsIgnoreCase(id)) {
                    appDetail.setInFeaturedList(true);
                    break;
                }
            }
        }
        // Apps already in the given list are not flagged for the other lists.
        boolean alreadyListed = false;
        if (appList != null) {
            // An element that is not an AppListItem throws ClassCastException; it is printed and
            // alreadyListed stays false, so the other three lists are still checked.
            try {
                for (int i = 0; i < appList.size(); i++) {
                    if (((AppListItem) appList.get(i)).getAppId() == appDetail.getAppId()) {
                        alreadyListed = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!alreadyListed) {
            if (factfile != null) {
                for (int i = 0; i < factfile.size(); i++) {
                    if (String.valueOf(factfile.get(i)).equalsIgnoreCase(id)) {
                        appDetail.setInFactfileList(true);
                        break;
                    }
                }
            }
            if (flyer != null) {
                for (int i = 0; i < flyer.size(); i++) {
                    if (String.valueOf(flyer.get(i)).equalsIgnoreCase(id)) {
                        appDetail.setInFlyerList(true);
                        break;
                    }
                }
            }
            if (moreGames != null) {
                for (int i = 0; i < moreGames.size(); i++) {
                    if (String.valueOf(moreGames.get(i)).equalsIgnoreCase(id)) {
                        appDetail.setInMoreGamesList(true);
                        break;
                    }
                }
            }
        }
        try {
            StockDatabase.getInstance().insertCrossApp(appDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after both handlers so it runs on every path; compared with ==, so it fires only
        // on the call that brings the count to total.
        if (completedCount == total) {
            callback.onFinished();
        }
    }

    /**
     * Creates a fresh single-thread executor per document; shutdown() lets the queued task finish
     * and then ends the thread. A failure to create or submit is only printed.
     */
    private void doScheduleSave(int flyerInterval, int featuredInterval, int factFileInterval, ArrayList featured, List appList, ArrayList factfile, ArrayList flyer, ArrayList moreGames, int total, SyncCallback callback, Task task) {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AppDetailSaveTask(this, task, flyerInterval, featuredInterval, factFileInterval, featured, appList, factfile, flyer, moreGames, total, callback));
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the mapping document for appId. A failed fetch makes getResult throw, and a
     * malformed value throws too; both land in the catch, which calls onFinished so the caller
     * still gets an end signal.
     */
    @Override
    public void onComplete(Task task) {
        try {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            final AppDetail appDetail = new AppDetail();

            appDetail.setAppId(appId);

            ArrayList factfile = (ArrayList) document.get("app_list_factfile");
            ArrayList flyer = (ArrayList) document.get("app_list_flyer");
            ArrayList featured = (ArrayList) document.get("app_list_featured");
            ArrayList more_games = (ArrayList) document.get("app_list_more_games");
            // Missing intervals default to 0; a value that is present but not an integer, such as
            // 5.5, throws NumberFormatException and ends the run through the catch.
            int featuredInterval = document.get("featured_interval") == null ? 0 : Integer.parseInt(String.valueOf(document.get("featured_interval")));
            appDetail.setFeaturedInterval(featuredInterval);
            int factFileInterval = document.get("factfile_interval") == null ? 0 : Integer.parseInt(String.valueOf(document.get("factfile_interval")));
            appDetail.setFactfileInterval(factFileInterval);
            int flyerInterval = document.get("flyer_interval") == null ? 0 : Integer.parseInt(String.valueOf(document.get("flyer_interval")));
            appDetail.setFlyerInterval(flyerInterval);

            // Merge order is factfile, featured, flyer, more games. removeAll before addAll drops
            // an id taken from an earlier list, so it appears once, at its later position.
            // Example: factfile [1, 2] and featured [2, 3] give [1, 2, 3]; then flyer [1] gives
            // [2, 3, 1].
            ArrayList ids_to_update = new ArrayList<>();
            if (factfile != null) {
                ids_to_update.addAll(factfile);
            }

            if (featured != null) {
                ids_to_update.removeAll(featured);
                ids_to_update.addAll(featured);
            }

            if (flyer != null) {
                ids_to_update.removeAll(flyer);
                ids_to_update.addAll(flyer);
            }
            if (more_games != null) {
                ids_to_update.removeAll(more_games);
                ids_to_update.addAll(more_games);
            }

            // The count is reset before any fetch starts, and loading_id, the number of ids, is
            // passed to each SyncStepListener as the total.
            if (ids_to_update.size() > 0) {
                completedCount = 0;
                int loading_id = ids_to_update.size();
                // A null or empty language falls back to "english"; any language is lowercased in
                // the path, so "French" reads localized_detail/french.
                String search_language = "english";

                if (language != null && (!language.equalsIgnoreCase(""))) {
                    search_language = language;
                }
                for (int i = 0; i < ids_to_update.size(); i++) {
                    String path = "/app_detail/" + ids_to_update.get(i) + "/localized_detail/" + search_language.toLowerCase();

                    System.out.println("Sync path:" + path);
                    firestore.
                            document(path).
                            get()
                            .addOnCompleteListener(new SyncStepListener(AppDetailSyncListener.this, flyerInterval, featuredInterval, factFileInterval, featured, appListItems, factfile, flyer, more_games, loading_id, callback));
                }
            } else {
                // No ids at all: nothing to fetch, so the run finishes at once.
                callback.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFinished();
        }
    }
}
