package app.callback;

import app.model.InputValue;

/**
 * ResultView defines the contract for UI components
 * that display InputValue records and report their selection state.
 */
public interface ResultView {

    /**
     * Shows a record in the view.
     *
     * @param value The InputValue record containing display data.
     */
    void showRecord(InputValue value);

    /**
     * Returns the current selection.
     *
     * @return The selection value.
     */
    int getSelection();

    /**
     * Returns an integer value from the view.
     *
     * @return An integer value associated with the current state.
     */
    int getValue();

    /**
     * Resets the view to its default state.
     */
    void reset();
}
