/*
 * Runs a Young's modulus calculator whose layout is bound to a BernoulliInput and a
 * YoungModulusCalViewModel. onCreate runs trackScreen first. Unless that finished the activity to
 * return to the splash screen, initBinding creates the view model and binds the layout, then sets
 * up the banner, action bar and theme. Through InputView, bindInputs binds a six-value copy of the
 * inputs to both the layout and the view model, while clearInputs and reset only move focus.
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
import app.callback.InputView;
import databinding.YoungModulusCalBinding;
import factories.YoungModulusViewModelFactory;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import viewmodel.YoungModulusCalViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.BernoulliInput;

public class YoungModulusCalActivity extends ActionBarImplementation implements InputView {

    private YoungModulusCalBinding binding;
    private YoungModulusCalViewModel viewModel;
    private BernoulliInput inputData;
    private SharedPreferences sharedPreferencesMyPreference;

    private void initBinding(){
        // The view model is built from a factory holding this activity, before the layout is
        // inflated, so setViewModel below receives a non-null instance.
        YoungModulusViewModelFactory factory = new YoungModulusViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this,factory).get(YoungModulusCalViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.youngModulusCal);
        binding.resultDetailText.setMovementMethod(new ScrollingMovementMethod());
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        inputData = new BernoulliInput();
        binding.setData(inputData);
        binding.setViewModel(viewModel);
        // The BernoulliInput set on the layout is the one passed to the view model, so both begin
        // from one object. The title extra goes to both the view model and the action bar.
        viewModel.init(this, inputData, getIntent().getStringExtra("title"));
        loadBannerAd(this, StringIds.bannerContainer);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        isHomeScreen = false;
        sharedPreferencesMyPreference = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(sharedPreferencesMyPreference, binding.themeLayout);
    }

    private void trackScreen() {
        SyncState.installCrashHandler();
        // Without a completed splash start, go back to it
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            // finish() makes isFinishing() return true, so onCreate returns before initBinding.
            finish();
            return;
        }
        Analytics analytics = null;
        try {
            analytics = Analytics.getInstance(this);
            analytics.logScreen("Young's Modulus Calculator Page");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * DARKMODE in any case sets alpha 0.01 and LIGHTMODE sets 1. A missing key reads as
     * SYSTEMDEFAULT and falls through to the system night flag, where an undefined mode changes
     * nothing.
     */
    private void applyTheme(SharedPreferences sharedPreferences, LinearLayout linearLayout) {
        if (sharedPreferences.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01f);
        }
        else if(sharedPreferences.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1f);
        }
        else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linearLayout.setAlpha(0.01f);
            }
            else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linearLayout.setAlpha(1f);
            }
        }
    }

    @Override
    public void clearInputs() {
        // Only the focus moves, to the first input; no text or bound data is cleared here.
        binding.primaryInput.requestFocus();
    }

    @Override
    public void bindInputs(BernoulliInput values) {

        String tempVal = values.getFirstInput();
        String tempUnitVal = values.getSecondInput();
        String stressVal = values.getThirdInput();
        String stressUnitVal = values.getFourthInput();
        String unitType = values.getResult();
        String lenVal = values.getResultUnit();

        // Unlike the five-value constructor, this one also takes getFourthInput as its fourth
        // argument, with result and resultUnit fifth and sixth. The copy replaces the layout's
        // data, while inputData keeps the original object.
        BernoulliInput tempBernoulliInput = new BernoulliInput(tempVal,tempUnitVal,stressVal,stressUnitVal,unitType,lenVal);
        binding.setData(tempBernoulliInput);
        viewModel.setInput(tempBernoulliInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen();
        if (isFinishing()) {
            return;
        }
        initBinding();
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
        // Only the focus moves, to the second input; the fields and bound data keep their values.
        binding.secondaryInput.requestFocus();
    }
}
