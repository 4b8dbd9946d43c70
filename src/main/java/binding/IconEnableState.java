/*
 * Wraps a root view only; LayoutBinding gives it no variables or rebinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IconEnableState extends LayoutBinding {
    public IconEnableState(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
