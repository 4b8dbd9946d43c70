/*
 * An abstract calculator binding that keeps four spinners and a background layout as final fields,
 * assigned once in the constructor. The form data and view model live in protected fields that
 * subclasses fill through the two abstract setters.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.model.BernoulliInput;
import app.viewmodel.ResistorCalcViewModel;
import binding.CalcBinding;

/** Binding of activity_resistor_color_code_cal (variables formData, viewModel). */
public abstract class ResistorBinding extends CalcBinding {

    public final Spinner firstBandSpinner;
    public final Spinner secondBandSpinner;
    public final Spinner thirdBandSpinner;
    public final Spinner fourthBandSpinner;
    public final LinearLayout backgroundLayout;

    /**
     * These stay null until a subclass assigns them, because this class never does.
     */
    protected BernoulliInput mFormData;
    protected ResistorCalcViewModel mViewModel;

    protected ResistorBinding(Object component, View root, Spinner firstBandSpinner, Spinner secondBandSpinner,
                              Spinner thirdBandSpinner, Spinner fourthBandSpinner, LinearLayout backgroundLayout) {
        // The component and root go to the superclass first, then the views are stored.
        super(component, root);
        this.firstBandSpinner = firstBandSpinner;
        this.secondBandSpinner = secondBandSpinner;
        this.thirdBandSpinner = thirdBandSpinner;
        this.fourthBandSpinner = fourthBandSpinner;
        this.backgroundLayout = backgroundLayout;
    }

    /**
     * Subclasses decide what storing the form data triggers. This class only declares the
     * contract.
     */
    public abstract void setFormData(BernoulliInput formData);

    public abstract void setViewModel(ResistorCalcViewModel viewModel);
}
