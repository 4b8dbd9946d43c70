package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

/** Holds the text view of a one-line list row. */
public abstract class SpinnerItemBinding extends LayoutBinding {
    public final TextView itemText;

    protected SpinnerItemBinding(Object component, View root, TextView itemText) {
        super(component, root);
        this.itemText = itemText;
    }
}
