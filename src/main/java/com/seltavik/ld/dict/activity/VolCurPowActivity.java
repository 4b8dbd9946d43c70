/*
 * Runs a voltage, current, resistance and power calculator whose layout is bound to a
 * CableSizeInput and an ElectricCalculatorViewModel. onCreate runs trackScreen first. Unless that
 * finished the activity to return to the splash screen, initBinding sets up the view model,
 * layout, action bar, banner and theme. Through ModeView, loadRecord locks all four inputs and the
 * calculate button, then binds a copy of the values. setLoading, setSaved, setReadOnly and
 * setExpanded each enable or disable a single input. reset unlocks everything and empties the
 * values.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.callback.ModeView;
import databinding.VolCurPowBinding;
import factories.VolCurPowViewModelFactory;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.ElectricCalculatorViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.CableSizeInput;

public class VolCurPowActivity extends ActionBarImplementation implements ModeView {

    private VolCurPowBinding binding;
    private ElectricCalculatorViewModel viewModel;
    private CableSizeInput inputData;
    private SharedPreferences sharedPreferencesMyPreference;

    private void initBinding(){
        // The factory is given this activity so the view model can drive the ModeView callbacks
        // below. The view model exists before the layout, so setViewModel binds a non-null
        // instance.
        VolCurPowViewModelFactory factory = new VolCurPowViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this,factory).get(ElectricCalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.volCurPow);
        inputData = new CableSizeInput();
        binding.setData(inputData);
        binding.setViewModel(viewModel);
        // The layout and the view model start from the same CableSizeInput. The intent's title
        // extra is passed to both the view model and the action bar.
        viewModel.init(this, inputData, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        loadBannerAd(this, StringIds.bannerContainer);
        sharedPreferencesMyPreference = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(sharedPreferencesMyPreference, binding.themeLayout);

    }

    private void trackScreen() {
        SyncState.installCrashHandler();
        // Without a completed splash start, go back to it
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            // finish() makes isFinishing() return true, which onCreate checks to skip initBinding.
            finish();
            return;
        }
        Analytics analytics = null;
        try {
            analytics = Analytics.getInstance(this);
            analytics.logScreen("Voltage-Current-Resistance-Power Calculator page");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A case-insensitive DARKMODE gives alpha 0.01 and LIGHTMODE gives 1. Anything else, including
     * the missing-key default SYSTEMDEFAULT, follows the system night flag, and an undefined night
     * mode leaves the alpha unchanged.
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
    public void loadRecord(CableSizeInput data) {

        // All four inputs and the calculate button are disabled before the values are bound again.
        // After a record loads, nothing can be edited until one of the setters below or reset
        // enables fields.
        binding.calculateButton.setEnabled(false);
        binding.voltageInput.setEnabled(false);
        binding.currentInput.setEnabled(false);
        binding.resistanceInput.setEnabled(false);
        binding.powerInput.setEnabled(false);

        String voltval = data.getVoltage();
        String currentval = data.getCurrent();
        String powerval = data.getPower();
        String resistval = data.getResistance();

        System.out.println("VolCurPow values :- "+voltval+" "+currentval+" "+powerval+" "+resistval);

        // The constructor order is voltage, current, power, resistance, matching the getters
        // above. Swapping two arguments would show values in the wrong fields.
        CableSizeInput tempBernoulliInput = new CableSizeInput(voltval,currentval,powerval,resistval);
        binding.setData(tempBernoulliInput);
        viewModel.setInput(tempBernoulliInput);
    }

    @Override
    public void setLoading(boolean loading) {
        // true enables only the current input and false disables it; no other field changes.
        if (loading) {
            binding.currentInput.setEnabled(true);
        } else {
            binding.currentInput.setEnabled(false);
        }
    }

    @Override
    public void setSaved(boolean status) {
        // status controls the power input only.
        if (status) {
            binding.powerInput.setEnabled(true);
        } else {
            binding.powerInput.setEnabled(false);
        }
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
        // reset is the only method here that enables all four inputs and the calculate button
        // together, undoing loadRecord. The empty CableSizeInput then clears the state in both the
        // layout and the view model.
        binding.voltageInput.setText("");
        binding.currentInput.setText("");
        binding.resistanceInput.setText("");
        binding.powerInput.setText("");
        binding.voltageInput.setEnabled(true);
        binding.currentInput.setEnabled(true);
        binding.resistanceInput.setEnabled(true);
        binding.powerInput.setEnabled(true);
        binding.voltageInput.requestFocus();
        binding.calculateButton.setEnabled(true);
        CableSizeInput tempBernoulliInput = new CableSizeInput("","","","");
        binding.setData(tempBernoulliInput);
        viewModel.setInput(tempBernoulliInput);
    }

    @Override
    public void setReadOnly(boolean status) {
        // status controls the resistance input only.
        if (status) {
            binding.resistanceInput.setEnabled(true);
        } else {
            binding.resistanceInput.setEnabled(false);
        }
    }

    @Override
    public void setExpanded(boolean status) {
        // status controls the voltage input only.
        if (status) {
            binding.voltageInput.setEnabled(true);
        } else {
            binding.voltageInput.setEnabled(false);
        }
    }
}
