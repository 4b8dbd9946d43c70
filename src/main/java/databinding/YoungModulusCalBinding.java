/*
 * Abstract binding of the Young's modulus calculator screen. A subclass supplies two input fields,
 * two result texts and the themed layout through the protected constructor and implements setData
 * and setViewModel for the BernoulliInput model and YoungModulusCalViewModel.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import binding.CalcBinding;
import viewmodel.YoungModulusCalViewModel;

/**
 * Binding of activity_young_modulus_cal (variables data, viewModel). primaryInput is the stress
 * calculation's first field and secondaryInput the modulus calculation's.
 */
public abstract class YoungModulusCalBinding extends CalcBinding {

    public final EditText primaryInput;
    public final EditText secondaryInput;
    public final TextView resultText;
    public final TextView resultDetailText;
    public final LinearLayout themeLayout;

    /**
     * Protected and unset in this class; only a subclass assigns them.
     */
    protected BernoulliInput mData;
    protected YoungModulusCalViewModel mViewModel;

    protected YoungModulusCalBinding(Object component, View root, EditText primaryInput, EditText secondaryInput,
                                     TextView resultText, TextView resultDetailText, LinearLayout themeLayout) {
        super(component, root);
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.resultText = resultText;
        this.resultDetailText = resultDetailText;
        this.themeLayout = themeLayout;
    }

    /**
     * Same BernoulliInput model type that YoungModulusCalViewModel fills with its stress and
     * modulus lines.
     */
    public abstract void setData(BernoulliInput data);

    public abstract void setViewModel(YoungModulusCalViewModel viewModel);
}
