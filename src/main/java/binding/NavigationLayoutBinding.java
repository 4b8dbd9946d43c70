/*
 * Wraps a root that is itself the drawer NavigationView and makes the five binding hooks no-ops,
 * so the view is only ever changed directly.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.navigation.NavigationView;

import app.binding.NavigationMenuBinding;

/**
 * The drawer's NavigationView is the root of navigation_layout, which the screens with a drawer
 * include.
 */
public class NavigationLayoutBinding extends NavigationMenuBinding {

    public NavigationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The root must be a NavigationView, or this cast throws ClassCastException.
        super(bindingComponent, root, 0, (NavigationView) root);
        // Lets the binding be found again from the root view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
