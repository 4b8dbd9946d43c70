/*
 * Abstract binding for the cable size calculator. It keeps the radio group, the result container,
 * three numeric fields, the unit spinner and the theme container as final references, and leaves
 * storing the input model and view model to a subclass through two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import app.model.CableSizeInput;
import app.viewmodel.CableSizeViewModel;
import binding.CalcBinding;

/** Binding of activity_cable_size_cal (variables input, viewModel). */
public abstract class CableSizeBinding extends CalcBinding {

    public final RadioGroup radioGroup;
    public final LinearLayout resultLayout;
    public final EditText powerField;
    public final EditText lengthField;
    public final EditText areaField;
    public final Spinner unitSpinner;
    public final LinearLayout themeLayout;

    /**
     * These hold the last values passed to setInput and setViewModel; both are null until those
     * setters run, so code that reads them earlier must allow for null.
     */
    protected CableSizeInput mInput;
    protected CableSizeViewModel mViewModel;

    protected CableSizeBinding(Object component, View root, RadioGroup radioGroup, LinearLayout resultLayout,
                               EditText powerField, EditText lengthField, EditText areaField, Spinner unitSpinner,
                               LinearLayout themeLayout) {
        super(component, root);
        this.radioGroup = radioGroup;
        this.resultLayout = resultLayout;
        this.powerField = powerField;
        this.lengthField = lengthField;
        this.areaField = areaField;
        this.unitSpinner = unitSpinner;
        this.themeLayout = themeLayout;
    }

    public abstract void setInput(CableSizeInput input);

    public abstract void setViewModel(CableSizeViewModel viewModel);
}
