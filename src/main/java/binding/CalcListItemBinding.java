/*
 * Binds one list row whose root is itself the title TextView. Each setter requests a rebind, and
 * bind writes the title, showing empty text for a null title.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ItemTextBinding;
import app.viewmodel.CalculatorListViewModel;

/** One row of the calculator list: shows the title, a tap opens that calculator. */
public class CalcListItemBinding extends ItemTextBinding {

    public CalcListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The root must be a TextView, or this cast throws.
        super(bindingComponent, root, (TextView) root);
        root.setOnClickListener(v -> {
            // The view model and position are read at tap time; a tap before setViewModel does
            // nothing.
            if (mViewModel != null) {
                mViewModel.onItemClick(mPosition);
            }
        });
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        invalidateAll();
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
        invalidateAll();
    }

    @Override
    public void setViewModel(CalculatorListViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(titleText, mTitle);
    }
}
