/*
 * Adapts a raw list of topic entries to a ListView-style widget, drawing each entry as one text
 * row. setItems swaps in the list that getCount, getItem and getView read.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Topic names, one text row each.
 */
public class TopicsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so the widget shows no rows until setItems is called.
     */
    private ArrayList items = new ArrayList();

    public TopicsAdapter(Context context) {
        this.context = context;
    }

    /**
     * This only replaces the list; a list already on screen redraws once the caller calls
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // An inflated row is made only when there is no recycled one to reuse.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(items.get(position)));
        return convertView;
    }
}
