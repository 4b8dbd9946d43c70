/*
 * Shows each WordOfTheDay in the results list as one text row holding its capitalized word, and
 * reports a tap to the ItemClickListener with the row's position. The adapter keeps the caller's
 * list itself rather than a copy, so a change to that list shows only after the owner notifies the
 * adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback2.ItemClickListener;
import app.data.WordOfTheDay;

/**
 * The search results, one term name a row; a tap reports the row's position.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<WordOfTheDay> results;
    private final ItemClickListener clickListener;

    public SearchResultAdapter(Context context, ArrayList<WordOfTheDay> results, String query, ItemClickListener clickListener) {
        this.context = context;
        this.results = results;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here; the
        // root of simple_list_item_1 is the TextView that onBindViewHolder casts itemView to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(results.get(position).getCapitalizedWord());
        // The position is read when the tap happens, not when the row is bound, so it follows rows
        // that moved since binding; it can be RecyclerView.NO_POSITION if the row is being
        // removed.
        holder.itemView.setOnClickListener(view -> clickListener.onItemClick(view, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the caller's list, so it must be notified of any change to keep
        // rows and list in step.
        return results.size();
    }
}
