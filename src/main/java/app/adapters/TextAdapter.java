/*
 * Shows a fixed array of strings in a recycler view, binding each row's title, its position and a
 * shared CalculatorListViewModel through data binding. The layout id given to the constructor is
 * returned as the view type. onCreateViewHolder then inflates that id as the layout, so every row
 * uses the same layout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTextBinding;

import app.viewmodel.CalculatorListViewModel;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

    private Context context;
    private int layoutId;
    private CalculatorListViewModel listener;
    private String items[];
    public TextAdapter (Context context, String[] items, CalculatorListViewModel listener, int layoutId){
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, which stays unique because the array never changes;
        // stable ids are not switched on in this class.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Adds data in a class to a view model
     *
     * @param holder TextViewHolder obj
     * @param position Position of item
     */
    public void bindItem(TextViewHolder holder, final int position) {
        // The same view model is bound to every row, while the title and position differ from row
        // to row.
        holder.binding.setTitle(items[position]);
        holder.binding.setPosition(position);
        holder.binding.setViewModel(listener);
    }

    /**
     * Inflates the list view
     *
     * @param parent This will be the recycler view
     * @param viewType int of view
     * @return viewlist
     */
    @Override
    public TextViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType here is the layout id returned by getItemViewType.
        ItemTextBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new TextViewHolder(binding);
    }


    public class TextViewHolder extends RecyclerView.ViewHolder {
        final ItemTextBinding binding;

        TextViewHolder(final ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
