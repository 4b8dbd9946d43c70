package app.callback;

/**
 * The ToggleView interface provides a contract for components
 * that support a toggle (on/off) state.
 */
public interface ToggleView {

    /**
     * Sets the checked state of the toggle.
     *
     * @param value true for checked/on, false for unchecked/off.
     */
    void setChecked(boolean value);
}
