/*
 * Builds a header binding whose only mapped view, the title, lands in slot 1 of the array filled
 * by mapBindings. The private constructor casts that slot to TextView for GroupHeaderBinding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.GroupHeaderBinding;

public class TermDetailGroupViewBinding extends GroupHeaderBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public TermDetailGroupViewBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 2 leaves room for slot 1. Adding an id to the table means raising this size
        // to above its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TermDetailGroupViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
    }
}
