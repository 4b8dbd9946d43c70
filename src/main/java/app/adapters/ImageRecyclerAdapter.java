/*
 * Supplies a RecyclerView grid of TermItem cells, each showing the item's name and an image handed
 * to ActionBarImplementation.loadImage. onCreateViewHolder inflates a cell and caches its title
 * and image views in ImageViewHolder. onBindViewHolder fills those views and sets the cell height
 * to the screen width divided by a column count read from resources. Taps are passed to the
 * supplied ItemClickListener with the tapped view and the bound position.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.util.ArrayList;

import app.callback2.ItemClickListener;
import app.data.TermItem;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StyleIds;

public class ImageRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList items;

    private LayoutInflater inflater;
    private SharedPreferences prefs;
    private String imageBasePath = new String();
    private ItemClickListener clickListener;

    /**
     * Integer division of the display width in pixels: 1080 pixels over 3 columns gives 360, and i
     * of 0 throws ArithmeticException.
     */
    public static int getColumnWidth(Activity activity, int i) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels / i;
    }

    public ImageRecyclerAdapter(Activity activity, ArrayList arrayList, ItemClickListener itemClickListener) {
        this.context = activity;
        this.items = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickListener = itemClickListener;
        prefs = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
            imageBasePath = prefs.getString("internalDbPath", "");
        } else {
            imageBasePath = prefs.getString("externalDbPath", "");
        }
        imageBasePath = imageBasePath + "/dbimages/";
    }

    private void notifyItemClick(int i, View v) {
        clickListener.onItemClick(v, i);
    }

    private void loadImage(int i, ImageView imageView, String imageUrl) {
        // Any exception from starting the load is printed and swallowed, so one bad image does not
        // stop the cell from binding.
        try {
            // A null image name shows the placeholder drawable instead of starting a load.
            if (imageUrl != null) {
                ActionBarImplementation.loadImage(
                        this.context,
                        "https://storage.example/media/",
                        imageUrl,
                        imageView
                );
            } else {
                imageView.setImageResource(DrawableIds.imagePlaceholder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindItem(ImageViewHolder holder, int index) {

        // The listener captures index when the cell is bound, so a tap reports the position this
        // holder was last bound to.
        holder.itemView.setOnClickListener(view -> this.notifyItemClick(index, view));
        holder.title.setText(((TermItem) items.get(index)).getName());
        holder.title.setSelected(true);
        String imageName = this.lastDescription = ((TermItem) items.get(index)).getImageName();
        loadImage(index, holder.thumbnail, imageName);
        int cols = context.getResources().getInteger(StyleIds.gridColumnCount);
        // The cast works because the constructor stores an Activity in context.
        int colWidth = getColumnWidth((Activity) context, cols);
        // -1 is MATCH_PARENT, so the cell takes the width it is given while its height is one
        // column width: 360 pixels with 3 columns on a 1080-pixel screen.
        TableRow.LayoutParams params = new TableRow.LayoutParams(-1, colWidth);
        holder.itemView.setLayoutParams(params);
    }

    private String lastDescription = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(LayoutIds.imageGridItem, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per created holder and reused on every later bind.
            title = (TextView) itemView.findViewById(StringIds.gridItemTitle);
            thumbnail = (ImageView) itemView.findViewById(StringIds.gridItemImage);
        }
    }

}
