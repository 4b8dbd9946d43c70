/*
 * A torque and power calculator screen that implements InputView, and TorqueViewModelFactory
 * receives this activity together with the application when it builds the CalculatorViewModel.
 * onCreate runs checkAppState first and stops if that finished the activity. Otherwise initViews
 * inflates the binding and creates one BernoulliInput that both the binding and the view model
 * hold, with the title taken from the "title" extra. bindInputs copies the six string fields into
 * a new BernoulliInput and sets it on both the binding and the view model, so they keep pointing
 * at the same object. applyTheme sets the root layout's alpha from the theme preference.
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
import app.binding.TorquePowerCalBinding;
import app.callback.InputView;
import app.factories.CalculatorViewModel;
import app.factories.TorqueViewModelFactory;
import app.model.BernoulliInput;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;

import com.seltavik.ld.dict.archit.SplashActivity;

public class TorquePowerCalActivity extends ActionBarImplementation implements
		InputView {

	private CalculatorViewModel viewModel;
	private TorquePowerCalBinding binding;
	private BernoulliInput inputModel;
	private SharedPreferences prefs;

	private void initViews() {
		viewModel = new ViewModelProvider(this, new TorqueViewModelFactory(getApplication(), this)).get(CalculatorViewModel.class);
		binding = DataBindingUtil.setContentView(this, LayoutIds.torquePowerCal);
		// ScrollingMovementMethod lets long formula and result texts scroll inside their fixed
		// TextViews.
		binding.formulaText.setMovementMethod(new ScrollingMovementMethod());
		binding.resultText.setMovementMethod(new ScrollingMovementMethod());
		inputModel = new BernoulliInput();
		binding.setInputModel(inputModel);
		binding.setViewModel(viewModel);
		// The view model receives the same inputModel instance the binding got one line earlier.
		viewModel.init(this, inputModel, getIntent().getStringExtra("title"));
		setupToolbar(TorquePowerCalActivity.this, StringIds.toolbar);
		setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        isHomeScreen = false;
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		applyTheme(prefs, binding.rootLayout);		
	}

	private void checkAppState() {
		SyncState.installCrashHandler();
		// After finish(), onCreate stops before initViews.
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		// A failure while logging the screen is printed and ignored, so the calculator still
		// opens.
		try {
			Analytics.getInstance(this).logScreen("Torque Power Calculator Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
			
    }

	/**
	 * Dark mode sets the root alpha to 0.01, leaving it almost invisible, and light mode sets it
	 * to 1.0. A system night flag that is neither yes nor no leaves the alpha unchanged.
	 */
	private void applyTheme(SharedPreferences prefs, LinearLayout rootLayout) {
		if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")){
			System.out.println("Theme : dark theme");
			rootLayout.setAlpha(0.01f);
		} else if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
			System.out.println("Theme : light theme");
			rootLayout.setAlpha(1.0f);
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			    System.out.println("Theme : system default : dark theme");
			    rootLayout.setAlpha(0.01f);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				rootLayout.setAlpha(1.0f);
			}
		}	
	}

	@Override
	public void clearInputs() {
		// Only moves focus to the first input field. No values are changed here.
		binding.firstInput.requestFocus();
	}

	@Override
	public void reset() {
		// Only moves focus to the second input field.
		binding.secondInput.requestFocus();
	}

	@Override
	public void bindInputs(BernoulliInput inputParams) {
		String n1 = inputParams.getFirstValue();
		String n2 = inputParams.getSecondValue();
		String n3 = inputParams.getThirdValue();
		String n4 = inputParams.getFourthValue();
		String n5 = inputParams.getFifthValue();
		String n6 = inputParams.getSixthValue();
		// A new instance is built instead of the passed one being reused, and the same object is
		// then given to both the binding and the view model.
		BernoulliInput inputModel = new BernoulliInput(n1, n2, n3, n4, n5, n6);

		binding.setInputModel(inputModel);
		viewModel.setInputs(inputModel);

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		checkAppState();
		// checkAppState may already have called finish(). Returning here skips building views for
		// an activity that is closing.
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



}
