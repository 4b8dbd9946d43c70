/*
 * Computes resistance from the voltage and current held in a CableSizeInput and hands the result
 * to the SpinnerView through addRecord. init must run before onCalculate to supply the Context and
 * the input.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.SpinnerView;
import app.model.CableSizeInput;

public class ResistorViewModel extends AndroidViewModel {

    private CableSizeInput input;
    private SpinnerView repository;

    private Context context;
    private String screenName;



    public ResistorViewModel(Application application, SpinnerView context) {
        super(application);
        repository = context;


    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Divides voltage by current, rounds to three decimals and appends " Ohm", so 10 over 3 gives
     * "3.333 Ohm". The round trip through toString and valueOf leaves the value unchanged.
     */
    private String computeResistance() {
        double voltage = Double.parseDouble(input.getVoltage());
        double current = Double.parseDouble(input.getCurrent());
        String resistance = roundToThreePlaces(Double.valueOf(Double.valueOf(voltage / current).toString()).doubleValue()) + " Ohm";
        return resistance;
    }

    /**
     * Multiplies by 1000, applies Math.round, then divides by 1000: 3.33333 becomes 3333 and then
     * 3.333, while 0.0004 becomes 0.0.
     */
    private double roundToThreePlaces(double value) {
        return ((double) Math.round(value * 1000.0d)) / 1000;
    }

    public void init(Context context, CableSizeInput input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    public void setInput(CableSizeInput input) {
        if(this.input == null) {
            this.input = input;
        } else {
            this.input = input;
        }
    }

    public void onCalculate() {
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        if ((input.getVoltage() == null) || (input.getCurrent() == null)) {
            showToast("All the fields are mandatory.");
        } else if ((input.getVoltage().length() > 0) && (input.getCurrent().length() > 0)) {
            // Both values must be strictly positive, so zero and negative inputs show the
            // valid-value toast. Text other than a number or "." makes Double.parseDouble throw
            // NumberFormatException.
            if ((!input.getVoltage().equalsIgnoreCase(".")) && (!input.getCurrent().equalsIgnoreCase("."))
            && (Double.parseDouble(input.getVoltage()) > 0)&& (Double.parseDouble(input.getCurrent()) > 0)) {
                input.setResult( computeResistance());
                repository.addRecord(input);
            } else {
                showToast("Enter a valid value.");
            }
        } else {
            showToast("All the fields are mandatory.");
        }
    }


    public void onReset() {
        repository.reset();
    }


}
