/*
 * Abstract binding for one historical event row that stores its title text, detail text and row
 * container as final views given to the constructor; it declares no variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

/** Holds the views of one historical event row. */
public abstract class EventDataItemBinding extends LayoutBinding {
    public final TextView titleText;
    public final TextView detailText;
    public final View rowLayout;

    protected EventDataItemBinding(Object component, View root, TextView titleText, TextView detailText, View rowLayout) {
        super(component, root);
        this.titleText = titleText;
        this.detailText = detailText;
        this.rowLayout = rowLayout;
    }
}
