/*
 * Passes the dialog's views to DialogInputBinding and makes the five binding hooks do nothing. The
 * views therefore keep whatever the code that shows the dialog sets on them.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.DialogInputBinding;

/** Binding of dialog_edit: a title, the name field and the two buttons. Nothing is bound. */
public class DialogEditBinding extends DialogInputBinding {

    public DialogEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.submit_button), root.findViewById(R.id.input_text),
                root.findViewById(R.id.divider), root.findViewById(R.id.input_layout), root.findViewById(R.id.cancel_button),
                root.findViewById(R.id.title_text));
        // Tags the root so the binding can later be fetched from its view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so a generic setVariable call reports it as unhandled.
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
