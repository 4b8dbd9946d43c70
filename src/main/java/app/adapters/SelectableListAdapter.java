/*
 * Lists strings in rows with a check icon, showing the icon only on rows whose text equals the
 * selected value, ignoring case. Each getView call inflates a fresh row, so the icon starts hidden
 * and is shown only on a match. More than one row is checked when the list holds case variants of
 * the selected value.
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

public class SelectableListAdapter extends BaseAdapter {
    private String selectedValue;
    private ArrayList items;
    private LayoutInflater inflater;

    public SelectableListAdapter(Activity activity, ArrayList arrayList, String selectedValue) {
        this.items = arrayList;
        this.selectedValue = selectedValue;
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
        TextView textView = inflateLayout.findViewById(StringIds.rowText);
        ImageView imageView = inflateLayout.findViewById(StringIds.rowCheckIcon);
        // INVISIBLE keeps the icon's space, so text lines up the same on checked and unchecked
        // rows.
        imageView.setVisibility(View.INVISIBLE);
        // Items must be Strings for this cast. A null selected value matches no row, because
        // equalsIgnoreCase returns false for null.
        if (((String) this.items.get(i)).equalsIgnoreCase(this.selectedValue)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(DrawableIds.checkedIcon);
        }
        textView.setText((CharSequence) this.items.get(i));
        textView.setTextColor(Color.BLACK);
        inflateLayout.setBackgroundResource(DrawableIds.listRowBackground);
        textView.setSelected(true);
        return inflateLayout;
    }
}
