package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * Holds the title of a term detail group.
 */
public abstract class GroupHeaderBinding extends LayoutBinding {

    public final TextView title;

    protected GroupHeaderBinding(Object component, View root, TextView title) {
        super(component, root);
        this.title = title;
    }
}
