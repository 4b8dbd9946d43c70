/*
 * Builds the search binding from six views that mapBindings finds with the id-to-slot table. Each
 * slot is then cast to the type SearchBinding expects.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import bindings.SearchBinding;

public class ActivitySearchBinding extends SearchBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_edit_text, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.contribute_button, 3);
        sViewsWithIds.put(R.id.no_results_layout, 4);
        sViewsWithIds.put(R.id.results_recycler_view, 5);
        sViewsWithIds.put(R.id.background_view, 6);
    }

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the table fills 1 to 6, and slot 0 is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the table's index for that view, or the wrong view reaches the base
        // binding; for example, slot 5 must stay results_recycler_view for the RecyclerView cast.
        super(bindingComponent, root, (EditText) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
                (RecyclerView) bindings[5], (View) bindings[6]);
    }
}
