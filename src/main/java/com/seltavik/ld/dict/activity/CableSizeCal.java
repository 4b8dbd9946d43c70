/*
 * Runs the cable size calculator on a data-bound layout with a radio group, a unit spinner, power,
 * length and area fields, and a result panel. The panel is invisible at start and after reset. A
 * CableSizeViewModel built through a factory gets this activity as a UnitSelectorView. Through it,
 * the view model can read the spinner position and the checked radio id, ask for a reset, or push
 * a record back. Each record is rebound and recalculated.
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

import app.analytics.Analytics;
import app.binding.CableSizeBinding;
import app.callback.UnitSelectorView;
import app.factories.CableSizeViewModelFactory;
import app.model.CableSizeInput;
import app.res.LayoutIds;
import app.res.StringIds;
import app.viewmodel.CableSizeViewModel;

public class CableSizeCal extends ActionBarImplementation implements
		UnitSelectorView {

	private SharedPreferences prefs;
	private CableSizeBinding binding ;
	private CableSizeViewModel viewModel;
	private CableSizeInput input;

	/**
	 * Analytics failures are caught and printed, so screen logging can never stop the calculator
	 * from opening.
	 */
	private void trackScreen() {
		try {
			Analytics.getInstance(CableSizeCal.this).logScreen("Cable Size Calculator Page");
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackScreen();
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

	private void setupViewModel() {
		// Use a factory to inject dependencies into the ViewModel
		CableSizeViewModelFactory factory = new CableSizeViewModelFactory(
				getApplication(), this);

		viewModel = new ViewModelProvider(this, factory).get(CableSizeViewModel.class);
		binding = DataBindingUtil
				.setContentView(this, LayoutIds.activityCableSize);

		// The default option is checked and the result hidden before the model is bound, giving
		// the initial state that reset() later restores.
		binding.radioGroup.check(StringIds.defaultOption);
		binding.resultLayout.setVisibility(View.INVISIBLE);
		binding.setViewModel(viewModel);
		input = new CableSizeInput();
		binding.setInput(input);
		viewModel.init(this, input, getIntent().getStringExtra("title"));
		setupActionBar(getIntent().getStringExtra("title"), null, null, true);
		loadBannerAd(CableSizeCal.this,StringIds.adContainer);

		prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
		applyTheme(prefs, binding.themeLayout);
	}

	private void applyTheme(SharedPreferences prefs2, LinearLayout layout) {

		if (prefs2.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase(
				"DARKMODE")) {
			System.out.println("Theme : dark theme");
			layout.setAlpha(0.01F);
		} else if (prefs2.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
				.equalsIgnoreCase("LIGHTMODE")) {
			System.out.println("Theme : light theme");
			layout.setAlpha(1.0F);
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				System.out.println("Theme : system default : dark theme");
				layout.setAlpha(0.01F);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				layout.setAlpha(1.0F);
			}
		}
	}

	@Override
	public int getUnitIndex() {
		// Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected.
		return binding.unitSpinner.getSelectedItemPosition();
	}

	@Override
	public int getCount() {
		// Returns the view id of the checked radio button, not a number of items, or -1 when none
		// is checked.
		return binding.radioGroup.getCheckedRadioButtonId();
	}

	/**
	 * Clears every field and selection back to the startup state. It then runs calculate on an
	 * input with all values null and isRound false, so the view model sees the empty case.
	 */
	@Override
	public void reset() {
		binding.radioGroup.check(StringIds.defaultOption);
		binding.powerField.setText("");
		binding.lengthField.setText("");
		binding.areaField.setText("");
		binding.unitSpinner.setSelection(0);
		binding.resultLayout.setVisibility(View.INVISIBLE);
		CableSizeInput mInput = new CableSizeInput(null, null, null, false , null , null );
		binding.setInput(mInput);
		viewModel.calculate(mInput);
	}

	@Override
	public void setRecord(CableSizeInput input) {
		String p = input.getPower();
		String l = input.getLength();
		String a = input.getArea();
		boolean isRound = input.isRound();
		String target = input.getTarget();
		String vd = input.getVoltageDrop();
		System.out.println(" cableSize calc values :- " + p + " " + l + "  "
				+ a + " " + isRound + " " + target + " "+ vd);
		CableSizeInput mInput = new CableSizeInput(p, l, a,isRound, target, vd);
		binding.setInput(mInput);
		viewModel.calculate(mInput);
	}

}
