package app.callback;

import app.model.InputValue;

/**
 * HistoryView defines the contract for UI components
 * that display past input values.
 */
public interface HistoryView {

    /**
     * Displays a single history record.
     *
     * @param record An InputValue object to display.
     */
    void showHistoryRecord(InputValue record);

    /**
     * Resets the view to its default state.
     */
    void reset();
}
