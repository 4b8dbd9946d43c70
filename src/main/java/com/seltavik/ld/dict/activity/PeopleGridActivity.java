/*
 * Shows a searchable grid of name-and-image entries for one data set, with a fast scroller indexed
 * by name. onCreate redirects to the splash screen if needed, loads the full list from WordStore
 * and shows it, then wires up the search box. Each text change queries the store and shows the
 * matches, hides the grid when nothing matches, or restores the full list when the query is empty.
 * showPeople is the one path that fills the grid and rebuilds peopleIds and the scroller sections.
 * Back first clears an active search, then may show an interstitial ad, and only then leaves.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.ImageRecyclerAdapter;
import app.analytics.Analytics;
import binding.PeopleGridBinding;
import app.data.TermItem;
import app.util.WordStore;
import app.util.SyncState;
import app.callback2.ToggleListener;
import app.res.DrawableIds;
import app.res.StyleIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;

import app.prefs.NetworkUtils;

public class PeopleGridActivity extends ActionBarImplementation implements ToggleListener {

    /**
     * allPeople is the unfiltered list and searchResults the latest matches. peopleIds holds the
     * ids of the list being shown, in display order, so a grid position indexes it directly.
     */
    ArrayList allPeople, peopleIds, searchResults;
    /**
     * Set by showPeople; taps are ignored until a list has been shown.
     */
    boolean itemsReady;
    private PeopleGridBinding binding;
    String screenTitle;
    String dataSetName;

    /**
     * The search icon is removed while the box has focus, and it comes back on losing focus only
     * when the trimmed text is empty.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            Editable editable = this.binding.searchInput.getText();
            String searchString = editable.toString().trim();
            if (searchString.length() == 0) {
                PeopleGridActivity.this.binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);
            }
        }
    }

    /**
     * Plays a pulse on the tapped view and passes a PeopleGridItemClickAction with the position.
     * That position refers to whichever list is shown, search results or the full list.
     */
    private void onPersonClicked(View view,int position) {
        if (itemsReady) {
            SyncState.animatePulse(view, new PeopleGridItemClickAction(this, position));
        }
    }

    /**
     * Uses the same SYSTEMDEFAULT preference rules as the form screens, but sets the overlay alpha
     * to 0.1 for dark and 0.3 for light; an undefined night flag leaves it unchanged.
     */
    public void applyTheme(SharedPreferences preferences) {

        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.themeOverlay.setAlpha(Float.valueOf("0.1"));
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.themeOverlay.setAlpha(Float.valueOf("0.3"));
        } else {
            System.out.println("Theme : system default");
            int currentNightMode = this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.themeOverlay.setAlpha(Float.valueOf("0.1"));
            } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.themeOverlay.setAlpha(Float.valueOf("0.3"));
            }
        }

    }


    /**
     * Replaces the adapter and rebuilds peopleIds and the scroller's section names from the given
     * list, so all three describe the same list. Every element must be a TermItem, or the casts
     * throw ClassCastException.
     */
    public void showPeople(ArrayList arrayListArg) {
        peopleIds = new ArrayList();
        for (int i = 0; i < arrayListArg.size(); i++) {
            peopleIds.add(Integer.valueOf(((TermItem) arrayListArg.get(i)).getId()));
        }

        itemsReady = true;
        ImageRecyclerAdapter nameImageAdapter = new ImageRecyclerAdapter(this, arrayListArg,(view, position) ->
        {
            onPersonClicked(view, position);
        });
        binding.peopleGrid.setAdapter(nameImageAdapter);
        FastScroller fastScroller = (FastScroller) findViewById(ViewIds.fastscroller);
        ArrayList sectionlist1 = new ArrayList();
        for (int i = 0; i < arrayListArg.size(); i++) {
            sectionlist1.add(((TermItem) arrayListArg.get(i)).getName());
        }
        fastScroller.setup(binding.peopleGrid, sectionlist1);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order. A non-empty search is cleared and the full list shown.
        // Otherwise, for a non-premium user whose launch count is at least 3, the press is
        // consumed and the count reset to 0 only if showInterstitialAd returns true. In every
        // other case the screen closes normally.
        if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0) {
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);
            // Clearing the text also fires the text watcher, which shows the full list.
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();
            binding.peopleGrid.setVisibility(View.VISIBLE);
            showPeople(allPeople);

        } else if (!(NetworkUtils.isPremium(this)) && (NetworkUtils.getLaunchCount(this)) >= 3 && showInterstitialAd(this)) {
            NetworkUtils.setLaunchCount(this, 0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        SyncState.installCrashHandler();
        // Until the splash screen has run (launchState 0), the activity hands over to it and
        // finishes before binding the layout.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.people_grid_layout);
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.search_icon, 0, 0, 0);

        try {
            Analytics.getInstance(this).logScreen("People GridView Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        applyThemeColor(this, ViewIds.text_transparentRound);

        screenTitle = getResources().getString(StringIds.defaultScreenTitle);

        // Without the data_set_name_usp_list extra, the People data set is used.
        dataSetName = getIntent().getStringExtra("data_set_name_usp_list");
        if (dataSetName == null) {
            dataSetName = "People";
        }

        setupActionBar(getIntent().getStringExtra("topics_list_title"), null, null,true);

        // Each creation adds one to the stored launch count that onBackPressed compares with 3.
        // Starting from 0, after three openings a back press with no search may show an ad.
        int launchCount = NetworkUtils.getLaunchCount(this);
        NetworkUtils.setLaunchCount(this, launchCount + 1);

        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        binding.peopleGrid.setLayoutManager(new GridLayoutManager(this, this.getResources().getInteger(StyleIds.gridColumnCount)));
        this.allPeople = WordStore.getInstance().getNameImageEntries(dataSetName, null);
        this.showPeople(allPeople);
        binding.searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            onSearchFocusChanged(v,hasFocus);

        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PeopleGridActivity.this.binding.peopleGrid.setVisibility(View.VISIBLE);
                // A query that is blank after trimming counts as empty and restores the full list.
                if (PeopleGridActivity.this.binding.searchInput.getText().toString().trim().trim().length() > 0) {
                    searchResults = WordStore.getInstance().getNameImageEntries(dataSetName, PeopleGridActivity.this.binding.searchInput.getText().toString().trim());
                    // With no matches the grid is hidden instead of emptied, so the previous
                    // adapter stays attached while hidden.
                    if (searchResults.size() == 0) {
                        binding.peopleGrid.setVisibility(View.GONE);
                    } else {
                        PeopleGridActivity.this.binding.peopleGrid.setVisibility(View.VISIBLE);
                        showPeople(searchResults);
                    }
                } else {
                    PeopleGridActivity.this.binding.peopleGrid.setVisibility(View.VISIBLE);
                    showPeople(allPeople);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        SharedPreferences preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(preferences);
    }

    /**
     * Only a true toggle finishes the screen; false does nothing.
     */
    @Override
    public void onToggled(boolean on) {
        if (on == true) {
            this.finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();}

    @Override
    protected void onStop() {
        super.onStop();}



}
