/*
 * Each setter stores its object and requests a rebind. bind attaches the watchers and button
 * listeners once a view model exists, and when data is present it copies the four values back into
 * the fields. A change in any field is stored in the data before the view model's
 * updateFieldEnabled runs.
 */
package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.CableSizeInput;
import app.viewmodel.ElectricCalculatorViewModel;
import databinding.VolCurPowBinding;

/**
 * The four fields are bound two-way to the data; each field change then lets the view model
 * enable or disable the other fields. The buttons call onCalculate and onReset.
 */
public class ActivityVoltageCurrentResistancePowerCalBinding extends VolCurPowBinding {

    /**
     * Not among the views passed to the superclass, so it is looked up and kept here.
     */
    private final Button resetButton;
    /**
     * Stops bind from adding a second set of watchers and button listeners when it runs again
     * after a later setter call.
     */
    private boolean listenersSet;

    public ActivityVoltageCurrentResistancePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.calculate_button),
                root.findViewById(R.id.voltage_input), root.findViewById(R.id.current_input),
                root.findViewById(R.id.resistance_input), root.findViewById(R.id.power_input),
                root.findViewById(R.id.theme_layout));
        resetButton = root.findViewById(R.id.reset_button);
        invalidateAll();
    }

    @Override
    public void setData(CableSizeInput data) {
        mData = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(ElectricCalculatorViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final ElectricCalculatorViewModel viewModel = mViewModel;
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // The value is stored first, so updateFieldEnabled runs after the data holds the new
            // text; with no data set, only the enable update runs.
            watch(voltageInput, s -> { if (mData != null) mData.setVoltage(s); viewModel.updateFieldEnabled(); });
            watch(currentInput, s -> { if (mData != null) mData.setCurrent(s); viewModel.updateFieldEnabled(); });
            watch(resistanceInput, s -> { if (mData != null) mData.setResistance(s); viewModel.updateFieldEnabled(); });
            watch(powerInput, s -> { if (mData != null) mData.setPower(s); viewModel.updateFieldEnabled(); });
            calculateButton.setOnClickListener(v -> viewModel.onCalculate());
            resetButton.setOnClickListener(v -> viewModel.onReset());
        }
        CableSizeInput data = mData;
        if (data != null) {
            show(voltageInput, data.getVoltage());
            show(currentInput, data.getCurrent());
            show(resistanceInput, data.getResistance());
            show(powerInput, data.getPower());
        }
    }
}
