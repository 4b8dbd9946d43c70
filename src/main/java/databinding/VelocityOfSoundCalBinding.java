/*
 * Abstract binding of the velocity-of-sound calculator screen. A subclass hands the three input
 * fields, the two result texts and the themed layout to the protected constructor, and implements
 * setData and setViewModel for the form model and its view model.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BernoulliInput;
import binding.CalcBinding;
import viewmodel.VelocityOfSoundViewModel;

/** Binding of activity_velocity_of_sound_cal (variables data, viewModel). */
public abstract class VelocityOfSoundCalBinding extends CalcBinding {

    public final EditText primaryInput;
    public final EditText secondaryInput;
    public final EditText tertiaryInput;
    public final TextView resultText;
    public final TextView resultDetailText;
    public final LinearLayout themeLayout;

    /**
     * Protected and with no setter in this class, so only a subclass can assign them.
     */
    protected BernoulliInput mData;
    protected VelocityOfSoundViewModel mViewModel;

    protected VelocityOfSoundCalBinding(Object component, View root, EditText primaryInput, EditText secondaryInput,
                                        EditText tertiaryInput, TextView resultText, TextView resultDetailText,
                                        LinearLayout themeLayout) {
        super(component, root);
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.resultText = resultText;
        this.resultDetailText = resultDetailText;
        this.themeLayout = themeLayout;
    }

    /**
     * Typed as BernoulliInput, the model that VelocityOfSoundViewModel reads its three values from
     * and writes its result and unit into.
     */
    public abstract void setData(BernoulliInput data);

    public abstract void setViewModel(VelocityOfSoundViewModel viewModel);
}
