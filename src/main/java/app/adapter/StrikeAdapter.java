/*
 * Shows AppDetail rows in a RecyclerView from a single layout that also serves as the view type,
 * and underlines the text of each row. The view model is attached to each binding at creation. Its
 * context is also used on every bind to load the row background, so it must be able to return a
 * context by then. bindItem sets the item and background, then bindPosition adds the underline,
 * sets the position variable and applies the bindings.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.GameListViewModel;

import app.binding.StrikeItemBinding;

import app.data.AppDetail;

import app.res.DrawableIds;

import java.util.List;

public class StrikeAdapter extends RecyclerView.Adapter {
    private GameListViewModel listener;
    private List items;
    private int viewType;

    public StrikeAdapter(@LayoutRes int viewType, final GameListViewModel listener) {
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
        return viewTypeAt(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindItem((StrikeHolder) holder, position);
    }

    public void bindItem(StrikeHolder holder, final int position) {
        holder.binding.setItem((AppDetail) items.get(position));
        // The background drawable is loaded from the listener's context, not from the parent
        // view's.
        holder.binding.container.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(listener.getContext(), DrawableIds.strikeItemBackground));
        holder.bindPosition(position);
    }

    @NonNull
    @Override
    public StrikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StrikeItemBinding binding = DataBindingUtil.inflate(layoutInflater, itemType, parent, false);
        binding.setListener(this.listener);

        return new StrikeHolder(binding);
    }

    /**
     * Kept by reference. The first non-null list is announced as an insert from 0, and later lists
     * redraw every row.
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


    static class StrikeHolder extends RecyclerView.ViewHolder {
        final StrikeItemBinding binding;

        StrikeHolder(StrikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPosition(Integer position) {
            TextView textView = binding.text;
            // OR-ing the flag keeps the existing paint flags, and repeat binds of a recycled
            // holder leave it unchanged.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // 11 is the binding variable id of the position
            this.binding.setVariable(11, position);
            this.binding.executePendingBindings();
        }
    }
}
