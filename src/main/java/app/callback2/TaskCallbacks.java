/*
 * Callback reporting success, failure and completion, each without data.
 */
package app.callback2;

public interface TaskCallbacks {
    void onSuccess();
    void onFailure();
    void onComplete();
}
