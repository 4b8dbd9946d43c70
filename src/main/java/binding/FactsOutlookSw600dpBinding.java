/*
 * Keeps the root view alone, with LayoutBinding's no-op binding hooks and no variables.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FactsOutlookSw600dpBinding extends LayoutBinding {
    public FactsOutlookSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
