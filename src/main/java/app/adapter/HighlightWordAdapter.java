/*
 * Lists WordOfTheDay rows in a RecyclerView with one layout, optionally colouring the part of each
 * word that matches a search query. setHighlightQuery stores the query and a flag that bindItem
 * reads on later binds. It does not refresh rows itself, so a new query shows up only when rows
 * are next bound, for example after setItems. On each bind the word is capitalised word by word
 * and highlighted if asked. The row then gets the item, the view model and an accessible flag
 * worked out from premium status or an unlock time held in NetworkUtils.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TermListViewModel;

import app.binding.WordItemBinding2;

import app.data.WordOfTheDay;

import app.prefs.NetworkUtils;

import app.res.ColorIds;

import app.res.DrawableIds;

import java.util.List;
import java.util.Scanner;

public class HighlightWordAdapter extends RecyclerView.Adapter {
    private List items;

    private int viewType;
    private TermListViewModel userInfo;
    private Context context;
    /**
     * highlight and query are always set together by setHighlightQuery. accessible is rewritten on
     * every bind and only holds the last bound row's value.
     */
    private boolean highlight = false;
    private boolean accessible;
    private String query = "";

    public HighlightWordAdapter(@LayoutRes int viewType, final TermListViewModel userInfo, Context context) {
        this.viewType = viewType;
        this.userInfo = userInfo;
        this.context = context;
    }

    /**
     * Upper-cases the first character and each character that follows a space, leaving the rest as
     * is, so "sea salt" becomes "Sea Salt". sentence must be non-empty, since charAt(0) is read
     * first. The result is also printed to standard output.
     */
    public static String capitalizeWords(String sentence) {
        Scanner sc = new Scanner(System.in);

        String s1 = "" + Character.toUpperCase(sentence.charAt(0));
        for (int i = 1; i < sentence.length(); i++) {
            char c = sentence.charAt(i);
            if (sentence.charAt(i - 1) == ' ') {
                s1 += Character.toUpperCase(c);
            } else {
                s1 += c;
            }
        }
        System.out.println(s1);
        return s1;

    }

    /**
     * Colours the first occurrence of q at the start of a word in s, ignoring case. For q = "sa" and
     * s = "Sea Salt" the match starts at 4, so the span covers 4 to 6. q is expected to start a word
     * of s, since indexOf gives -1 otherwise.
     */
    private SpannableString highlightMatch(String q, String s) {
        SpannableString value = null;
        int length = q.length();
        // Putting a space in front of both strings makes the match land on a word start. It also
        // shifts both indices by one, so toFind is already an index into s.
        int toFind = (" " + s.toLowerCase()).indexOf(" " + q.toLowerCase());
        int length2 = 0;
        // Both branches give toFind plus the query length: for q = "s" in "Sea Salt" the match is
        // at 0 and the span covers 0 to 1.
        if (length > 1) {
            length2 = length + toFind;
        } else if (length == 1) {
            length2 = 1 + toFind;
        }
        value = new SpannableString(s);

        value.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorIds.highlightText)), toFind, length2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return value;

    }

    /**
     * The list is kept by reference. The first call needs a non-null list to announce an insert
     * from 0, and later calls redraw every row.
     */
    public void setItems(final List newItems) {
        if (this.items == null) {
            this.items = newItems;
            notifyItemRangeInserted(0, newItems.size());
        } else {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

    public void setHighlightQuery(String query, boolean highlight) {
        this.highlight = highlight;
        this.query = query;

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((HighlightHolder) holder, position);
    }

    public void bindItem(HighlightHolder holder, int position) {
        System.out.println("word termlite :- " + (position) + "  " + ((WordOfTheDay) items.get(position)).getCapitalizedWord() + " " + this.query);
        View child = holder.binding.container;
        child.setBackground(AppCompatResources.getDrawable(child.getContext(), DrawableIds.itemBackground));
        // Computed for each row: a row is accessible if the user is premium or the current time
        // has not passed the rewarded-video unlock.
        if (NetworkUtils.isPremium(child.getContext()) || System.currentTimeMillis() <= NetworkUtils.getUnlockExpiry(child.getContext())) {
            accessible = true;
        } else accessible = false;
        // The displayed text is capitalised before highlighting, so the match is searched for in
        // the capitalised form; this does not change where it is found, since highlightMatch
        // ignores case.
        String cap = capitalizeWords(((WordOfTheDay) items.get(position)).getCapitalizedWord());

        if (highlight) {
            SpannableString sp = highlightMatch(this.query, cap);
            holder.binding.wordText.setText(sp);
        } else holder.binding.wordText.setText(cap);
        // The item, the accessible flag and the view model go into the binding before bindPosition
        // applies them with executePendingBindings.
        holder.binding.setItem((WordOfTheDay) items.get(position));
        holder.binding.setAccessible(accessible);
        holder.binding.setUserInfo(userInfo);
        holder.bindPosition(position);
        holder.binding.wordText.setSelected(true);
    }

    @NonNull
    @Override
    public HighlightHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        WordItemBinding2 binding = DataBindingUtil.inflate(layoutInflater, itemType, parent, false);
        return new HighlightHolder(binding);
    }

    static class HighlightHolder extends RecyclerView.ViewHolder {
        final WordItemBinding2 binding;

        HighlightHolder(WordItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPosition(Integer position) {

            // 11 is the binding variable id of the position
            this.binding.setVariable(11, position);
            this.binding.executePendingBindings();
        }
    }
}
