/*
 * Shows a list of text items in the check-row layout with the check icon removed. Each call
 * inflates a new row, writes the item's text in black on the list row background and marks the
 * text selected.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;

public class TextListAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;

    public TextListAdapter(Activity activity, ArrayList arrayList) {
        this.items = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflateLayout = this.inflater.inflate(LayoutIds.checkTextRow, viewGroup, false);
        // The icon is then set GONE, which, unlike INVISIBLE, frees its space so the text can use
        // the full row width.
        TextView textView = inflateLayout.findViewById(StringIds.rowText);
        ((ImageView) inflateLayout.findViewById(StringIds.rowCheckIcon)).setVisibility(View.GONE);
        // Items are cast to CharSequence, so Strings and other character sequences work; any other
        // type throws ClassCastException.
        textView.setText((CharSequence) this.items.get(i));
        textView.setTextColor(Color.BLACK);
        inflateLayout.setBackgroundResource(DrawableIds.listRowBackground);
        textView.setSelected(true);
        return inflateLayout;
    }
}
