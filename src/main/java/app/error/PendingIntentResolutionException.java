/*
 * Checked exception carrying a pending intent and request code for the catcher to act on; it is
 * built without a message or cause.
 */
package app.error;

import android.app.PendingIntent;

/**
 * A failure that the user can resolve through the pending intent.
 */
public class PendingIntentResolutionException extends Exception {
    private final PendingIntent pendingIntent;
    private final int requestCode;

    public PendingIntentResolutionException(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
