/*
 * An abstract base that keeps a term-list screen's views as public final fields, assigned once in
 * the constructor, so callers read them directly. Subclasses decide, through the three abstract
 * setters, how the filter model, the list model and the activity get attached.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.ui.activities.TermsActivity;

import app.filter.FilterViewModel;
import app.viewmodel.TermListViewModel;

/**
 * Holds the views of a category's term list and its included drawer.
 */
public abstract class TermsBinding extends LayoutBinding {

    public final DrawerLayout drawerLayout;
    public final View toolbar;
    public final View backgroundView;
    public final EditText searchEditText;
    public final RecyclerView termsRecycler;
    public final View contributeLayout;
    /**
     * This is a nested binding rather than a view, so the drawer's own views are reached through
     * its fields.
     */
    public final NavigationLayoutBinding navContainer;

    protected TermsBinding(Object component, View root, DrawerLayout drawerLayout, View toolbar, View backgroundView,
            EditText searchEditText, RecyclerView termsRecycler, View contributeLayout, NavigationLayoutBinding navContainer) {
        // The superclass gets the component and root before any view field is assigned.
        super(component, root);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.backgroundView = backgroundView;
        this.searchEditText = searchEditText;
        this.termsRecycler = termsRecycler;
        this.contributeLayout = contributeLayout;
        this.navContainer = navContainer;
    }

    /**
     * Nothing here stores the models or the activity. Each subclass decides what setting them
     * does.
     */
    public abstract void setFilterViewModel(FilterViewModel filterViewModel);

    public abstract void setViewModel(TermListViewModel viewModel);

    public abstract void setActivity(TermsActivity activity);
}
