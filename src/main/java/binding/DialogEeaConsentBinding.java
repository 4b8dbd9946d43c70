/*
 * Keeps only the root view; LayoutBinding leaves it unbound and refuses every variable.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogEeaConsentBinding extends LayoutBinding {
    public DialogEeaConsentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
