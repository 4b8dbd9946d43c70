package app.callback;

import app.model.BernoulliInput;

/**
 * InputView defines a contract for components that display user inputs
 * and support clearing or resetting fields.
 */
public interface InputView {

    /**
     * Binds the provided BernoulliInput values to the UI components.
     *
     * @param value BernoulliInput containing the inputs and results.
     */
    void bindInputs(BernoulliInput value);

    /**
     * Clears the input fields.
     */
    void clearInputs();

    /**
     * Resets the view to its default state.
     */
    void reset();
}
