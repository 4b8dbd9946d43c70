/*
 * Converts a number between horsepower and watts using one of three horsepower definitions. The
 * constructor fills the category list (Electrical, Mechanical, Metric) and the unit list
 * (HorsePower, Watts), and init stores the context and the InputValue and wraps both lists in
 * spinner ArrayAdapters. onCalculate validates the entered text. convert then reads the chosen
 * category and unit as positions from the ResultView, picks a factor and formats the answer. That
 * answer is stored in the input and shown through showRecord. init must run before onCalculate or
 * the adapter getters.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.callback.ResultView;
import app.model.InputValue;
import app.res.StringIds2;

public class PowerUnitViewModel extends AndroidViewModel {

    private ResultView navigator;
    private ArrayAdapter typeAdapter;
    private ArrayAdapter categoryAdapter;
    /**
     * convert's categories 1, 2 and 3 use 746, 745.699872 and 735.49875 watts, which are the
     * electrical, mechanical and metric horsepower, in the same order these names are added.
     */
    private ArrayList categories = new ArrayList();
    private ArrayList units = new ArrayList();

    private Context context;
    private String source;
    private InputValue input;


    public PowerUnitViewModel(Application application, ResultView navigator) {
        super(application);
        categories.add("Electrical");
        categories.add("Mechanical");
        categories.add("Metric");
        units.add("HorsePower");
        units.add("Watts");
        this.navigator = navigator;
    }

    private void showToast(String message){
        Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    /**
     * Unit 1 multiplies by the category factor and labels the answer watts; unit 2 divides by it
     * and labels the answer horsepower. conversion always mirrors the unit, so for units 1 and 2
     * the inner tests pass. A unit outside 1 and 2 shows a toast, and a category outside 1 to 3
     * matches nothing; either way null is returned.
     */
    private String convert(double value1) {
        String result = null;
        int positionCategory = this.navigator.getValue() + 1;
        int positionUnit = this.navigator.getSelection() + 1;
        int conversion;
        if (positionUnit == 1) {
            conversion = 1;
        } else {
            conversion = 2;
        }

        //Category 1
        if (positionCategory == 1) {
            //watts
            if (positionUnit == 1) {
                if (conversion == 1) {
                    // The cast to long drops the decimals the rounding kept: 1.234 hp gives
                    // 920.564, which rounds to 920.56 and ends as "920 watts".
                    result = (long) roundTwoDecimals(value1 * 746) + "";
                    result = result + " watts";
                } else {
                    showToast("Enter requried data");
                }
            } else if (positionUnit == 2) {
                if (conversion == 2) {
                    // Here the float keeps the rounded decimals: 1492 watts / 746 = 2.0, giving
                    // "2.0 hp(horse power)".
                    result = (float) roundTwoDecimals(value1 / 746) + "";
                    result = result + " hp(horse power)";
                } else {
                    showToast("Enter requried data");
                }
            } else {
                showToast("Enter requried data");
            }
        }
        //Category 2
        if (positionCategory == 2) {
            //watts
            if (positionUnit == 1) {
                if (conversion == 1) {
                    result = (long) roundTwoDecimals(value1 * 745.699872) + "";
                    result = result + " watts";
                } else {
                    showToast("Enter requried data");
                }
            } else if (positionUnit == 2) {
                if (conversion == 2) {
                    result = (float) roundTwoDecimals(value1 / 745.699872) + "";
                    result = result + " hp(horse power)";
                } else {
                    showToast("Enter requried data");
                }
            } else {
                showToast("Enter requried data");
            }
        }
        //Category 3
        if (positionCategory == 3) {
            //watts
            if (positionUnit == 1) {
                if (conversion == 1) {
                    result = (long) roundTwoDecimals(value1 * 735.49875) + "";
                    result = result + " watts";
                } else {
                    showToast("Enter requried data");
                }
            } else if (positionUnit == 2) {
                if (conversion == 2) {
                    result = (float) roundTwoDecimals(value1 / 735.49875) + "";
                    result = result + " hp(horse power)";
                } else {
                    showToast("Enter requried data");
                }
            } else {
                showToast("Enter requried data");
            }
        }

        return result;
    }

    /**
     * Scales by 100, rounds to the nearest whole number and scales back: 1.236 becomes 123.6, then
     * 124, then 1.24.
     */
    private double roundTwoDecimals(double d) {
        return Math.round(d * 100.0) / 100.0;

    }

    //Methods for adapter
    private void initUnitAdapter(){
        this.typeAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, this.units);
        this.typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void initCategoryAdapter(){
        this.categoryAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, this.categories);
        this.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public ArrayAdapter getUnitAdapter(){
        return this.typeAdapter;
    }

    public ArrayAdapter getCategoryAdapter(){
        return this.categoryAdapter;
    }


    //Methods for Values and activity
    public void init(Context context, InputValue input, String source){
        this.source = source;
        this.context = context;
        this.input = input;
        this.initCategoryAdapter();
        this.initUnitAdapter();
    }

    public void setInput(InputValue input){
        if (this.input == null)
            this.input = input;
        else
            this.input = input;
    }

    public void onCalculate() {
        // Logged before validation, so rejected presses count too.
        Analytics.getInstance(this.context).logEvent("user_action","calculator_button_clicked","from " + this.source);
        // Null or empty text gets the empty-field message, and unparsable text or exactly zero
        // gets the invalid-value message. Any other number, negatives included, is converted.
        if (input.getValue() != null && !input.getValue().equalsIgnoreCase("")) {
            try {
                Double.parseDouble(input.getValue());
            } catch (NumberFormatException e) {
                this.showToast(this.context.getString(StringIds2.invalidValueMessage));
                return;
            }
            if (Double.parseDouble(input.getValue()) != 0) {
                // If convert matched no branch this stores null, and the record is still marked
                // shown and passed to showRecord.
                this.input.setResult(this.convert(Double.parseDouble(input.getValue())));
                this.input.setResultShown(true);
                this.navigator.showRecord(input);
            }else{
                this.showToast(this.context.getString(StringIds2.invalidValueMessage));
            }
        }else{
            this.showToast(this.context.getString(StringIds2.emptyFieldMessage));
        }
    }

    /**
     * Only the view is told to reset; the stored input and its result are not cleared here.
     */
    public void reset(){
        this.navigator.reset();
    }

}//end of class
