/*
 * Hands the item_text view to SpinnerItemBinding; the class itself adds no fields, listeners or
 * binding logic.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.SpinnerItemBinding;

public class FactsItemBinding extends SpinnerItemBinding {
    public FactsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.item_text));
    }
}
