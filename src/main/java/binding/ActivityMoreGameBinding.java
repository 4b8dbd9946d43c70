package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavik.ld.dict.R;

import app.viewmodel.GameListViewModel;

public class ActivityMoreGameBinding extends MoreGameBinding {
    public ActivityMoreGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.game_recycler));
        gameRecycler.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public void setViewModel(GameListViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    // The view model makes its adapter in init(), after setViewModel, so the adapter is bound on the
    // pending pass, which runs only while a binding is pending.
    @Override
    public boolean hasPendingBindings() {
        return mViewModel != null && gameRecycler.getAdapter() != mViewModel.getAdapter();
    }

    @Override
    protected void executeBindings() {
        if (mViewModel != null && gameRecycler.getAdapter() != mViewModel.getAdapter()) {
            gameRecycler.setAdapter(mViewModel.getAdapter());
        }
    }
}
