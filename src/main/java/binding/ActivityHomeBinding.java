/*
 * Builds the home binding from the top and bottom background views, which mapBindings finds under
 * the root and places in an array using the id-to-slot table below.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.HomeBinding;

public class ActivityHomeBinding extends HomeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_background, 1);
        sViewsWithIds.put(R.id.bottom_background, 2);
    }

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The table uses slots 1 and 2, so the array needs 3 entries; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2]);
    }
}
