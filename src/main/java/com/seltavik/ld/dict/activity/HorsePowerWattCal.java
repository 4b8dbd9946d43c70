/*
 * Calculator screen labelled for watts and horsepower, titled from the caller's title extra. A
 * PowerUnitViewModel built with this activity as its ResultView starts on the same InputValue as
 * the binding. getValue and getSelection report the unit and category spinner positions.
 * showRecord swaps a fresh InputValue into both binding and view model, and reset returns every
 * field and spinner to its starting state.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.ViewBinding2;
import app.callback.ResultView;
import app.factories.PowerUnitViewModelFactory;
import app.model.InputValue;
import com.seltavik.ld.dict.R;
import app.viewmodel.PowerUnitViewModel;

public class HorsePowerWattCal extends ActionBarImplementation implements ResultView {

    private ViewBinding2 binding;
    private PowerUnitViewModel viewModel;
    private InputValue inputModel;
    private SharedPreferences prefs;

    /**
     * Order matters: the view model must exist before setViewModel, the layout must be inflated
     * before updateUnitLabel touches unitLabel, and inputModel is created before init so binding
     * and view model begin with the same object.
     */
    private void initUi() {
        viewModel = new ViewModelProvider(
                this,
                new PowerUnitViewModelFactory(getApplication(), this)
        ).get(PowerUnitViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_horse_power_watt_cal);
        // Position 0 shows Watts, matching the spinner's first entry that reset also selects.
        updateUnitLabel(0);
        binding.resultCard.setVisibility(View.INVISIBLE);
        binding.setListener(this);
        binding.setViewModel(viewModel);
        inputModel = new InputValue();
        binding.setInput(inputModel);
        viewModel.init(this, inputModel, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        applyThemeColor(this, R.id.main_content);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeAlpha(prefs, binding.rootLayout);
    }

    private void logScreenView() {
        try {
            Analytics.getInstance(this).logScreen("Horsepower and watt Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the root layout's alpha from the SYSTEMDEFAULT preference, compared case-insensitively.
     * DARKMODE gives 0.01 (nearly transparent), LIGHTMODE gives 1.0, and anything else, including
     * the default, follows the system night mode. If the night mode is undefined, neither branch
     * matches and the alpha stays as inflated.
     */
    private void applyThemeAlpha(SharedPreferences prefs, LinearLayout rootlayout) {

        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootlayout.setAlpha(0.01f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootlayout.setAlpha(1.0f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                rootlayout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                rootlayout.setAlpha(1.0f);
            }
        }

    }

    @Override
    public int getValue() {
        return binding.unitSpinner.getSelectedItemPosition();
    }

    /**
     * Any position other than 0, for example 1, shows HorsePower.
     */
    public void updateUnitLabel(int position) {
        if (position == 0) {
            binding.unitLabel.setText("Watts");

        } else {
            binding.unitLabel.setText("HorsePower");
        }
    }

    /**
     * Copies the record into a new InputValue and installs that one instance in both binding and
     * view model, so they keep sharing one input object.
     */
    @Override
    public void showRecord(InputValue record) {
        String first = record.getFirstValue();
        String second = record.getResult();
        boolean selected = record.isSelected();

        System.out.println("horese power :- " + first + " " + second + " " + selected);
        InputValue input = new InputValue(first, second, selected);
        binding.setInput(input);
        viewModel.setInput(input);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging runs before initUi; an analytics exception is printed and swallowed so the
        // screen still builds.
        logScreenView();
        initUi();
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
    public int getSelection() {
        return binding.categorySpinner.getSelectedItemPosition();
    }

    /**
     * Restores the start state: the card is hidden, both text fields are empty, spinners and label
     * go back to position 0 and Watts, and a new empty InputValue is shared by binding and view
     * model.
     */
    @Override
    public void reset() {
        binding.resultCard.setVisibility(View.INVISIBLE);
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        binding.unitSpinner.setSelection(0);
        binding.categorySpinner.setSelection(0);
        binding.unitLabel.setText("Watts");
        InputValue input = new InputValue(null, null, false);
        binding.setInput(input);
        viewModel.setInput(input);
    }
}
