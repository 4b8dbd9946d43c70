/*
 * Shows WordOfTheDay entries in a RecyclerView with a fast-scroll index, optional highlighting of
 * a search term, and a favourite toggle on each row. Favourites are stored in the StockDatabase
 * singleton under the category id listId. The constructor scans the items once, recording the
 * first position for each leading character. It sorts those characters into sectionTitles, which
 * getSections, getPositionForSection and getSectionForPosition share with sectionIndex. bindItem
 * either marks the search match in red through HTML or bolds the author part, then sets the
 * favourite icon from the database and wires the icon to add or remove the word.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import app.callback2.ItemClickListener;
import app.data.WordOfTheDay;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.StockDatabase;

public class IndexedRecyclerAdapter extends RecyclerView.Adapter implements SectionIndexer {
    private Boolean isPremium = false;
    private SharedPreferences prefs;
    private ArrayList items;
    private boolean highlightEnabled = false;
    /**
     * Maps each section title to the first item position that starts with it; its keys are exactly
     * the entries of sectionTitles.
     */
    private HashMap sectionIndex;
    private String[] sectionTitles;
    private ItemClickListener clickListener;


    private LayoutInflater inflater;

    private Context context = null;
    private int listId;
    private String searchPattern;
    private String searchPatternFallback;

    public IndexedRecyclerAdapter(Activity activity, ArrayList arrayList, boolean z, String wordPattern, int n, ItemClickListener itemClickListener) {
        this.items = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = activity.getSharedPreferences("myPref", 0);
        isPremium = prefs.getBoolean("ispremium", false);
        this.context = activity;
        this.listId = n;
        this.highlightEnabled = z;
        // wordPattern is used as a regular expression, and the group lets replacements refer to
        // the match as $1. The fallback also requires a space before the pattern, so it matches a
        // word start after the beginning of the text.
        this.searchPattern = "(" + wordPattern + ")";
        this.searchPatternFallback = "( " + wordPattern + ")";
        // First position of each leading character, used for the fast-scroll sections
        this.sectionIndex = new LinkedHashMap();
        for (int i = 0; i < arrayList.size(); i++) {
            // substring(0, 1) throws on an empty word, so every item needs a non-empty capitalized
            // word.
            String upperCase = ((WordOfTheDay) arrayList.get(i)).getCapitalizedWord().substring(0, 1);
            // Digits and ASCII letters are upper-cased with the US locale, so "a" and "A" share
            // one section; other characters form sections as they are.
            if (upperCase.matches("[0-9]") || upperCase.matches(".*[a-zA-Z]+.*")) {
                upperCase = upperCase.toUpperCase(Locale.US);
            }
            // Only the first occurrence is kept: for Apple, avocado, Banana the map becomes A to 0
            // and B to 2.
            if (!this.sectionIndex.containsKey(upperCase)) {
                this.sectionIndex.put(upperCase, i);
            }
        }
        Set keySet = this.sectionIndex.keySet();
        ArrayList arrayList2 = new ArrayList(keySet);
        Log.d("sectionList", arrayList2.toString());
        // Natural String order puts digits before upper-case letters, and positions stay tied to
        // their titles through the map, not through this order.
        Collections.sort(arrayList2);
        this.sectionTitles = new String[arrayList2.size()];
        arrayList2.toArray(this.sectionTitles);
        this.clickListener = itemClickListener;
    }

    private void notifyItemClick(int i, View v) {
        clickListener.onItemClick(v, i);
    }

    private void toggleFavourite(int adapterPosition, IndexedViewHolder holder, View view) {
        // Membership is read from the database and flipped, and the icon is set to match, so after
        // each tap the icon shows the stored state.
        if (StockDatabase.getInstance().isWordInCategory(this.listId, ((WordOfTheDay) this.items.get(adapterPosition)).getId())) {
            StockDatabase.getInstance().removeWordFromCategory(this.listId, ((WordOfTheDay) this.items.get(adapterPosition)).getId());
            holder.favouriteIcon.setImageResource(DrawableIds.favouriteOffIcon);
        } else {
            StockDatabase.getInstance().insertCatWord(this.listId, ((WordOfTheDay) this.items.get(adapterPosition)).getId());
            holder.favouriteIcon.setImageResource(DrawableIds.favouriteOnIcon);
        }
    }

    public void bindItem(IndexedViewHolder holder, int index) {

        // index is captured at bind time, so clicks report the position this holder was last bound
        // to.
        holder.itemView.setOnClickListener(view -> IndexedRecyclerAdapter.this.notifyItemClick(index, view));
        if (this.highlightEnabled) {
            holder.title.setTextColor(Color.BLACK);
            String text = ((WordOfTheDay) this.items.get(index)).getCapitalizedWord();
            String str = text + "\nAuthor - " + ((WordOfTheDay) this.items.get(index)).getTitle();
            // A lone dot, which as a regex matches any character, becomes an escaped dot so only a
            // literal dot is marked; the field keeps this value for all later binds.
            if (this.searchPattern.equals("(.)")) {
                this.searchPattern = "(\\.)";
            }
            // (?i) makes the match ignore case, and ^ anchors it to the start of the combined word
            // and author text.
            String pattern = "^(?i)" + this.searchPattern;
            String replaced = str.replaceAll(pattern, "<font color='red'>$1</font>");
            String str2 = replaced;
            // When nothing matched at the start, the fallback marks every match that follows a
            // space anywhere in the text, including the author part, and the red span then
            // includes that space.
            if (!replaced.contains("<font")) {
                str2 = replaced.replaceAll("(?i)" + this.searchPatternFallback, "<font color='red'>$1</font>");
            }
            holder.title.setText(Html.fromHtml(str2));
        } else {
            String text = ((WordOfTheDay) this.items.get(index)).getCapitalizedWord();
            String str4 = text + "\nAuthor - " + ((WordOfTheDay) this.items.get(index)).getTitle();
            SpannableString spannableString = new SpannableString(str4);
            // The bold span runs from the first "Author" to the end of the text, and 33 is
            // SPAN_EXCLUSIVE_INCLUSIVE. If the word itself contains "Author", bolding starts
            // inside the word.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), str4.indexOf("Author"), str4.length(), 33);
            holder.title.setText(spannableString);
        }
        holder.title.setSelected(true);
        holder.itemView.setBackgroundResource(DrawableIds.listRowBackground);
        if (StockDatabase.getInstance().isWordInCategory(this.listId, ((WordOfTheDay) this.items.get(index)).getId())) {
            holder.favouriteIcon.setImageResource(DrawableIds.favouriteOnIcon);
        } else {
            holder.favouriteIcon.setImageResource(DrawableIds.favouriteOffIcon);
        }
        holder.favouriteIcon.setEnabled(true);
        // The holder and index are those of this bind, so a tap toggles the word last bound to the
        // row.
        holder.favouriteIcon.setOnClickListener(view -> IndexedRecyclerAdapter.this.toggleFavourite(index, holder, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IndexedViewHolder) holder, position);
    }

    @Override
    public IndexedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row is not attached and the parent's layout
        // parameters are not applied to its root.
        return new IndexedViewHolder(LayoutInflater.from(context).inflate(LayoutIds.wordRow, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the word ids, not positions, so they follow a word when the list changes
        // order.
        return ((WordOfTheDay) this.items.get(i)).getId();
    }

    @Override
    public int getPositionForSection(int section) {
        // Every section title is a key of sectionIndex, so any in-range section finds a position;
        // an out-of-range section throws.
        return (Integer) this.sectionIndex.get(this.sectionTitles[section]);
    }

    @Override
    public int getSectionForPosition(int index) {
        // Unlike the constructor, this trims the word and compares ignoring case, so a word with a
        // leading space can map to a different section than the one it was filed under. A
        // character with no section gives 0.
        String upperCase = ((WordOfTheDay) this.items.get(index)).getCapitalizedWord().trim().substring(0, 1);
        for (int i = 0; i < this.sectionTitles.length; i++) {
            if (this.sectionTitles[i].equalsIgnoreCase(upperCase)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return this.sectionTitles;
    }


    public class IndexedViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView favouriteIcon;
        private RelativeLayout container;

        public IndexedViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(StringIds.wordText);
            favouriteIcon = (ImageView) itemView.findViewById(StringIds.favouriteIcon);
            container = (RelativeLayout) itemView.findViewById(StringIds.wordContainer);
        }

    }
}
