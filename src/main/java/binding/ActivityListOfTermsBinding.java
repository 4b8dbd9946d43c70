/*
 * Connects the terms screen: mapBindings collects the drawer root, the views in the id table and
 * the included navigation layout, and the constructor hands them to TermsBinding. Every edit to
 * the search text goes first to the filter, then to the view model's search. The contribute button
 * sends the current text. Both read whichever view models are set at that moment.
 */
package binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.ui.activities.TermsActivity;

import app.filter.FilterViewModel;
import app.viewmodel.TermListViewModel;

/**
 * The search field writes its text to the filter and runs the view model's search on each change;
 * the contribute button offers the typed word.
 */
public class ActivityListOfTermsBinding extends TermsBinding {

    /**
     * Eight slots: 0 is read as the DrawerLayout root, 1 to 6 come from the id table, and 7 holds
     * the included navigation binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view in slot 0 includes navigation_layout, and that layout's binding is stored in
        // slot 7.
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {7}, new int[] {R.layout.navigation_layout});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.search_edit_text, 3);
        sViewsWithIds.put(R.id.terms_recycler, 4);
        sViewsWithIds.put(R.id.contribute_layout, 5);
        sViewsWithIds.put(R.id.contribute_button, 6);
    }

    private FilterViewModel filterViewModel;
    private TermListViewModel viewModel;

    public ActivityListOfTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityListOfTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the contribute button, is not handed to TermsBinding; it is only used for the
        // click listener below.
        super(bindingComponent, root, (DrawerLayout) bindings[0], (View) bindings[1], (View) bindings[2],
                (EditText) bindings[3], (RecyclerView) bindings[4], (View) bindings[5], (NavigationLayoutBinding) bindings[7]);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both targets are null until their setters run, so text typed earlier reaches
                // neither of them and is not replayed later.
                if (filterViewModel != null) {
                    filterViewModel.setQuery(s.toString());
                }
                if (viewModel != null) {
                    viewModel.search(s.toString());
                }
            }
        });
        ((View) bindings[6]).setOnClickListener(v -> {
            if (viewModel != null) {
                // Passes the clicked view and the search text as it reads at click time.
                viewModel.onContributeClicked(v, searchEditText.getText().toString());
            }
        });
    }

    @Override
    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    @Override
    public void setViewModel(TermListViewModel viewModel) {
        this.viewModel = viewModel;
        // Needs a non-null view model. The adapter is read once here, so a different adapter the
        // view model returns later is not attached.
        termsRecycler.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void setActivity(TermsActivity activity) {
        // Reads the activity's focusChangeListener field, so the activity must be non-null.
        searchEditText.setOnFocusChangeListener(activity.focusChangeListener);
    }
}
