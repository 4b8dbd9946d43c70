package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountryItemBinding;

import app.data.TermItem;

import app.res.DrawableIds;

import app.viewmodel3.TermsViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Recycler view adapter class
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    private Context context;
    private int layoutId;
    private boolean loaded = false;
    private TermsViewModel config;
    private String emptyText = "";
    /**
     * Base folder for country images. It is the app's external files dir when storage is mounted,
     * otherwise the internal files dir, and it is fixed at construction.
     */
    private String storageDir;

    private List items;

    /**
     * Constructor function for CountryAdapter
     *
     * @param layoutId Layout id
     * @param config Configuration
     */
    public CountryAdapter(int layoutId, TermsViewModel config, Context context) {
        this.context = context;
        this.layoutId = layoutId;
        this.config = config;

        // Getting storageDir based on external storage state
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = context.getExternalFilesDir(null).toString();
        } else {
            storageDir = context.getFilesDir().toString();
        }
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
        return layoutId;
    }

    @Override
    public void onBindViewHolder(final CountryViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Crops the bitmap to a circle
     *
     * @return Cropped bitmap
     */
    public Bitmap circleCrop(Bitmap bitmapSrc) {
        // The output is a square of side DIAMETER, filled by scaling the source.
        final int DIAMETER = Math.min(bitmapSrc.getWidth(), bitmapSrc.getHeight());

        Bitmap bitmapDst = Bitmap.createBitmap(DIAMETER, DIAMETER, Bitmap.Config.ARGB_8888);
        if (bitmapDst != null) {
            Canvas canvas = new Canvas(bitmapDst);

            Path path = new Path();
            // The circle is centred at (DIAMETER - 1) / 2 on both axes with radius DIAMETER / 2.
            // For DIAMETER 100 that is centre 49.5, radius 50.
            path.addCircle((DIAMETER - 1) / 2.0F, (DIAMETER - 1) / 2.0F, (DIAMETER / 2.0F), Path.Direction.CCW);
            canvas.clipPath(path);

            // Only pixels inside the clip circle are drawn. The rest of the new ARGB_8888 bitmap
            // stays transparent.
            canvas.drawBitmap(bitmapSrc, null, new Rect(0, 0, DIAMETER, DIAMETER), null);

            return bitmapDst;
        }
        // If no destination bitmap was made, the source is returned uncropped.
        return bitmapSrc;
    }

    /**
     * Adds data in a class to a view model
     *
     * @param holder Country view holder obj
     * @param position Position of item
     */
    public void bindItem(CountryViewHolder holder, final int position) {
        System.out.println("word termlite :- "+position+ "  " +((TermItem)items.get(position)).getName());
        // The image is looked up by the item's image name under the Country folder. If no file is
        // there, the default drawable is shown instead.
        File fileName = new File(storageDir + "/Country/" + ((TermItem)items.get(position)).getImageName());
        if(fileName.exists()) {
            Bitmap bmpImg = null;
            try (FileInputStream streamImg = new FileInputStream(fileName)) {
                bmpImg = BitmapFactory.decodeStream(streamImg);
                if (bmpImg != null) {
                    holder.binding.itemImage.setImageBitmap(circleCrop(bmpImg));
                } else {
                    holder.binding.itemImage.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.defaultImage));
                }
            } catch (FileNotFoundException e) {
                // If the file cannot be opened after the exists check, the stack trace is
                // logged and the default drawable is shown.
                e.printStackTrace();
                holder.binding.itemImage.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.defaultImage));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.binding.itemImage.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.defaultImage));
        }
        holder.binding.nameText.setText(((TermItem)items.get(position)).getName());
        holder.binding.setViewModel(config);
        // Row size comes from the view model's layoutParams, so all rows share the view model's
        // sizing.
        holder.binding.itemLayout.setLayoutParams(config.layoutParams);
        holder.setPosition(position);
    }

    /**
     * Inflates the list view
     *
     * @param parent This will be the recycler view
     * @param viewType int of view
     * @return viewlist
     */
    @Override
    public CountryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        CountryItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                viewType, parent,
                                false);
        return new CountryViewHolder(binding);
    }

    /**
     * Sets Wrapper list items for recycler view
     *
     * @param list List of items
     */
    public void setItems(List list) {
        // The first list is reported as an insertion of its whole range. Any later list replaces
        // the old one and redraws every row.
        if (items == null) {
            items = list;
            notifyItemRangeInserted(0, items.size());
        } else {
            items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the generated binding so bindItem can reach its views without lookups.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final CountryItemBinding binding;

        CountryViewHolder(final CountryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the position
         *
         * @param position Position
         */
        void setPosition(Integer position) {
            // Applied immediately so the rebound row shows its new position without waiting a
            // frame.
            binding.setVariable(11, position);
            binding.executePendingBindings();
        }
    }
}
