/*
 * Hands the binding component and root view to LayoutBinding without adding anything of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TechadLayoutBinding extends LayoutBinding {
    public TechadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
