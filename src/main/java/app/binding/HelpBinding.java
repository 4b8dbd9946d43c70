package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

/** Holds the link line of the help page. */
public abstract class HelpBinding extends LayoutBinding {
    public final TextView linkText;

    protected HelpBinding(Object component, View root, TextView linkText) {
        super(component, root);
        this.linkText = linkText;
    }
}
