package app.factories;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.InputView;
import app.model.BernoulliInput;

/**
 * ViewModel for calculator-related UI. This class is responsible for
 * handling user inputs, performing calculations, and updating the UI
 * components such as result views and toasts.
 */
public class CalculatorViewModel extends AndroidViewModel {

    /**
     * This is set only by init, and showToast and analytics use it, so init must run before any
     * calculate method.
     */
    private Context context;          // For showing Toast messages
    /**
     * This goes into the analytics label as "from " + source. If init was not called, the label
     * reads "from null".
     */
    private String source;            // UI source from which calculation was triggered
    private InputView view;           // UI interface for binding data
    /**
     * The calculate and clear methods dereference this without a null check, so init or setInputs
     * must have supplied a model first.
     */
    private BernoulliInput inputs;    // Model class holding user input values

    /**
     * Constructor initializing the ViewModel with Application and InputView.
     *
     * @param application The application context.
     * @param view        The InputView used to bind data to the UI.
     */
    public CalculatorViewModel(Application application, InputView view) {
        super(application);
        // The view is fixed at construction, and it is the only way results reach the UI apart
        // from toasts.
        this.view = view;
    }

    /**
     * Displays a long toast message centered on the screen.
     */
    private void showToast(String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Divides two numeric values and formats the result.
     */
    private String formatQuotient(double numerator, double denominator) {
        // The quotient is computed in double and then cast to float, so results show float
        // precision: 1 / 3 gives "0.33333334" and 10 / 4 gives "2.5". A zero denominator does not
        // throw: 5 / 0 gives "Infinity" and 0 / 0 gives "NaN".
        return "" + (float) (numerator / denominator);
    }

    /**
     * Multiplies two numeric values and formats the result.
     */
    private String formatProduct(double multiplicand, double multiplier) {
        // Same float formatting as formatQuotient: 2.5 * 4 gives "10.0", and the caller then
        // appends the " Nm" unit.
        return "" + (float) (multiplicand * multiplier);
    }

    /**
     * Initializes the ViewModel with context, input model, and source string.
     *
     * @param context        The context for analytics and toasts.
     * @param inputValue     The data model containing the input fields.
     * @param analyticsSource Identifier for the screen/source for analytics logging.
     */
    public void init(Context context, BernoulliInput inputValue, String analyticsSource) {
        this.source = analyticsSource;
        this.context = context;
        this.inputs = inputValue;
    }

    /**
     * Sets or updates the input model.
     *
     * @param inputValue New input model instance.
     */
    public void setInputs(BernoulliInput inputValue) {
        // Either branch replaces the model outright, and later calculations read and mutate the
        // instance passed in.
        if (this.inputs == null) {
            this.inputs = inputValue; // First-time assignment
        } else {
            this.inputs = inputValue; // Re-assignment
        }
    }

    /**
     * Calculates torque by multiplying the two torque inputs.
     * Logs analytics, validates input, updates result view,
     * and displays appropriate error messages when needed.
     */
    public void calculateTorque() {

        // Log analytics event when the button is clicked
        Analytics.getInstance(context).logEvent(
                "user_action",
                "calculator_button_clicked",
                "from " + source
        );

        // Check if fields are empty or null
        if (inputs.getTorqueForce() != null && !inputs.getTorqueForce().equalsIgnoreCase("") &&
                inputs.getTorqueDistance() != null && !inputs.getTorqueDistance().equalsIgnoreCase("")) {

            // Check if length of input fields > 0
            if (inputs.getTorqueForce().length() > 0 && inputs.getTorqueDistance().length() > 0) {

                // Ensure inputs are not just a decimal point
                if (inputs.getTorqueForce().equalsIgnoreCase(".") || inputs.getTorqueDistance().equalsIgnoreCase(".")) {

                    // Inputs are invalid
                    showToast("Enter appropriate value");

                } else {
                    // Calculate torque by multiplying inputs
                    inputs.setTorqueResult(formatProduct(
                            Double.parseDouble(inputs.getTorqueForce()),
                            Double.parseDouble(inputs.getTorqueDistance())) + " Nm");

                    // Display result to user
                    view.bindInputs(inputs);
                }

            } else {
                // Fields are empty
                showToast("Fields cannot be left blank");
            }

        } else {
            // Fields are empty or null
            showToast("Fields cannot be left blank");
        }
    }

    /**
     * Calculates force by dividing the first force input by the second.
     * Logs analytics, validates input, updates result view,
     * and displays appropriate error messages when needed.
     */
    public void calculateForce() {

        // Log analytics event when the button is clicked
        Analytics.getInstance(context).logEvent(
                "user_action",
                "calculator_button_clicked",
                "from " + source
        );

        // Check if fields are empty or null
        if (inputs.getForceTorque() != null && !inputs.getForceTorque().equalsIgnoreCase("") &&
                inputs.getForceDistance() != null && !inputs.getForceDistance().equalsIgnoreCase("")) {

            // Check if length of input fields > 0
            if (inputs.getForceTorque().length() > 0 && inputs.getForceDistance().length() > 0) {

                // Ensure inputs are not just a decimal point
                if (inputs.getForceTorque().equalsIgnoreCase(".") || inputs.getForceDistance().equalsIgnoreCase(".")) {

                    // Inputs are invalid
                    showToast("Enter appropriate value");

                } else {
                    // Calculate force by dividing inputs
                    inputs.setForceResult(formatQuotient(
                            Double.parseDouble(inputs.getForceTorque()),
                            Double.parseDouble(inputs.getForceDistance())) + " N");

                    // Display result to user
                    view.bindInputs(inputs);
                }

            } else {
                // Fields are empty
                showToast("Fields cannot be left blank");
            }

        } else {
            // Fields are empty or null
            showToast("Fields cannot be left blank");
        }
    }

    /**
     * Clears the torque input values and result,
     * and resets the view.
     */
    public void resetFields() {

        // Clear input fields
        inputs.setTorqueForce("");
        // Only the torque fields are cleared here, and the force fields keep their values. Empty
        // strings fail the blank check, so a calculation right after this shows the blank-field
        // toast.
        inputs.setTorqueDistance("");

        // Remove results
        inputs.setTorqueResult("");

        // Update UI with empty values
        view.bindInputs(inputs);

        // Reset UI components
        view.reset();
    }

    /**
     * Clears the force input values and result,
     * and clears the view's inputs.
     */
    public void clearFields() {

        // Clear input field
        inputs.setForceTorque("");
        // Only the force fields are cleared here, and the torque fields keep their values.
        inputs.setForceDistance("");

        // Remove results
        inputs.setForceResult("");

        // Update UI with cleared fields
        view.bindInputs(inputs);
        // This runs after bindInputs so the view first receives the emptied model. resetFields
        // calls reset instead of clearInputs.
        view.clearInputs();
    }
}
