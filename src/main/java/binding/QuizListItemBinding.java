/*
 * Wraps a root view as a LayoutBinding, passing the binding component and root straight to the
 * superclass constructor.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class QuizListItemBinding extends LayoutBinding {
    public QuizListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
