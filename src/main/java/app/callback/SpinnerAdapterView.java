package app.callback;

import android.widget.ArrayAdapter;

import app.model.BernoulliInput;

/**
 * SpinnerAdapterView defines the contract for spinner UI components
 * backed by ArrayAdapters.
 */
public interface SpinnerAdapterView {

    /**
     * Binds user input data to the view.
     *
     * @param inputs BernoulliInput object containing relevant input data.
     */
    void bindInputs(BernoulliInput inputs);

    /**
     * Sets adapters for the spinner components.
     *
     * @param adapter1 First adapter.
     * @param adapter2 Second adapter.
     * @param adapter3 Third adapter.
     * @param adapter4 Fourth adapter.
     */
    public void setAdapters (ArrayAdapter adapter1, ArrayAdapter adapter2,
                             ArrayAdapter adapter3, ArrayAdapter adapter4);

    /**
     * Returns the number of items.
     *
     * @return Total item count.
     */
    int getItemCount();

    /**
     * Returns the index of the currently selected item.
     *
     * @return Selected index.
     */
    int getSelectedIndex();

    /**
     * Returns the spinner mode.
     *
     * @return Integer representing the spinner's mode.
     */
    int getSpinnerMode();

    /**
     * Resets the spinner to its initial state.
     */
    void reset();

    /**
     * Retrieves the default index of the spinner.
     *
     * @return Default spinner index.
     */
    int getDefaultIndex();
}
