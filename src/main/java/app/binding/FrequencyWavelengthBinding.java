/*
 * Abstract binding for the frequency and wavelength calculator that keeps its two output texts,
 * two input fields and main container. It also stores the model and view model handed to the
 * abstract setters; the model type is the same BernoulliInput that the Bernoulli binding uses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import app.viewmodel.WavelengthFrequencyViewModel;
import binding.CalcBinding;

/**
 * Binding of activity_frequency_wavelength_cal (variables model, viewModel). focusAfterReset is
 * the wavelength field and focusAfterClear the frequency field.
 */
public abstract class FrequencyWavelengthBinding extends CalcBinding {

    public final TextView txtViewFreq;
    public final TextView txtViewWavelen;
    /**
     * Both focus targets are final, so they are fixed at construction and cannot be reassigned.
     */
    public final EditText focusAfterReset;
    public final EditText focusAfterClear;
    public final LinearLayout linLayoutMain;

    /**
     * Both fields stay null until setModel and setViewModel run.
     */
    protected BernoulliInput mModel;
    protected WavelengthFrequencyViewModel mViewModel;

    protected FrequencyWavelengthBinding(Object component, View root, TextView txtViewFreq, TextView txtViewWavelen,
                                         EditText focusAfterReset, EditText focusAfterClear, LinearLayout linLayoutMain) {
        super(component, root);
        this.txtViewFreq = txtViewFreq;
        this.txtViewWavelen = txtViewWavelen;
        this.focusAfterReset = focusAfterReset;
        this.focusAfterClear = focusAfterClear;
        this.linLayoutMain = linLayoutMain;
    }

    public abstract void setModel(BernoulliInput model);

    public abstract void setViewModel(WavelengthFrequencyViewModel viewModel);
}
