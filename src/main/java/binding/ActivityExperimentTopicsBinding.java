/*
 * Sets up the topic list screen for UspTopicsViewModel. The constructor passes the panels, icon,
 * empty text and list to ListScreenBinding and tags the root. setViewModel attaches the view
 * model's adapter and item-click handling to the list at once. The binding holds no binding
 * expressions, so variable setting, field changes, invalidation and pending-binding checks do
 * nothing.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ListScreenBinding;
import app.binding2.BindingAdapters;
import app.viewmodel.UspTopicsViewModel;

/** Binding of activity_experiment_topics: the topic list shows the view model's adapter and opens a tapped topic. */
public class ActivityExperimentTopicsBinding extends ListScreenBinding {

    public ActivityExperimentTopicsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.top_panel), root.findViewById(R.id.bottom_panel),
                root.findViewById(R.id.screen_container), root.findViewById(R.id.topics_icon), root.findViewById(R.id.empty_text),
                root.findViewById(R.id.topics_list));
        setRootTag(root);
    }

    @Override
    public void setViewModel(UspTopicsViewModel viewModel) {
        mViewModel = viewModel;
        // Needs a non-null view model. The adapter is set right here because executeBindings is
        // empty and never binds it later.
        itemList.setAdapter(viewModel.getAdapter());
        BindingAdapters.setItemClickListener(itemList, viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the view model can be set only through setViewModel.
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
