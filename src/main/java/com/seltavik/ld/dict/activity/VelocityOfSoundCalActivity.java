/*
 * Runs a velocity-of-sound calculator screen whose layout is bound through data binding to a
 * BernoulliInput and a VelocityOfSoundViewModel. onCreate runs trackScreen first, which may finish
 * the activity and send the user to the splash screen. Only if the activity is not finishing does
 * initBinding set up the view model, layout, action bar, banner and theme. As a BernoulliView, the
 * activity receives onInputChanged and reset, and each binds a new BernoulliInput to both the
 * layout and the view model so the two stay in step.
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
import app.callback.BernoulliView;
import databinding.VelocityOfSoundCalBinding;
import factories.VelocityOfSoundViewModelFactory;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import viewmodel.VelocityOfSoundViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.BernoulliInput;

public class VelocityOfSoundCalActivity extends ActionBarImplementation implements BernoulliView {

    private VelocityOfSoundCalBinding binding;
    private VelocityOfSoundViewModel viewModel;
    private BernoulliInput inputData;
    private SharedPreferences sharedPreferencesMyPreference;

    private void initBinding(){
        // The factory is given this activity so the view model can call back through
        // BernoulliView. The view model is obtained before the layout is inflated, so setViewModel
        // below receives a non-null instance.
        VelocityOfSoundViewModelFactory factory = new VelocityOfSoundViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this,factory).get(VelocityOfSoundViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.velocityOfSoundCal);
        // Scrolling movement lets long result text scroll inside its TextView instead of being cut
        // off.
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        binding.resultDetailText.setMovementMethod(new ScrollingMovementMethod());
        inputData = new BernoulliInput();
        binding.setData(inputData);
        binding.setViewModel(viewModel);
        // The BernoulliInput set on the layout is the same object passed to the view model, so
        // both start from one instance. The intent's title extra also goes to the action bar
        // below.
        viewModel.init(this, inputData, getIntent().getStringExtra("title"));
        loadBannerAd(this, StringIds.bannerContainer);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        isHomeScreen = false;
        sharedPreferencesMyPreference = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        applyTheme(sharedPreferencesMyPreference, binding.themeLayout);
    }

    private void trackScreen() {
        SyncState.installCrashHandler();
        // Without a completed splash start, go back to it
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            // finish() makes isFinishing() return true, which is how onCreate knows to skip
            // initBinding.
            finish();
            return;
        }
        // Any exception from getInstance or logScreen is caught and printed, so an analytics
        // failure does not stop onCreate.
        Analytics analytics = null;
        try {
            analytics = Analytics.getInstance(this);
            analytics.logScreen("Velocity of Sound Calculator Page");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the SYSTEMDEFAULT preference case-insensitively: DARKMODE fades the layout to alpha
     * 0.01, LIGHTMODE sets alpha 1, and any other value, including the missing-key default,
     * follows the system night mode. For example, a stored "darkMode" still matches. If the night
     * mode is undefined, neither inner branch runs and the alpha stays as inflated.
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
    public void onInputChanged(BernoulliInput bernoulliInput) {

        String tempVal = bernoulliInput.getFirstInput();
        String unitVal = bernoulliInput.getSecondInput();
        String velVal = bernoulliInput.getThirdInput();
        String unitType = bernoulliInput.getResult();
        String lenVal = bernoulliInput.getResultUnit();

        System.out.println("Velocity Of Sound value : - "+tempVal+" "+unitVal+" "+velVal+" "+unitType+" "+lenVal);

        // result and resultUnit are passed as the fourth and fifth constructor arguments. The copy
        // replaces the layout's data, while inputData still refers to the object given to
        // viewModel.init.
        BernoulliInput tempBernoulliInput = new BernoulliInput(tempVal,unitVal,velVal,unitType,lenVal);
        binding.setData(tempBernoulliInput);
        viewModel.setInput(tempBernoulliInput);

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
        // The text views are cleared and then an all-empty BernoulliInput is bound, so the layout
        // and the view model agree that nothing is entered. Focus returns to the first input.
        binding.primaryInput.setText("");
        binding.secondaryInput.setText("");
        binding.tertiaryInput.setText("");
        binding.resultText.setText("");
        binding.resultDetailText.setText("");
        binding.primaryInput.requestFocus();
        BernoulliInput tempBernoulliInput = new BernoulliInput("","","","","");
        binding.setData(tempBernoulliInput);
        viewModel.setInput(tempBernoulliInput);
    }
}
