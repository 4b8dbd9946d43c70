package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.EditFormBinding;

/** activity_ohm_law_cal is bound by the two-field form binding. */
public class ActivityOhmLawCalBinding extends EditFormBinding {
    public ActivityOhmLawCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
