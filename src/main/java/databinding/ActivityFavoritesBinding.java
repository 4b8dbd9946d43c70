/*
 * Abstract holder of the favourites screen's views. A subclass passes each view and the drawer's
 * nested binding to the protected constructor, which gives the component and root to LayoutBinding
 * and keeps the rest as public final fields for the screen to read.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;
import binding.NavigationLayoutBinding;

/**
 * Holds the views of the favourites screen and its included drawer.
 */
public abstract class ActivityFavoritesBinding extends LayoutBinding {

    public final DrawerLayout drawerLayout;
    public final View toolbar;
    public final View backgroundImage;
    public final RecyclerView favoritesRecyclerView;
    public final RelativeLayout syncProgressLayout;
    /**
     * A nested binding rather than a view, so the drawer's items are reached through its members.
     */
    public final NavigationLayoutBinding navigationDrawer;

    protected ActivityFavoritesBinding(Object component, View root, DrawerLayout drawerLayout, View toolbar, View backgroundImage,
            RecyclerView favoritesRecyclerView, RelativeLayout syncProgressLayout, NavigationLayoutBinding navigationDrawer) {
        super(component, root);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.backgroundImage = backgroundImage;
        this.favoritesRecyclerView = favoritesRecyclerView;
        this.syncProgressLayout = syncProgressLayout;
        this.navigationDrawer = navigationDrawer;
    }
}
