package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.GameListViewModel;

/**
 * Binding of the More Games list: the recycler shows the view model's adapter.
 */
public abstract class MoreGameBinding extends LayoutBinding {
    public final RecyclerView gameRecycler;
    protected GameListViewModel mViewModel;

    protected MoreGameBinding(Object bindingComponent, View root, RecyclerView gameRecycler) {
        super(bindingComponent, root);
        this.gameRecycler = gameRecycler;
    }

    public abstract void setViewModel(GameListViewModel viewModel);
}
