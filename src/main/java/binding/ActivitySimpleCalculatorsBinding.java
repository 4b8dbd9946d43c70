/*
 * Binds the count field to a CalculatorState, and the calculate and reset buttons to the component
 * view model. Each edit updates the state's count and then reports it to the view model. Every
 * bind writes the state's count back into the field.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ActivitySimpleCalcBinding;
import app.model.CalculatorState;
import app.viewmodel.ComponentCalcViewModel;

/** The count field is bound two-way to the state; each count change rebuilds the value fields. */
public class ActivitySimpleCalculatorsBinding extends ActivitySimpleCalcBinding {

    /**
     * Set by the first bind that has a view model, so the watcher and click listeners are added
     * only once.
     */
    private boolean listenersSet;

    public ActivitySimpleCalculatorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.result_layout), root.findViewById(R.id.count_label),
                root.findViewById(R.id.layout_container), root.findViewById(R.id.count_input),
                root.findViewById(R.id.first_result_text), root.findViewById(R.id.theme_layout));
        invalidateAll();
    }

    @Override
    public void setCalculatorState(CalculatorState calculatorState) {
        mCalculatorState = calculatorState;
        invalidateAll();
    }

    @Override
    public void setViewModel(ComponentCalcViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final ComponentCalcViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            watch(inputField, s -> {
                // The state is updated before onCountChanged runs, so the view model sees the new
                // count if it reads the state; with no state, the edit still reaches the view
                // model.
                if (mCalculatorState != null) mCalculatorState.setCount(s);
                viewModel.onCountChanged(s);
            });
            // Sends the count as it is at click time, or null when no state is set.
            root.findViewById(R.id.first_calculate_button).setOnClickListener(
                    v -> viewModel.onCalculate(v, mCalculatorState == null ? null : mCalculatorState.getCount()));
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.clear());
        }
        if (mCalculatorState != null) {
            show(inputField, mCalculatorState.getCount());
        }
    }
}
