/*
 * Shows a topic list through data binding. initViews builds UspTopicsViewModel, initialises it
 * from the launching intent, binds it to the layout, and observes its topics LiveData, passing
 * each non-null list back into the view model through setItems. The toolbar title comes from the
 * "topics_list_title" extra, and applyTheme picks the bottom panel drawable from the
 * "SYSTEMDEFAULT" preference or the system night mode. onCreate runs initViews before
 * checkAppState, so the views are built even when launch state 0 sends the user to the splash
 * screen.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ListScreenBinding;
import app.drawable.ButtonDrawables;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;
import app.viewmodel.UspTopicsViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;

public class TopicsListActivity extends ActionBarImplementation{

	private ListScreenBinding binding;
	private UspTopicsViewModel viewModel;
	private Intent topicsIntent;
    private String topicsTitle;
    private SharedPreferences prefs;

	/**
	 * This version has no early return. It only calls finish(), and its caller has already built
	 * the screen.
	 */
	private void checkAppState() {
		 SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
        	SyncState.navigateToSplash(this);
            finish();
        }
       
    }

	/**
	 * A null emission from the LiveData is ignored, so the view model keeps its previous items.
	 */
	private static void populateTopics(UspTopicsViewModel viewModel, ArrayList list) {
		if (list != null) {
			viewModel.setItems(list);
		}
	}

	private void initViews() {
		viewModel = new ViewModelProvider(this).get(UspTopicsViewModel.class);
		binding = DataBindingUtil.setContentView(this, LayoutIds.topicsList);
		viewModel.init(this, getIntent());
		topicsIntent = getIntent();
		topicsTitle = topicsIntent.getStringExtra("topics_list_title");
		binding.setViewModel(viewModel);
		observeTopics(viewModel);
		setupToolbar(TopicsListActivity.this, StringIds.toolbar);
		setupActionBar(topicsTitle, null, null, true);
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		applyTheme(prefs, binding.bottomPanel);
		
	}

	private void observeTopics(UspTopicsViewModel viewModel) {
		// The observer is tied to this activity's lifecycle, so updates arrive only while it is
		// started and stop when it is destroyed.
		viewModel.getTopicsList().observe(this, topics -> populateTopics(viewModel,  (ArrayList) topics));
	}
	public void applyTheme(SharedPreferences prefs, LinearLayout bottomPanel) {
		// "DARKMODE" and "LIGHTMODE" are matched case-insensitively, and anything else, including
		// the default, follows the system night flag. If that flag is neither yes nor no, the
		// panel background is left as the layout set it.
		if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")){
			System.out.println("Theme : dark theme");
			bottomPanel.setBackground(ButtonDrawables.getDrawable( TopicsListActivity.this, DrawableIds.panelBackgroundDark));
		} else if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
			System.out.println("Theme : light theme");
			bottomPanel.setBackground(ButtonDrawables.getDrawable( TopicsListActivity.this, DrawableIds.panelBackgroundLight));
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			    System.out.println("Theme : system default : dark theme");
			    bottomPanel.setBackground(ButtonDrawables.getDrawable( TopicsListActivity.this, DrawableIds.panelBackgroundDark));
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				bottomPanel.setBackground(ButtonDrawables.getDrawable( TopicsListActivity.this, DrawableIds.panelBackgroundLight));
			}
		}
	}

	/**
	 * The view model and binding are created before the launch-state check, unlike the calculator
	 * and features screens.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		initViews();
		checkAppState();
	}

}
