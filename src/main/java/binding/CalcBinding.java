package binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the calculator screen bindings: a variable change marks the binding dirty and rebinds;
 * fields are bound two-way to the input model through watch and show.
 */
public abstract class CalcBinding extends ViewDataBinding {

    public interface Store {
        void store(String value);
    }

    private boolean dirty;

    protected CalcBinding(Object component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    /** The store runs before any listener added later, so those see the model already updated. */
    protected static void watch(EditText field, final Store store) {
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                store.store(s.toString());
            }
            public void afterTextChanged(Editable s) { }
        });
    }

    protected static void show(TextView view, String value) {
        String text = value == null ? "" : value;
        if (!text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        bind();
    }

    protected abstract void bind();

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
