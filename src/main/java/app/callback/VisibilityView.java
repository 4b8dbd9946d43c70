package app.callback;

/**
 * VisibilityView defines a contract for views
 * that support an active/visible state.
 */
public interface VisibilityView {

    /**
     * Sets the active state of the component.
     *
     * @param value true to activate, false to deactivate.
     */
    void setActive(boolean value);

    /**
     * Activates the component.
     */
    void activate();

    /**
     * Deactivates the component.
     */
    void deactivate();

    /**
     * Toggles the current state.
     */
    void toggle();
}
