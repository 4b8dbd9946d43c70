/*
 * Renders text items as icon rows whose colours follow the theme choice. getView reuses a recycled
 * row when one is given and sets fixed icons on the first two positions only. applyTheme then
 * colours the title and the row from the SYSTEMDEFAULT preference: DARKMODE or LIGHTMODE force
 * that look, and any other value follows the device's night-mode setting. titleView and thumbnail
 * are fields rewritten on every getView, so applyTheme must run in the same call, right after they
 * are set, to style the right row.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;

public class ThemedListAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;
    private TextView titleView;
    private ImageView thumbnail;
    private Context context;
    private SharedPreferences prefs;

    public ThemedListAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    // Picks text colour and row background from the saved theme, or from the system night mode
    private void applyTheme(SharedPreferences sharedPreferences, View view) {
        // An unset preference reads as SYSTEMDEFAULT and falls through to the system branch.
        // Comparison ignores case, so "darkmode" also counts.
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            titleView.setTextColor(context.getResources().getColor(ColorIds.darkThemeText));
            view.setBackground(context.getResources().getDrawable(DrawableIds.darkRowBackground));
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            titleView.setTextColor(context.getResources().getColor(ColorIds.lightThemeText));
            view.setBackground(context.getResources().getDrawable(DrawableIds.lightRowBackground));
        } else {
            System.out.println("Theme : system default");
            // Masking uiMode keeps only the night bits. When they are UI_MODE_NIGHT_UNDEFINED
            // neither branch runs and a recycled row keeps its earlier colours.
            int i = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (i == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                titleView.setTextColor(context.getResources().getColor(ColorIds.darkThemeText));
                view.setBackground(context.getResources().getDrawable(DrawableIds.darkRowBackground));
            } else if (i == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                titleView.setTextColor(context.getResources().getColor(ColorIds.lightThemeText));
                view.setBackground(context.getResources().getDrawable(DrawableIds.lightRowBackground));
            }
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        if (view2 == null) {
            // A new row is inflated only when no recycled one is given. With a null parent the
            // root's layout parameters from the parent are not applied.
            view2 = this.inflater.inflate(LayoutIds.iconTextRow, null);
        }
        // Views are looked up on every call because a recycled row may have come from any
        // position.
        this.titleView = view2.findViewById(StringIds.iconRowTitle);
        this.thumbnail = view2.findViewById(StringIds.iconRowImage);
        // Positions above 1 get no icon, so a recycled row has its previous icon cleared.
        if (i != 0) {
            if (i == 1) {
                this.thumbnail.setImageResource(DrawableIds.secondItemIcon);
            } else {
                this.thumbnail.setImageDrawable(null);
            }
        } else {
            this.thumbnail.setImageResource(DrawableIds.firstItemIcon);
        }
        this.titleView.setText((CharSequence) this.items.get(i));
        SharedPreferences sharedPreferences = this.prefs;
        applyTheme(sharedPreferences, view2);
        return view2;
    }
}
