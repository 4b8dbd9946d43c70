/*
 * Passes its component and root view unchanged to LayoutBinding and declares nothing more.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TermsDetailViewModel extends LayoutBinding {
    public TermsDetailViewModel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
