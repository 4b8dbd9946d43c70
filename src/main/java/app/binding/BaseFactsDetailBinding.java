package app.binding;

import android.view.View;
import android.widget.ListView;

import binding.LayoutBinding;

import app.viewmodel3.FactsViewModel;

/** Holds the views of a country's facts screen: the faded background and the list of facts. */
public abstract class BaseFactsDetailBinding extends LayoutBinding {
    public final View background;
    public final ListView factsList;

    protected BaseFactsDetailBinding(Object component, View root, View background, ListView factsList) {
        super(component, root);
        this.background = background;
        this.factsList = factsList;
    }

    public abstract void setViewModel(FactsViewModel viewModel);
}
