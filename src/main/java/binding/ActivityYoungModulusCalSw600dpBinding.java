/*
 * Holds the root view alone; LayoutBinding makes variable setting and rebinding no-ops.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityYoungModulusCalSw600dpBinding extends LayoutBinding {
    public ActivityYoungModulusCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
