/*
 * Hands RecyclerSearchBinding the quotes screen's views, each found by id. It also overrides the
 * binding hooks so that nothing is ever bound or scheduled.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.RecyclerSearchBinding;

/** Binding of activity_quotes_list: a search field over a list of quotes. Nothing is bound. */
public class ActivityQuotesListBinding extends RecyclerSearchBinding {

    public ActivityQuotesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.focus_holder), root.findViewById(R.id.quotes_title),
                root.findViewById(R.id.search_bar), root.findViewById(R.id.empty_text), root.findViewById(R.id.screen_container),
                root.findViewById(R.id.quotes_list), root.findViewById(R.id.search_input));
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so any variable passed through the generic call is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
