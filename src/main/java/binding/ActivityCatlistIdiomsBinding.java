/*
 * Binding that only passes its component and root view to LayoutBinding, with no state of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCatlistIdiomsBinding extends LayoutBinding {
    public ActivityCatlistIdiomsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
