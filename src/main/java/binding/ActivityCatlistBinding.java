/*
 * Binding that only passes its component and root view to LayoutBinding, adding no fields.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCatlistBinding extends LayoutBinding {
    public ActivityCatlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
