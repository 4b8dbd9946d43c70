/*
 * Passes the component and root straight to LayoutBinding and adds no views or variables.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPowerFactorCalSw600dpBinding extends LayoutBinding {
    public ActivityPowerFactorCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
