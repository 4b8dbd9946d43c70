package app.callback2;

import java.util.HashMap;

/**
 * Outcome of FirebaseHelper.fetchApiKeys: the document's fields, never null on success.
 */
public interface DataCallback {
    void onSuccess(HashMap<String, Object> values);

    void onFailure(Exception e);
}
