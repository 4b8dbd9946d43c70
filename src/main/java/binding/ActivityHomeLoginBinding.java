/*
 * Passes the component and root straight to LayoutBinding; no views or variables are added here.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeLoginBinding extends LayoutBinding {
    public ActivityHomeLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
