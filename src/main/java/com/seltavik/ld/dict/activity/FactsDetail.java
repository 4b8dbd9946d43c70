/*
 * Shows facts for one item chosen by the launching intent. FactsViewModel is initialised with this
 * activity and the intent, its live facts are observed and fed back into it, and the layout is
 * bound to it. onCreate redirects to the splash screen when the launch state is 0 and otherwise
 * builds the views. A screen view is logged on each onStart.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.BaseFactsDetailBinding;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel3.FactsViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.List;

public class FactsDetail extends ActionBarImplementation {

    private FactsViewModel viewModel;
    private BaseFactsDetailBinding binding;

    /**
     * Null lists are ignored, so the view model keeps its current facts.
     */
    private static void submitList(
            FactsViewModel viewModel,
            List list
    ) {
        if (list != null) {
            viewModel.setFacts(list);
        }
    }

    /**
     * No custom factory is passed; the activity and intent reach the view model through init
     * instead.
     */
    private void setupViews() {
        viewModel = new ViewModelProvider(
                this
        ).get(FactsViewModel.class);

        binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.baseFactsDetail
        );

        viewModel.init(this,
                getIntent()
        );

        // Observation starts before the binding receives the view model, and it is tied to this
        // activity's lifecycle.
        observeItems(viewModel);

        binding.setViewModel(viewModel);
        setupActionBar("Facts Details",
                null,
                null,
                true
        );
        applyThemeColor(this, StringIds.screenContainer);

        applyTheme(getAppPreferences(this));
    }


    /**
     * When initState is 0, this goes to the splash screen and finishes, and onCreate
     * stops before setupViews.
     */
    private void checkAndTrackScreen() {

        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
        }
    }

    /**
     * Dark (a stored DARKMODE, or device night mode when the stored value is neither DARKMODE nor
     * LIGHTMODE) gives alpha 0.2, and light gives 0.3. An undefined night mode leaves the
     * background unchanged.
     */
    public void applyTheme(SharedPreferences sp) {
        if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.background.setAlpha((float) 0.2);
        } else if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.background.setAlpha((float) 0.3);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.background.setAlpha((float) 0.2);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.background.setAlpha((float) 0.3);
            }
        }
    }

    private void observeItems(FactsViewModel viewModel) {
        viewModel.getLiveFacts()
                .observe(
                        this,
                        items ->
                                submitList(
                                        viewModel,
                                        (List) items
                                )
                );
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        checkAndTrackScreen();
        // Returning here keeps setupViews from touching views after the splash redirect has
        // finished the activity.
        if (isFinishing()) {
            return;
        }
        setupViews();
    }


    @Override
    protected void onStart() {
        // Runs on every start, including a return from another screen, so each visit is logged as
        // Country Detail. Failures are printed and otherwise ignored.
        try {

            Analytics.getInstance(this)
                    .logScreen(
                            "Country Detail"
                    );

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
