/*
 * Passes the binding component and root view unchanged to LayoutBinding and adds no fields or
 * behaviour.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SmallTermListItemBinding extends LayoutBinding {
    public SmallTermListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
