/*
 * Shows the resistance and tolerance from a BernoulliInput model in two texts, and wires the
 * calculate and reset buttons to the resistor view model. The four band spinners go to
 * ResistorBinding; no listeners are attached to them here.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.model.BernoulliInput;
import app.viewmodel.ResistorCalcViewModel;
import bindings.ResistorBinding;

/** Shows the resistance and tolerance worked out from the four bands. */
public class ActivityResistorColorCodeCalBinding extends ResistorBinding {

    private final TextView resistanceText;
    private final TextView toleranceText;
    /**
     * Turns true on the first bind that has a view model, so the two click listeners are set once
     * and keep that instance.
     */
    private boolean listenersSet;

    public ActivityResistorColorCodeCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.first_band_spinner),
                root.findViewById(R.id.second_band_spinner), root.findViewById(R.id.third_band_spinner),
                root.findViewById(R.id.fourth_band_spinner), root.findViewById(R.id.theme_layout));
        resistanceText = root.findViewById(R.id.first_result_text);
        toleranceText = root.findViewById(R.id.second_result_text);
        invalidateAll();
    }

    @Override
    public void setFormData(BernoulliInput formData) {
        mFormData = formData;
        invalidateAll();
    }

    @Override
    public void setViewModel(ResistorCalcViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final ResistorCalcViewModel viewModel = mViewModel;
        View root = getRoot();
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculateClicked());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.clear());
        }
        BernoulliInput data = mFormData;
        // With no model, the two result texts keep whatever they showed before.
        if (data != null) {
            show(resistanceText, data.getFirstResult());
            show(toleranceText, data.getSecondResult());
        }
    }
}
