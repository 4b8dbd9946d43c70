/*
 * Abstract binding for one category card that keeps the background and the clickable container,
 * and declares setters for the item, the icon flag, the selectable flag and the view model that
 * gets the callbacks.
 */
package app.binding;

import android.view.View;

import app.model.CardItem;
import app.viewmodel.InterstitialListViewModel;
import binding.LayoutBinding;

/**
 * Holds a card of the category grid: its background image and the clickable container.
 */
public abstract class CardItemBinding extends LayoutBinding {

    public final View background;
    public final View container;

    protected CardItemBinding(Object component, View root, View background, View container) {
        super(component, root);
        this.background = background;
        this.container = container;
    }

    public abstract void setItem(CardItem item);

    public abstract void setShowIcon(boolean showIcon);

    /**
     * The parameter is a boxed Boolean, so callers may pass null as well as true or false.
     */
    public abstract void setSelectable(Boolean selectable);

    public abstract void setCallbacks(InterstitialListViewModel callbacks);
}
