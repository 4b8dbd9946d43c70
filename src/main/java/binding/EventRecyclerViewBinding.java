/*
 * Passes the event_list view from the root to PagerPageBinding; this class adds no state or
 * behaviour.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.PagerPageBinding;

public class EventRecyclerViewBinding extends PagerPageBinding {
    public EventRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.event_list));
    }
}
