/*
 * Lets the user choose which word categories the quizzes use, showing each category as a
 * selectable CardItem row. On open, restoreSavedSelection marks the rows whose names StockDatabase
 * has saved. Each row tap or select-all tap keeps the select-all icon in step with whether every
 * row is selected. Save runs SaveCategoriesTask, which gathers the trimmed names of selected rows
 * off the main thread, stores them only when at least one is selected, and then closes the screen.
 * With nothing selected, it shows a toast and leaves the screen open and the old saved selection
 * in place.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapters.ToggleListAdapter;
import app.analytics.Analytics;
import app.drawable.ButtonDrawables;
import app.model.CardItem;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.StockDatabase;

public class Select_Categories extends ActionBarImplementation {
    private ImageView selectAllIcon;
    private ProgressDialog progressDialog;
    private ArrayList categoryItems;
    private ToggleListAdapter categoryAdapter;
    /**
     * True only while every row is selected; decides which select-all drawable is shown and what
     * the next select-all tap does.
     */
    private boolean allSelected = false;
    /**
     * Filled by SaveCategoriesTask in the background and read in onPostExecute on the main thread
     * to choose between finishing and the toast.
     */
    private ArrayList selectedNames;

    class SaveCategoriesTask extends AsyncTask<Void, Void, String> {
        SaveCategoriesTask() {
        }

        @Override
        protected String doInBackground(Void... params) {
            // Rebuilt on each save from the current row states. Names are trimmed, which is why
            // restoreSavedSelection also matches the trimmed form.
            Select_Categories.this.selectedNames = new ArrayList();
            for (int i = 0; i < Select_Categories.this.categoryItems.size(); i++) {
                CardItem entry = (CardItem) Select_Categories.this.categoryItems.get(i);
                if (entry.isSelected()) {
                    Select_Categories.this.selectedNames.add(entry.getName().trim());
                }
            }
            // An empty selection is not written, so the categories saved earlier remain in
            // StockDatabase.
            if (Select_Categories.this.selectedNames.size() > 0) {
                StockDatabase.getInstance().saveSelectedCategories(Select_Categories.this.selectedNames);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Select_Categories.this.progressDialog.dismiss();
            if (Select_Categories.this.selectedNames.size() > 0) {
                Analytics.getInstance(Select_Categories.this).logEvent("Game Category Selected.");
                Select_Categories.this.finish();
            } else {
                Toast toast = Toast.makeText(Select_Categories.this.getApplicationContext(),
                        Select_Categories.this.getResources().getString(StringIds2.category_not_selected), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        protected void onPreExecute() {
            Select_Categories select_Categories = Select_Categories.this;
            // The progress dialog can be closed with back but not by touching outside it;
            // onPostExecute dismisses it in both outcomes.
            select_Categories.progressDialog = ProgressDialog.show(select_Categories, null, select_Categories.getText(StringIds2.loading_message), true);
            Select_Categories.this.progressDialog.setCancelable(true);
            Select_Categories.this.progressDialog.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }
    }

    private void onSelectAllClicked(View view) {
        toggleSelectAll();
    }

    /**
     * Any tap first clears the all-selected state and shows the off icon, then flips the row and
     * scans every row; one unselected row makes allChecked false. Example: three rows with two
     * selected, tapping the third selects it, the scan finds none unselected, and the icon turns
     * on. An empty list also leaves allChecked true.
     */
    private void onCategoryItemClicked(AdapterView parent, View view, int position, long id) {
        CardItem entry = (CardItem) this.categoryItems.get(position);
        this.allSelected = false;
        this.selectAllIcon.setBackgroundResource(DrawableIds.select_all_off);
        entry.setSelected(!entry.isSelected());
        Boolean allChecked = true;
        for (int i = 0; i < this.categoryItems.size(); i++) {
            CardItem fv = (CardItem) this.categoryItems.get(i);
            if (!fv.isSelected()) {
                allChecked = fv.isSelected();
            }
        }
        if (allChecked) {
            this.allSelected = true;
            this.selectAllIcon.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.select_all_on));
        }
        this.categoryAdapter.refresh();
    }

    private void onSaveClicked(View view) {
        new SaveCategoriesTask().execute(new Void[0]);
    }

    /**
     * Flips allSelected, applies the new value to every row, then sets the icon to match. Example:
     * with four rows, two selected and allSelected false, one tap selects all four.
     */
    private void toggleSelectAll() {
        if (this.allSelected) {
            this.allSelected = false;
            setAllChecked(false);
        } else {
            this.allSelected = true;
            setAllChecked(true);
        }
        if (this.allSelected) {
            this.selectAllIcon.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.select_all_on));
        } else {
            this.selectAllIcon.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.select_all_off));
        }
    }

    private void setAllChecked(boolean checked) {
        for (int i = 0; i < this.categoryItems.size(); i++) {
            CardItem entry = (CardItem) this.categoryItems.get(i);
            entry.setSelected(checked);
        }
        this.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * For each row whose name is saved, it flips the row and rechecks all rows to set the icon, so
     * the icon reflects the row states after the last match. Rows with unsaved names keep the
     * state WordStore gave them, and with no match the icon is left untouched.
     */
    private void restoreSavedSelection() {
        ArrayList savedNames = StockDatabase.getInstance().getSelectedCategoryNames();
        for (int i = 0; i < this.categoryItems.size(); i++) {
            CardItem entry = (CardItem) this.categoryItems.get(i);
            // Matches the name as seeded or trimmed as saved here, so case must agree with the
            // saved names.
            if (savedNames.contains(entry.getName()) || savedNames.contains(entry.getName().trim())) {
                this.allSelected = false;
                this.selectAllIcon.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.select_all_off));
                // Flipping rather than setting means a row ends up selected only when it came from
                // WordStore unselected.
                entry.setSelected(!entry.isSelected());
                Boolean allChecked = true;
                for (int j = 0; j < this.categoryItems.size(); j++) {
                    CardItem fv = (CardItem) this.categoryItems.get(j);
                    if (!fv.isSelected()) {
                        allChecked = fv.isSelected();
                    }
                }
                if (allChecked) {
                    this.allSelected = true;
                    this.selectAllIcon.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.select_all_on));
                }
                this.categoryAdapter.refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_categories);
        SharedPreferences prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        ListView mCategoryListView = (ListView) findViewById(StringIds.category_list);
        TextView mSaveButton = (TextView) findViewById(StringIds.save_button);
        RelativeLayout selectAllButton = (RelativeLayout) findViewById(StringIds.select_all_button);
        TextView header = (TextView) findViewById(StringIds.header_text);
        header.setTextColor(getResources().getColor(ColorIds.header_text_color));
        // INVISIBLE below keeps the button's space.
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        this.selectAllIcon = (ImageView) findViewById(StringIds.select_all_icon);
        Button hiddenButton = (Button) findViewById(StringIds.hidden_button);
        hiddenButton.setVisibility(View.INVISIBLE);
        // The ingredients package lists only the categories filtered by the "user_pref_food"
        // preference, 16 when unset; every other package lists all categories.
        if (getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            this.categoryItems = WordStore.getInstance().getCategoryObjectsByFilter(prefs.getInt("user_pref_food", 16));
        } else {
            this.categoryItems = WordStore.getInstance().getCategoryObjects();
        }
        this.categoryAdapter = new ToggleListAdapter(this, this.categoryItems, false);
        mCategoryListView.setAdapter(this.categoryAdapter);

        final Select_Categories categories = this;
        selectAllButton.setOnClickListener(view -> categories.onSelectAllClicked(view));
        mCategoryListView.setOnItemClickListener((parent, view, position, id) -> categories.onCategoryItemClicked(parent, view, position, id));
        mSaveButton.setOnClickListener(view -> categories.onSaveClicked(view));
        // Runs after the adapter is created and attached, since restoring calls
        // categoryAdapter.refresh.
        restoreSavedSelection();
    }
}
