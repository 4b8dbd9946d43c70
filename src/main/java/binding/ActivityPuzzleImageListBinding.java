/*
 * Passes the component and root straight to LayoutBinding and adds no views or variables.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPuzzleImageListBinding extends LayoutBinding {
    public ActivityPuzzleImageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
