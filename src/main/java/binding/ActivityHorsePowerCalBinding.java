/*
 * Keeps five text inputs and two result texts in step with a BernoulliInput model, and sends four
 * buttons to the horsepower view model. Each setter stores its value and calls invalidateAll. In
 * bind, the first pass that has a view model attaches the text watchers and click listeners, and
 * every pass that has a model copies its seven values into the views. Typed text reaches the model
 * only through the watchers.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.HorsepowerBinding;
import app.model.BernoulliInput;
import app.viewmodel.HorsepowerInputViewModel;

/** Horsepower from velocity and diameter, and the difference between two diameters. */
public class ActivityHorsePowerCalBinding extends HorsepowerBinding {

    /**
     * These views are found here by id, once, and never reassigned.
     */
    private final EditText diameter;
    private final EditText motorDiameter;
    private final EditText driverDiameter;
    private final TextView differenceText;
    /**
     * Set by the first bind that has a view model, so listeners are attached only once; a bind
     * that runs before setViewModel leaves them off and the next bind tries again.
     */
    private boolean listenersSet;

    public ActivityHorsePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.difference_velocity_input),
                root.findViewById(R.id.velocity_input), root.findViewById(R.id.first_result_text),
                root.findViewById(R.id.theme_layout));
        diameter = root.findViewById(R.id.diameter_input);
        motorDiameter = root.findViewById(R.id.motor_diameter_input);
        driverDiameter = root.findViewById(R.id.driver_diameter_input);
        differenceText = root.findViewById(R.id.second_result_text);
        invalidateAll();
    }

    @Override
    public void setInput(BernoulliInput input) {
        mInput = input;
        invalidateAll();
    }

    @Override
    public void setViewModel(HorsepowerInputViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final HorsepowerInputViewModel viewModel = mViewModel;
        View root = getRoot();
        // The button lambdas capture this view model, so a later setViewModel with another
        // instance still leaves the buttons calling the first one.
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // Each watcher reads mInput when the text changes, not when it is registered, so
            // setInput retargets it; with no model the edit is dropped.
            watch(secondaryInput, s -> { if (mInput != null) mInput.setFirstValue(s); });
            watch(diameter, s -> { if (mInput != null) mInput.setSecondValue(s); });
            watch(primaryInput, s -> { if (mInput != null) mInput.setThirdValue(s); });
            watch(motorDiameter, s -> { if (mInput != null) mInput.setFourthValue(s); });
            watch(driverDiameter, s -> { if (mInput != null) mInput.setFifthValue(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.reset());
            root.findViewById(R.id.second_calculate_button).setOnClickListener(v -> viewModel.onCalculateDifference());
            root.findViewById(R.id.second_reset_button).setOnClickListener(v -> viewModel.resetDifference());
        }
        // Copies the model back on every bind in the same field order the watchers use, with
        // resultText and differenceText taking F and G; with no model the views keep their text.
        BernoulliInput input = mInput;
        if (input != null) {
            show(secondaryInput, input.getValueA());
            show(diameter, input.getValueB());
            show(primaryInput, input.getValueC());
            show(motorDiameter, input.getValueD());
            show(driverDiameter, input.getValueE());
            show(resultText, input.getValueF());
            show(differenceText, input.getValueG());
        }
    }
}
