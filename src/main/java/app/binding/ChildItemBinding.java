package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * Holds the value row under a term detail group: an image or a text.
 */
public abstract class ChildItemBinding extends LayoutBinding {

    public final ImageView image;
    public final TextView text;

    protected ChildItemBinding(Object component, View root, ImageView image, TextView text) {
        super(component, root);
        this.image = image;
        this.text = text;
    }
}
