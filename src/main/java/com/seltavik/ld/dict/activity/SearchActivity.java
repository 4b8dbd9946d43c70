/*
 * Each change to the trimmed query runs a capped WordStore search and rebuilds the result list. A
 * tapped result opens TermsDetailActivity with the ids of every term the user may page through.
 * Taps are counted, so once five have built up, a non-premium user with network may see an
 * interstitial first, and onToggled then opens the term held in selectedPosition. Locked terms
 * raise a dialog leading to the premium screen or to a rewarded ad, whose callback also goes
 * through onToggled. onResult and onResume rerun the search for the current text when access may
 * have changed.
 */
package com.seltavik.ld.dict.activity;

import static android.content.res.Configuration.UI_MODE_NIGHT_MASK;
import static android.content.res.Configuration.UI_MODE_NIGHT_NO;
import static android.content.res.Configuration.UI_MODE_NIGHT_YES;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

import adapters.SearchResultAdapter;
import app.analytics.Analytics;
import bindings.SearchBinding;
import app.data.WordOfTheDay;
import app.callback2.ResultListener;
import app.callback2.ToggleListener;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ThemeIds;
import app.util.WordStore;
import app.util.SyncState;

import java.util.ArrayList;

/**
 * Search screen. It queries WordStore as the user types and holds back non-free terms
 * unless the user is premium, an unlock period is running, or a rewarded ad is watched.
 */
public class SearchActivity extends ActionBarImplementation implements ToggleListener, ResultListener {
    private SearchBinding binding;
    private boolean refreshOnResume;
    /**
     * Cap passed to each WordStore search.
     */
    private final int maxResults = 200;
    private ArrayList results;
    private SharedPreferences preferences;

    /**
     * query is the last text sent to search. selectedPosition is the result index waiting to be
     * opened after an ad.
     */
    private String query = null;
    private int selectedPosition = 0;
    private String fromPage;

