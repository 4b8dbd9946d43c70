/*
 * Hosts a form screen whose values live in a CableSizeInput shared by the data binding and a
 * ResistorViewModel. onCreate runs the splash and analytics check and stops if that finished the
 * activity. Otherwise initViewModel binds the layout, gives the binding and the view model the
 * same input object and applies the stored theme. The activity is the SpinnerView given to the
 * view model's factory: addRecord replaces the shared input with a copy of the given values, and
 * reset clears the form.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.BaseEditFormBinding;
import app.callback.SpinnerView;
import factories.OhmLawViewModelFactory;
import app.util.SyncState;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.viewmodel.ResistorViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.CableSizeInput;

public class OhmLawCalActivity extends ActionBarImplementation implements SpinnerView {

    private SharedPreferences preferences;

    private ResistorViewModel viewModel;
    private CableSizeInput ohmModel;
    private BaseEditFormBinding binding;

    /**
     * The view model is created before the binding is given it, and init runs only once both hold
     * ohmModel. The title extra feeds both the view model and the action bar.
     */
    private void initViewModel() {

        viewModel=new ViewModelProvider(this , new OhmLawViewModelFactory(getApplication(), this)).get(ResistorViewModel.class);

        binding= DataBindingUtil.setContentView(this, LayoutIds.base_edit_form_binding);
        // Lets the result text scroll inside its own bounds, so a long result stays reachable in a
        // fixed-size view.
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        ohmModel=new CableSizeInput();
        binding.setFormViewModel(ohmModel);

        binding.setFormHandler(viewModel);

        viewModel.init(this, ohmModel, getIntent().getStringExtra("title"));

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
            Analytics.getInstance(this).logScreen("Ohm's Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DARKMODE gives the root alpha 0.01 and LIGHTMODE gives 1.0; otherwise the system night flag
     * decides, and an undefined flag leaves the alpha unchanged.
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
     * Builds a new CableSizeInput from the three values and gives that one instance to both
     * binding and view model; the values are also printed to standard output.
     */
    @Override
    public void addRecord(CableSizeInput input) {

        String value1 = input.getFirstValue();
        String value2 = input.getSecondValue();
        String value3 = input.getThirdValue();
        System.out.println("ohm law values :- " + value1 + " " + value2+ " " + value3);
        CableSizeInput newModel=new CableSizeInput(value1,value2,value3);
        binding.setFormViewModel(newModel);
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
     * Clears the first two inputs and the result and focuses the first input. It then installs an
     * all-null model in both binding and view model, so neither keeps the old values.
     */
    @Override
    public void reset() {

        binding.firstInput.setText("");
        binding.secondInput.setText("");
        binding.resultText.setText("");
        binding.firstInput.requestFocus();

        CableSizeInput model=new CableSizeInput(null, null,null);
        binding.setFormViewModel(model);
        viewModel.setInput(model);
    }
}
