/*
 * Keeps three input fields and the data model in step both ways and wires the calculate and reset
 * buttons to the view model. Each setter stores its object and requests a rebind. Once a view
 * model is set, bind adds the watchers and click listeners, and on every pass it copies the data's
 * inputs, result and unit into the views.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.BernoulliInput;
import databinding.VelocityOfSoundCalBinding;
import viewmodel.VelocityOfSoundViewModel;

/** Adiabatic index, temperature and molar mass bound two-way; the velocity and its unit. */
public class ActivityVelocityOfSoundCalBinding extends VelocityOfSoundCalBinding {

    /**
     * Set on the first bind that has a view model. bind runs on every rebind, and without this
     * flag each pass would add another watcher per field, so each keystroke would be stored once
     * more.
     */
    private boolean listenersSet;

    public ActivityVelocityOfSoundCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_input), root.findViewById(R.id.second_input),
                root.findViewById(R.id.third_input), root.findViewById(R.id.first_result_text),
                root.findViewById(R.id.second_result_text), root.findViewById(R.id.theme_layout));
        // Schedules a first bind, which does nothing until a view model or data has been set.
        invalidateAll();
    }

    @Override
    public void setData(BernoulliInput data) {
        mData = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(VelocityOfSoundViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final VelocityOfSoundViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // The lambdas read mData when the text changes, not when they are added, so data set
            // later still receives input, and typing before any data is set is dropped.
            watch(primaryInput, s -> { if (mData != null) mData.setFirstInput(s); });
            watch(secondaryInput, s -> { if (mData != null) mData.setSecondInput(s); });
            watch(tertiaryInput, s -> { if (mData != null) mData.setThirdInput(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        BernoulliInput data = mData;
        if (data != null) {
            show(primaryInput, data.getFirstInput());
            show(secondaryInput, data.getSecondInput());
            show(tertiaryInput, data.getThirdInput());
            show(resultText, data.getResult());
            show(resultDetailText, data.getResultUnit());
        }
    }
}
