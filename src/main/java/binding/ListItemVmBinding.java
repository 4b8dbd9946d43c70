/*
 * Wraps the root view only; LayoutBinding accepts no variables and never rebinds.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemVmBinding extends LayoutBinding {
    public ListItemVmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
