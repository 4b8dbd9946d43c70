/*
 * Passes the component and root straight to LayoutBinding and adds no views or variables here.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHorsePowerWattCalSw600dpBinding extends LayoutBinding {
    public ActivityHorsePowerWattCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
