package app.result;

import android.content.Intent;

public final class ResultFactory {

    /** The result data of a failed flow: the exception under "error". */
    public static Intent fromException(Exception e) {
        return new Intent().putExtra("error", e);
    }
}
