/*
 * Root-only binding; LayoutBinding ignores variables and never rebinds anything.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BgLayoutBinding extends LayoutBinding {
    public BgLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
