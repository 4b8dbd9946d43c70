/*
 * Base for the milling speed calculator binding: it holds the first input field and the root
 * layout, plus fields for the input and view model that the abstract setters are left to fill.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.model.BernoulliInput;
import viewmodel.MillingSpeedViewModel;

/** Binding of activity_milling_speed_cal (variables input, viewModel). */
public abstract class MillingSpeedCalBinding extends CalcBinding {

    public final EditText firstInputField;
    public final LinearLayout rootLayout;

    protected BernoulliInput mInput;
    protected MillingSpeedViewModel mViewModel;

    /**
     * Both views are assigned after the CalcBinding constructor, which only tags the root and
     * never binds.
     */
    protected MillingSpeedCalBinding(Object component, View root, EditText firstInputField, LinearLayout rootLayout) {
        super(component, root);
        this.firstInputField = firstInputField;
        this.rootLayout = rootLayout;
    }

    public abstract void setInput(BernoulliInput input);

    public abstract void setViewModel(MillingSpeedViewModel viewModel);
}
