package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.WordItemBinding;
import app.viewmodel3.CountriesViewModel;

/** A country row of the facts list: a tap hands the view and the row position to the view model. */
public class CountryFactsListBinding extends WordItemBinding {
    private Integer mPosition;

    public CountryFactsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.item_image), root.findViewById(R.id.name_text),
                root.findViewById(R.id.item_layout));
        itemLayout.setOnClickListener(v -> mViewModel.onItemClick(v, mPosition));
    }

    @Override
    public void setViewModel(CountriesViewModel viewModel) {
        mViewModel = viewModel;
    }

    // Variable 11 is the row position.
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            mPosition = (Integer) value;
            return true;
        }
        return false;
    }
}
