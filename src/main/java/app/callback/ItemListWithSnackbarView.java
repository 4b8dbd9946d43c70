package app.callback;

import android.view.View;

import app.data.WordOfTheDay;
import app.model.BackgroundView.BackgroundKey;
import app.model.EnableView.EnableKey;
import app.model.IconView.IconKey;

import java.util.ArrayList;

/**
 * ItemListWithSnackbarView defines the contract for components
 * that display an item list alongside Snackbar interactions
 * and support a refresh state.
 */
public interface ItemListWithSnackbarView {

    /**
     * Finalizes the operation.
     */
    void onFinish();

    /**
     * Updates the refresh state of the view.
     *
     * @param value true if the view is refreshing, false otherwise.
     */
    void setRefreshing(boolean value);

    /**
     * Clears all items from the list.
     */
    void clearItems();

    /**
     * Removes an item at a given position.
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
     * Notifies the view that the data set has changed.
     */
    void notifyChanged();

    /**
     * Adds a history-related item with an enable state.
     *
     * @param key   EnableKey identifying the item.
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
     * Selects an item at a specified position.
     *
     * @param position The index of the item to select.
     */
    void selectItem(int position);

    /**
     * Adds a unit item with an icon and enable state.
     *
     * @param key   IconKey representing the unit type.
     * @param value Boolean flag indicating enabled/disabled state.
     */
    void addUnitItem(IconKey key, boolean value);

    /**
     * Adds a spinner item with a specific background key and state.
     *
     * @param key   BackgroundKey representing the spinner appearance.
     * @param value Boolean flag indicating enabled/disabled state.
     */
    void addSpinnerItem(BackgroundKey key, boolean value);

    /**
     * Adds a list item using a WordOfTheDay object.
     *
     * @param record The WordOfTheDay object to add to the list.
     */
    void addListItem(WordOfTheDay record);

    /**
     * Shows a Snackbar for adding an item to Edubank.
     *
     * @param view The view to attach the Snackbar to.
     */
    void showEdubankAddSnackbar(View view);

    /**
     * Shows a Snackbar for removing an item from Edubank.
     *
     * @param view The view to attach the Snackbar to.
     */
    void showEdubankRemoveSnackbar(View view);
}
