package app.binding;

import android.view.View;
import android.widget.ImageView;

import binding.LayoutBinding;

/** Holds the image of a full-screen image viewer. */
public abstract class FullScreenBinding extends LayoutBinding {
    public final ImageView fullImage;

    protected FullScreenBinding(Object component, View root, ImageView fullImage) {
        super(component, root);
        this.fullImage = fullImage;
    }
}
