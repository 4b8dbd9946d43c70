/*
 * Gives SettingsBinding only the settings section view, with every other view argument null, and
 * turns off all variable binding and scheduling.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.SettingsBinding;

/** Binding of activity_setting. Only the settings section is read through the binding; the screen finds its rows by id. */
public class ActivitySettingBinding extends SettingsBinding {

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // The settings section is the sixth view argument after the leading 0. All other view
        // fields of the base binding are null here, so any code that uses them gets null.
        super(bindingComponent, root, 0, null, null, null, null, null, root.findViewById(R.id.settings_section), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id; with executeBindings and invalidateAll empty as well, the
        // binding never redraws anything.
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
