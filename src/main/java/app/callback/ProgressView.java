package app.callback;

/**
 * ProgressView is implemented by UI components
 * that display a progress indicator.
 */
public interface ProgressView {

    /**
     * Shows the progress indicator.
     */
    void showProgress();

    /**
     * Hides the progress indicator.
     */
    void hideProgress();

    /**
     * Sets the "busy" state.
     *
     * @param value true while busy, false otherwise.
     */
    void setBusy(boolean value);

    /**
     * Shows the screen again once the upgrade view is hidden.
     */
    void showResult();
}
