/*
 * Binding for the sw600dp variant of the Bernoulli layout; it only passes the component and root
 * to LayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBernoulliTheoremCalSw600dpBinding extends LayoutBinding {
    public ActivityBernoulliTheoremCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
