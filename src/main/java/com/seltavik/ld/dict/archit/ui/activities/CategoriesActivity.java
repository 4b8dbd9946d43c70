package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.activity.QuotesListActivity;

import java.util.ArrayList;

import app.util.WordStore;

/**
 * The category list that Home's Categories button opens; a tap opens the category's terms. The
 * quotes, entities of their own "Quotes" category, follow the term categories and open the quotes
 * list.
 */
public class CategoriesActivity extends AppCompatActivity {

    private static final String QUOTES = "Quotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ArrayList<String> names = WordStore.getInstance().getCategoryNames();
        if (!WordStore.getInstance().getEntitiesByCategory(QUOTES).isEmpty()) {
            names.add(QUOTES);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A category opens its term list; the quotes open the quotes list of that category.
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            if (QUOTES.equals(name)) {
                startActivity(new Intent(this, QuotesListActivity.class).putExtra("catname", name).putExtra("subcatname", name));
            } else {
                startActivity(new Intent(this, TermsActivity.class).putExtra("catname", name));
            }
        });
        setContentView(list);
    }
}
