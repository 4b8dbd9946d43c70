/*
 * Callback for loading, retry and sync state changes from a data source.
 */
package app.callback2;

public interface LoadingListener {
    void onLoadingChanged(boolean isLoading);
    void onRetry();
    void onSyncChanged(boolean isSyncing);
}
