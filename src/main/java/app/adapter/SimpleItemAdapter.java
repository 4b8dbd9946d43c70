/*
 * Shows CardItem rows in a RecyclerView through data binding. Each row is inflated from the one
 * layout given to the constructor, which getItemViewType also returns as the view type. The view
 * model is bound as the header once per holder at creation, and each bind only sets the item and
 * applies the bindings.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.IngredientsViewModel;

import app.binding.ItemHeaderBinding;

import app.model.CardItem;

import java.util.List;

public class SimpleItemAdapter extends RecyclerView.Adapter {
    private IngredientsViewModel listener;
    private List items;
    private int viewType;

    public SimpleItemAdapter(@LayoutRes int viewType, final IngredientsViewModel listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @LayoutRes
    private int viewTypeAt(int position) {
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the constructor's layout id, so onCreateViewHolder gets that
        // layout as itemType.
        return viewTypeAt(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SimpleHolder) holder, position);
    }

    public void bindItem(SimpleHolder holder, int position) {
        holder.binding.setItem((CardItem) items.get(position));
        holder.bindPosition(position);
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemHeaderBinding binding = DataBindingUtil.inflate(layoutInflater, itemType, parent, false);
        // The same listener serves every row, so it is bound once here and applied at once, so the
        // new holder starts with it in place.
        binding.setHeader(listener);
        binding.executePendingBindings();
        return new SimpleHolder(binding);
    }

    /**
     * Stores the list by reference. The first call must get a non-null list because its size is
     * read for the insert notice, and later calls refresh every row.
     */
    public void setItems(final List newItems) {
        if (this.items == null) {
            this.items = newItems;
            notifyItemRangeInserted(0, newItems.size());
        } else {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        final ItemHeaderBinding binding;

        SimpleHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * position is not used; this only applies the item set just before in bindItem.
         */
        void bindPosition(Integer position) {
            this.binding.executePendingBindings();
        }
    }
}
