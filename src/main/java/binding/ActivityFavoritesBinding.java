/*
 * Builds the favorites screen binding by hand. Static tables map four view ids and one included
 * layout to slots of a six-entry bindings array. The public constructor has mapBindings fill that
 * array from the root, and the private constructor casts each slot to its view type for the parent
 * class.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

public class ActivityFavoritesBinding extends databinding.ActivityFavoritesBinding {

    /**
     * Six slots: the root drawer at 0, four views with ids at 1–4, and the included navigation
     * binding at 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The drawer (the root, index 0) includes navigation_layout, whose binding lands in slot 5.
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {5}, new int[] {R.layout.navigation_layout});
        // These slot numbers must match the casts in the private constructor, or the cast there
        // throws ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.favorites_recycler_view, 3);
        sViewsWithIds.put(R.id.sync_progress_layout, 4);
    }

    public ActivityFavoritesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the parent constructor, so its array is passed on through
        // a second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DrawerLayout) bindings[0], (View) bindings[1], (View) bindings[2],
                (RecyclerView) bindings[3], (RelativeLayout) bindings[4], (NavigationLayoutBinding) bindings[5]);
    }
}
