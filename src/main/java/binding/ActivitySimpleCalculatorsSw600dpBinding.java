/*
 * Passes the component and root straight to LayoutBinding and adds no views, fields or variables.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySimpleCalculatorsSw600dpBinding extends LayoutBinding {
    public ActivitySimpleCalculatorsSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
