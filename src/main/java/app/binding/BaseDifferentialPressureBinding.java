/*
 * Declares the differential pressure calculator's input field, result text and root layout, plus
 * its input and view model variables, whose setters are left to a generated subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import app.viewmodel.DifferentialPressureViewModel;
import binding.CalcBinding;

/** Binding of activity_differential_pressure_cal (variables input, viewModel). */
public abstract class BaseDifferentialPressureBinding extends CalcBinding {

    public final EditText inputField;
    public final TextView resultText;
    public final LinearLayout rootLayout;

    /**
     * These hold the last input and view model handed to the setters; the implementing class
     * stores them.
     */
    protected BernoulliInput mInput;
    protected DifferentialPressureViewModel mViewModel;

    protected BaseDifferentialPressureBinding(Object component, View root, EditText inputField, TextView resultText,
                                              LinearLayout rootLayout) {
        super(component, root);
        this.inputField = inputField;
        this.resultText = resultText;
        this.rootLayout = rootLayout;
    }

    public abstract void setInput(BernoulliInput input);

    public abstract void setViewModel(DifferentialPressureViewModel viewModel);
}
