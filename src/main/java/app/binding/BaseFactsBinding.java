/*
 * Declares the country facts screen's views and its three bindable variables: the screen, the
 * search model and the countries list model. The views come from the implementing class, which
 * also supplies the abstract typed setters and decides how each variable is stored.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterViewModel;
import app.viewmodel3.CountriesViewModel;
import com.seltavik.ld.dict.activity.FactsCountry;
import com.seltavik.ld.dict.util.FastScroller;

/**
 * Holds the views of the country facts screen: a search field filtering a list, with a fast
 * scroller beside it.
 */
public abstract class BaseFactsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout focusHolder;
    @NonNull
    public final View background;
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout listPanel;
    @NonNull
    public final EditText searchInput;
    /**
     * The Bindable fields hold the current variables that the layout's expressions read.
     */
    @Bindable
    protected FactsCountry country;
    @Bindable
    protected FilterViewModel searchViewModel;
    @Bindable
    protected CountriesViewModel listModel;

    protected BaseFactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bannerLayout, LinearLayout focusHolder, View background, FastScroller fastScroller,
        RecyclerView recyclerView, RelativeLayout listPanel, EditText searchInput) {
        // The local field count tells the base binding how many observable values to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.focusHolder = focusHolder;
        this.background = background;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.listPanel = listPanel;
        this.searchInput = searchInput;
    }

    /**
     * Returning false means no variable is accepted by id; set them through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public abstract void setCountry(FactsCountry country);

    public abstract void setSearchViewModel(FilterViewModel searchViewModel);

    /**
     * Takes the CountriesViewModel that ActionBindings.bindActions searches as the bound text
     * changes.
     */
    public abstract void setListModel(CountriesViewModel listModel);
}
