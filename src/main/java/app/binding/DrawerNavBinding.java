/*
 * Binds a drawer screen: it maps the inflated views into the base fields, nests a separately bound
 * navigation layout, and gives the list the view model's adapter. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock, updates only the views whose bits are set, and then binds the nested
 * navigation binding. The bits are 0x1 for a nested binding change, 0x2 for a new view model and
 * 0x4 for full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardAdapter;
import app.res.LayoutIds;
import app.res.StringIds;
import app.viewmodel.InterstitialListViewModel;

public class DrawerNavBinding extends DrawerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are eight binding slots. View slot 1 holds an include of the navigation layout,
        // whose binding lands in slot 5; the constructor passes that slot on as navigationBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {5},
            new int[] {LayoutIds.layoutG0});
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag and go into slots 4, 6 and 7 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.stringLowerC7, 4);
        sViewsWithIds.put(StringIds.toolbarLayout, 6);
        sViewsWithIds.put(StringIds.stringLowerT, 7);
    }

    private long mDirtyFlags;
    private final RelativeLayout mainLayout;
    private final RelativeLayout emptyLayout;

    public DrawerNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrawerNavBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the nested navigation binding.
        // The array slots used here must match the include and id tables above.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[3]
                , (DrawerLayout) bindings[1]
                , (NavigationMenuBinding) bindings[5]
                , (View) bindings[4]
                );
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to place these views in the bindings array.
        this.recyclerView.setTag(null);
        this.drawerLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[2];
        this.emptyLayout.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange under local field 0.
        setContainedBinding(this.navigationBinding);
        setRootTag(root);
        // Replaces the -1 set above with only the full-invalidation bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Cascades to the nested binding so both rebind together.
        this.navigationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (navigationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which queues a rebind. Every other id is
     * ignored.
     */
    private boolean onNavigationChanged(NavigationMenuBinding Navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNavigationChanged((NavigationMenuBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InterstitialListViewModel ViewModel) {
        // The view model is not registered for observation, so changes inside it do not refresh
        // the adapter. Only another call to this setter does.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a concurrent setter
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        CardAdapter adapter = null;
        InterstitialListViewModel viewModel = this.viewModel;


        // Mask 0x6 means a new view model or a full invalidation. With a null view model the
        // adapter stays null and the list is given no adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                if(viewModel != null) {
                    // read viewModel.adapter
                    adapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.recyclerView.setAdapter(adapter);
        }
        // Runs on every pass whatever bits are set, so a change marked only by bit 0x1 is handled
        // here.
        executeBindingsOn(navigationBinding);
    }
}
