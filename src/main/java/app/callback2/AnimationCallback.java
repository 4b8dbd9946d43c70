package app.callback2;

/**
 * Hooks around SyncState.animatePulse: onStart when the pulse begins, onEnd when it has finished.
 */
public interface AnimationCallback {
    default void onStart() {
    }

    void onEnd();
}
