/*
 * Passes the component and root straight to LayoutBinding and adds no views, fields or variables.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResistorColorCodeCalSw600dpBinding extends LayoutBinding {
    public ActivityResistorColorCodeCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
