/*
 * Computes horsepower from a velocity and a diameter, and the difference between two such results.
 * It reads the text fields of a BernoulliInput and writes each answer back as text ending in "
 * HP". onCalculate uses the first and second values and fills the first result;
 * onCalculateDifference uses the third, fourth and fifth values and fills the second result. Both
 * then hand the input to the InputView through bindInputs. init or setInput must supply the input,
 * and init the context, before any of these run.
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

public class HorsepowerInputViewModel extends AndroidViewModel {

    private InputView navigator;
    private BernoulliInput input;
    private Context context;
    private String source;

    public HorsepowerInputViewModel(Application application, InputView navigator) {
        super(application);
        this.navigator = navigator;
    }

    private void showToast(String message){
        Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    /**
     * Returns diameter cubed over 234 cubed, times velocity, as float text. For diameter 234 and
     * velocity 10 the ratio is 1 and the text is "10.0".
     */
    private String computeHorsepower(double velocity, double diameter){
        double first = 234D;
        double value = (Math.pow(diameter, 3D) / Math.pow(first, 3D)) * velocity;
        return ((float)value)+"";
    }

    /**
     * Each result makes a round trip through its float text before the subtraction, driver
     * (diameter2) minus motor (diameter1). With velocity 10 and diameters 117 and 234, the results
     * are 1.25 and 10.0, giving "8.75".
     */
    private String computeHorsepowerDifference(double velocity, double diameter1, double diameter2){
        double resultMotorHorsePower = Double.parseDouble(computeHorsepower(velocity, diameter1));
        double resultDriverHorsePower = Double.parseDouble(computeHorsepower(velocity, diameter2));
        double value = resultDriverHorsePower - resultMotorHorsePower;
        return ((float)value)+"";
    }

    public void init(Context context, BernoulliInput input, String source) {
        this.source = source;
        this.context = context;
        this.input = input;

    }

    public void setInput(BernoulliInput input) {
        if (this.input == null)
            this.input = input;
        else
            this.input = input;
    }

    public void onCalculate() {
        // Logged before any check, so rejected presses are counted too; onCalculateDifference logs
        // nothing.
        Analytics.getInstance(this.context).logEvent("user_action","calculator_button_clicked","from " + this.source);
        if (input.getFirstValue() != null && !input.getFirstValue().equalsIgnoreCase("") && input.getSecondValue() != null && !input.getSecondValue().equalsIgnoreCase("")) {
            if (input.getFirstValue().length() > 0 && input.getSecondValue().length() > 0) {
                // Only a lone "." is screened out; any other text goes straight to
                // Double.parseDouble.
                if (!input.getFirstValue().equalsIgnoreCase(".") && !input.getSecondValue().equalsIgnoreCase(".")) {

                    // The first value is the velocity and the second is the diameter.
                    input.setFirstResult(computeHorsepower(Double.parseDouble(input.getFirstValue()), Double.parseDouble(input.getSecondValue())) + " HP");
                    this.navigator.bindInputs(this.input);

                }else{
                    this.showToast("Enter appropriate value");
                }
            }else{
                this.showToast("Fields cannot be left blank");
            }
        }else{
            this.showToast("Fields cannot be left blank");
        }
    }

    public void onCalculateDifference() {
        if (input.getThirdValue() != null && !input.getThirdValue().equalsIgnoreCase("") && input.getFourthValue() != null && !input.getFourthValue().equalsIgnoreCase("") && input.getFifthValue() != null && !input.getFifthValue().equalsIgnoreCase("")) {
            if (input.getThirdValue().length() > 0 && input.getFourthValue().length() > 0 && input.getFifthValue().length() > 0) {
                if (!input.getThirdValue().equalsIgnoreCase(".") && !input.getFourthValue().equalsIgnoreCase(".") && !input.getFifthValue().equalsIgnoreCase(".")) {

                    // The third value is the velocity, the fourth the motor diameter and the fifth
                    // the driver diameter.
                    input.setSecondResult(computeHorsepowerDifference(Double.parseDouble(input.getThirdValue()), Double.parseDouble(input.getFourthValue()), Double.parseDouble(input.getFifthValue())) + " HP");
                    this.navigator.bindInputs(this.input);

                }else{
                    this.showToast("Enter appropriate value");
                }
            }else{
                this.showToast("Fields cannot be left blank");
            }
        }else{
            this.showToast("Fields cannot be left blank");
        }
    }

    /**
     * Clears only the first calculation's fields and result; the difference fields are left as
     * they are.
     */
    public void reset(){
        this.input.setFirstResult("");
        this.input.setFirstValue("");
        this.input.setSecondValue("");
        this.navigator.bindInputs(this.input);
        this.navigator.reset();
    }

    /**
     * Clears the difference half and ends with clearInputs on the view rather than reset.
     */
    public void resetDifference(){
        this.input.setSecondResult("");
        this.input.setThirdValue("");
        this.input.setFourthValue("");
        this.input.setFifthValue("");
        this.navigator.bindInputs(this.input);
        this.navigator.clearInputs();
    }

}
