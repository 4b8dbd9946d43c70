/*
 * An abstract calculator binding that exposes a result layout, three text inputs and a background
 * layout as final fields. It also keeps the form data and view model in protected fields.
 * Subclasses implement the two abstract setters that attach those values.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.model.InputValue;
import app.viewmodel.SineCalculatorViewModel;
import binding.CalcBinding;

/** Binding of activity_power_factor_cal (variables formData, viewModel). */
public abstract class PowerFactorBinding extends CalcBinding {

    public final LinearLayout resultLayout;
    public final EditText firstInputField;
    public final EditText secondInputField;
    public final EditText thirdInputField;
    public final LinearLayout backgroundLayout;

    /**
     * Both fields start null. Nothing in this class assigns them, so subclasses are responsible
     * for filling them.
     */
    protected InputValue mFormData;
    protected SineCalculatorViewModel mViewModel;

    protected PowerFactorBinding(Object component, View root, LinearLayout resultLayout, EditText firstInputField,
                                 EditText secondInputField, EditText thirdInputField, LinearLayout backgroundLayout) {
        // The superclass receives the component and root before any view field is set.
        super(component, root);
        this.resultLayout = resultLayout;
        this.firstInputField = firstInputField;
        this.secondInputField = secondInputField;
        this.thirdInputField = thirdInputField;
        this.backgroundLayout = backgroundLayout;
    }

    /**
     * Each subclass decides whether setting the form data also refreshes the views.
     */
    public abstract void setFormData(InputValue formData);

    public abstract void setViewModel(SineCalculatorViewModel viewModel);
}
