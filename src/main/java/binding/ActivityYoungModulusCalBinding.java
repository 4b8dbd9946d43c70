/*
 * Binds four inputs two-way to the data model and wires two calculate and reset pairs to the view
 * model, one pair for stress and one for the modulus. The superclass receives the first and third
 * inputs, while the second and fourth are looked up here as area and strain. bind adds the
 * watchers and listeners once a view model is set. When data exists, it copies all four inputs
 * plus one shared result and unit into the views.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.BernoulliInput;
import databinding.YoungModulusCalBinding;
import viewmodel.YoungModulusCalViewModel;

/** Stress from force and area; Young's modulus from stress and strain. */
public class ActivityYoungModulusCalBinding extends YoungModulusCalBinding {

    private final EditText area;
    private final EditText strain;
    /**
     * Set by the first bind that has a view model, so later binds add no duplicate watchers or
     * button listeners.
     */
    private boolean listenersSet;

    public ActivityYoungModulusCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_input), root.findViewById(R.id.third_input),
                root.findViewById(R.id.first_result_text), root.findViewById(R.id.second_result_text),
                root.findViewById(R.id.theme_layout));
        area = root.findViewById(R.id.second_input);
        strain = root.findViewById(R.id.fourth_input);
        invalidateAll();
    }

    @Override
    public void setData(BernoulliInput data) {
        mData = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(YoungModulusCalViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final YoungModulusCalViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            watch(primaryInput, s -> { if (mData != null) mData.setFirstInput(s); });
            watch(area, s -> { if (mData != null) mData.setSecondInput(s); });
            // secondaryInput is the view at third_input, so it feeds the data's third slot, not
            // its second.
            watch(secondaryInput, s -> { if (mData != null) mData.setThirdInput(s); });
            watch(strain, s -> { if (mData != null) mData.setFourthInput(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.calculateStress());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.resetStress());
            root.findViewById(R.id.second_calculate_button).setOnClickListener(v -> viewModel.calculateModulus());
            root.findViewById(R.id.second_reset_button).setOnClickListener(v -> viewModel.resetModulus());
        }
        BernoulliInput data = mData;
        if (data != null) {
            show(primaryInput, data.getFirstInput());
            show(area, data.getSecondInput());
            show(secondaryInput, data.getThirdInput());
            show(strain, data.getFourthInput());
            // Both calculations share these two views, so each shows whatever result and unit the
            // data holds last.
            show(resultText, data.getResult());
            show(resultDetailText, data.getResultUnit());
        }
    }
}
