/*
 * Connects a calendar screen's views to a CalendarViewModel. The constructor finds each view by id
 * and hooks the two arrow images to month steps, and setViewModel stores the model and defers
 * pager adapter binding. Every data-binding hook is a no-op, so executeBindings never updates a
 * view; changes come only from the listeners and the posted adapter call.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ViewPagerTabBinding;
import app.binding2.BindingAdapters;
import app.viewmodel.CalendarViewModel;

/** Binding of activity_events_common: the month's pager, attached once the screen is shown, and the arrows that change the month. */
public class SyncState extends ViewPagerTabBinding {

    public SyncState(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.screen_container), root.findViewById(R.id.image_left),
                root.findViewById(R.id.image_right), root.findViewById(R.id.layout_top), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.pager), root.findViewById(R.id.title_view), root.findViewById(R.id.tab_strip));
        setRootTag(root);
        // The listeners read mViewModel at tap time, so setViewModel has to run before either
        // arrow is tapped.
        imageLeft.setOnClickListener(v -> mViewModel.previousMonth());
        imageRight.setOnClickListener(v -> mViewModel.nextMonth());
    }

    @Override
    public void setViewModel(CalendarViewModel viewModel) {
        mViewModel = viewModel;
        // Posting runs the adapter binding on the pager's next message-queue turn, after this call
        // returns, and it uses whatever mViewModel holds by then.
        pager.post(() -> BindingAdapters.bindPagerAdapter(pager, mViewModel));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so the model can only arrive through setViewModel.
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
