/*
 * A root-only binding: LayoutBinding's hooks ignore variables and never schedule a rebind.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IconVisibilityState extends LayoutBinding {
    public IconVisibilityState(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
