/*
 * Abstract binding for the horsepower calculator that stores two inputs, the result text and the
 * root container as final views. It also keeps the model and view model that two abstract setters
 * receive.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import app.viewmodel.HorsepowerInputViewModel;
import binding.CalcBinding;

/**
 * Binding of activity_horse_power_cal (variables input, viewModel). secondaryInput is the first
 * calculation's velocity field, primaryInput the difference calculation's; resultText shows the
 * first result.
 */
public abstract class HorsepowerBinding extends CalcBinding {

    /**
     * primaryInput and secondaryInput are both EditText, so swapping them in the constructor call
     * compiles but binds each calculation to the other's field.
     */
    public final EditText primaryInput;
    public final EditText secondaryInput;
    public final TextView resultText;
    public final LinearLayout rootLayout;

    /**
     * These are the backing fields for setInput and setViewModel; both are null until those
     * setters run.
     */
    protected BernoulliInput mInput;
    protected HorsepowerInputViewModel mViewModel;

    protected HorsepowerBinding(Object component, View root, EditText primaryInput, EditText secondaryInput,
                                TextView resultText, LinearLayout rootLayout) {
        super(component, root);
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.resultText = resultText;
        this.rootLayout = rootLayout;
    }

    public abstract void setInput(BernoulliInput input);

    public abstract void setViewModel(HorsepowerInputViewModel viewModel);
}
