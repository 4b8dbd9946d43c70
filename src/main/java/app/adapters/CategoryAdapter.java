package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.UspFeaturesViewModel;

import app.binding.ImageListBinding;

import app.res.DrawableIds;

import app.res.StringIds2;

import java.util.ArrayList;

/**
 * Recycler view adapter class
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private int layoutId;
    private Context context;
    private UspFeaturesViewModel listener;
    /**
     * Raw list of category name Strings. It stays null until setItems is first called, and
     * getItemCount reports that as zero rows.
     */
    private ArrayList items;


    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageListBinding binding;

        CategoryViewHolder(final ImageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the position
         * 
         * @param position Position
         */
        void setPosition(Integer position) {
            // executePendingBindings applies the position now rather than on the next frame, so a
            // rebound holder shows its new position straight away.
            binding.setVariable(11, position);
            binding.executePendingBindings();
        }
    }

    
    /**
     * Constructor function for CategoryAdapter
     *
     * @param context Context of calling activity
     * @param layoutId Layout id
     * @param listener view model
     */
    public CategoryAdapter(Context context, int layoutId, UspFeaturesViewModel listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /**
     * Getter funtion to get Total items
     *
     * @return total items
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Getter funtion to get item view type
     *
     * @param position Position of item
     * @return layout id
     */
    @Override
    public int getItemViewType(final int position) {
        // Every row uses the one layout, so the layout id doubles as the view type and reaches
        // onCreateViewHolder as viewType for inflation.
        return layoutId;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Adds data in a class to a view model
     *
     * @param holder Category view holder obj
     * @param position Position of item
     */
    public void bindItem(CategoryViewHolder holder, final int position) {

        // Names are matched case-insensitively. A null or unrecognised name clears the icon and
        // title, and only the position and view model are bound.
        String category = (String) items.get(position);
        if (category != null && category.equalsIgnoreCase("People")) {
            holder.binding.rightIcon.setImageDrawable( context.getResources().getDrawable(DrawableIds.peopleIcon));
            holder.binding.titleView.setText(context.getResources().getString(StringIds2.peopleTitle));
        } else if (category != null && category.equalsIgnoreCase("Experiment")) {
            holder.binding.rightIcon.setImageDrawable( context.getResources().getDrawable(DrawableIds.experimentIcon));
            holder.binding.titleView.setText(context.getResources().getString(StringIds2.experimentTitle));
        } else if (category != null && category.equalsIgnoreCase("event")) {
            holder.binding.rightIcon.setImageDrawable( context.getResources().getDrawable(DrawableIds.eventIcon));
            holder.binding.titleView.setText(context.getResources().getString(StringIds2.eventTitle));
        } else if (category != null && category.equalsIgnoreCase("invention")) {
            holder.binding.rightIcon.setImageDrawable( context.getResources().getDrawable(DrawableIds.inventionIcon));
            holder.binding.titleView.setText(context.getResources().getString(StringIds2.inventionTitle));
        } else if (category != null && category.equalsIgnoreCase("Country")) {
            holder.binding.rightIcon.setImageDrawable( context.getResources().getDrawable(DrawableIds.countryIcon));
            holder.binding.titleView.setText(context.getResources().getString(StringIds2.countryOutlook));
        } else {
            holder.binding.rightIcon.setImageDrawable(null);
            holder.binding.titleView.setText("");
        }
        holder.setPosition(position);
        // The same view model is bound to every row.
        holder.binding.setItemModel(listener);



    }

    /**
     * Inflates the list view
     *
     * @param parent This will be the recycler view
     * @param viewType int of view
     * @return viewlist
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ImageListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        viewType, parent,
                        false);
        return new CategoryViewHolder(binding);
    }

    /**
     * Sets Wrapper list items for recycler view
     *
     * @param list List of items
     */
    public void setItems(ArrayList list) {
        // The first list is reported as an insertion of its whole range. Any later list replaces
        // the old one outright and redraws every row.
        if (items == null) {
            items = list;
            notifyItemRangeInserted(0, items.size());
        } else {
            items = list;
            notifyDataSetChanged();
        }
    }
}
