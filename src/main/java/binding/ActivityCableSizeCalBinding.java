/*
 * Binds the cable-size calculator layout to a CableSizeInput and a CableSizeViewModel. The
 * constructor hands the phase group, result block, three inputs, unit spinner and theme layout to
 * CableSizeBinding, and the setters store their value and invalidate. bind wires the spinner
 * adapter, field watchers and buttons once. It then copies the model's inputs and results into the
 * views.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.CableSizeBinding;
import app.model.CableSizeInput;
import app.viewmodel.CableSizeViewModel;

/** Power, length and area bound two-way; the result block shows once a result is set. */
public class ActivityCableSizeCalBinding extends CableSizeBinding {

    private final TextView currentText;
    private final TextView dropText;
    private boolean listenersSet;

    public ActivityCableSizeCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.phase_group), root.findViewById(R.id.result_layout),
                root.findViewById(R.id.first_input), root.findViewById(R.id.second_input),
                root.findViewById(R.id.third_input), root.findViewById(R.id.unit_spinner),
                root.findViewById(R.id.theme_layout));
        currentText = root.findViewById(R.id.first_result_text);
        dropText = root.findViewById(R.id.second_result_text);
        invalidateAll();
    }

    @Override
    public void setInput(CableSizeInput input) {
        mInput = input;
        invalidateAll();
    }

    @Override
    public void setViewModel(CableSizeViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final CableSizeViewModel viewModel = mViewModel;
        View root = getRoot();
        // Also waits for the adapter, which CableSizeViewModel creates only in init. listenersSet
        // stays false until every condition holds, so wiring is retried on later binds.
        if (!listenersSet && viewModel != null && viewModel.getAdapter() != null) {
            listenersSet = true;
            unitSpinner.setAdapter(viewModel.getAdapter());
            // Watchers write into the mInput current at edit time, so a model replaced through
            // setInput receives later edits.
            watch(powerField, s -> { if (mInput != null) mInput.setPower(s); });
            watch(lengthField, s -> { if (mInput != null) mInput.setLength(s); });
            watch(areaField, s -> { if (mInput != null) mInput.setArea(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        CableSizeInput input = mInput;
        if (input != null) {
            show(powerField, input.getPower());
            show(lengthField, input.getLength());
            show(areaField, input.getArea());
            show(currentText, input.getTarget());
            show(dropText, input.getVoltageDrop());
            // The view model sets round after a successful calculation. INVISIBLE hides the block
            // but keeps its space in the layout.
            resultLayout.setVisibility(input.isRound() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
