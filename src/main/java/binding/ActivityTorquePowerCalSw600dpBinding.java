/*
 * Holds only a layout root through LayoutBinding, which accepts no variables and never rebinds.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTorquePowerCalSw600dpBinding extends LayoutBinding {
    public ActivityTorquePowerCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
