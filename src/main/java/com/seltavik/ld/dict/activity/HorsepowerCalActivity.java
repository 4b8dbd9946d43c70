/*
 * Horsepower calculator screen whose seven-value BernoulliInput is shared by the data binding and
 * a HorsepowerInputViewModel that receives this activity as its InputView. onCreate first runs the
 * launch-state check, which may redirect to the splash screen and finish, and builds the UI only
 * when the activity is not finishing. Of the InputView hooks, reset and clearInputs only move
 * focus, and bindInputs swaps in a new input object.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.binding.HorsepowerBinding;
import app.callback.InputView;
import app.factories.HorsepowerInputViewModelFactory;
import app.model.BernoulliInput;
import com.seltavik.ld.dict.R;
import app.util.SyncState;
import app.viewmodel.HorsepowerInputViewModel;

public class HorsepowerCalActivity extends ActionBarImplementation implements InputView {

    private HorsepowerBinding binding;
    private HorsepowerInputViewModel viewModel;
    private BernoulliInput inputModel;
    private SharedPreferences prefs;

    private void initUi() {
        viewModel = new ViewModelProvider(
                this,
                new HorsepowerInputViewModelFactory(getApplication(), this)
        ).get(HorsepowerInputViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_horse_power_cal);
        // Scrolling movement lets long text in the result and secondary fields scroll inside the
        // view instead of being cut off.
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        binding.secondaryInput.setMovementMethod(new ScrollingMovementMethod());
        inputModel = new BernoulliInput();
        binding.setInput(inputModel);
        binding.setViewModel(viewModel);
        viewModel.init(this, inputModel, getIntent().getStringExtra("title"));
        applyThemeColor(this, R.id.main_content);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        this.isHomeScreen = false;
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeAlpha(prefs, binding.rootLayout);
    }

    /**
     * When SplashActivity.launchState is 0, this sends the user to the splash screen and finishes.
     * The return only leaves this helper, so onCreate must check isFinishing() itself. Analytics
     * failures are printed and ignored.
     */
    private void checkAppStateAndLog() {
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        try {
            Analytics.getInstance(this).logScreen("HorsePower Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the watts screen: a SYSTEMDEFAULT value of DARKMODE in any case, for example
     * darkmode, gives alpha 0.01, and LIGHTMODE gives 1.0. Otherwise the system night mode
     * decides, and an undefined mode leaves the alpha unchanged.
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

    /**
     * Only moves focus to the secondary input; no field is cleared here.
     */
    @Override
    public void reset() {
        binding.secondaryInput.requestFocus();
    }

    @Override
    public void clearInputs() {
        // Only moves focus to the primary input.
        binding.primaryInput.requestFocus();
    }

    /**
     * Copies all seven values, A to G, into a new BernoulliInput and installs that one instance in
     * both binding and view model so they stay in step.
     */
    @Override
    public void bindInputs(BernoulliInput record) {
        String first = record.getValueA();
        String second = record.getValueB();
        String third = record.getValueC();
        String fourth = record.getValueD();
        String fifth = record.getValueE();
        String sixth = record.getValueF();
        String seventh = record.getValueG();

        BernoulliInput input = new BernoulliInput(first, second, third, fourth, fifth, sixth, seventh);
        binding.setInput(input);
        viewModel.setInput(input);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppStateAndLog();
        // Without this check, initUi would inflate the layout on an activity that is already
        // finishing on its way to the splash screen.
        if (isFinishing()) {
            return;
        }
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
}
