/*
 * Forwards the binding component and root view to LayoutBinding and adds nothing else.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ZodiacListItemBinding extends LayoutBinding {
    public ZodiacListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
