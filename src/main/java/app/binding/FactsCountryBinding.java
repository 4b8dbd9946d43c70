/*
 * Binds a searchable list screen: an EditText two-way bound to a filter model's query, a
 * RecyclerView fed from a list model's adapter, and a focus listener taken from a screen object.
 * Only the filter model is observed; the other two are picked up when their setters run. The bits
 * are 0x1 for a new or wholly changed filter model, 0x2 for a new screen object, 0x4 for a new
 * list model, 0x8 for filter field 17 and 0x10 for full invalidation. executeBindings turns these
 * bits into adapter, focus, text and action updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WordAdapter;
import app.actions.ActionBindings;
import app.binding2.BindingAdapters;
import app.filter.FilterViewModel;
import app.res.StringIds;
import app.viewmodel3.CountriesViewModel;
import com.seltavik.ld.dict.activity.FactsCountry;
import com.seltavik.ld.dict.util.FastScroller;

public class FactsCountryBinding extends BaseFactsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.stringLowerT, 3);
        sViewsWithIds.put(StringIds.toolbarLayout, 4);
        sViewsWithIds.put(StringIds.stringZ0, 5);
        sViewsWithIds.put(StringIds.fastScroller, 6);
    }

    /**
     * Copies typed text into the filter model's query. Nothing happens when no filter model is
     * set.
     */
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            FilterViewModel handler = FactsCountryBinding.this.searchViewModel;
            final boolean androidXDataBindingNewSingleChange = handler != null;
            if (androidXDataBindingNewSingleChange) {
                handler.setQuery(value);
            }
        }
    };

    private long mDirtyFlags;

    public FactsCountryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FactsCountryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 of the single local field is the observed filter model.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (View) bindings[5]
                , (FastScroller) bindings[6]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[1]
                );
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.listPanel.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    private boolean onSearchViewModelChanged(FilterViewModel SearchViewModel, int fieldId) {
        // Ids 0 and 17 each return true so a rebind is queued. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchViewModelChanged((FilterViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCountry(FactsCountry Country) {
        this.country = Country;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(FilterViewModel SearchViewModel) {
        // Moves observation to the new filter model, so its field changes reach
        // onSearchViewModelChanged.
        updateRegistration(0, SearchViewModel);
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setListModel(CountriesViewModel ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        FactsCountry country = this.country;
        CountriesViewModel listModel = this.listModel;
        FilterViewModel searchViewModel = this.searchViewModel;
        // Mask 0x12 means a new screen object or a full invalidation. A null screen object binds a
        // null focus listener.
        long countryDirty = dirtyFlags & 0x12L;
        // read country.focusListener
        View.OnFocusChangeListener focusListener = countryDirty != 0 && country != null ? country.focusListener : null;
        // Mask 0x1d covers everything but the screen object. For example, setListModel sets 0x4,
        // so the adapter (0x14) and the query are read, the list gets the adapter and bindActions
        // runs. setText is skipped because 0x19 & 0x4 is zero.
        long searchDirty = dirtyFlags & 0x1dL;
        WordAdapter adapter;
        String searchText;
        if (searchDirty != 0) {
            // read listModel.adapter
            adapter = (dirtyFlags & 0x14L) != 0 && listModel != null ? listModel.getAdapter() : null;
            if (searchViewModel != null) {
                // read searchViewModel.query
                searchText = searchViewModel.getQuery();
            } else {
                searchText = null;
            }
        } else {
            searchText = null;
            adapter = null;
        }
        // Guarded by 0x14, so a query change alone, which leaves adapter null, never clears the
        // list's adapter.
        if ((dirtyFlags & 0x14L) != 0) {
                this.recyclerView.setAdapter(adapter);
        }
        if (countryDirty != 0) {
                BindingAdapters.bindFocusChange(this.searchInput, focusListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        // Gets the list model and the current query whenever anything but the screen object
        // changed.
        if (searchDirty != 0) {
                ActionBindings.bindActions(this.searchInput, listModel, searchText);
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // Installed after setText, so on the first pass the initial text is written before
                // any watcher is attached.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        }
    }
}
