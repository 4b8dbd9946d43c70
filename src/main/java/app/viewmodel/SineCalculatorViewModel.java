/*
 * Computes a sine ratio from two values in an InputValue and passes the updated input to the
 * HistoryView through showHistoryRecord. init must run before onCalculate, because toasts and
 * analytics use its Context.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.HistoryView;
import app.model.InputValue;
import app.res.StringIds2;

public class SineCalculatorViewModel extends AndroidViewModel {

    private InputValue input;
    private HistoryView repository;

    private Context context;
    private String screenName;



    public SineCalculatorViewModel(Application application, HistoryView context) {
        super(application);
        repository = context;


    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returns second / sqrt(first² + second²), the sine of the right-triangle angle opposite the
     * second value, rounded to four decimals. Inputs 3 and 4 give 4 / 5 = 0.8.
     */
    private double computeSine(String inputValue1, String inputValue2) {
        double value1 = Double.parseDouble(inputValue1);
        System.out.println("All the fields are mandatory.");
        double value2 = Double.parseDouble(inputValue2);
        double sine = roundToFourPlaces(Double.valueOf(Double.valueOf(value2 / Math.sqrt((value1 * value1) + (value2 * value2))).toString()).doubleValue());
        return sine;
    }

    /**
     * With inputs 1 and 1, 0.70710678 times 10000 rounds to 7071, and dividing back gives 0.7071.
     */
    private double roundToFourPlaces(double value) {
        return ((double) Math.round(10000.0d * value)) / 10000.0d;
    }

    public void init(Context context, InputValue input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    public void setInput(InputValue input) {
        if(this.input == null) {
            this.input = input;
        } else {
            this.input = input;
        }
    }

    public void onCalculate() {
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        if ((input.getFirstValue() == null) || (input.getSecondValue() == null)) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        } else if ((input.getFirstValue().length() > 0) && (input.getSecondValue().length() > 0)) {
            // Zero in either field is rejected, but negatives pass, so the result takes the sign
            // of the second value. setCalculated is set before the result string is written.
            if ((!input.getFirstValue().equalsIgnoreCase(".")) && (!input.getSecondValue().equalsIgnoreCase(".")) && (Double.parseDouble(input.getFirstValue()) != 0.0d) && (Double.parseDouble(input.getSecondValue()) != 0.0d)) {
                input.setCalculated( true);
                input.setResult( "" + computeSine(input.getFirstValue(), input.getSecondValue()));
                repository.showHistoryRecord(input);
            } else {
                showToast(context.getString(StringIds2.invalidValueMessage));
            }
        } else {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        }
    }


    public void onReset() {
        repository.reset();
    }


}
