/*
 * Binds the differential-pressure calculator layout to a DifferentialPressureViewModel and to a
 * BernoulliInput, used as five numbered values plus a result. The constructor gives the first
 * input, the result view and the theme layout to BaseDifferentialPressureBinding, and collects all
 * five inputs by id. bind attaches watchers and buttons once a view model exists, then copies the
 * five values and the sixth-value result into the views.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.BaseDifferentialPressureBinding;
import app.model.BernoulliInput;
import app.viewmodel.DifferentialPressureViewModel;

/** Five fields bound two-way and the result. */
public class ActivityDifferentialPressureCalBinding extends BaseDifferentialPressureBinding {

    /**
     * Index i holds value i + 1, in the view model's order: level, density, pressure, + tap
     * height, − tap height.
     */
    private final EditText[] fields = new EditText[5];
    private boolean listenersSet;

    public ActivityDifferentialPressureCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_input), root.findViewById(R.id.first_result_text),
                root.findViewById(R.id.theme_layout));
        int[] ids = {R.id.first_input, R.id.second_input, R.id.third_input, R.id.fourth_input, R.id.fifth_input};
        for (int i = 0; i < ids.length; i++) {
            fields[i] = root.findViewById(ids[i]);
        }
        invalidateAll();
    }

    @Override
    public void setInput(BernoulliInput input) {
        mInput = input;
        invalidateAll();
    }

    @Override
    public void setViewModel(DifferentialPressureViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final DifferentialPressureViewModel viewModel = mViewModel;
        View root = getRoot();
        // Registered only once; the buttons call the view model, so wiring waits for setViewModel.
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // Edits go to whichever model mInput holds at that moment; with no model they are
            // dropped.
            watch(fields[0], s -> { if (mInput != null) mInput.setFirstValue(s); });
            watch(fields[1], s -> { if (mInput != null) mInput.setSecondValue(s); });
            watch(fields[2], s -> { if (mInput != null) mInput.setThirdValue(s); });
            watch(fields[3], s -> { if (mInput != null) mInput.setFourthValue(s); });
            watch(fields[4], s -> { if (mInput != null) mInput.setFifthValue(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        BernoulliInput input = mInput;
        if (input != null) {
            show(fields[0], input.getFirstValue());
            show(fields[1], input.getSecondValue());
            show(fields[2], input.getThirdValue());
            show(fields[3], input.getFourthValue());
            show(fields[4], input.getFifthValue());
            // resultText is the view passed to the base class. No watcher writes it back, so the
            // result flows only from model to screen.
            show(resultText, input.getSixthValue());
        }
    }
}
