package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.factories.CalculatorViewModel;
import app.model.BernoulliInput;
import binding.CalcBinding;

/**
 * Binding of activity_torque_power_cal (variables inputModel, viewModel). resultText shows the
 * torque and formulaText the force; secondInput is the torque calculation's first field and
 * firstInput the force calculation's.
 */
public abstract class TorquePowerCalBinding extends CalcBinding {

    public final TextView formulaText;
    public final TextView resultText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout rootLayout;

    protected BernoulliInput mInputModel;
    protected CalculatorViewModel mViewModel;

    protected TorquePowerCalBinding(Object component, View root, TextView formulaText, TextView resultText,
                                    EditText firstInput, EditText secondInput, LinearLayout rootLayout) {
        super(component, root);
        this.formulaText = formulaText;
        this.resultText = resultText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.rootLayout = rootLayout;
    }

    public abstract void setInputModel(BernoulliInput inputModel);

    public abstract void setViewModel(CalculatorViewModel viewModel);
}
