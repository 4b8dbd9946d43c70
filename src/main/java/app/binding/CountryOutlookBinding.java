/*
 * Binds the country list screen's views to three inputs: a filter, a country outlook and a terms
 * adapter model. Each setter stores its input, sets one dirty bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose masks match. The filter is also observed through slot 0, so its own
 * change notices set bits through onFieldChange, and text typed into searchInput flows back into
 * the filter through mOutlookCallback.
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

import app.adapters.CountryAdapter;
import app.actions.ActionBindings;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.filter.FilterViewModel;
import app.viewmodel3.TermsViewModel;
import com.seltavik.ld.dict.activity.CountryOutlook;
import com.seltavik.ld.dict.util.FastScroller;

/**
 * The view fields it writes, such as searchInput and recyclerView, and the bound inputs are
 * inherited from BaseCountryOutlookBinding.
 */
public class CountryOutlookBinding extends BaseCountryOutlookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reverse half of the search field's two-way binding; it is built once in the constructor and
     * attached to searchInput by executeBindings.
     */
    private InverseBindingListener mOutlookCallback;
    // Dirty bits: 1 filter, 2 country outlook, 4 adapter model, 8 filter text field, 16 full rebind.
    private long mDirtyFlags;

    public CountryOutlookBinding(DataBindingComponent component, View root) {
        // Seven views are mapped from the layout, and every index cast in the private constructor
        // or stored in sViewsWithIds must lie within that count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private CountryOutlookBinding(DataBindingComponent component, View root, Object[] views) {
        // A local field count of 1 gives one observable slot, slot 0, which setFilter uses for the
        // filter.
        super(component, root, 1, (LinearLayout) views[6], (LinearLayout) views[3], (View) views[4], (FastScroller) views[5], (RecyclerView) views[2], (RelativeLayout) views[0], (EditText) views[1]);
        // Writes the edited search text back into the filter.
        this.mOutlookCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(CountryOutlookBinding.this.searchInput);
                FilterViewModel filterViewModelObj = CountryOutlookBinding.this.filterViewModel;
                // With no filter bound, the typed text is not written anywhere.
                if (filterViewModelObj != null) {
                    filterViewModelObj.setQuery(text);
                }

            }
        };
        // Starts with every bit set, until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.filterLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 marks the whole filter as changed (bit 1) and field id 17 marks the text (bit 8);
     * any other id returns false, so no rebind is requested.
     */
    private boolean onChangeFilterState(FilterViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCountryOutlook(CountryOutlook countryOutlook) {
        this.countryOutlook = countryOutlook;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFilter(FilterViewModel filterViewModel) {
        // Registering in slot 0 makes later change notices from this filter reach onFieldChange
        // with local id 0.
        updateRegistration(0, filterViewModel);
        this.filterViewModel = filterViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setAdapterModel(TermsViewModel adapterModelObj) {
        this.termsViewModel = adapterModelObj;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter running during this pass
            // sets a fresh bit for the next pass instead of having it wiped.
            _dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CountryOutlook countryoutlookObj = this.countryOutlook;
        TermsViewModel adapterModelObj = this.termsViewModel;
        FilterViewModel filterViewModelObj = this.filterViewModel;
        // 0x12 means outlook or full rebind; the focus listener is null when no outlook is set.
        long focusDirty = 0x12L & _dirtyFlags;
        View.OnFocusChangeListener countryoutlookFocusListener = focusDirty != 0L && countryoutlookObj != null ? countryoutlookObj.focusListener : null;
        // 0x1d covers every bit except the outlook one. Example: only setAdapterModel ran, so the
        // flags are 4, 0x14 matches and the adapter is read, bindFilter runs with the current
        // query, and 0x19 misses, so the field text is left as it is.
        long filterDirty = 0x1dL & _dirtyFlags;
        CountryAdapter adapterModelGetAdapter;
        String filterViewModelText;
        if (filterDirty != 0L) {
            adapterModelGetAdapter = (_dirtyFlags & 0x14L) != 0L && adapterModelObj != null ? adapterModelObj.getAdapter() : null;
            if (filterViewModelObj != null) {
                filterViewModelText = filterViewModelObj.getQuery();
            } else {
                filterViewModelText = null;
            }
        } else {
            filterViewModelText = null;
            adapterModelGetAdapter = null;
        }

        if ((0x14L & _dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapterModelGetAdapter);
        }

        if (focusDirty != 0L) {
            BindingAdapters.bindFocusChange(this.searchInput, countryoutlookFocusListener);
        }

        if ((0x19L & _dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, filterViewModelText);
        }

        if (filterDirty != 0L) {
            ActionBindings.bindFilter(this.searchInput, adapterModelObj, filterViewModelText);
        }

        if ((_dirtyFlags & 0x10L) != 0L) {
            // The callback object never changes, so attaching it once on the full rebind is
            // enough.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.mOutlookCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings clears them all at once.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because every mask tested in executeBindings
            // includes 0x10.
            this.mDirtyFlags = 16L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the filter, is ever registered.
        switch(localFieldId) {
        case 0:
            return this.onChangeFilterState((FilterViewModel) object, fieldId);
        default:
            return false;
        }
    }

    static {
        // These indices must match the positions the private constructor casts: toolbar at 3,
        // separator at 4, fast scroller at 5 and banner at 6.
        sViewsWithIds.put(StringIds.toolbarLayout, 3);
        sViewsWithIds.put(StringIds.separatorView, 4);
        sViewsWithIds.put(StringIds.fastScroller, 5);
        sViewsWithIds.put(StringIds.bannerLayout, 6);
    }
}
