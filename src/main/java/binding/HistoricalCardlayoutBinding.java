/*
 * Looks up the event_title, event_detail and event_row views under the card root and passes them,
 * in that order, to EventDataItemBinding; nothing else is added.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.EventDataItemBinding;

public class HistoricalCardlayoutBinding extends EventDataItemBinding {
    public HistoricalCardlayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.event_title), root.findViewById(R.id.event_detail),
                root.findViewById(R.id.event_row));
    }
}
