/*
 * Hosts a differential pressure calculator. The layout is bound to a BernoulliInput and a
 * DifferentialPressureViewModel, and the view model calls back through BernoulliView. Each
 * onInputChanged copies the five entered values into a new input, rebinds it and asks the view
 * model to calculate, while reset returns focus to the input field. The screen title comes from
 * the intent extra title, and the activity first redirects to the splash screen when the launch
 * state is 0.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.BaseDifferentialPressureBinding;
import app.callback.BernoulliView;
import app.factories.DifferentialPressureViewModelFactory;
import app.model.BernoulliInput;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.DifferentialPressureViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

public class DifferentialPressureCalActivity extends ActionBarImplementation implements BernoulliView {

    private DifferentialPressureViewModel viewModel;
    private BernoulliInput calculation;
    private BaseDifferentialPressureBinding binding;
    private SharedPreferences sp;

    /**
     * The view model is created before setContentView. init then gets this activity as the
     * callback, the bound input and the intent title, so the binding and the view model share one
     * input object.
     */
    private void setupViewModel() {

        DifferentialPressureViewModelFactory factory =
                new DifferentialPressureViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(
                this,
                factory

        ).get(DifferentialPressureViewModel.class);

        this.binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.baseDifferentialPressure
        );

        calculation = new BernoulliInput();
        binding.setInput(calculation);

        binding.setViewModel(viewModel);

        viewModel.init(this,
                calculation,
                getIntent().getStringExtra("title")
        );
        applyThemeColor(this, StringIds.screenContainer);
        // A scrolling movement method lets a long result scroll inside its text view.
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());

        setupActionBar(getIntent().getStringExtra("title"),
                null,
                null,
                true
        );
        isHomeScreen = false;
        // The theme choice is read from the private preferences file myPref, not through
        // getAppPreferences.
        sp = getSharedPreferences(
                "myPref",
                Context.MODE_PRIVATE
        );
        applyTheme(sp, binding.rootLayout);
    }

    private void checkAndTrackScreen() {

        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        try {
            Analytics.getInstance(this).logScreen("Differential Pressure Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the root layout's alpha. Dark (a stored DARKMODE, or device night mode when the stored
     * value is anything other than LIGHTMODE) gives 0.01. Light gives 1. An undefined night mode
     * leaves the alpha unchanged.
     */
    private void applyTheme(SharedPreferences sp, LinearLayout layout) {
        if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha((float) 0.01);
        } else if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha((float) 1);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha((float) 0.01);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha((float) 1);
            }
        }
    }

    @Override
    public void onInputChanged(BernoulliInput inb) {
        String inbi4 = inb.getFirstValue();
        String density = inb.getSecondValue();
        String pressure = inb.getThirdValue();
        String pipePositivePressurePressure = inb.getFourthValue();
        String pipeNegativePressurePressure = inb.getFifthValue();
        BernoulliInput input = new BernoulliInput(inbi4, density, pressure, pipePositivePressurePressure, pipeNegativePressurePressure, "");
        this.binding.setInput(input);
        this.viewModel.calculate(input);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAndTrackScreen();
        // checkAndTrackScreen finishes the activity on a splash redirect, and returning here keeps
        // setupViewModel from running.
        if (isFinishing()) {
            return;
        }
        setupViewModel();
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
        // Called through BernoulliView; it only moves focus back to the input field.
        binding.inputField.requestFocus();
    }
}
