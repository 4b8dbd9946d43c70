/*
 * Passes the flyer layout's six views to TextRowsBinding and turns the five binding hooks into
 * no-ops, so text is only ever set directly on those views.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.TextRowsBinding;

/** Binding of fragment_flyer: a news banner with its title, text and date. Nothing is bound. */
public class FragmentFlyerBinding extends TextRowsBinding {

    public FragmentFlyerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.row_layout), root.findViewById(R.id.header_row),
                root.findViewById(R.id.flyer_title), root.findViewById(R.id.content_layout), root.findViewById(R.id.value_text),
                root.findViewById(R.id.caption_text));
        // Tags the root so the binding can be looked up again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Empty, so invalidation requests schedule nothing and hasPendingBindings stays false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
