/*
 * Shows a calculator form whose layout is bound both to a SineCalculatorViewModel and to an
 * InputValue that the view model also holds, so the two see the same form data. onCreate logs the
 * screen first, then builds the view model, binding, action bar and theme. As the HistoryView, the
 * activity lets the form be cleared through reset and refilled from a saved record through
 * showHistoryRecord. Both swap a new InputValue onto the binding and the view model together, so
 * they stay in step.
 */
package com.seltavik.ld.dict.activity;

import static android.content.res.Configuration.UI_MODE_NIGHT_MASK;
import static android.content.res.Configuration.UI_MODE_NIGHT_NO;
import static android.content.res.Configuration.UI_MODE_NIGHT_YES;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import bindings.PowerFactorBinding;
import app.callback.HistoryView;
import factories.SineCalculatorViewModelFactory;
import app.model.InputValue;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.viewmodel.SineCalculatorViewModel;

public class PowerFactorCal extends ActionBarImplementation implements HistoryView {
    private PowerFactorBinding binding;
    private SineCalculatorViewModel viewModel;
    private InputValue formData;
    private SharedPreferences preferences;


    //this will initialize UI component

    private void initViews() {

        // The factory and init below both receive this activity, the HistoryView whose reset and
        // showHistoryRecord change the form.
        viewModel = new ViewModelProvider(this, new SineCalculatorViewModelFactory(getApplication(), this)).get(SineCalculatorViewModel.class);

        binding = DataBindingUtil.setContentView(this, LayoutIds.powerFactorCal);
        binding.setViewModel(viewModel);

        formData = new InputValue();
        binding.setFormData(formData);
        // init runs after formData is bound, so the view model holds the same object the layout
        // shows. The title extra is null when the intent lacks it.
        viewModel.init(this, formData, getIntent().getStringExtra("title"));
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);

        setToolbarColor(this, ColorIds.toolbar);


        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(preferences, binding.backgroundLayout);
    }

    private void trackPageView() {
        // Any exception from analytics is printed and dropped, so screen logging cannot stop the
        // screen from opening.
        try {
            Analytics.getInstance(this)
                    .logScreen(getString(StringIds.powerFactorTitle) + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark dims the layout to alpha 0.01 and light keeps it at 1. Any stored value other than
     * DARKMODE or LIGHTMODE, including the default, defers to the system night bits. If those are
     * neither yes nor no, the alpha is left as it was.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPageView();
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

    /**
     * Blanks the three text fields and hides the result. Then it binds a fresh InputValue with
     * null values and unchecked state to both the layout and the view model, so neither keeps the
     * old form object.
     */
    @Override
    public void reset() {
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.firstInputField.setText("");
        binding.secondInputField.setText("");
        binding.thirdInputField.setText("");
        InputValue inputValue = new InputValue(null, null, null, false);
        binding.setFormData(inputValue);
        viewModel.setInput(inputValue);
    }

    @Override
    public void showHistoryRecord(InputValue inputValue) {
        // Copies the record's two inputs, result and check state into a new InputValue instead of
        // binding the record itself, then hands it to the layout and the view model as reset does.
        String inputV1 = inputValue.getFirstInput();
        String inputV2 = inputValue.getSecondInput();
        String result = inputValue.getResult();
        boolean isChecked = inputValue.isChecked();

        System.out.println("PowerFactore values : " + inputV1 + " " + inputV2 + " " + result + " " + isChecked);

        InputValue value = new InputValue(inputV1, inputV2, result, isChecked);
        binding.setFormData(value);
        viewModel.setInput(value);
    }
}
