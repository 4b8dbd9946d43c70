/*
 * Binds nothing: only the root view is kept, and LayoutBinding's hooks ignore variables and
 * invalidation requests.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVoltageCurrentResistancePowerCalSw600dpBinding extends LayoutBinding {
    public ActivityVoltageCurrentResistancePowerCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
