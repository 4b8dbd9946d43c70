/*
 * Abstract binding base that keeps the layout's navigation view in a public final field and passes
 * the remaining arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationMenuBinding extends ViewDataBinding {

    public final NavigationView navigationView;

    protected NavigationMenuBinding(Object component, View root, int localFieldCount, NavigationView navigationView) {
        super(component, root, localFieldCount);
        this.navigationView = navigationView;
    }
}
