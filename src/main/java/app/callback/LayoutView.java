package app.callback;

import android.widget.LinearLayout;

import app.model.CalculatorState;

/**
 * LayoutView defines the contract for UI components
 * that manage a layout, its visibility, title and settings.
 */
public interface LayoutView {

    /**
     * Assigns a LinearLayout associated with the view.
     *
     * @param layout The LinearLayout to be managed.
     */
    void setLayout(LinearLayout layout);

    /**
     * Controls the visibility of the view.
     *
     * @param visible true if the view should be visible,
     *                false if it should be hidden.
     */
    void setResultVisible(boolean visible);

    /**
     * Refreshes the layout or UI elements.
     */
    void refresh();

    /**
     * Sets the title of the view.
     *
     * @param title The title text.
     */
    void setResultText(String title);

    /**
     * Resets the view to its default state.
     */
    void reset();

    /**
     * Displays settings from the calculator state.
     *
     * @param state The CalculatorState object.
     */
    void showSettings(CalculatorState state);
}
