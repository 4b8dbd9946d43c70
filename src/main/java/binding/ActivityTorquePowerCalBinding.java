/*
 * Binds four inputs and two output texts to a BernoulliInput model, and four buttons to the
 * calculator view model. Typed text goes to the model through watchers. Every bind that has a
 * model copies six of its values back into the views.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.TorquePowerCalBinding;
import app.factories.CalculatorViewModel;
import app.model.BernoulliInput;

/** Torque from force and distance, force from torque and distance. */
public class ActivityTorquePowerCalBinding extends TorquePowerCalBinding {

    private final EditText torqueDistance;
    private final EditText forceDistance;
    /**
     * Turns true on the first bind that has a view model; the listeners then keep that instance.
     */
    private boolean listenersSet;

    public ActivityTorquePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.second_result_text),
                root.findViewById(R.id.first_result_text), root.findViewById(R.id.force_torque_input),
                root.findViewById(R.id.torque_force_input), root.findViewById(R.id.theme_layout));
        torqueDistance = root.findViewById(R.id.torque_distance_input);
        forceDistance = root.findViewById(R.id.force_distance_input);
        invalidateAll();
    }

    @Override
    public void setInputModel(BernoulliInput inputModel) {
        mInputModel = inputModel;
        invalidateAll();
    }

    @Override
    public void setViewModel(CalculatorViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final CalculatorViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // The watchers read mInputModel at each edit, so setInputModel retargets them; with no
            // model the text is dropped.
            watch(secondInput, s -> { if (mInputModel != null) mInputModel.setTorqueForce(s); });
            watch(torqueDistance, s -> { if (mInputModel != null) mInputModel.setTorqueDistance(s); });
            watch(firstInput, s -> { if (mInputModel != null) mInputModel.setForceTorque(s); });
            watch(forceDistance, s -> { if (mInputModel != null) mInputModel.setForceDistance(s); });
            // Each section has its own calculate and reset button, four listeners in all, and each
            // calls a different view-model method.
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.calculateTorque());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.resetFields());
            root.findViewById(R.id.second_calculate_button).setOnClickListener(v -> viewModel.calculateForce());
            root.findViewById(R.id.second_reset_button).setOnClickListener(v -> viewModel.clearFields());
        }
        BernoulliInput model = mInputModel;
        if (model != null) {
            // This order differs from the setters: secondInput shows the first value and
            // firstInput the fourth, while the outputs resultText and formulaText take the third
            // and sixth.
            show(secondInput, model.getFirstValue());
            show(torqueDistance, model.getSecondValue());
            show(resultText, model.getThirdValue());
            show(firstInput, model.getFourthValue());
            show(forceDistance, model.getFifthValue());
            show(formulaText, model.getSixthValue());
        }
    }
}
