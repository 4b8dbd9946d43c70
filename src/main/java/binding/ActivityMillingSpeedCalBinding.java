/*
 * Binds a nine-view form to a BernoulliInput model, and four buttons to the milling-speed view
 * model. Six inputs write to the model through text watchers. On each bind that has a model, all
 * nine views are filled from it, so results reach the screen only through that copy.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.BernoulliInput;
import viewmodel.MillingSpeedViewModel;

/** Nine fields: inputs 1, 2, 4, 5, 7, 8 bound two-way, results 3, 6, 9 shown. */
public class ActivityMillingSpeedCalBinding extends MillingSpeedCalBinding {

    /**
     * Index i holds the view for model field i+1; indices 2, 5 and 8 are result texts, and the
     * rest are inputs.
     */
    private final TextView[] fields = new TextView[9];
    private boolean listenersSet;

    public ActivityMillingSpeedCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_input), root.findViewById(R.id.theme_layout));
        // The array order sets the index: for example fourth_input sits at 4 and maps to field 5,
        // and second_result_text sits at 5 and maps to field 6.
        int[] ids = {R.id.first_input, R.id.second_input, R.id.first_result_text, R.id.third_input, R.id.fourth_input,
                R.id.second_result_text, R.id.fifth_input, R.id.sixth_input, R.id.third_result_text};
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
    public void setViewModel(MillingSpeedViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final MillingSpeedViewModel viewModel = mViewModel;
        View root = getRoot();
        // Listeners are attached once, on the first bind that has a view model, and the button
        // lambdas keep that instance.
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // Only the input slots are cast to EditText and watched; slots 2, 5 and 8 get no
            // watcher. With a null model the edit is dropped.
            watch((android.widget.EditText) fields[0], s -> { if (mInput != null) mInput.setField1(s); });
            watch((android.widget.EditText) fields[1], s -> { if (mInput != null) mInput.setField2(s); });
            watch((android.widget.EditText) fields[3], s -> { if (mInput != null) mInput.setField4(s); });
            watch((android.widget.EditText) fields[4], s -> { if (mInput != null) mInput.setField5(s); });
            watch((android.widget.EditText) fields[6], s -> { if (mInput != null) mInput.setField7(s); });
            watch((android.widget.EditText) fields[7], s -> { if (mInput != null) mInput.setField8(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.calculateCuttingSpeed());
            root.findViewById(R.id.second_calculate_button).setOnClickListener(v -> viewModel.calculateSpindleSpeed());
            root.findViewById(R.id.third_calculate_button).setOnClickListener(v -> viewModel.calculateFeedRate());
            // Only first_reset_button is wired here, to onReset.
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        BernoulliInput input = mInput;
        if (input != null) {
            String[] values = {input.getField1(), input.getField2(), input.getField3(), input.getField4(),
                    input.getField5(), input.getField6(), input.getField7(), input.getField8(), input.getField9()};
            // Needs values and fields to hold nine entries each; for example i = 8 shows getField9
            // in third_result_text.
            for (int i = 0; i < fields.length; i++) {
                show(fields[i], values[i]);
            }
        }
    }
}
