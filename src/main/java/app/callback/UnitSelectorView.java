package app.callback;

import app.model.CableSizeInput;

/**
 * UnitSelectorView is implemented by UI components
 * that handle unit selection for CableSizeInput records.
 */
public interface UnitSelectorView {

    /**
     * Binds a CableSizeInput record to the view.
     *
     * @param value CableSizeInput object containing data to display.
     */
    void setRecord(CableSizeInput value);

    /**
     * Returns the current selected unit index.
     *
     * @return Integer index of the selected unit.
     */
    int getUnitIndex();

    /**
     * Returns the number of available units.
     *
     * @return Integer count of units.
     */
    int getCount();

    /**
     * Resets the selector to its default state.
     */
    void reset();
}
