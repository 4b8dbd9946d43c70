/*
 * Binding that passes its component and root straight to FeatureDetailBinding, adding nothing of
 * its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFeatureDetailViewBinding extends FeatureDetailBinding {
    public ActivityFeatureDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
