/*
 * Lists countries from CountriesViewModel with a search field and a fast scroller. When the launch
 * state is 0 it redirects to the splash screen. Otherwise it creates the view model, binds the
 * layout, hands row layout params to the view model and observes its live countries. The view
 * model's LoadingListener callbacks show or hide the list, observe again and scroll to the top on
 * retry, and toggle whether the list is enabled. Screen analytics are logged in onStart, so every
 * return to the foreground is counted.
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
import app.binding.BaseFactsBinding;
import app.callback2.LoadingListener;
import app.drawable.ButtonDrawables;
import app.filter.FilterViewModel;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.viewmodel2.SubscriptionViewModelFactory;
import app.viewmodel3.CountriesViewModel;
import app.util.SyncState;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.List;

public class FactsCountry extends ActionBarImplementation  implements LoadingListener {

    private CountriesViewModel viewModel;
    private BaseFactsBinding binding;
    private FilterViewModel listAdapter;
    private String query = "";

    /**
     * Null lists are ignored, so the view model keeps its current countries.
     */
    private static void submitList(
            CountriesViewModel viewModel,
            List list
    ) {
        if (list != null) {
            viewModel.setList(list);
        }
    }

    /**
     * On a splash redirect the activity finishes before any layout is set. Otherwise it sets the
     * plain layout, which setupViews then sets again through data binding.
     */
    private void initLayout() {
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        setContentView(LayoutIds.baseFacts);
    }

    /**
     * Sets the background alpha from the SYSTEMDEFAULT preference. DARKMODE gives 0.1 and
     * LIGHTMODE gives 0.3, and anything else follows the device night mode, leaving the alpha
     * untouched when that mode is undefined.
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
     * The observer is bound to this activity's lifecycle, so country updates are delivered only
     * while it is started.
     */
    private void observeItems(CountriesViewModel viewModel) {
        viewModel.getLiveCountries()
                .observe(
                        this,
                        items ->
                                submitList(
                                        viewModel,
                                        (List) items
                                )
                );
    }

    private void setupViews() {
        SubscriptionViewModelFactory factory =
                new SubscriptionViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(
                this,
                factory
        ).get(CountriesViewModel.class);

        binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.baseFacts
        );


        DisplayMetrics dimension = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dimension);
        // The row height is half the screen width plus 15 pixels; a display 720 pixels wide gives
        // 360 + 15 = 375.
        int width = dimension.widthPixels / 2 + 15;
        TableRow.LayoutParams param = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, width);

        this.listAdapter = new FilterViewModel();

        binding.setSearchViewModel(this.listAdapter);

        // This activity is passed as the LoadingListener that the view model reports back to.
        viewModel.init(this,
                param
        );


        FastScroller fastScroll_Dialog1 =
                findViewById(StringIds.fastScroller);
        // The scroller is attached only after data binding has created binding.recyclerView.
        viewModel.setupScroller(fastScroll_Dialog1, binding.recyclerView);
        binding.focusHolder.requestFocus();

        binding.setLifecycleOwner(this);
        binding.recyclerView.setHasFixedSize(false);
        binding.setListModel(viewModel);
        binding.setCountry(this);
        observeItems(viewModel);
        setupActionBar(getString(StringIds2.factsCountryTitle),
                null,
                null,
                true
        );
        applyThemeColor(this, StringIds.screenContainer);
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(ButtonDrawables.getDrawable(this, DrawableIds.searchIcon), null, null, null);

        // Runs last because it changes binding.background.
        applyTheme(getAppPreferences(this));
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // true shows the list. false uses GONE, so the list takes no layout space.
        if (loading) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {
        // Observes the live countries again, then scrolls to the first item so the refreshed list
        // starts at the top.
        observeItems(viewModel);

        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onSyncChanged(boolean c) {

        // Only the enabled state follows the flag; clickability is left as it was.
        binding.recyclerView.setEnabled(c);
        binding.recyclerView.setEnabled(c);
    }

    @Override
    public void onBackPressed() {
        // Pressing back while the search field has text or focus clears the search instead of
        // leaving. Dropping focusable removes focus, and setFocusableInTouchMode(true) makes the
        // field focusable again for the next tap.
        if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0 || binding.searchInput.hasFocus()) {
            binding.searchInput.setText("");
            binding.searchInput.setFocusable(false);
            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.searchIcon, 0, 0, 0);
            binding.searchInput.setFocusableInTouchMode(true);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Focus removes the search icon. Losing focus restores it only if the field is empty or
     * whitespace-only.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        if (isFinishing()) {
            return;
        }
        setupViews();
    }


    @Override
    protected void onResume() {
        // viewModel is null when onCreate stopped at the splash redirect. Otherwise clicks are
        // allowed again on every resume.
        if (viewModel != null)
            viewModel.allowClick = true;
        super.onResume();
    }


    @Override
    protected void onStart() {
        // Logged before super.onStart on each start, under the label Country Outlook. Any
        // exception is printed and ignored.
        try {

            Analytics.getInstance(this).logScreen("Country Outlook");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


}
