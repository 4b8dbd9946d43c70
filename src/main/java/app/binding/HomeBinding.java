package app.binding;

import android.view.View;

import binding.LayoutBinding;

/**
 * Holds the two background panes of the home screen, whose alpha HomeActivity sets.
 */
public abstract class HomeBinding extends LayoutBinding {

    public final View topBackground;
    public final View bottomBackground;

    protected HomeBinding(Object component, View root, View topBackground, View bottomBackground) {
        super(component, root);
        this.topBackground = topBackground;
        this.bottomBackground = bottomBackground;
    }
}
