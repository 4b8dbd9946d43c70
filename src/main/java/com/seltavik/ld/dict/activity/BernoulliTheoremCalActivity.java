/*
 * Runs the Bernoulli theorem calculator. It uses a data-bound layout whose BernoulliInput model is
 * shared with a BernoulliViewModel created by a factory that receives this activity as its
 * BernoulliView callback. If SplashActivity.launchState is 0, the activity sends the user to the
 * splash screen and finishes before any UI is built. Otherwise it sets up the binding, ad, action
 * bar and theme. The view model calls back into reset() and onInputChanged(); the latter snapshots
 * the fields into a new input, rebinds it and triggers a calculation.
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
import app.binding.BernoulliBinding;
import app.callback.BernoulliView;
import app.factories.BernoulliViewModelFactory;
import app.model.BernoulliInput;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.BernoulliViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

public class BernoulliTheoremCalActivity extends ActionBarImplementation
		implements BernoulliView {
	
	private SharedPreferences prefs;
	private BernoulliBinding binding;
	private BernoulliViewModel viewModel;
	private BernoulliInput input;

	/**
	 * Installs the crash handler first; a launchState of 0 redirects to the splash screen and
	 * skips the analytics log.
	 */
	private void trackScreen() {
		SyncState.installCrashHandler();
		if(SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		Analytics.getInstance(BernoulliTheoremCalActivity.this).logScreen("Bernoulli Theorem Calculator Page");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackScreen();
		// Stops setup when trackScreen() has already redirected and finished, so no view model or
		// layout is created.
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

	private void setupViewModel() {
		// Use a factory to inject dependencies into the ViewModel
		BernoulliViewModelFactory factory = new BernoulliViewModelFactory(
				getApplication(), this);

		// ViewModelProvider returns the same view model for this owner across configuration
		// changes, so state survives rotation.
		viewModel = new ViewModelProvider(this, factory).get(BernoulliViewModel.class);
		binding = DataBindingUtil
				.setContentView(this, LayoutIds.activityBernoulli);

		// Lets a long description scroll inside its own TextView.
		binding.descriptionText.setMovementMethod(new ScrollingMovementMethod());
		
		input = new BernoulliInput();
		binding.setInput(input);
		binding.setViewModel(viewModel);
		// The title extra may be null when the launching intent omits it; the same value becomes
		// the action bar title.
		viewModel.init(this, input, getIntent().getStringExtra("title"));
		loadBannerAd( BernoulliTheoremCalActivity.this, StringIds.adContainer);
		setupActionBar(getIntent().getStringExtra("title"), null, null, true);
		isHomeScreen = Boolean.FALSE;
		prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
		applyTheme(prefs,binding.themeLayout);
	}

	/**
	 * An explicit "DARKMODE" or "LIGHTMODE" preference wins, compared case-insensitively. An unset
	 * key reads as "SYSTEMDEFAULT" and defers to the system night mode. If the night mode is
	 * undefined, the alpha is left unchanged. For example, a stored "darkmode" sets the alpha to
	 * 0.01.
	 */
	private void applyTheme(SharedPreferences prefs2,
			LinearLayout layout) {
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
	public void reset() {
		// Reset only moves focus back to the first input field.
		binding.firstInputField.requestFocus();
	}

	@Override
	public void onInputChanged(BernoulliInput input) {
		String p1 = input.getPressure1();
		String v1 = input.getVelocity1();
		String h1 = input.getHeight1();
		String p2 = input.getPressure2();
		String v2 = input.getVelocity2();
		String h2 = input.getHeight2();
		String density = input.getDensity();
		String result = input.getResult();
		// A fresh copy is bound so the binding sees a new object, and that same snapshot is what
		// gets calculated.
		BernoulliInput mInput = new BernoulliInput(p1, v1, h1, p2, v2, h2, density, result);
		binding.setInput(mInput);
		viewModel.calculate(mInput);
	}
}
