package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.WordStore;

/**
 * The category list that Home's Categories button opens; a tap opens the category's terms.
 */
public class CategoriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, WordStore.getInstance().getCategoryNames()));
        // A category opens its term list.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, TermsActivity.class)
                .putExtra("catname", (String) parent.getItemAtPosition(position))));
        setContentView(list);
    }
}
