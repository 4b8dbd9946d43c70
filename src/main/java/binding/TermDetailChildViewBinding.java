/*
 * Builds a row binding from its root view. The static id table sends the image view to array slot
 * 1 and the text view to slot 2. The private constructor then casts those slots and passes them to
 * ChildItemBinding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ChildItemBinding;

public class TermDetailChildViewBinding extends ChildItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public TermDetailChildViewBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 has to exceed the highest slot in sViewsWithIds, which is 2, or
        // reading bindings[2] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TermDetailChildViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
    }
}
