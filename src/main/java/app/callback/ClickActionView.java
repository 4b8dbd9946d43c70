package app.callback;

import java.io.Serializable;

/**
 * ClickActionView defines a serializable contract for views
 * that support a click action.
 */
public interface ClickActionView extends Serializable {

    /**
     * Called when the associated view is clicked.
     */
    void onClick();
}
