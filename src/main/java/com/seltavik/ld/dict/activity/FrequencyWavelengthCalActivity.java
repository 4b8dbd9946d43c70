/*
 * Sets up a calculator screen that binds a BernoulliInput model and a WavelengthFrequencyViewModel
 * to a data-bound layout, and answers the InputView callbacks. onCreate first runs setupScreen,
 * which installs the crash handler, may redirect to the splash screen and logs the screen. Only if
 * the activity is not finishing does setupViews build the binding, view model, toolbar and theme.
 * The view model gets this activity and the initial model, and bindInputs later swaps a fresh copy
 * of the four strings into both the binding and the view model.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.callback.InputView;
import app.binding.FrequencyWavelengthBinding;
import app.factories.ViewModelFactory;
import app.model.BernoulliInput;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.SyncState;
import app.viewmodel.WavelengthFrequencyViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

public class FrequencyWavelengthCalActivity extends ActionBarImplementation implements InputView {
    private SharedPreferences preferences;
    private FrequencyWavelengthBinding binding;
    private WavelengthFrequencyViewModel viewModel;
    /**
     * Holds the instance created in setupViews; bindInputs hands the binding and view model a new
     * object without changing this field.
     */
    private BernoulliInput model;

    private void setupViews() {
        // The factory receives this activity, which implements InputView, along with the
        // application.
        ViewModelProvider.Factory factory = new ViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this, factory).get(WavelengthFrequencyViewModel.class);
        // Inflates the layout and returns the binding, so every later binding field access depends
        // on this running first.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFrequencyWavelengthCal);

        TextView txtViewFreq = binding.txtViewFreq;
        // Lets the text view scroll its own content when the text is taller than the view.
        txtViewFreq.setMovementMethod(new ScrollingMovementMethod());

        TextView txtViewWavelen = binding.txtViewWavelen;
        txtViewWavelen.setMovementMethod(new ScrollingMovementMethod());

        model = new BernoulliInput();
        binding.setModel(model);
        binding.setViewModel(viewModel);

        // The title extra is null when the intent does not carry it.
        viewModel.init(this, model, getIntent().getStringExtra("title"));

        setupToolbar(this, ViewIds.toolbar);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // Inherited flag from ActionBarImplementation; this screen marks itself as not the home
        // screen.
        isHomeScreen = Boolean.FALSE;

        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        // Runs last, after the layout and toolbar exist, because it changes the main layout's
        // alpha.
        applyTheme(preferences, binding.linLayoutMain);
    }

    private void setupScreen() {
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        try {
            Analytics.getInstance(this).logScreen("Frequency Wavelength Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both comparisons ignore case, so a stored "darkmode" counts as dark. A missing key falls
     * back to the system night mode. If that mode is neither yes nor no, the alpha is left as it
     * is.
     */
    private void applyTheme(SharedPreferences sp, LinearLayout linLayoutMain) {
        if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linLayoutMain.setAlpha(0.01f);
        } else if (sp.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linLayoutMain.setAlpha(1);
        } else {
            System.out.println("Theme : system default");
            // Masking keeps only the night bits of uiMode, so other mode flags do not affect the
            // comparison.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linLayoutMain.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linLayoutMain.setAlpha(1);
            }
        }
    }

    @Override public void clearInputs() {
        binding.focusAfterClear.requestFocus();
    }

    /**
     * Copies the two values and two results into a new BernoulliInput, then gives that same
     * instance to both the binding and the view model so they stay in step.
     */
    @Override public void bindInputs(BernoulliInput input) {
        String first = input.getFirstValue();
        String second = input.getSecondValue();
        String third = input.getFirstResult();
        String fourth = input.getSecondResult();
        BernoulliInput temp = new BernoulliInput(first, second, third, fourth);
        binding.setModel(temp);
        viewModel.setInput(temp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen();
        // setupScreen calls finish() on the splash redirect, so view setup is skipped for an
        // activity that is already closing.
        if (isFinishing()) {
            return;
        }
        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override public void reset() {
        binding.focusAfterReset.requestFocus();
    }
}
