package app.callback2;

/**
 * Outcome of a FirebaseHelper write (account deletion flags, auth deletion, profile save).
 */
public interface CompletionCallback {
    void onSuccess();

    void onFailure(Exception e);
}
