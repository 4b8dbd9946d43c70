/*
 * Holds the root view only; LayoutBinding makes every rebind request do nothing.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FactsOutlookBinding extends LayoutBinding {
    public FactsOutlookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