    /**
     * Closes inherited panels first. unlocked is recomputed on each call, so a purchase or a newly
     * started unlock period applies at once.
     */
    private void openTermDetail(int position) {
        this.closeOpenPanels();

        // all terms are open to premium users and while an unlock period is running
        boolean unlocked;
        // Unlocked means premium, or the current time is still before NetworkUtils.getUnlockExpiry.
        if (!NetworkUtils.isPremium(this) && System.currentTimeMillis() >= NetworkUtils.getUnlockExpiry(this)) {
            unlocked = false;
        } else {
            unlocked = true;
        }

        // A locked user gets the dialog only for terms whose sort order is not 1; terms with sort
        // order 1 open without unlocking.
        if (!unlocked && ((WordOfTheDay) this.results.get(position)).getSortOrder() != 1) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(StringIds.premiumTermMessage))
                    .setTitle(Html.fromHtml("<b>" + getString(StringIds.premiumTermTitle) + "</b>"))
                    .setPositiveButton(getString(StringIds.goPremium),
                            (dialog, which) -> this.onPremiumClicked(dialog, which))
                    .setNegativeButton(getString(StringIds.watchAd),
                            (dialog, which) -> this.onWatchAdClicked(dialog, which))
                    .show();
        } else {
            // wordIds is what the detail screen can page through: every result when unlocked, only
            // sort order 1 results when locked. termPos is the tapped term's index in that list.
            // For example, ids 7, 9 and 12 with sort orders 1, 2 and 1 give a locked list of 7 and
            // 12, and tapping 12 gives termPos 1.
            ArrayList<Integer> wordIds = new ArrayList<>();
            if (unlocked) {
                for (int k = 0; k < this.results.size(); ++k) {
                    wordIds.add(((WordOfTheDay) this.results.get(k)).getId());
                }
            } else {
                for (int k = 0; k < this.results.size(); ++k) {
                    if (((WordOfTheDay) this.results.get(k)).getSortOrder() == 1) {
                        wordIds.add(((WordOfTheDay) this.results.get(k)).getId());
                    }
                }
            }

            // If the id is not found, termPos stays 0; if ids repeat, the last match wins.
            int termPos = 0;
            for (int k = 0; k < wordIds.size(); ++k) {
                if (wordIds.get(k) == ((WordOfTheDay) this.results.get(position)).getId()) {
                    termPos = k;
                }
            }

            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.binding.searchEditText.getWindowToken(), 0);
            Intent intent = new Intent(this, TermsDetailActivity.class);
            intent.putExtra("fromsearch", true);
            intent.putExtra("termpos", termPos);
            intent.putExtra("showContributeIcon", true);
            intent.putExtra("wordIds", wordIds);
            intent.putExtra("catname", "Search Result");
            this.startActivity(intent);

            Analytics firebaseAnalytics = Analytics.getInstance(this);
            firebaseAnalytics.logEvent("user_action", "term detail clicked", "from search");
        }
    }

    private void onPremiumClicked(DialogInterface dialog, int which) {
        // Nothing opens and nothing is logged unless SyncState reports a connection.
        if (SyncState.isConnectedOrNotify(this, Boolean.TRUE, null)) {
            Intent intent = new Intent(this, PremiumActivity.class);
            intent.putExtra("title", "Term Premium");
            intent.putExtra("fromPage", "Term Detail Page");
            startActivity(intent);
            // Set only when the premium screen actually opens, so onResume reruns the search if
            // the user comes back premium.
            this.refreshOnResume = true;

            Analytics firebaseAnalytics = Analytics.getInstance(this);
            firebaseAnalytics.logEvent("user_action", "premium clicked", "from search");
        }

    }

    private void onWatchAdClicked(DialogInterface dialog, int which) {
        if (SyncState.isNetworkAvailable(this)) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            // The ad result comes back through onToggled, which opens the term at selectedPosition
            // only when it receives true.
            rewardedAdsManager.showAd(this, this::onToggled);
        } else {
            String message = this.getResources().getString(StringIds.noInternet);
            int msgLength = 0;
            SyncState.showToastMessage(this, message, msgLength);
        }

    }

    private void onResultClicked(View view, int position) {
        this.selectedPosition = position;
        // The count keeps growing across taps until an ad is shown. For example, on the fifth tap
        // the count reaches 5. If the ad shows, the count returns to 0 and the term waits for
        // onToggled; otherwise the term opens now and the next tap tries again.
        NetworkUtils.setClickCount(this, NetworkUtils.getClickCount(this) + 1);
        // A shown ad opens the term through onToggled(true) when it is closed.
        if (!NetworkUtils.isPremium(this) && SyncState.isNetworkAvailable(this) && NetworkUtils.getClickCount(this) >= 5 && this.showInterstitialAd(this)) {
            NetworkUtils.setClickCount(this, 0);
        } else {
            this.openTermDetail(this.selectedPosition);
        }

    }

    private void onContributeClicked(View view) {
        Analytics firebaseAnalytics = Analytics.getInstance(this);
        firebaseAnalytics.logEvent("user_action", "Contribute clicked", "from search");
        Intent intent = new Intent(this, ContributeActivity.class);
        intent.putExtra("wordName", this.binding.searchEditText.getText().toString());
        intent.putExtra("fromPage", "Search Page");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    /**
     * When the package name equals one fixed id, results are limited to the food category stored
     * under user_pref_food, or 16 when unset; otherwise every category is searched. Either way,
     * results replaces the list that openTermDetail indexes into, so a tapped position matches the
     * adapter built here.
     */
    private void search(String queryKey) {
        this.query = queryKey;
        if (this.getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            this.preferences = this.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            int food = this.preferences.getInt("user_pref_food", 16);
            this.results = WordStore.getInstance().searchEntitiesByCategory(queryKey, food, this.maxResults);
        } else {
            this.results = WordStore.getInstance().searchEntities(queryKey, this.maxResults);
        }

        // An empty result hides the list and shows the no results layout; otherwise a new adapter
        // carrying the query is attached.
        if (this.results.size() == 0) {
            this.binding.noResultsLayout.setVisibility(View.VISIBLE);
            this.binding.resultsRecyclerView.setVisibility(View.GONE);
        } else {
            this.binding.noResultsLayout.setVisibility(View.GONE);
            this.binding.resultsRecyclerView.setVisibility(View.VISIBLE);

            this.binding.resultsRecyclerView.setAdapter(new SearchResultAdapter(this, this.results, queryKey,
                    (view, position) -> this.onResultClicked(view, position)));
        }
    }

    /**
     * Sets the background view to alpha 0.1 for dark and 0.3 for light. Any stored value besides
     * DARKMODE and LIGHTMODE defers to the system night bits, and an undefined night mode leaves
     * the alpha as it is.
     */
    public void applyTheme(SharedPreferences preferences) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundView.setAlpha(0.1f);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundView.setAlpha(0.3f);
        } else {
            System.out.println("Theme : system default");
            if ((this.getApplicationContext().getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");

                binding.backgroundView.setAlpha(0.1f);
            } else if ((this.getApplicationContext().getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");

                binding.backgroundView.setAlpha(0.3f);
            }
        }
    }

    /**
     * When enabled is true, the current trimmed text is searched again and an empty box just hides
     * the list; false does nothing.
     */
    @Override
    public void onResult(boolean enabled) {
        if (enabled) {
            if (this.binding.searchEditText != null && this.binding.searchEditText.getText().toString().trim().length() > 0) {
                this.search(this.binding.searchEditText.getText().toString().trim());
            } else {
                this.binding.resultsRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    public void finish() {
        super.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The crash handler is installed and the launch state checked before any layout is set, so
        // a redirected launch finishes with no binding created.
        SyncState.installCrashHandler();

        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        try {
            Analytics firebaseAnalytics = Analytics.getInstance(this);
            firebaseAnalytics.logScreen("Search Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.binding = DataBindingUtil.setContentView(this, LayoutIds.search);
        // The progress dialog follows the same stored theme choice as applyTheme but picks between
        // two dialog themes. Under system default, any night mode other than yes counts as light.
        ProgressDialog pd = null;

        this.setupActionBar("Search", null, null, true);

        this.binding.searchEditText.requestFocus();
        this.binding.resultsRecyclerView.setHasFixedSize(false);
        this.binding.resultsRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        if (getAppPreferences(this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme :  dark theme");
            pd = new ProgressDialog(this, ThemeIds.dark);
        } else if (getAppPreferences(this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            pd = new ProgressDialog(this, ThemeIds.light);
        } else {
            System.out.println("Theme : system default");
            if ((this.getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                pd = new ProgressDialog(this, ThemeIds.dark);
            } else {
                System.out.println("Theme : system default : light theme");
                pd = new ProgressDialog(this, ThemeIds.light);
            }
        }

        pd.setMessage(this.getResources().getString(StringIds.pleaseWait));
        pd.setCancelable(false);
        this.fromPage = this.getIntent().getStringExtra("fromPage");
        if (this.fromPage == null) {
            this.fromPage = "";
        }

        this.binding.contributeButton.setOnClickListener((view) -> {
            this.onContributeClicked(view);
        });
        this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each change that leaves non-blank text runs a full search. Blank text hides the
            // clear button, the no results layout and the list, but keeps the old adapter.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (SearchActivity.this.binding.searchEditText.getText().toString().trim().length() > 0) {
                    SearchActivity.this.binding.clearButton.setVisibility(View.VISIBLE);

                    SearchActivity.this.search(SearchActivity.this.binding.searchEditText.getText().toString().trim());
                } else {
                    SearchActivity.this.binding.clearButton.setVisibility(View.GONE);
                    SearchActivity.this.binding.noResultsLayout.setVisibility(View.GONE);
                    SearchActivity.this.binding.resultsRecyclerView.setVisibility(View.GONE);
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.binding.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Emptying the box also triggers the text watcher's blank branch.
                SearchActivity.this.binding.searchEditText.setText("");
                SearchActivity.this.binding.clearButton.setVisibility(View.GONE);
                SearchActivity.this.binding.noResultsLayout.setVisibility(View.GONE);
                SearchActivity.this.binding.resultsRecyclerView.setVisibility(View.GONE);
            }
        });
        this.binding.searchEditText.requestFocus();
        preferences = this.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(preferences);
    }


    protected void onPause() {
        // The keyboard is hidden on every pause, including when the detail or premium screen opens
        // over this one.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.binding.searchEditText.getWindowToken(), 0);
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        setToolbarColor(this, ColorIds.toolbar);
        // The flag is cleared only once the user is premium, so a return without buying keeps the
        // check for the next resume.
        if (this.refreshOnResume && NetworkUtils.isPremium(this)) {
            this.refreshOnResume = false;
            if (this.binding.searchEditText != null && this.binding.searchEditText.getText().toString().trim().length() > 0) {
                this.search(this.binding.searchEditText.getText().toString().trim());
            }
        }

        // needsRestart comes from the base class. When it is set, this screen clears it, finishes
        // and relaunches itself with its original intent.
        if (needsRestart) {
            needsRestart = false;
            this.finish();
            this.startActivity(this.getIntent());
        }
    }

    protected void onStart() {
        super.onStart();

    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onToggled(boolean on) {
        // Called from the interstitial and rewarded ad paths. Only true opens the term, and
        // openTermDetail still checks access for the saved position.
        if (on) {
            this.openTermDetail(this.selectedPosition);
        }
    }
}
