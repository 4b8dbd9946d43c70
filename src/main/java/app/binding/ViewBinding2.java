/*
 * Abstract data binding for the power conversion screen: it keeps the laid-out views in final
 * fields and leaves the three binding variables to a subclass through abstract setters. The
 * constructor gives several views to two fields at once, so each such pair always names one
 * object. setViewModel and setListener only forward to setPresenter and setCalculator.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.InputValue;
import app.viewmodel.PowerUnitViewModel;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;

/**
 * Binding of activity_horse_power_watt_cal (variables input, presenter, calculator). The screen
 * names some views its own way: resultCard is the result block, secondInput the result value,
 * unitLabel the result unit, firstInput the value field and rootLayout the theme overlay. The
 * spinner named unitSpinner lists the categories and categorySpinner (mboundView10) the units.
 */
public abstract class ViewBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView hintText;
    public final TextView secondInput;
    public final LinearLayout errorLayout;
    public final LinearLayout resultCard;
    public final Spinner unitSpinner;
    public final Spinner categorySpinner;
    public final Button resetButton;
    public final TextView unitLabel;
    public final EditText inputText;
    public final EditText firstInput;
    protected final Button mboundView1;
    protected final Button mboundView7;
    protected final Spinner mboundView10;

    protected InputValue input;
    protected PowerUnitViewModel presenter;
    protected HorsePowerWattCal calculator;

    protected ViewBinding2(Object component, View root, int localFieldCount, LinearLayout bottomContainer,
                           LinearLayout inputLayout, TextView hintText, LinearLayout errorLayout,
                           LinearLayout resultLayout, LinearLayout buttonsLayout, Button calculateButton,
                           Spinner unitSpinner, RelativeLayout rootView, Button resetButton,
                           ScrollView calculatorScroll, TextView resultText, Spinner unitsSpinner,
                           EditText inputText) {
        // The base class receives the component, root view and observed-field count before any
        // view field is assigned.
        super(component, root, localFieldCount);
        this.rootLayout = bottomContainer;
        this.hintText = hintText;
        // secondInput and hintText are the same TextView; text set through either shows in both.
        this.secondInput = hintText;
        this.errorLayout = errorLayout;
        // resultCard is the errorLayout view itself, so showing or hiding one changes the other.
        this.resultCard = errorLayout;
        this.unitSpinner = unitSpinner;
        this.categorySpinner = unitsSpinner;
        // mboundView10 and categorySpinner both hold the unitsSpinner argument.
        this.mboundView10 = unitsSpinner;
        this.resetButton = resetButton;
        // mboundView7 is the reset button again, under a protected name.
        this.mboundView7 = resetButton;
        // The calculate button is reachable only through this protected field.
        this.mboundView1 = calculateButton;
        this.unitLabel = resultText;
        this.inputText = inputText;
        this.firstInput = inputText;
    }

    public abstract void setInput(InputValue input);

    public abstract void setPresenter(PowerUnitViewModel presenter);

    public abstract void setCalculator(HorsePowerWattCal calculator);

    /**
     * Forwards to the abstract setter, so a subclass stores the presenter in one place.
     */
    public void setViewModel(PowerUnitViewModel viewModel) {
        setPresenter(viewModel);
    }

    public void setListener(HorsePowerWattCal listener) {
        setCalculator(listener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
