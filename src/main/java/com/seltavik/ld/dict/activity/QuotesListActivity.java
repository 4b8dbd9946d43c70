/*
 * Lists entries from WordStore for one category, one subcategory or the favourites, and filters
 * them as the user types. onCreate starts a LoadQuotesTask that fills allItems off the main thread
 * and then shows the full list. Each text change either filters allItems into filteredItems with
 * highlighting or, when the box is empty, runs a new load. The adapter is rebuilt on every change
 * and receives the categoryId read from StockDatabase.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.adapters.IndexedRecyclerAdapter;
import app.binding.RecyclerSearchBinding;
import app.data.WordOfTheDay;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.WordStore;
import app.util.StockDatabase;

import java.util.ArrayList;

public class QuotesListActivity extends ActionBarImplementation {
    private boolean initialLoad;
    /**
     * Filled only by LoadQuotesTask; the search filter walks this list.
     */
    private ArrayList allItems;
    private RecyclerSearchBinding binding;
    private String catName;
    private boolean fromFavorites;
    private ArrayList filteredItems;
    private String searchText;
    private int searchLength;
    private String subCatName;
    private int categoryId;

    public QuotesListActivity() {
        this.initialLoad = true;
        this.fromFavorites = false;
    }

    private static void onItemClicked(View view, int position) {
    }

    /**
     * Replaces the adapter each time. highlight and searchText let the adapter mark the query in
     * the rows, and the current categoryId is passed along.
     */
    private void setListAdapter(ArrayList words, boolean highlight, String searchText) {
        this.binding.recyclerList.setAdapter(new IndexedRecyclerAdapter(this, words, highlight, searchText, this.categoryId,
                (view, position) -> onItemClicked(view, position)));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, LayoutIds.quotesList);

        setToolbarColor(this, ColorIds.toolbar);

        this.subCatName = this.getIntent().getStringExtra("subcatname");
        this.catName = this.getIntent().getStringExtra("catname");
        this.fromFavorites = this.getIntent().getBooleanExtra("fromFavPage", false);

        // Favourites get a fixed title; otherwise the category name from the intent is the title.
        if (this.fromFavorites) {
            setupActionBar("EduBank", null, null, true);
        } else {
            setupActionBar(this.catName, null, null, true);
        }

        (new LoadQuotesTask()).execute();
        // setListAdapter reads categoryId, and the task's post step is queued on the main thread
        // behind onCreate, so the id read here is set before the first list is built.
        StockDatabase db = StockDatabase.getInstance();
        this.categoryId = db.getQuotesCategoryId();
        System.out.println("cat id " + this.categoryId);

        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Reads the trimmed box text rather than s, and stores it and its length in fields.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                QuotesListActivity.this.searchText = QuotesListActivity.this.binding.searchInput.getText().toString().trim();
                QuotesListActivity.this.searchLength = QuotesListActivity.this.searchText.trim().length();
                if (QuotesListActivity.this.searchLength > 0) {
                    QuotesListActivity.this.filteredItems = null;
                    QuotesListActivity.this.filteredItems = new ArrayList();

                    for (int i = 0; i < QuotesListActivity.this.allItems.size(); ++i) {
                        if (QuotesListActivity.this.searchLength > 0) {
                            // An item matches when the query, ignoring case, starts the title or
                            // follows a space in it, and the title is at least as long as the
                            // query. The name is tried only when the title fails, so each item is
                            // added at most once. For example, the title Power Factor matches fac
                            // through the text " fac", but does not match act.
                            if (QuotesListActivity.this.searchLength <= ((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getTitle().length() && (((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getTitle().toLowerCase().startsWith(QuotesListActivity.this.searchText.toLowerCase()) || ((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getTitle().toLowerCase().contains(" " + QuotesListActivity.this.searchText.toLowerCase()))) {
                                QuotesListActivity.this.filteredItems.add(QuotesListActivity.this.allItems.get(i));
                            } else if (QuotesListActivity.this.searchLength <= ((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getName().length() && (((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getName().toLowerCase().startsWith(QuotesListActivity.this.searchText.toLowerCase()) || ((WordOfTheDay) QuotesListActivity.this.allItems.get(i)).getName().toLowerCase().contains(" " + QuotesListActivity.this.searchText.toLowerCase()))) {
                                QuotesListActivity.this.filteredItems.add(QuotesListActivity.this.allItems.get(i));
                            }
                        }
                    }

                    QuotesListActivity.this.setListAdapter(QuotesListActivity.this.filteredItems, true, QuotesListActivity.this.searchText);
                    // An empty filter result shows the empty text over the new, empty adapter.
                    if (QuotesListActivity.this.filteredItems.size() == 0) {
                        QuotesListActivity.this.binding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        QuotesListActivity.this.binding.emptyText.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the box reloads the whole list through a new task, with its
                    // progress dialog, instead of reusing allItems.
                    QuotesListActivity.this.binding.emptyText.setVisibility(View.GONE);
                    (new LoadQuotesTask()).execute();
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each instance runs once: the dialog is built in the constructor, shown before the background
     * step and cancelled after it. doInBackground and onPostExecute only forward to loadQuotes and
     * onPostLoad.
     */
    class LoadQuotesTask extends AsyncTask<Void, Void, String> {
        private ProgressDialog pd;

        LoadQuotesTask() {
            this.pd = new ProgressDialog(QuotesListActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            this.pd.setMessage(QuotesListActivity.this.getResources().getString(StringIds.pleaseWait));
            // The user cannot dismiss the dialog, so the screen stays blocked until onPostLoad
            // cancels it.
            this.pd.setCancelable(false);
        }

        /**
         * Favourites are ids from StockDatabase looked up in WordStore. Otherwise the
         * lookup uses catName and subCatName when every entity has a subcategory, and subCatName
         * alone as the category when not. The result string is always null.
         */
        protected String loadQuotes(Void... args) {
            if (QuotesListActivity.this.fromFavorites) {
                ArrayList favouriteIds = StockDatabase.getInstance().getQuotesWordIds();
                QuotesListActivity.this.allItems = WordStore.getInstance().getEntitiesByIdList(favouriteIds);
            } else {
                boolean isSubCategory = WordStore.getInstance().allEntitiesHaveSubcategory();
                if (isSubCategory) {
                    QuotesListActivity.this.allItems = WordStore.getInstance().getEntitiesBySubcategory(QuotesListActivity.this.catName, QuotesListActivity.this.subCatName);
                } else {
                    QuotesListActivity.this.allItems = WordStore.getInstance().getEntitiesByCategory(QuotesListActivity.this.subCatName);
                }
            }
            return null;
        }

        protected void onPostLoad(String result) {
            super.onPostExecute(result);
            this.pd.cancel();
            // Shows allItems without highlighting and with an empty search text, whatever is typed
            // in the box at that moment.
            QuotesListActivity.this.setListAdapter(QuotesListActivity.this.allItems, false, "");
        }

        protected String doInBackground(Void[] objects) {
            return this.loadQuotes(objects);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.pd.show();
        }

        protected void onPostExecute(String result) {
            this.onPostLoad(result);
        }
    }
}
