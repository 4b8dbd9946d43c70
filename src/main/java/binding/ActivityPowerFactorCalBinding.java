/*
 * Binds two input fields to an InputValue model and shows its result in a third field. The result
 * layout is shown or hidden by the model's checked flag. The calculate and reset buttons call the
 * sine-calculator view model.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.InputValue;
import app.viewmodel.SineCalculatorViewModel;
import bindings.PowerFactorBinding;

/** The two inputs are bound two-way; the third field shows the result once it is calculated. */
public class ActivityPowerFactorCalBinding extends PowerFactorBinding {

    /**
     * Guards the one-time wiring; it turns true only on a bind that has a view model, and the
     * listeners then keep that instance.
     */
    private boolean listenersSet;

    public ActivityPowerFactorCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.result_layout),
                root.findViewById(R.id.first_input_field), root.findViewById(R.id.second_input_field),
                root.findViewById(R.id.third_input_field), root.findViewById(R.id.theme_layout));
        invalidateAll();
    }

    @Override
    public void setFormData(InputValue formData) {
        mFormData = formData;
        invalidateAll();
    }

    @Override
    public void setViewModel(SineCalculatorViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final SineCalculatorViewModel viewModel = mViewModel;
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // The watchers read mFormData at each edit, so a model set later still receives
            // typing; the third field is never watched.
            watch(firstInputField, s -> { if (mFormData != null) mFormData.setFirstInput(s); });
            watch(secondInputField, s -> { if (mFormData != null) mFormData.setSecondInput(s); });
            getRoot().findViewById(R.id.calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            getRoot().findViewById(R.id.reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        InputValue data = mFormData;
        if (data != null) {
            show(firstInputField, data.getFirstInput());
            show(secondInputField, data.getSecondInput());
            show(thirdInputField, data.getResult());
            // INVISIBLE keeps the layout's space when unchecked, so the screen does not shift when
            // the result appears.
            resultLayout.setVisibility(data.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
