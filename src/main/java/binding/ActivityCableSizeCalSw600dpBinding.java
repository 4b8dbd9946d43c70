/*
 * Binding for the sw600dp cable-size layout; it passes only the component and root to
 * LayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCableSizeCalSw600dpBinding extends LayoutBinding {
    public ActivityCableSizeCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
