package app.callback2;

/**
 * Progress of SyncState.saveContribution; an offline contribution that was queued counts as a success.
 */
public interface ContributionCallback {
    void onStart();

    void onSuccess();

    void onFailure();
}
