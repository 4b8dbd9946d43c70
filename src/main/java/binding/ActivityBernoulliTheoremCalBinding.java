/*
 * Binds the Bernoulli calculator layout to a BernoulliInput and a BernoulliViewModel. The
 * constructor collects the seven edit fields and the result view by id, and each setter stores its
 * value and then invalidates the bindings. bind attaches text watchers and button clicks once a
 * view model is present, then copies every model value into the views.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.BernoulliBinding;
import app.model.BernoulliInput;
import app.viewmodel.BernoulliViewModel;

/** Seven fields bound two-way (P1, v1, h1, P2, v2, h2, density) and the result. */
public class ActivityBernoulliTheoremCalBinding extends BernoulliBinding {

    /**
     * The order matches the constructor's ids array and the indexes used in bind: 0–5 are P1, v1,
     * h1, P2, v2, h2, and 6 is density.
     */
    private final EditText[] fields = new EditText[7];
    private final TextView resultText;
    /**
     * Guards bind so watchers and click listeners are added once, however often bind runs.
     */
    private boolean listenersSet;

    public ActivityBernoulliTheoremCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.description_text),
                root.findViewById(R.id.pressure1_input), root.findViewById(R.id.theme_layout));
        int[] ids = {R.id.pressure1_input, R.id.velocity1_input, R.id.height1_input, R.id.pressure2_input,
                R.id.velocity2_input, R.id.height2_input, R.id.density_input};
        for (int i = 0; i < ids.length; i++) {
            fields[i] = root.findViewById(ids[i]);
        }
        resultText = root.findViewById(R.id.first_result_text);
        invalidateAll();
    }

    @Override
    public void setInput(BernoulliInput input) {
        mInput = input;
        invalidateAll();
    }

    @Override
    public void setViewModel(BernoulliViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        final BernoulliViewModel viewModel = mViewModel;
        View root = getRoot();
        // Wiring waits for a view model because the button listeners call into it; until
        // setViewModel supplies one, only the display part below runs.
        if (!listenersSet && viewModel != null) {
            listenersSet = true;
            // Each lambda reads mInput when the text changes, not when it was registered. A model
            // swapped in by setInput therefore receives later edits, and while no model is set the
            // edits are dropped.
            watch(fields[0], s -> { if (mInput != null) mInput.setPressure1(s); });
            watch(fields[1], s -> { if (mInput != null) mInput.setVelocity1(s); });
            watch(fields[2], s -> { if (mInput != null) mInput.setHeight1(s); });
            watch(fields[3], s -> { if (mInput != null) mInput.setPressure2(s); });
            watch(fields[4], s -> { if (mInput != null) mInput.setVelocity2(s); });
            watch(fields[5], s -> { if (mInput != null) mInput.setHeight2(s); });
            watch(fields[6], s -> { if (mInput != null) mInput.setDensity(s); });
            root.findViewById(R.id.first_calculate_button).setOnClickListener(v -> viewModel.onCalculate());
            root.findViewById(R.id.first_reset_button).setOnClickListener(v -> viewModel.onReset());
        }
        BernoulliInput input = mInput;
        if (input != null) {
            show(fields[0], input.getPressure1());
            show(fields[1], input.getVelocity1());
            show(fields[2], input.getHeight1());
            show(fields[3], input.getPressure2());
            show(fields[4], input.getVelocity2());
            show(fields[5], input.getHeight2());
            show(fields[6], input.getDensity());
            // The result text is one-way: no watcher writes it back into the model.
            show(resultText, input.getResult());
        }
    }
}
