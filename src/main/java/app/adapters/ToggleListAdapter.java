/*
 * Shows CardItem titles in rows with a checked or unchecked icon according to each item's active
 * flag. Every call inflates a new row and takes the icon and background drawables from
 * ButtonDrawables. A change to an item's flag shows once refresh triggers a redraw through
 * notifyDataSetChanged.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.CardItem;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.drawable.ButtonDrawables;

public class ToggleListAdapter extends BaseAdapter {
    private ArrayList items;
    private Activity activity;
    public LayoutInflater inflater;
    private TextView titleView;
    private SharedPreferences prefs;

    public ToggleListAdapter(Activity activity, ArrayList arrayList, boolean z) {
        this.items = arrayList;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /**
     * Callers use this after changing items or their active flags, so getView is asked again and
     * rebuilds each row from current state.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        CardItem cardItem = (CardItem) this.items.get(i);
        // Titles are trimmed before display, so surrounding spaces are never shown and a null
        // title throws.
        String strTitle = cardItem.getTitle().trim();
        // The row is inflated with a null parent, so it is not attached and gets no layout
        // parameters from the list.
        View view2 = inflater.inflate(LayoutIds.checkTextRow, null);
        this.titleView = view2.findViewById(StringIds.rowText);
        ImageView imageView = view2.findViewById(StringIds.rowCheckIcon);
        // The icon is set as the view's background, not as its image source, and isActive alone
        // chooses checked or unchecked.
        if (cardItem.isActive()) {
            imageView.setBackground(ButtonDrawables.getDrawable(view2.getContext(), DrawableIds.checkedIcon));
        } else {
            imageView.setBackground(ButtonDrawables.getDrawable(view2.getContext(), DrawableIds.uncheckedIcon));
        }
        titleView.setText(strTitle);
        view2.setBackground(ButtonDrawables.getDrawable(view2.getContext(), DrawableIds.toggleRowBackground));
        titleView.setSelected(true);
        return view2;
    }
}
