package app.error;

import android.content.Intent;

/**
 * A failure that the user can resolve in the activity the intent starts.
 */
public class IntentResolutionException extends Exception {
    private final Intent intent;
    private final int requestCode;

    public IntentResolutionException(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
