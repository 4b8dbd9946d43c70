/*
 * Binds a feature row to a UspFeaturesViewModel. The constructor finds the views by id and
 * installs a click listener. setItemModel supplies the model, and setVariable with id 11 supplies
 * the row position. Every other binding hook is a no-op.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ImageListBinding;
import app.viewmodel.UspFeaturesViewModel;

/** Binding of usp_feature_item: a tap on the row opens that feature through the item model. */
public class UspFeatureItemBinding extends ImageListBinding {

    public UspFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.left_icon), root.findViewById(R.id.right_icon),
                root.findViewById(R.id.feature_row), root.findViewById(R.id.feature_title), root.findViewById(R.id.list_container));
        setRootTag(root);
        // The item and position fields are read when the row is tapped, not now. Both must be set
        // before the first tap, and later updates change what a tap does.
        container.setOnClickListener(v -> item.onFeatureClick(position));
    }

    @Override
    public void setItemModel(UspFeaturesViewModel itemModel) {
        item = itemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variable 11 is the row position.
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            // A value for id 11 that is not an Integer throws ClassCastException here. Returning
            // true reports the variable as handled.
            position = (Integer) value;
            return true;
        }
        // Every other variable id is rejected.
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
