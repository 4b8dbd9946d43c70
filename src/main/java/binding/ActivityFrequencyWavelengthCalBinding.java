/*
 * Binds the wavelength and frequency converter to a BernoulliInput and a
 * WavelengthFrequencyViewModel. It holds two independent calculations, each with its own calculate
 * and reset button. The setters store their value and invalidate. bind wires the two input
 * watchers and four button listeners once a view model exists, then copies both inputs and both
 * results into the views.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.FrequencyWavelengthBinding;
import app.model.BernoulliInput;
import app.viewmodel.WavelengthFrequencyViewModel;

/** Wavelength (first value) gives the frequency; frequency (second value) gives the wavelength. */
public class ActivityFrequencyWavelengthCalBinding extends FrequencyWavelengthBinding {

    private boolean listenersSet;

    public ActivityFrequencyWavelengthCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_result_text),
                root.findViewById(R.id.second_result_text), root.findViewById(R.id.first_input),
                root.findViewById(R.id.second_input), root.findViewById(R.id.theme_layout));
        invalidateAll();
    }

    @Override
    public void setModel(BernoulliInput model) {
        mModel = model;
        invalidateAll();
    }

    @Override
    public void setViewModel(WavelengthFrequencyViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final WavelengthFrequencyViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // focusAfterReset carries the first value and focusAfterClear the second. Each watcher
            // writes into the mModel current at edit time and drops edits while no model is set.
            watch(focusAfterReset, s -> { if (mModel != null) mModel.setFirstValue(s); });
            watch(focusAfterClear, s -> { if (mModel != null) mModel.setSecondValue(s); });
            // The first button pair runs the frequency calculation and its reset; the second pair
            // does the same for the wavelength.
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.computeFrequency());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.resetFrequency());
            root.findViewById(R.id.second_calculate_button).setOnClickListener(v -> viewModel.computeWavelength());
            root.findViewById(R.id.second_reset_button).setOnClickListener(v -> viewModel.resetWavelength());
        }
        BernoulliInput model = mModel;
        if (model != null) {
            show(focusAfterReset, model.getFirstValue());
            show(focusAfterClear, model.getSecondValue());
            // Results are one-way: txtViewFreq shows the first result and txtViewWavelen the
            // second, and no watcher writes them back.
            show(txtViewFreq, model.getFirstResult());
            show(txtViewWavelen, model.getSecondResult());
        }
    }
}
