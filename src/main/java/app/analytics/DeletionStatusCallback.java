package app.analytics;

/**
 * Answer of FirebaseHelper.checkAccountDeleted.
 */
public interface DeletionStatusCallback {
    void onResult(boolean isDeleted);
}
