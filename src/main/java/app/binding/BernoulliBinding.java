/*
 * Abstract binding that holds the description text, the first input field and the theme container
 * of the Bernoulli calculator. It also keeps the input model and the view model, which a subclass
 * stores through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import app.viewmodel.BernoulliViewModel;
import binding.CalcBinding;

/** Binding of activity_bernoulli_theorem_cal (variables input, viewModel). */
public abstract class BernoulliBinding extends CalcBinding {

    public final TextView descriptionText;
    public final EditText firstInputField;
    public final LinearLayout themeLayout;

    /**
     * These are the backing fields the concrete setters write; they stay null until setInput and
     * setViewModel are called.
     */
    protected BernoulliInput mInput;
    protected BernoulliViewModel mViewModel;

    protected BernoulliBinding(Object component, View root, TextView descriptionText, EditText firstInputField,
                               LinearLayout themeLayout) {
        super(component, root);
        this.descriptionText = descriptionText;
        this.firstInputField = firstInputField;
        this.themeLayout = themeLayout;
    }

    public abstract void setInput(BernoulliInput input);

    public abstract void setViewModel(BernoulliViewModel viewModel);
}
