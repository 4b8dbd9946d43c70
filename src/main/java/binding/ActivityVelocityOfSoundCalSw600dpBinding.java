/*
 * Keeps only the root view; through LayoutBinding it refuses variables and never schedules a
 * rebind.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVelocityOfSoundCalSw600dpBinding extends LayoutBinding {
    public ActivityVelocityOfSoundCalSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
