/*
 * Shows a searchable list of terms backed by TermsViewModel, with a fast scroller and a search
 * field whose icon follows its focus and text. onCreate first sends the user to the splash screen
 * when SplashActivity.launchState is 0. Otherwise it builds the view model, binds the layout and
 * observes the live terms, which submitList pushes back into the view model. The view model
 * reports loading, retry and sync changes through the LoadingListener callbacks, which show,
 * refresh or enable the RecyclerView. Each full setup also raises a stored visit count that
 * triggers the quick guide and review prompt on the fifth visit.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.BaseCountryOutlookBinding;
import app.callback2.LoadingListener;
import app.drawable.ButtonDrawables;
import app.filter.FilterViewModel;
import app.prefs.NetworkUtils;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.SyncState;
import app.viewmodel2.DictionaryViewModelFactory;
import app.viewmodel3.TermsViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.List;

public class CountryOutlook extends ActionBarImplementation  implements LoadingListener {

    private TermsViewModel viewModel;
    private BaseCountryOutlookBinding binding;
    private FilterViewModel adapter;
    private int currentPage;

    /**
     * Null lists are ignored, so the view model keeps its previous list instead of being cleared.
     */
    private static void submitList(
            TermsViewModel viewModel,
            List list
    ) {
        if (list != null) {
            viewModel.setList(list);
        }
    }

    /**
     * Gaining focus removes the search icon. Losing focus puts it back only when the field holds
     * nothing but whitespace, so the icon never overlaps typed text.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                if (binding.searchInput.getText().toString().trim().length() == 0) {
                    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.searchIcon, 0, 0, 0);
                }
            }
        }
    };

    /**
     * Runs before any view exists. When SplashActivity.launchState is 0 it redirects to the splash
     * screen and finishes, and onCreate then sees isFinishing and skips setupViews. Exceptions
     * from analytics are caught and printed, so logging cannot stop the screen from opening.
     */
    private void checkAndTrackScreen() {

        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        try {
            Analytics.getInstance(this).logScreen("Country Outlook");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the background alpha from the stored theme choice under the key SYSTEMDEFAULT.
     * DARKMODE gives 0.1 and LIGHTMODE gives 0.3. Any other value, including the default, follows
     * the device night mode. If that mode is neither yes nor no, the alpha stays as the layout set
     * it.
     */
    public void applyTheme(SharedPreferences sp) {
        if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.background.setAlpha((float) 0.1);
        } else if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.background.setAlpha((float) 0.3);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.background.setAlpha((float) 0.1);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.background.setAlpha((float) 0.3);
            }
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so updates arrive only while the activity
     * is started and stop once it is destroyed.
     */
    private void observeItems(TermsViewModel viewModel) {
        viewModel.getLiveTerms()
                .observe(
                        this,
                        items ->
                                submitList(
                                        viewModel,
                                        (List) items
                                )
                );
    }

    /**
     * Order matters: the view model is created before the layout so it can be bound, and the
     * binding must exist before any of its fields are touched.
     */
    private void setupViews() {
        DictionaryViewModelFactory factory =
                new DictionaryViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(
                this,
                factory
        ).get(TermsViewModel.class);


        binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.baseCountryOutlook
        );

        DisplayMetrics dimension = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dimension);
        // The row height is half the screen width plus 15 pixels. On a display 1080 pixels wide
        // that is 540 + 15 = 555, passed as the height of a full-width row.
        int width = dimension.widthPixels / 2 + 15;
        TableRow.LayoutParams param = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, width);

        this.adapter = new FilterViewModel();

        binding.setFilter(this.adapter);

        // init receives this activity, which serves as the LoadingListener, together with the row
        // layout params.
        viewModel.init(this
                , param
        );

        // Setting the lifecycle owner lets LiveData-backed expressions in the layout update
        // themselves.
        binding.setLifecycleOwner(this);
        binding.recyclerView.setHasFixedSize(false);

        binding.setAdapterModel(viewModel);
        binding.setCountryOutlook(this);

        binding.focusHolder.requestFocus();

        FastScroller fastScroll_Dialog1 =
                findViewById(StringIds.fastScroller);


        viewModel.setupScroller(fastScroll_Dialog1, binding.recyclerView);
        observeItems(viewModel);
        setupActionBar(
                getString(StringIds2.countryOutlookTitle),
                null,
                null,
                true
        );
        applyThemeColor(
                this,
                StringIds.screenContainer
        );

        // Count visits; on the fifth one reset the counter and show the quick guide
        currentPage = NetworkUtils.getLaunchCount(this);
        // Example: a stored count of 4 becomes 5 and is read back as 5. That meets the limit, so
        // the count is reset to 0, the quick guide is marked shown and the review prompt starts
        // with the tag quickguide. A stored 2 just becomes 3.
        NetworkUtils.setLaunchCount(this, NetworkUtils.getLaunchCount(this) + 1);
        currentPage = NetworkUtils.getLaunchCount(this);
        if (currentPage >= 5) {
            NetworkUtils.setLaunchCount(this, 0);
            NetworkUtils.setQuickGuideShown(this, true);
            SyncState.promptInAppReview(this, "quickguide");
        }
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(ButtonDrawables.getDrawable(this, DrawableIds.searchIcon), null, null, null);
        // Runs last because applyTheme changes binding.background.
        applyTheme(getAppPreferences(this));
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // true makes the list visible. false uses GONE, so the list also takes no space in the
        // layout.
        if (loading) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        // Observes the live terms again and scrolls back to the first item, so the refreshed list
        // shows from the top.
        observeItems(viewModel);
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onSyncChanged(boolean loading) {
        // The same flag sets both whether the list is enabled and whether it is clickable, so
        // false blocks taps on it.
        binding.recyclerView.setEnabled(loading);
        binding.recyclerView.setClickable(loading);
    }

    @Override
    public void onBackPressed() {
        // Pressing back while the search field has text or focus clears the search instead of
        // leaving. setFocusable(false) drops the focus, and setFocusableInTouchMode(true) makes
        // the field focusable again for the next tap.
        if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0 || binding.searchInput.hasFocus()) {
            binding.searchInput.setText("");
            binding.searchInput.setFocusable(false);
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.searchIcon, 0, 0, 0);
            binding.searchInput.setFocusableInTouchMode(true);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAndTrackScreen();
        if (isFinishing()) {
            return;
        }
        setupViews();
    }


    @Override
    protected void onResume() {
        // viewModel is still null when onCreate returned early for the splash redirect, hence the
        // check. Clicks are allowed again each time the screen comes back to the foreground.
        if (viewModel != null)
            viewModel.allowClick = true;
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
