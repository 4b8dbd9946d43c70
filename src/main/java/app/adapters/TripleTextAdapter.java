/*
 * Shows numbered rows made of a title and two values taken from three parallel lists at the same
 * index. When the two values are equal, ignoring case, the second is hidden and the first keeps
 * the default colour. Otherwise both are shown and the first is highlighted, marking rows where
 * they differ.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;

public class TripleTextAdapter extends BaseAdapter {

    /**
     * names sets the row count; values and value3s are read at the same positions and must be at
     * least as long.
     */
    private ArrayList names = null;
    private ArrayList values = null;
    private ArrayList value3s = null;
    private Activity activity = null;
    
    public LayoutInflater inflater;

    public TripleTextAdapter(Activity act, ArrayList list, ArrayList dimg,ArrayList db)
    {
        names = list;
        values=dimg;
        value3s=db;
        activity = act;
        
        inflater= act.getLayoutInflater();
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        return names.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View attachToRoot, ViewGroup parent) {
        View rowView = inflater.inflate(LayoutIds.tripleTextRow, parent, false);
        
        // The view called name shows the entry from values, and the one called value shows the
        // entry from value3s.
        TextView name = (TextView) rowView.findViewById(StringIds.rowFirstValue);
        TextView value = (TextView) rowView.findViewById(StringIds.rowSecondValue);
        
        TextView titleText = rowView.findViewById(StringIds.rowTitle);
        titleText.setText((CharSequence)names.get(position));
        
        name.setText((CharSequence)values.get(position));
        value.setText((CharSequence)value3s.get(position));
        TextView tv=(TextView) rowView.findViewById(StringIds.rowNumber);
        // Numbers count up from 1: position 0 shows "1. ".
        tv.setText((position+1)+". ");

        // This layout wraps the second value, so hiding it removes the value and its space
        // together.
        LinearLayout divLayout = (LinearLayout) rowView.findViewById(StringIds.rowSecondValueLayout);

        // The second value always uses the default colour; only the first value's colour changes.
        // Both values must be Strings for the comparison below, and a null in values throws.
        value.setTextColor(activity.getResources().getColor(ColorIds.defaultText));
        // The second value is only shown when it differs from the first
        if (((String)values.get(position)).equalsIgnoreCase((String)value3s.get(position)))
        {
        	// Paris against paris counts as equal, so the row shows only Paris in the default
        	// colour.
        	divLayout.setVisibility(View.GONE);
        	name.setTextColor(activity.getResources().getColor(ColorIds.defaultText));
        }
        else
        {
        	// Paris against Rome shows both values, with Paris in the highlight colour.
        	divLayout.setVisibility(View.VISIBLE);
        	name.setTextColor(activity.getResources().getColor(ColorIds.highlightText));
        }

        return rowView;
    }
}
