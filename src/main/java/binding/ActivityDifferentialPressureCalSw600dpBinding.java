/*
 * Binding for the sw600dp differential-pressure layout; it only passes the component and root to
 * LayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDifferentialPressureCalSw600dpBinding extends LayoutBinding {
    public ActivityDifferentialPressureCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
