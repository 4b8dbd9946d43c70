/*
 * Runs two independent pressure calculations on a BernoulliInput: dividing a dividend by a divisor
 * into the quotient field, and multiplying two factors into the product field, each result
 * suffixed with " N/m^2". init must run before either calculation, since it sets the Context for
 * toasts and analytics and the input being read. Results and resets reach the InputView through
 * bindInputs, and each reset also calls its own InputView method.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.InputView;
import app.model.BernoulliInput;

public class PressureCalculatorViewModel extends AndroidViewModel {

    private BernoulliInput input;
    private InputView repository;

    private Context context;
    private String screenName;



    public PressureCalculatorViewModel(Application application, InputView context) {
        super(application);
        repository = context;


    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The product is turned into text, parsed back and narrowed to float, which trims double
     * rounding noise: 0.1 * 0.2 = 0.020000000000000004 becomes "0.02".
     */
    private String multiplyToString(double input1_multiply, double input2_multiply) {
        String multiply = "" + (input1_multiply * input2_multiply);
        double divisionResult = Double.parseDouble(multiply);
        return "" + (float) divisionResult;
    }

    /**
     * Division uses the same float narrowing, so 10 / 4 gives "2.5". A zero divisor is not
     * rejected, and 5 / 0 yields "Infinity".
     */
    private String divideToString(double input1_divide, double input2_divide) {
        String divisionResult = "" + (input1_divide / input2_divide);
        double divResult = Double.parseDouble(divisionResult);
        return "" + (float) divResult;
    }

    public void init(Context context, BernoulliInput input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    public void setInput(BernoulliInput input) {
        if(this.input == null) {
            this.input = input;
        } else {
            this.input = input;
        }
    }

    public void calculateDivision(){
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        // Null or empty fields show the blank message, and a lone "." shows the value message. Any
        // other non-numeric text makes Double.parseDouble throw NumberFormatException.
        if((input.getDividend() == null) || (input.getDividend().equalsIgnoreCase(""))||(input.getDivisor() == null) || (input.getDivisor().equalsIgnoreCase(""))){
            showToast("Fields cannot be left blank");
        }else if(input.getDividend().length() > 0 && input.getDivisor().length() > 0){
            if(!input.getDividend().equalsIgnoreCase(".") && !input.getDivisor().equalsIgnoreCase(".")){
                input.setQuotient(divideToString(Double.parseDouble(input.getDividend()),Double.parseDouble(input.getDivisor()))+" N/m^2");
                repository.bindInputs(input);
            }else{
                showToast("Enter appropriate value");
            }
        }else{
            showToast("Fields cannot be left blank");
        }

    }

    public void calculateMultiplication(){
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        // The same checks as calculateDivision, applied to the two factors.
        if((input.getFirstFactor() == null) || (input.getFirstFactor().equalsIgnoreCase(""))||(input.getSecondFactor() == null) || (input.getSecondFactor().equalsIgnoreCase(""))){
            showToast("Fields cannot be left blank");
        }else if(input.getFirstFactor().length() > 0 && input.getSecondFactor().length() > 0){
            if(!input.getFirstFactor().equalsIgnoreCase(".") && !input.getSecondFactor().equalsIgnoreCase(".")){
                input.setProduct(multiplyToString(Double.parseDouble(input.getFirstFactor()),Double.parseDouble(input.getSecondFactor()))+" N/m^2");
                repository.bindInputs(input);
            }else{
                showToast("Enter appropriate value");
            }
        }else{
            showToast("Fields cannot be left blank");
        }
    }

    /**
     * Clears only the division fields, leaving the product side intact, before binding and
     * resetting the view.
     */
    public void resetFirst(){
        input.setQuotient( "");
        input.setDividend( "");
        input.setDivisor( "");
        repository.bindInputs(input);
        repository.reset();
    }


    /**
     * Multiplication counterpart of resetFirst; it calls clearInputs rather than reset on the
     * InputView.
     */
    public void resetSecond(){
        input.setProduct( "");
        input.setFirstFactor( "");
        input.setSecondFactor( "");
        repository.bindInputs(input);
        repository.clearInputs();
    }

}
