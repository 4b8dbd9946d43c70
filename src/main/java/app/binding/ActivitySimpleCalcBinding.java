/*
 * Declares the views and the two variables of the simple calculator screen, leaving the variable
 * setters to a generated subclass. The subclass passes the views in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.CalculatorState;
import app.viewmodel.ComponentCalcViewModel;
import binding.CalcBinding;

/** Binding of activity_simple_calculators (variables calculatorState, viewModel). */
public abstract class ActivitySimpleCalcBinding extends CalcBinding {

    public final LinearLayout resultLayout;
    public final TextView countLabel;
    public final LinearLayout layoutContainer;
    public final EditText inputField;
    public final TextView resultText;
    public final LinearLayout themeOverlay;

    /**
     * These hold the last values handed to setCalculatorState and setViewModel; the implementing
     * class stores them.
     */
    protected CalculatorState mCalculatorState;
    protected ComponentCalcViewModel mViewModel;

    /**
     * The views come ready-made from the implementing class; the constructor only keeps them.
     */
    protected ActivitySimpleCalcBinding(Object component, View root, LinearLayout resultLayout, TextView countLabel,
                                        LinearLayout layoutContainer, EditText inputField, TextView resultText,
                                        LinearLayout themeOverlay) {
        super(component, root);
        this.resultLayout = resultLayout;
        this.countLabel = countLabel;
        this.layoutContainer = layoutContainer;
        this.inputField = inputField;
        this.resultText = resultText;
        this.themeOverlay = themeOverlay;
    }

    public abstract void setCalculatorState(CalculatorState calculatorState);

    public abstract void setViewModel(ComponentCalcViewModel viewModel);
}
