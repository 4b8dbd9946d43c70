/*
 * Turns spinner selections for a colour-band resistor into resistance and tolerance text. The
 * constructor fills fixed lookup lists, and init then needs a Context to build the four spinner
 * adapters and a result holder. On each calculate click, the selected spinner indexes are read
 * back from the view and mapped through the lists. The result is written into the result holder,
 * which is then bound back to the view.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.callback.SpinnerAdapterView;
import app.model.BernoulliInput;
import app.res.LayoutIds;

public class ResistorCalcViewModel extends AndroidViewModel {

    private String source;

    /**
     * Each colour list starts with a placeholder label at index 0, so a spinner index k above 0
     * maps to entry k - 1 of digits or multipliers.
     */
    private ArrayList strip1Colors, strip2Colors, strip3Colors, toleranceNames, tolerances, digits, multipliers;
    private Context context;
    private BernoulliInput resultView;
    private SpinnerAdapterView view;

    public ResistorCalcViewModel(@NonNull Application application, SpinnerAdapterView view) {
        super(application);
        this.view = view;
        populateLists();
    }

    /**
     * Builds the value from two digit bands and a multiplier. Red (3) and Violet (8) give "2" and
     * "7", so "27"; Orange as band three (index 4) picks multipliers[3] = 1000, giving "27000
     * ohms". With neither digit band chosen, the multiplier is ignored and the text is "0 ohms".
     */
    private void calculate() {

        String result = "";
        int strip1 = view.getDefaultIndex();
        if(strip1> 0){
            result += digits.get(strip1 - 1);
        }
        int strip2 = view.getSpinnerMode();
        if(strip2> 0){
            result += digits.get(strip2 - 1);
        }
        int selection = view.getItemCount();
        if (selection>0 && result.length()>0){
            int temp = Integer.parseInt(result);
            // the last two multipliers (gold, silver) divide instead of multiply
            if(selection>multipliers.size()-2){
                result = (double) temp / (Integer) multipliers.get(selection - 1) + "";
            }
            else {
                result = temp * (Integer) multipliers.get(selection - 1) + "";
            }
        }
        if (result.length() == 0) {
            result += 0;
        }

        resultView.setResistance(result+" ohms");
        // The tolerance index is used directly with no offset, so the placeholder and "None" both
        // give "20%", Silver gives "10%" and Gold gives "5%".
        int tol = view.getSelectedIndex();
        resultView.setTolerance((String) tolerances.get(tol));

        view.bindInputs(resultView);

    }

    /**
     * Needs the context from init; the adapters are passed in the order strip 1, strip 2, strip 3,
     * tolerance.
     */
    private void setupAdapters() {
        ArrayAdapter strip1Adapter = new ArrayAdapter(context, LayoutIds.spinnerItem, strip1Colors);
        ArrayAdapter strip2Adapter = new ArrayAdapter(context, LayoutIds.spinnerItem, strip2Colors);
        ArrayAdapter strip3Adapter = new ArrayAdapter(context, LayoutIds.spinnerItem,strip3Colors);
        ArrayAdapter toleranceAdapter = new ArrayAdapter(context, LayoutIds.spinnerItem,toleranceNames);

        view.setAdapters(strip1Adapter, strip2Adapter, strip3Adapter, toleranceAdapter);
    }

    private void populateLists() {
        strip1Colors = new ArrayList();
        strip1Colors.add("Strip 1");
        strip1Colors.add("Black ");
        strip1Colors.add("Brown");
        strip1Colors.add("Red");
        strip1Colors.add("Orange");
        strip1Colors.add("Yellow");
        strip1Colors.add("Green");
        strip1Colors.add("Blue");
        strip1Colors.add("Violet");
        strip1Colors.add("Gray");
        strip1Colors.add("White");

        strip2Colors = new ArrayList();
        strip2Colors.add("Strip 2");
        strip2Colors.add("Black ");
        strip2Colors.add("Brown");
        strip2Colors.add("Red");
        strip2Colors.add("Orange");
        strip2Colors.add("Yellow");
        strip2Colors.add("Green");
        strip2Colors.add("Blue");
        strip2Colors.add("Violet");
        strip2Colors.add("Gray");
        strip2Colors.add("White");

        strip3Colors = new ArrayList();
        strip3Colors.add("Strip 3");
        strip3Colors.add("Black ");
        strip3Colors.add("Brown");
        strip3Colors.add("Red");
        strip3Colors.add("Orange");
        strip3Colors.add("Yellow");
        strip3Colors.add("Green");
        strip3Colors.add("Blue");
        strip3Colors.add("Violet");
        strip3Colors.add("Gold");
        strip3Colors.add("Silver");

        toleranceNames = new ArrayList();
        toleranceNames.add("Tolerance");
        toleranceNames.add("None");
        toleranceNames.add("Silver");
        toleranceNames.add("Gold");

        digits = new ArrayList();
        digits.add("0");
        digits.add("1");
        digits.add("2");
        digits.add("3");
        digits.add("4");
        digits.add("5");
        digits.add("6");
        digits.add("7");
        digits.add("8");
        digits.add("9");


        // Entries 8 and 9 serve as divisors for Gold and Silver, not as multipliers.
        multipliers = new ArrayList();
        multipliers.add(1);
        multipliers.add(10);
        multipliers.add(100);
        multipliers.add(1000);
        multipliers.add(10000);
        multipliers.add(100000);
        multipliers.add(1000000);
        multipliers.add(10000000);
        multipliers.add(10);
        multipliers.add(100);

        // Lines up one-to-one with toleranceNames, including its placeholder, unlike the colour
        // lists.
        tolerances = new ArrayList();
        tolerances.add("20%");
        tolerances.add("20%");
        tolerances.add("10%");
        tolerances.add("5%");
    }


    /**
     * Must run after the constructor and before any click; source tags the analytics events.
     */
    public void init(Context context, BernoulliInput resultView, String source) {
        this.source = source;
        this.context = context;
        this.resultView = resultView;
        setupAdapters();
    }

    public void setResultView(BernoulliInput resultView) {
        if (this.resultView == null) {
            this.resultView = resultView;
        } else {
            this.resultView = resultView;
        }
    }

    public void onCalculateClicked() {
        Analytics.getInstance(context)
                .logEvent("user_action", "calculator_button_clicked",
                        "from " + source);
        calculate();
    }

    /**
     * Blanks both result texts, binds them to the view, then resets the view.
     */
    public void clear() {
        resultView.setResistance("");
        resultView.setTolerance("");
        view.bindInputs(resultView);
        view.reset();
    }
}
