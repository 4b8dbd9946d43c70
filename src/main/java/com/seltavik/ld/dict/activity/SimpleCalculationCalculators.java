/*
 * Hosts the series and parallel resistor or capacitor calculator, with the views held in the
 * ActivitySimpleCalcBinding and the ComponentCalcViewModel bound to them. onCreate first runs
 * checkAppAccess, which sends the user to the splash screen and finishes when
 * SplashActivity.launchState is 0; only otherwise are the binding and view model set up. The
 * activity passes itself to the view model factory and to init. Its LayoutView methods add or
 * clear input rows, set the result text and show or hide the result area on the binding.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.binding.ActivitySimpleCalcBinding;
import app.callback.LayoutView;
import app.factories.ViewModelFactory2;
import app.model.CalculatorState;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.ComponentCalcViewModel;

public class SimpleCalculationCalculators extends ActionBarImplementation
        implements LayoutView {

    private CalculatorState calculatorState;
    private ComponentCalcViewModel viewModel;
    private ActivitySimpleCalcBinding binding;
    private SharedPreferences prefs;
    private String pendingTitle = "";

    private void initBindingAndViewModel() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_simple_calc);
        // The factory gets the application and this activity as LayoutView; init then receives the
        // launching intent.
        viewModel = new ViewModelProvider(this, new ViewModelFactory2(getApplication(), this)).get(ComponentCalcViewModel.class);

        // The result area starts INVISIBLE, keeping its space, until setResultVisible(true).
        binding.resultLayout.setVisibility(View.INVISIBLE);
        // A title containing "Resistor" labels the count as resistors, and any other title labels
        // capacitors; the same title becomes the action bar title.
        if (getIntent().getStringExtra("title").contains("Resistor")) {
            binding.countLabel.setText("No. of Resistors :");
        } else {
            binding.countLabel.setText("No. of Capacitors :");
        }
        viewModel.init(this, getIntent());
        calculatorState = new CalculatorState();
        binding.setCalculatorState(calculatorState);
        binding.setViewModel(viewModel);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        loadBannerAd(this, StringIds.ad_view);
        prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // prefs is loaded on the line above because applyThemeAlpha reads the theme preference
        // from it.
        applyThemeAlpha(prefs, binding.themeOverlay);
    }

    private void checkAppAccess() {
        // The crash handler is installed before the launch check, so it is in place even when the
        // activity redirects to the splash screen.
        SyncState.installCrashHandler();
        // Without a finished splash start the app goes back to the splash screen
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        try {
            Analytics.getInstance(this).logScreen("Serial Parallel Calculators Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setLayout(LinearLayout view) {
        // Appends each row passed in, so rows accumulate until refresh or reset empties the
        // container.
        binding.layoutContainer.addView(view);
    }

    @Override
    public void setResultVisible(boolean visible) {
        if (visible) {
            binding.resultLayout.setVisibility(View.VISIBLE);
        } else {
            binding.resultLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dark uses alpha 0.01 and light uses 1.0. An undefined night mode leaves the alpha
     * unchanged.
     */
    public void applyThemeAlpha(SharedPreferences prefs, LinearLayout homeOverlay) {
        // Any stored value other than DARKMODE or LIGHTMODE, compared ignoring case, falls back to
        // the system night mode.
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            homeOverlay.setAlpha(0.01f);
        } else {
            if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                homeOverlay.setAlpha(1.0f);
            } else {
                System.out.println("Theme : system default");
                if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    System.out.println("Theme : system default : dark theme");
                    homeOverlay.setAlpha(0.01f);
                } else if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    System.out.println("Theme : system default : light theme");
                    homeOverlay.setAlpha(1.0f);
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Removes only the added rows; unlike reset it leaves the input, result text and result
        // visibility as they are.
        binding.layoutContainer.removeAllViews();
    }

    @Override
    public void setResultText(String title) {
        binding.resultText.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppAccess();
        // checkAppAccess finishes the activity when redirecting, and returning here skips the
        // binding and view model setup for a finishing activity.
        if (isFinishing()) {
            return;
        }
        initBindingAndViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void reset() {
        // Full clear: rows, input and result text are emptied and the result area is hidden again,
        // keeping its space.
        binding.layoutContainer.removeAllViews();
        binding.inputField.setText("");
        binding.resultText.setText("");
        binding.resultLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSettings(CalculatorState state) {
        // Rebinds the given state; the calculatorState field keeps the instance created in
        // initBindingAndViewModel.
        binding.setCalculatorState(state);
    }
}
