/*
 * Lists games from a GameListViewModel in a bound recycler view. onCreate first runs handleIntent,
 * which logs the screen and redirects to the splash screen unless the app was already launched or
 * the intent is a VIEW with data. Only if the activity is not finishing are the binding, view
 * model and LiveData observer set up.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import binding.MoreGameBinding;
import app.util.SyncState;
import app.res.LayoutIds;
import app.viewmodel.GameListViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.List;

public class MoreGameActivity extends ActionBarImplementation {
    private MoreGameBinding binding;
    private GameListViewModel viewModel;

    private void initViewModelAndBinding() {
        viewModel = new ViewModelProvider(this).get(GameListViewModel.class);

        binding = DataBindingUtil.setContentView(this, LayoutIds.recycler_with_search_with_adapter_binding);
        binding.setViewModel(viewModel);
        binding.gameRecycler.setHasFixedSize(false);

        // init runs after the binding holds the view model, and the observer is attached right
        // after it.
        viewModel.init(this);
        observeGames(viewModel);

        setupActionBar("More Games", null, null,true);
    }

    /**
     * Null emissions are ignored, leaving the current items in place.
     */
    private static void pushGames(GameListViewModel viewModel, List list) {
        if (list != null) {
            viewModel.setItems(list);
        }
    }

    private void handleIntent() {
        Intent intent=this.getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        // A VIEW intent with data marks the launch as done, so the splash check below lets it
        // through.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            SplashActivity.launchState = 1;
        }

        try {
            Analytics.getInstance(this).logScreen("More Games Detail Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SyncState.installCrashHandler();
        // After finish(), onCreate stops before the binding and view model are built.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();

        }
    }


    private void observeGames(GameListViewModel viewModel) {
        // The observer is tied to this activity's lifecycle, so LiveData delivers only while the
        // activity is started and drops it on destroy.
        viewModel.getGameList().observe(this, listWatchList -> pushGames(viewModel, (List) listWatchList));
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        handleIntent();
        if (isFinishing()) {
            return;
        }
        initViewModelAndBinding();
        isHomeScreen=Boolean.TRUE;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
