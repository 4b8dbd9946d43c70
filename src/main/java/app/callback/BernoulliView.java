package app.callback;

import app.model.BernoulliInput;

/**
 * BernoulliView is the contract for the multi-field calculator screens: the view model hands back
 * the calculated input, and the view clears its fields on reset.
 */
public interface BernoulliView {

    /**
     * Shows the calculated input record.
     *
     * @param value The BernoulliInput holding the entered values and the result.
     */
    void onInputChanged(BernoulliInput value);

    /**
     * Clears the form.
     */
    void reset();
}
