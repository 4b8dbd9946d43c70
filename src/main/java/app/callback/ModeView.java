package app.callback;

import app.model.CableSizeInput;

/**
 * ModeView defines the contract for views that load CableSizeInput
 * records and switch between several boolean modes.
 */
public interface ModeView {

    /**
     * Sets the loading state.
     *
     * @param value Boolean flag for the loading state.
     */
    void setLoading(boolean value);

    /**
     * Sets the saved state.
     *
     * @param value Boolean flag for the saved state.
     */
    void setSaved(boolean value);

    /**
     * Loads a CableSizeInput record into the view.
     *
     * @param record The CableSizeInput object to be displayed.
     */
    void loadRecord(CableSizeInput record);

    /**
     * Resets the view to its default state.
     */
    void reset();

    /**
     * Enables or disables read-only mode.
     *
     * @param value Boolean flag for read-only mode.
     */
    void setReadOnly(boolean value);

    /**
     * Expands or collapses the view.
     *
     * @param value Boolean flag for the expanded state.
     */
    void setExpanded(boolean value);
}
