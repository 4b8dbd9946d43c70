package app.callback;

/**
 * MessageView defines an interface for components that display messages
 * to the user and track their visibility state.
 */
public interface MessageView {

    /**
     * Shows a message to the user.
     *
     * @param message The message text to be displayed.
     */
    void showMessage(String message);

    /**
     * Updates the visibility state and text of the message.
     *
     * @param visible true to show the message, false to hide it.
     * @param message The message text.
     */
    void setMessage(boolean visible, String message);

    /**
     * Checks whether the message is currently shown.
     *
     * @return true if the message is shown; false otherwise.
     */
    boolean isMessageShown();
}
