/*
 * Abstract binding for one calculator list row that shows a title and keeps the title, the row
 * position and the list view model set through three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.viewmodel.CalculatorListViewModel;
import binding.CalcBinding;

/** Binding of calc_list_item (variables title, position, viewModel): a tap opens the calculator. */
public abstract class ItemTextBinding extends CalcBinding {

    public final TextView titleText;

    /**
     * These are null, or 0 for the primitive mPosition, until the matching setters run.
     */
    protected String mTitle;
    protected int mPosition;
    protected CalculatorListViewModel mViewModel;

    protected ItemTextBinding(Object component, View root, TextView titleText) {
        super(component, root);
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

    public abstract void setPosition(int position);

    public abstract void setViewModel(CalculatorListViewModel viewModel);
}
