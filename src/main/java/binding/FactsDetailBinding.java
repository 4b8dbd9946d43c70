package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.BaseFactsDetailBinding;
import app.viewmodel3.FactsViewModel;

/** The facts list shows the view model's adapter, attached once the screen is shown. */
public class FactsDetailBinding extends BaseFactsDetailBinding {

    public FactsDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.background_view), root.findViewById(R.id.facts_list));
    }

    @Override
    public void setViewModel(FactsViewModel viewModel) {
        factsList.post(() -> factsList.setAdapter(viewModel.getFactsAdapter()));
    }
}
