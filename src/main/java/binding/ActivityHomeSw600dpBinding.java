/*
 * Passes the component and root straight to LayoutBinding; no views or variables are added here.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeSw600dpBinding extends LayoutBinding {
    public ActivityHomeSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
