/*
 * Hosts a form screen whose input lives in a BernoulliInput shared by the data binding and a
 * MillingSpeedViewModel. onCreate first runs the splash and analytics check and stops if that
 * finished the activity. Otherwise initViewModel builds the view model, binds the layout, hands
 * both the same input object and applies the stored theme. The activity is passed to the view
 * model's factory as the BernoulliView whose onInputChanged and reset it implements.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import binding.MillingSpeedCalBinding;
import app.callback.BernoulliView;
import factories.MillingSpeedViewModelFactory;
import app.util.SyncState;
import app.res.LayoutIds;
import app.res.ViewIds;
import viewmodel.MillingSpeedViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.BernoulliInput;

public class MillingSpeedCalActivity extends ActionBarImplementation implements BernoulliView{

    private SharedPreferences preferences;


    private MillingSpeedViewModel viewModel;
    private BernoulliInput speedModel;
    private MillingSpeedCalBinding binding;

    /**
     * The view model must exist before the binding is given it, and init runs only after binding
     * and view model share speedModel. The title extra serves both as the view model's title and
     * as the action-bar title.
     */
    private void initViewModel() {

        viewModel=new ViewModelProvider(this , new MillingSpeedViewModelFactory(getApplication(), this)).get(MillingSpeedViewModel.class);

        binding= DataBindingUtil.setContentView(this, LayoutIds.base_form_binding2);
        speedModel=new BernoulliInput();
        binding.setInput(speedModel);

        binding.setViewModel(viewModel);

        viewModel.init(this, speedModel, getIntent().getStringExtra("title"));

        applyThemeColor(this, ViewIds.text_transparentRound);
        setupActionBar(getIntent().getStringExtra("title"), null, null,true);
        isHomeScreen = Boolean.FALSE;
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        // applyTheme needs binding.rootLayout, so it must follow setContentView.
        applyTheme(preferences, binding.rootLayout);
    }

    /**
     * After the splash check's finish(), onCreate stops before initViewModel.
     */
    private void trackPageView() {
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        try {
            Analytics.getInstance(this).logScreen("Milling Speed Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the SYSTEMDEFAULT preference (default SYSTEMDEFAULT, compared ignoring case). DARKMODE
     * sets the root alpha to 0.01, LIGHTMODE to 1.0, and anything else follows the system night
     * flag. When that flag is neither yes nor no, the alpha is left unchanged.
     */
    private void applyTheme(SharedPreferences preferences, LinearLayout rootLayout) {

        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(Float.valueOf("0.01"));
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootLayout.setAlpha(Float.valueOf("1.0"));
        } else {
            System.out.println("Theme : system default");
            int currentNightMode = this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                rootLayout.setAlpha(Float.valueOf("0.01"));
            } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                rootLayout.setAlpha(Float.valueOf("1.0"));
            }
        }

    }

    /**
     * Copies all nine fields into a fresh BernoulliInput and gives that one instance to both the
     * binding and the view model, so they stay in step.
     */
    @Override
    public void onInputChanged(BernoulliInput input) {

        String value1 = input.getField1();
        String value2 = input.getField2();
        String value3 = input.getField3();
        String value4 = input.getField4();
        String value5 = input.getField5();
        String value6 = input.getField6();
        String value7 = input.getField7();
        String value8 = input.getField8();
        String value9 = input.getField9();

        BernoulliInput newModel=new BernoulliInput(value1,value2,value3,value4,value5,value6,value7,value8,value9);
        binding.setInput(newModel);
        viewModel.setInput(newModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPageView();
        // trackPageView may have called finish(); returning here keeps initViewModel from running
        // on a closing screen.
        if (isFinishing()) {
            return;
        }
        initViewModel();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    /**
     * Only moves focus to the first input; no field value is cleared here.
     */
    @Override
    public void reset() {
        binding.firstInputField.requestFocus();

    }
}
