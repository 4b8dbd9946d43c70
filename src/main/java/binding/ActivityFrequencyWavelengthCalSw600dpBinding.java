/*
 * Passes the component and root straight to LayoutBinding and adds no views, fields or variables
 * of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFrequencyWavelengthCalSw600dpBinding extends LayoutBinding {
    public ActivityFrequencyWavelengthCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
