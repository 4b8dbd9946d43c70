package app.callback2;

/**
 * Progress of SyncState.syncAppDetails: onStart before any work, onFinished once the apps are saved.
 */
public interface SyncCallback {
    void onStart();

    void onFinished();
}
