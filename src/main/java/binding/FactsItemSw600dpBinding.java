/*
 * Wraps only the root view; as a LayoutBinding it never binds any data.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FactsItemSw600dpBinding extends LayoutBinding {
    public FactsItemSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
