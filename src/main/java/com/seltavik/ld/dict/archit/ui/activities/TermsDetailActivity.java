package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;

import app.binding.BaseNavigationDrawerBinding;
import app.binding2.BindingAdapters;
import app.callback.ItemListView;
import app.data.WordOfTheDay;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;
import app.util.SyncState;
import app.viewmodel.TermDetailViewModel;

/**
 * A term's detail: its fields as groups, with favourite, speech, autoplay and Previous/Next
 * through the "wordIds" the opening screen passes ("termpos" is the first one shown). The word of
 * the day ("fromWOD", "wordsid") and a pushed term ("fromGcm", "entityId") show one term.
 */
public class TermsDetailActivity extends ActionBarImplementation implements ItemListView {
    private BaseNavigationDrawerBinding binding;
    private TermDetailViewModel viewModel;
    private BackgroundView backgroundState = new BackgroundView();
    private IconView iconState = new IconView();
    private EnableView enableState = new EnableView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_termsdetail);
        viewModel = new TermDetailViewModel(getApplication(), this);
        viewModel.init(getIntent(), this, backgroundState, iconState, enableState);
        binding.setDrawerActions(viewModel);
        binding.setDrawerState(backgroundState);
        binding.setSettingsState(enableState);
        binding.setToggleState(iconState);
        setupActionBar(viewModel.getCategoryName(), (Toolbar) findViewById(ViewIds.toolbar), null, true);
    }

    /** Back from the word of the day marks it shown, so Home does not open it again. */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("fromWOD", false)) {
            getEditor(this).putBoolean("wod_show", true).apply();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        if (viewModel != null) {
            viewModel.resetPlayback();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null && viewModel.tts != null) {
            viewModel.tts.shutdown();
        }
        super.onDestroy();
    }

    // The state objects are replaced, not changed, so that the binding sees each change.

    @Override
    public void addUnitItem(IconView.IconKey key, boolean value) {
        IconView s = iconState;
        iconState = new IconView(key, value, s.isContributeShown(), s.isPreviousShown(), s.isAutoPlayShown(), s.isNextShown(),
                s.isAutoPlayPauseShown(), s.isSpeakShown(), s.isAutoPlayBackShown());
        if (binding != null) binding.setToggleState(iconState);
    }

    @Override
    public void addHistoryItem(EnableView.EnableKey key, boolean value) {
        EnableView s = enableState;
        enableState = new EnableView(key, value, s.isAddToFavoriteEnabled(), s.isAutoPlayEnabled(), s.isNextEnabled(),
                s.isPreviousEnabled(), s.isSpeakEnabled());
        if (binding != null) binding.setSettingsState(enableState);
    }

    @Override
    public void addSpinnerItem(BackgroundView.BackgroundKey key, boolean value) {
        BackgroundView s = backgroundState;
        backgroundState = new BackgroundView(key, value, s.isAddToFavoriteBG(), s.isSpeakBG(), s.isSpeakDefaultBG(),
                s.isPreviousBG(), s.isNextBG(), s.isAutoPlayBG());
        if (binding != null) binding.setDrawerState(backgroundState);
    }

    @Override
    public void addListItem(WordOfTheDay item) {
        binding.setWordOfTheDay(item);
    }

    @Override
    public void setItems(ArrayList groups, ArrayList children) {
        BindingAdapters.bindExpandableAdapter(binding.drawerList, this, groups, children);
    }

    @Override
    public void removeItemAt(int groupCount) {
        BindingAdapters.expandAllGroups(binding.drawerList, groupCount);
    }

    @Override
    public void selectItem(int index) {
        binding.drawerList.expandGroup(index);
        binding.drawerList.setSelectedGroup(index);
    }

    @Override
    public void setEnabledState(boolean value) {
        if (!value) {
            isRunning = false;
        }
    }

    /** The end of the list was reached while locked: the premium dialog follows. */
    @Override
    public void clearItems() {
    }

    /**
     * "Watch ad" on the premium dialog: a rewarded video unlocks the terms for a while, and the
     * controls are restored for the new unlock time.
     */
    @Override
    public void notifyChanged() {
        if (SyncState.isNetworkAvailable(this)) {
            rewardedAdsManager.showAd(this, unlocked -> {
                if (unlocked) viewModel.resetPlayback();
            });
        } else {
            SyncState.showToastMessage(this, getString(StringIds2.noInternetConnection), 0);
        }
    }

    @Override
    public void showEdubankAddSnackbar(View view) {
        Snackbar.make(view, StringIds2.addedToFavorites, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEdubankRemoveSnackbar(View view) {
        Snackbar.make(view, StringIds2.removedFromFavorites, Snackbar.LENGTH_LONG).show();
    }
}
