package app.adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.data.WordOfTheDay;

/**
 * The quick-look list of the term detail screen: one "field: value" row for each short field of
 * the term last added.
 */
public class HistoryStore extends ArrayAdapter<String> {

    public HistoryStore(Activity activity) {
        super(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    public void addTerm(WordOfTheDay term) {
        clear();
        ArrayList items = term.getItems();
        ArrayList tags = term.getTags();
        for (int i = 0; i < items.size(); i++) {
            add(items.get(i) + ": " + tags.get(i));
        }
    }
}
