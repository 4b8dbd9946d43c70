/*
 * Abstract holder for a drawer screen's views and its list view model. Subclasses pass the views,
 * including the nested navigation binding, into the constructor. They also implement setViewModel
 * to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.InterstitialListViewModel;

public abstract class DrawerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationMenuBinding navigationBinding;
    @NonNull
    public final View overlayView;
    /**
     * Subclasses read this field when they bind the list. Being bindable lets a change to it be
     * announced through notifyPropertyChanged.
     */
    @Bindable
    protected InterstitialListViewModel viewModel;

    /**
     * The views are positional, and two of them share the LinearLayout type. A subclass that swaps
     * headerLayout and footerLayout still compiles but wires the wrong view.
     */
    protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView,
        DrawerLayout drawerLayout, NavigationMenuBinding navigationBinding, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
        this.navigationBinding = navigationBinding;
        this.overlayView = overlayView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public abstract void setViewModel(@Nullable InterstitialListViewModel viewModel);
}
