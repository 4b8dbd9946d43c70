/*
 * Shows a searchable, fast-scrolling list of terms backed by a TermListViewModel, with a nav
 * drawer, an empty-state "contribute" panel and ad and purchase hooks. onCreate first checks for a
 * pending theme restart, then handleIntent may send the user to the splash screen and finish; only
 * when the activity is not finishing does setupViews build the view model, data binding and
 * scroller. onResume rebuilds the action bar and drawer and reloads terms, so it relies on
 * setupViews having run. The view model and other callers drive the screen through the listener
 * methods, which share the binding, view model and FilterViewModel query fields.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import binding.TermsBinding;
import app.billing.BillingCallback;
import app.callback.VisibilityView;
import app.callback2.PurchaseListener;
import app.callback2.ResultListener;
import app.factories.TermsViewModelFactory;
import app.res.LayoutIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.TermListViewModel;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.List;

import app.filter.FilterViewModel;

import app.prefs.NetworkUtils;

/**
 * Acts as the result, visibility, purchase and billing callback for its own view model and
 * helpers, so all UI updates from those sources go through this instance.
 */
public class TermsActivity extends ActionBarImplementation
        implements ResultListener, VisibilityView, PurchaseListener, BillingCallback {
    /**
     * Null until setupViews runs, so any callback or lifecycle method reached before that would
     * see no views.
     */
    private TermsBinding binding = null;
    private RelativeLayout layoutContainer;
    private TermListViewModel viewModel;
    private Intent intent;
    /**
     * Holds the search query that onResult passes back into the view model on refresh.
     */
    private FilterViewModel termsAdapter;
    private RecyclerView recyclerView;
    private SharedPreferences sharedPreferences;
    /**
     * Created with the no-argument constructor during construction, so it posts to the thread that
     * builds the activity.
     */
    private final Handler contributeHandler = new Handler();
    /**
     * Kept as one instance so setActive can cancel exactly the runnable it posted earlier.
     */
    private final Runnable showContributeRunnable = this::showContributeLayout;

    /**
     * Reads the global theme flag once and, when this class is the top activity of the task,
     * finishes and relaunches with the same intent so the new theme takes effect.
     */
    private void restartIfTopActivity() {
        if (GlobalApplication.themeChanged) {
            // Cleared before relaunching so the new instance does not see the flag and restart
            // again.
            GlobalApplication.themeChanged = false;
            ActivityManager am = (ActivityManager) getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentName = null;
            // API 23 and later read the top activity from the first app task; older versions use
            // the single most recent running task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityManager.RecentTaskInfo info = am.getAppTasks().get(0).getTaskInfo();
                componentName = info.topActivity;
            } else {
                ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
                componentName = info.topActivity;
            }
            System.out.println("Theme : componentName :- " + componentName.getClassName());
            if (componentName.getClassName().equalsIgnoreCase("com.seltavik.ld.dict.archit.ui.activities.TermsActivity")) {
                finish();
                System.out.println("Theme : term list activity is finished");
                startActivity(getIntent());
            }
        }
    }

    /**
     * Builds the view model before inflating the binding, and calls viewModel.init with the intent
     * that handleIntent stored, so handleIntent must run first.
     */
    private void setupViews() {
        TermsViewModelFactory termFactory = new TermsViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this, termFactory).get(TermListViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityTerms);
        termsAdapter = new FilterViewModel();
        binding.setFilterViewModel(termsAdapter);
        layoutContainer = findViewById(ViewIds.layoutContainer);
        recyclerView = findViewById(ViewIds.recyclerView);
        viewModel.init(intent, this);
        binding.termsRecycler.setHasFixedSize(false);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        FastScroller fastScroller = findViewById(ViewIds.fastScroller);
        viewModel.updateScroller(fastScroller, binding.termsRecycler);
        // Shows any terms the view model already holds at once rather than waiting for a later
        // update.
        loadTermItems(viewModel);

        //set Drawable for search image
        binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this,
                DrawableIds.searchIcon), null, null, null);
        sharedPreferences = getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        // Needs binding set above, because it changes the alpha of a bound view.
        applyThemeAlpha(sharedPreferences);
    }

    /**
     * Hides the search icon while the field has focus and puts it back on blur only when the text
     * is blank after trimming, so a field holding only spaces gets its icon back.
     */
    public View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        if (hasFocus) {
            //to hide drawable of search edittext
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (binding.searchEditText.getText().toString().trim().length() == 0) {
                //to show drawable of search edittext
                binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.searchIcon, 0, 0, 0);
            }
        }
    };

    /**
     * Swaps the list for the contribute panel; it runs only through the delayed post in setActive.
     */
    private void showContributeLayout() {
        binding.contributeLayout.setVisibility(View.VISIBLE);
        binding.termsRecycler.setVisibility(View.GONE);
        System.out.println("contribute layout is visible");
    }

    /**
     * Stores the launch intent for setupViews and decides whether this screen may open directly.
     */
    private void handleIntent() {
        intent = getIntent();
        final String action = this.intent.getAction();
        final String dataString = this.intent.getDataString();
        // A VIEW intent carrying data marks the launch as started, so deep links skip the splash
        // redirect below.
        if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
            SplashActivity.launchState = 1;
        }
        SyncState.installCrashHandler();
        // With no launch recorded, the user is sent to the splash screen and this activity
        // finishes; onCreate then stops because isFinishing returns true.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(TermsActivity.this);
            finish();
            return;
        }

        // Analytics failures are caught so logging the screen can never stop the activity from
        // opening.
        try {
            Analytics.getInstance(TermsActivity.this).logScreen("Terms Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the background alpha from the saved theme choice: 0.1 for dark and 0.3 for light,
     * following the system night mode when the preference is neither value.
     */
    private void applyThemeAlpha(SharedPreferences pref) {
        if (pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundView.setAlpha(0.1F);
        } else if (pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundView.setAlpha(0.3F);
        } else {
            System.out.println("Theme : system default");
            // If the system reports an undefined night mode, neither branch matches and the alpha
            // stays as the layout set it.
            if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundView.setAlpha(0.1F);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.backgroundView.setAlpha(0.3F);
            }
        }
    }

    /**
     * Copies the current LiveData value into the list only when it is not null, so an empty-state
     * check is never run on missing data.
     */
    private void loadTermItems(TermListViewModel viewmodel) {
        if (viewmodel.getTerms().getValue() != null) {
            viewmodel.setTermList((List) viewmodel.getTerms().getValue());
            System.out.println("termItemsList size  project not null");
        }
    }

    /**
     * Order matters: the theme restart check, then intent handling, which may finish the activity,
     * then view setup only when still running.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("termList onCreate called.");
        restartIfTopActivity();
        handleIntent();
        if (isFinishing()) {
            return;
        }
        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Hides the soft keyboard from the search field before leaving, so it does not stay open over
     * the next screen.
     */
    @Override
    protected void onPause() {
        System.out.println("termList onPause called.");

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("termList onRestart called.");
    }

    /**
     * Reinstalls the drawer listener and action bar on every resume and registers this activity
     * with the application object.
     */
    @Override
    protected void onResume() {
        super.onResume(); // Always call the superclass method first
        System.out.println("termList onResume called.");

        String title = viewModel.getDisplayCategory();
        binding.navContainer.navigationView.setNavigationItemSelectedListener(this);
        setupActionBar(title, (Toolbar) binding.toolbar, binding.drawerLayout, true, binding.navContainer.navigationView);
        setupNavigation(this, ViewIds.actionBarTitle);

        GlobalApplication.getInstance().setActivity(this);

        // Reloads the list from the view model only when the network is up and data exists.
        if (NetworkUtils.isNetworkAvailable(this) && viewModel.getTerms().getValue() != null) {
            viewModel.setTermList((List) viewModel.getTerms().getValue());
            System.out.println("termItemsList size  project not null");
        }

    }

    @Override
    protected void onStart() {
        System.out.println("termList onStart called.");
        super.onStart();
    }

    @Override
    protected void onStop() {
        // call the superclass method first
        super.onStop();
        System.out.println("termList onStop called.");
    }

    /**
     * An empty result shows the contribute panel after a 100 ms delay; a non-empty result cancels
     * any pending post first, so a quick empty-then-filled sequence never flashes the panel.
     */
    @Override
    public void setActive(boolean is_Empty) {
        if (is_Empty) {
            contributeHandler.postDelayed(showContributeRunnable, 100);
        } else {
            contributeHandler.removeCallbacks(showContributeRunnable);
            binding.contributeLayout.setVisibility(View.GONE);
            binding.termsRecycler.setVisibility(View.VISIBLE);
            System.out.println("contribute layout is not visible");
        }
    }

    /**
     * A true result reruns the query using the current search text.
     */
    @Override
    public void onResult(boolean result) {
        if (result)
            viewModel.refresh(termsAdapter.getQuery());
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {

    }

    @Override
    public void activate() {
        showInterstitialAd(this);
    }

    /**
     * Reloads terms from the view model and returns the list to its first item.
     */
    @Override
    public void deactivate() {
        loadTermItems(viewModel);
        binding.termsRecycler.scrollToPosition(0);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Purchase callbacks may arrive off the main thread, so onResume is posted to the UI thread to
     * rebuild the action bar and reload the list.
     */
    @Override
    public void onPurchased() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from term");
        TermsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TermsActivity.this.onResume();
            }
        });
    }

    /**
     * A cancelled purchase triggers a fresh check of in-app purchases.
     */
    @Override
    public void onCancelled() {
        SyncState.getInstance(TermsActivity.this).checkInAppPurchases(TermsActivity.this);
    }

    /**
     * Shows a rewarded ad when the network is available and shows a no-internet toast otherwise.
     */
    @Override
    public void toggle() {
        if (SyncState.isNetworkAvailable(this)) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            rewardedAdsManager.showRewardedAd(this, this);
        } else {
            SyncState.showToastMessage(this, getResources().getString(StringIds.noInternet), 0);
        }
    }

    /**
     * Back first closes an open drawer, then clears an active search, and only then leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if ((binding.searchEditText != null && binding.searchEditText.getText().toString().trim().length() > 0)
                || binding.searchEditText.hasFocus()) {
            binding.searchEditText.setText("");
            binding.searchEditText.setFocusable(false);
            //for search image drawble
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.searchIcon, 0, 0, 0);
            // Hides the empty-state panel, since clearing the query is expected to bring the full
            // list back.
            binding.contributeLayout.setVisibility(View.GONE);
            binding.searchEditText.setFocusableInTouchMode(true);
        } else {
            super.onBackPressed();
        }
    }

}
