/*
 * Reports completion, or failure together with the exception that caused it.
 */
package app.callback2;

/**
 * Outcome of SyncState.migrateUserData.
 */
public interface MigrationCallback {
    void onSuccess();

    void onFailure(Exception e);
}
