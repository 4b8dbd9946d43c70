/*
 * Shows a list of CardItem rows in a RecyclerView, where every row uses the one layout given to
 * the constructor. getItemViewType returns that layout id, so onCreateViewHolder receives it as
 * itemType and inflates it through data binding. The shared selectable flag and view-model
 * callbacks are attached once per holder. Each bind sets the item, its background image and the
 * card background, then flushes the bindings through CardHolder. setItems swaps the whole list and
 * tells the RecyclerView how to refresh.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;

import app.model.CardItem;

import app.binding2.BindingAdapters;

import app.res.DrawableIds;

import app.viewmodel.InterstitialListViewModel;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
	private InterstitialListViewModel callbacks;
	private List items;
	private final Boolean selectable;
	private int viewType;
	private Context context;

	public CardAdapter(Boolean selectable, @LayoutRes int viewType, final InterstitialListViewModel callbacks, Context context) {
		this.selectable = selectable;
		this.viewType = viewType;
		this.callbacks = callbacks;
		this.context = context;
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
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindItem((CardHolder) holder, position);
	}

	public void bindItem(CardHolder holder, int position) {
		// The item is set before bindPosition because executePendingBindings there is what applies
		// it, so the row shows the new item at once.
		holder.binding.setItem((CardItem) items.get(position));
		// The item's image name is turned into a drawable resource id for the background view.
		holder.binding.background.setBackgroundResource(BindingAdapters.getDrawableId(context, ((CardItem) items.get(position)).getImageName()));
		holder.bindPosition(position);
		holder.binding.container.setBackground(AppCompatResources.getDrawable(context, DrawableIds.itemBackground));

	}

	@NonNull
	@Override
	public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		CardItemBinding binding = DataBindingUtil.inflate(layoutInflater, itemType, parent, false);
		binding.setShowIcon(true);
		binding.setSelectable(this.selectable);
		binding.setCallbacks(this.callbacks);
		return new CardHolder(binding);
	}

	/**
	 * The list is kept by reference. On the first call the rows are announced as an insert
	 * starting at 0, which needs a non-null list; later calls redraw every row.
	 */
	public void setItems(final List items) {
		if (this.items == null) {
			this.items = items;
			notifyItemRangeInserted(0, items.size());
		} else {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	static class CardHolder extends RecyclerView.ViewHolder {
		final CardItemBinding binding;

		CardHolder(CardItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		void bindPosition(Integer position) {

			// 11 is the binding variable id of the position
			this.binding.setVariable(11, position);
			this.binding.executePendingBindings();
		}
	}
}
