/*
 * Abstract binding for one More Games row that keeps the tappable container and the name text. It
 * stores the app entry and the list view model given to setItem and setListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

import app.data.AppDetail;
import app.viewmodel.GameListViewModel;

/**
 * Binding of one More Games row: the app's name, underlined, in a tappable container.
 */
public abstract class StrikeItemBinding extends LayoutBinding {
    public final View container;
    public final TextView text;
    /**
     * Both fields are null until setItem and setListener run.
     */
    protected AppDetail mItem;
    protected GameListViewModel mListener;

    protected StrikeItemBinding(Object bindingComponent, View root, View container, TextView text) {
        super(bindingComponent, root);
        this.container = container;
        this.text = text;
    }

    public abstract void setItem(AppDetail item);

    public abstract void setListener(GameListViewModel listener);
}
