package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.LayoutBinding;

import app.viewmodel3.CountriesViewModel;

/** Holds the views of a country row of the facts list: flag, name and the clickable frame. */
public abstract class WordItemBinding extends LayoutBinding {
    public final ImageView itemImage;
    public final TextView nameText;
    public final View itemLayout;
    protected CountriesViewModel mViewModel;

    protected WordItemBinding(Object component, View root, ImageView itemImage, TextView nameText, View itemLayout) {
        super(component, root);
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.itemLayout = itemLayout;
    }

    public abstract void setViewModel(CountriesViewModel viewModel);
}
