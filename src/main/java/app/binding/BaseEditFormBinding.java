/*
 * Declares the Ohm's law form's views and its two variables, an input object and a handler. The
 * constructor receives every view of the layout but keeps only the ones the screen uses. The
 * variable setters are abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CableSizeInput;
import app.viewmodel.ResistorViewModel;

/**
 * Binding of the Ohm's law form (activity_ohm_law_cal). The result is shown in the label, which
 * the screen calls resultText; rootLayout is the theme overlay.
 */
public abstract class BaseEditFormBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final TextView resultText;
    public final Button firstButton;
    public final EditText firstInput;
    public final RelativeLayout formPanel;
    public final Button secondButton;
    public final EditText secondInput;

    /**
     * Despite the form, the variables are a CableSizeInput and a ResistorViewModel.
     */
    protected CableSizeInput formViewModel;
    protected ResistorViewModel formHandler;

    /**
     * Parameters such as layout2 and text11 are accepted so the constructor matches the generated
     * call, then dropped.
     */
    protected BaseEditFormBinding(Object component, View root, int localFieldCount,
                                  LinearLayout rootLayout, LinearLayout layout2, TextView labelText,
                                  LinearLayout layout4, LinearLayout layout5, LinearLayout layout6,
                                  Button firstButton, EditText firstInput, RelativeLayout formPanel,
                                  Button secondButton, TextView text11, TextView text12, EditText secondInput) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        // resultText and labelText are the same TextView, so writing a result replaces the label
        // text.
        this.resultText = labelText;
        this.firstButton = firstButton;
        this.firstInput = firstInput;
        this.formPanel = formPanel;
        this.secondButton = secondButton;
        this.secondInput = secondInput;
    }

    public abstract void setFormViewModel(CableSizeInput formViewModel);

    public abstract void setFormHandler(ResistorViewModel formHandler);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
