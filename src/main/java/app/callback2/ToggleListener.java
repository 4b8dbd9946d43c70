package app.callback2;

/*
 * Callback used to report a toggle state change.
 */
public interface ToggleListener {
    void onToggled(boolean isChecked);
}
