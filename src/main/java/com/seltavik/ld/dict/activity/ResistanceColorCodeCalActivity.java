/*
 * Runs a resistor color band calculator whose four band spinners a ResistorCalcViewModel reads and
 * fills through the SpinnerAdapterView callbacks. onCreate first checks the launch state, and only
 * if the activity is not finishing does it build the view model, binding, action bar and theme.
 * setAdapters fills the four spinners in band order. Four getters report the chosen positions.
 * bindInputs pushes results back by binding a new BernoulliInput to the layout and the view model
 * together.
 */
package com.seltavik.ld.dict.activity;

import static android.content.res.Configuration.UI_MODE_NIGHT_MASK;
import static android.content.res.Configuration.UI_MODE_NIGHT_NO;
import static android.content.res.Configuration.UI_MODE_NIGHT_YES;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import bindings.ResistorBinding;
import app.callback.SpinnerAdapterView;
import factories.ResistorCalcViewModelFactory;
import app.model.BernoulliInput;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.util.SyncState;
import app.viewmodel.ResistorCalcViewModel;

public class ResistanceColorCodeCalActivity extends ActionBarImplementation implements SpinnerAdapterView {
    private ResistorBinding binding;
    private BernoulliInput formData;

    private SharedPreferences preferences;
    private ResistorCalcViewModel viewModel;

    private void initViews() {
        // The factory and init both get this activity as the SpinnerAdapterView, so the view model
        // can reach the spinners.
        viewModel = new ViewModelProvider(this,
                new ResistorCalcViewModelFactory(getApplication(), this)).get(ResistorCalcViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.resistanceColorCodeCal);
        setToolbarColor(this, ColorIds.toolbar);

        // formData is bound before init, so the view model and the layout share one object until
        // bindInputs replaces it.
        formData = new BernoulliInput();
        binding.setFormData(formData);
        binding.setViewModel(viewModel);
        viewModel.init(this, formData, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // Clears the inherited home screen flag for this screen.
        isHomeScreen = false;
        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(preferences, binding.backgroundLayout);
    }

    private void trackPageView() {
        // Besides tracking, this sends the user to the splash screen while
        // SplashActivity.launchState is 0. onCreate then stops before initViews.
        SyncState.installCrashHandler();

        // The crash handler is installed before this check, so it is set even when the screen is
        // left at once.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        try {
            Analytics.getInstance(this)
                    .logScreen("Resistance Color Code Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha is 0.01 for dark and 1 for light. Any stored value other than DARKMODE or LIGHTMODE
     * defers to the system night bits, and an undefined night mode leaves the alpha unchanged.
     */
    private void applyTheme(SharedPreferences preferences, LinearLayout linearLayout) {
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01F);
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1F);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linearLayout.setAlpha(0.01F);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linearLayout.setAlpha(1F);
            }
        }
    }

    /**
     * Each getter reports one spinner's position: the default index is the first band, the spinner
     * mode the second, the item count the third and the selected index the fourth. setAdapters
     * fills the spinners in the same order.
     */
    @Override
    public int getDefaultIndex() {
        return binding.firstBandSpinner.getSelectedItemPosition();
    }

    @Override
    public int getSelectedIndex() {
        return binding.fourthBandSpinner.getSelectedItemPosition();
    }

    @Override
    public int getSpinnerMode() {
        return binding.secondBandSpinner.getSelectedItemPosition();
    }

    @Override
    public void bindInputs(BernoulliInput inputValue) {
        // Keeps only the two result strings from the incoming value and binds a fresh
        // BernoulliInput holding them to both the layout and the view model.
        String result1 = inputValue.getFirstResult();
        String result2 = inputValue.getSecondResult();
        BernoulliInput inputValue1 = new BernoulliInput(result1, result2);
        binding.setFormData(inputValue1);
        viewModel.setResultView(inputValue1);
    }

    @Override
    public void setAdapters(ArrayAdapter defaultValueAdapter, ArrayAdapter spinnerModeAdapter, ArrayAdapter itemCountAdapter, ArrayAdapter selectedIndexAdapter) {
        binding.firstBandSpinner.setAdapter(defaultValueAdapter);
        binding.secondBandSpinner.setAdapter(spinnerModeAdapter);
        binding.thirdBandSpinner.setAdapter(itemCountAdapter);
        binding.fourthBandSpinner.setAdapter(selectedIndexAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPageView();
        if (isFinishing()) {
            return;
        }
        initViews();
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
    public int getItemCount() {
        return binding.thirdBandSpinner.getSelectedItemPosition();
    }

    @Override
    public void reset() {
        // Moves all four spinners back to their first entry; the bound result object is not
        // replaced here.
        binding.firstBandSpinner.setSelection(0);
        binding.secondBandSpinner.setSelection(0);
        binding.thirdBandSpinner.setSelection(0);
        binding.fourthBandSpinner.setSelection(0);
    }
}
