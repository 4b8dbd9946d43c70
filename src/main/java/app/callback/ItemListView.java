package app.callback;

import android.view.View;

import app.data.WordOfTheDay;
import app.model.BackgroundView.BackgroundKey;
import app.model.EnableView.EnableKey;
import app.model.IconView.IconKey;

import java.util.ArrayList;

/**
 * ItemListView defines the contract for UI components
 * that manage a list of items and related actions.
 */
public interface ItemListView {

    /**
     * Clears all items from the list.
     */
    void clearItems();

    /**
     * Removes an item from the list at a specified position.
     *
     * @param position The index of the item to remove.
     */
    void removeItemAt(int position);

    /**
     * Sets or updates the list of items.
     *
     * @param items The items.
     * @param tags  The tags associated with the items.
     */
    void setItems(ArrayList items, ArrayList tags);

    /**
     * Notifies the UI that the dataset has changed.
     */
    void notifyChanged();

    /**
     * Adds a history item with its enable state.
     *
     * @param key EnableKey identifying the item.
     * @param value Boolean flag indicating enabled/disabled state.
     */
    void addHistoryItem(EnableKey key, boolean value);

    /**
     * Enables or disables the list view as a whole.
     *
     * @param value true to enable, false to disable.
     */
    void setEnabledState(boolean value);

    /**
     * Selects an item at the given index.
     *
     * @param index The position of the item to select.
     */
    void selectItem(int index);

    /**
     * Adds a unit item with an icon and enable state.
     *
     * @param key IconKey representing the unit.
     * @param value Boolean flag indicating enabled/disabled state.
     */
    void addUnitItem(IconKey key, boolean value);

    /**
     * Adds a list item using a WordOfTheDay object.
     *
     * @param item The word-of-the-day object to add.
     */
    void addListItem(WordOfTheDay item);

    /**
     * Adds a spinner item with a background key and enable state.
     *
     * @param key BackgroundKey identifying the spinner style.
     * @param value Boolean flag indicating enabled/disabled state.
     */
    void addSpinnerItem(BackgroundKey key, boolean value);

    /**
     * Shows a snackbar for adding an item to Edubank.
     *
     * @param view The view where the snackbar should be shown.
     */
    void showEdubankAddSnackbar(View view);

    /**
     * Shows a snackbar for removing an item from Edubank.
     *
     * @param view The view where the snackbar should be shown.
     */
    void showEdubankRemoveSnackbar(View view);
}
