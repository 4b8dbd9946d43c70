/*
 * Shows a list of WordOfTheDay entries as text rows and reports taps and long presses to the
 * OnItemClickListener given to the constructor. onCreateViewHolder inflates a row and finds its
 * title view once. bindItem then attaches new click handlers and sets the capitalized word for
 * that position. The item list passed in is kept for the adapter's whole life.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.WordOfTheDay;

import app.res.LayoutIds;

import app.res.StringIds;

import java.util.ArrayList;

public class ClickableAdapter extends RecyclerView.Adapter {
    private final ArrayList items;
    private final Context context;

    public ClickableAdapter(Context context, ArrayList items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private OnItemClickListener listener;

    /**
     * Forwards a long press to the listener and returns false, so the long-click event is reported
     * as not consumed.
     */
    private boolean onLongClick(int position, View view) {
        listener.onItemLongClick(view, position);
        return false;
    }

    private void onClick(int position, View view) {
        listener.onItemClick(view, position);
    }

    /**
     * Handlers are replaced on every bind, so each lambda holds the position this row was last
     * bound to. The cast throws if an item is not a WordOfTheDay.
     */
    public void bindItem(ItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(view -> onClick(position,view));

        holder.itemView.setOnLongClickListener(v -> onLongClick(position,v));


//====================================Title=======================================================================
        holder.titleView.setText(((WordOfTheDay) items.get(position)).getCapitalizedWord());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The row is inflated with no parent, so it is not attached to the recycler view at this
        // point.
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(LayoutIds.listItem, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((ItemViewHolder) holder, position);

    }

    /**
     * Both callbacks receive the row view and the position captured when the row was bound.
     */
    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
        void onItemLongClick(View itemView, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ItemViewHolder(final View view) {
            super(view);

            titleView = (TextView) view.findViewById(StringIds.titleText);
        }
    }
}
