/*
 * Binds a list screen whose RecyclerView takes its adapter from an item model. Setting the model
 * sets bit 0x1 and full invalidation sets 0x2; executeBindings reads the adapter whenever either
 * bit is set. The model is not observed, so the adapter is refreshed only when setItemModel runs
 * again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CategoryAdapter;
import app.res.StringIds;
import app.viewmodel.UspFeaturesViewModel;

public class SimpleListBinding extends BaseListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.toolbarLayout, 2);
        sViewsWithIds.put(StringIds.stringLowerT, 3);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootPanel;

    public SimpleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SimpleListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                );
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        // The root panel is kept in a private field of this subclass and is used here only to
        // clear its binding tag.
        this.rootPanel = (RelativeLayout) bindings[0];
        this.rootPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemModel(UspFeaturesViewModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        CategoryAdapter adapter = null;
        UspFeaturesViewModel itemModel = this.itemModel;


        // A null item model leaves adapter null, and setAdapter(null) below then detaches any
        // adapter the list had.
        if ((dirtyFlags & 0x3L) != 0) {



                if(itemModel != null) {
                    // read itemModel.adapter
                    adapter = itemModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.recyclerView.setAdapter(adapter);
        }
    }
}
