/*
 * Solves a four-quantity circuit from text fields held in a CableSizeInput: once exactly two of
 * voltage, current, resistance and power are entered, the other two are derived with Ohm's law and
 * the power relation. init must run before onCalculate, since it supplies the Context used for
 * analytics and toasts and the input whose strings are read and overwritten. onCalculate logs the
 * click and runs solveCircuit, which parses, validates, computes and hands the filled input to the
 * ModeView through updateFields. updateFieldEnabled separately counts filled fields and tells the
 * ModeView which of them to toggle.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.ModeView;
import app.model.CableSizeInput;
import app.res.StringIds2;

public class ElectricCalculatorViewModel extends AndroidViewModel {

    /**
     * Working copies of voltage, current, resistance and power, in that order; zero means not
     * entered, and solveCircuit resets all four on each run.
     */
    private double firstValue;
    private double secondValue;
    private double thirdValue;
    private double fourthValue;
    private CableSizeInput input;
    /**
     * Receives the solved input through loadRecord, plus the reset and per-field toggle calls.
     */
    private ModeView repository;

    private Context context;
    private String screenName;

    public ElectricCalculatorViewModel(Application application, ModeView context) {
        super(application);
        repository = context;
        firstValue = 0;
        secondValue = 0;
        thirdValue = 0;
        fourthValue = 0;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Derives the two missing values from the two that were entered
    private void solveCircuit() {
        // Clearing first keeps a previous result from being taken as an entered value, since the
        // branches below test these fields against zero.
        firstValue = 0.0d;
        secondValue = 0.0d;
        thirdValue = 0.0d;

        fourthValue = 0.0d;
        boolean hasInvalidValue = false;
        int numberCount = 0;

        // A field counts only when non-empty; a lone "." or a value that parses to zero marks the
        // whole input invalid, while other non-numeric text makes Double.parseDouble throw
        // NumberFormatException. Negative numbers pass.
        if ((input.getVoltage() != null) && (input.getVoltage().length() > 0)) {

            if ((input.getVoltage().equalsIgnoreCase(".")) || (Double.parseDouble(input.getVoltage()) == 0)) {
                hasInvalidValue = true;
            } else {
                firstValue = Double.parseDouble(input.getVoltage());
                numberCount++;
            }
        }


        if ((input.getCurrent() != null) && (input.getCurrent().length() > 0)) {

            if ((input.getCurrent().equalsIgnoreCase(".")) || (Double.parseDouble(input.getCurrent()) == 0)) {
                hasInvalidValue = true;
            } else {
                secondValue = Double.parseDouble(input.getCurrent());
                numberCount++;
            }
        }

        if ((input.getResistance() != null) && (input.getResistance().length() > 0)) {

            if ((input.getResistance().equalsIgnoreCase(".")) || (Double.parseDouble(input.getResistance()) == 0)) {
                hasInvalidValue = true;
            } else {
                thirdValue = Double.parseDouble(input.getResistance());
                numberCount++;
            }
        }

        if ((input.getPower() != null) && (input.getPower().length() > 0)) {

            if ((input.getPower().equalsIgnoreCase(".")) || (Double.parseDouble(input.getPower()) == 0)) {
                hasInvalidValue = true;
            } else {
                fourthValue = Double.parseDouble(input.getPower());
                numberCount++;
            }
        }



        // An invalid field takes priority over the count check, so entering "0" plus two other
        // values shows the invalid-value message rather than the count message.
        if (hasInvalidValue) {
            showToast(context.getString(StringIds2.invalidValueMessage));
        } else if (numberCount != 2) {
            showToast("Enter two values");
        } else if (firstValue != 0) {
            // Voltage and current: with 12 and 2, resistance is 12 / 2 = 6 and power 12 * 2 = 24.
            if (secondValue != 0) {
                thirdValue = firstValue / secondValue;
                fourthValue = firstValue * secondValue;

                updateFields();
            } else if (thirdValue != 0) {
                secondValue = (double) (firstValue / thirdValue);
                fourthValue = (double) (firstValue * firstValue / thirdValue);

                updateFields();
            } else if (fourthValue != 0) {
                secondValue = (double) (fourthValue / firstValue);
                thirdValue = (double) (firstValue * firstValue / fourthValue);

                updateFields();
            }
        } else if (secondValue != 0) {

            // Current and resistance: voltage I·R and power I²·R, so 2 and 6 give 12 and 24.
            if (thirdValue != 0) {
                firstValue = (double) (secondValue * thirdValue);
                fourthValue = (double) (secondValue * secondValue * thirdValue);

                updateFields();
            } else if (fourthValue != 0) {
                firstValue = fourthValue / secondValue;
                thirdValue = (double) (fourthValue / (secondValue * secondValue));

                updateFields();
            }
        } else {

            // Only resistance and power can remain here: current is sqrt(P / R) and voltage
            // sqrt(P·R), so R 8 and P 2 give 0.5 and 4.
            secondValue = Math.sqrt(fourthValue / thirdValue);
            firstValue = Math.sqrt(fourthValue * thirdValue);

            updateFields();
        }
    }


    /**
     * Writes all four values back as Double text, so 6 becomes "6.0", then passes the same input
     * object to the ModeView.
     */
    private void updateFields() {
        input.setVoltage( firstValue + "");
        input.setCurrent( secondValue + "");
        input.setResistance( thirdValue + "");
        input.setPower( fourthValue + "");
        repository.loadRecord(input);
    }



    /**
     * screenName is used only as a suffix in the analytics event.
     */
    public void init(Context context, CableSizeInput input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    /**
     * Both branches assign the new input.
     */
    public void setInput(CableSizeInput input) {
        if(this.input == null) {
            this.input = input;
        } else {
            this.input = input;
        }
    }

    public void onCalculate() {
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        solveCircuit();
    }


    public void onReset() {
        repository.reset();
    }


    /**
     * Counts fields that have text, including a lone "." With two or more filled, each field that
     * is still empty gets false through its own ModeView setter: voltage setExpanded, current
     * setLoading, resistance setReadOnly, power setSaved. With fewer than two, every setter gets
     * true.
     */
    public void updateFieldEnabled() {
        int count = 0;
        if ((input.getVoltage() != null) && (input.getVoltage().length() > 0)) {
            count++;
        }
        if ((input.getCurrent() != null) && (input.getCurrent().length() > 0)) {
            count++;
        }
        if ((input.getResistance() != null) && (input.getResistance().length() > 0)) {
            count++;
        }
        if ((input.getPower() != null) && (input.getPower().length() > 0)) {
            count++;
        }

        System.out.println("count of edittext click: - " + count);

        if (count >= 2) {
            // These calls read every field without a null check, so this branch expects empty
            // strings rather than null for unfilled fields.
            if (input.getVoltage().equalsIgnoreCase("")) {
                repository.setExpanded( false);
            }
            if (input.getCurrent().equalsIgnoreCase("")) {
                repository.setLoading(false);
            }

            if (input.getResistance().equalsIgnoreCase("")) {
                repository.setReadOnly(false);
            }
            if (input.getPower().equalsIgnoreCase("")) {
                repository.setSaved(false);
            }
        } else {
            repository.setExpanded( true);
            repository.setLoading(true);
            repository.setReadOnly(true);
            repository.setSaved(true);
        }
    }
}
