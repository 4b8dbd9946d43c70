/*
 * Lists EventData entries as rows with a title and a detail, alternating the row background by
 * position. The list is fixed at construction. bindItem reads the item at each position, prints
 * its title to standard output and fills the row's two text views.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventDataItemBinding;

import app.data.EventData;

import app.res.ColorIds;

import app.res.LayoutIds;

import java.util.List;

public class EventDataAdapter extends RecyclerView.Adapter<EventDataAdapter.EventDataViewHolder> {

    private List list;
    public EventDataAdapter(List list){
        this.list = list;
    }
    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return list.size();
    }

    @Override
    public void onBindViewHolder(final EventDataViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Adds data in a class to a view model
     *
     * @param holder EventDataViewHolder obj
     * @param position Position of item
     */
    public void bindItem(EventDataViewHolder holder, final int position) {
        EventData item = (EventData) list.get(position);
        System.out.println("event data :- " + item.getTitle());
        holder.binding.titleText.setText(item.getTitle());
        holder.binding.detailText.setText(item.getDetail());
        // Odd positions get the odd-row background and even ones, including 0, get the even-row
        // one. For example, position 3 gives 3 % 2 == 1, so rowOdd. Both branches set a resource,
        // so a recycled row never keeps its earlier colour.
        if(position % 2 == 1){
            holder.binding.rowLayout.setBackgroundResource(ColorIds.rowOdd);
        } else {
            holder.binding.rowLayout.setBackgroundResource(ColorIds.rowEven);
        }
    }

    /**
     * Inflates the list view
     *
     * @param parent This will be recycler view
     * @param viewType int of view
     * @return viewlist
     */
    @Override
    public EventDataViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored; every row uses the eventDataItem layout.
        EventDataItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.eventDataItem, parent, false);
        return new EventDataViewHolder(binding);
    }

    public class EventDataViewHolder extends RecyclerView.ViewHolder {
        final EventDataItemBinding binding;

        EventDataViewHolder(final EventDataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
