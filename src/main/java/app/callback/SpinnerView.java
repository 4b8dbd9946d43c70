package app.callback;

import app.model.CableSizeInput;

/**
 * SpinnerView defines the contract for a spinner-based UI component
 * that displays CableSizeInput records.
 */
public interface SpinnerView {

    /**
     * Adds a CableSizeInput record to the spinner.
     *
     * @param record The CableSizeInput object to add.
     */
    void addRecord(CableSizeInput record);

    /**
     * Resets the spinner to its initial state.
     */
    void reset();
}
