/*
 * Lists feature entries in a RecyclerView. initViews builds UspFeaturesViewModel, initialises it,
 * binds it as the item model, and observes its feature LiveData, passing each non-null list back
 * through setItems. It then sets a linear layout manager with dividers that match its orientation.
 * applyTheme sets the background layout's alpha to 0.1 for dark and 0.3 for light, from the
 * "SYSTEMDEFAULT" preference or the system night flag. onResume clears the view model's navigated
 * flag each time the screen returns to the front.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.BaseListItemBinding;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.SyncState;
import app.viewmodel.UspFeaturesViewModel;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;

public class UspFeaturesActivity extends ActionBarImplementation {

	private UspFeaturesViewModel viewModel;
	private BaseListItemBinding binding;
	
	private void initViews() {
		viewModel = new ViewModelProvider(this).get(UspFeaturesViewModel.class);
		binding = DataBindingUtil.setContentView(this, LayoutIds.uspFeatures);
		setupToolbar(this, StringIds.toolbar);
		setupActionBar(getString(StringIds2.uspFeaturesTitle), null, null, true);
		viewModel.init(this);
		binding.setItemModel(viewModel);
		observeFeatures(viewModel);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);
		// The divider follows the layout manager's orientation, which is vertical for this
		// constructor, so a line is drawn between rows.
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), layoutManager.getOrientation()));
		applyTheme(getSharedPreferences("myPref", MODE_PRIVATE));
	}

	/**
	 * A null emission is ignored, so the list keeps its previous items.
	 */
	private static void populateList(UspFeaturesViewModel viewModel, ArrayList list) {
		if (list != null) {
			viewModel.setItems(list);
		}
	}

	/**
	 * There is no return here. onCreate tests isFinishing() to skip building the views.
	 */
	private void checkAppState() {
		 SyncState.installCrashHandler();
	        if (SplashActivity.launchState == 0) {
	        	SyncState.navigateToSplash(this);
	            finish();
	        }
	}

	public void applyTheme(SharedPreferences prefs) {
		// Preference values are matched case-insensitively. A system night flag that is neither
		// yes nor no leaves the background alpha as the layout set it.
		if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")){
			System.out.println("Theme : dark theme");
			binding.backgroundLayout.setAlpha(0.1f);
		} else if(prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
			System.out.println("Theme : light theme");
			binding.backgroundLayout.setAlpha(0.3f);		
		} else {
			System.out.println("Theme : system default");
			if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			    System.out.println("Theme : system default : dark theme");
				binding.backgroundLayout.setAlpha(0.1f);
			} else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
				System.out.println("Theme : system default : light theme");
				binding.backgroundLayout.setAlpha(0.3f);		
			}
		}
	}

	private void observeFeatures(UspFeaturesViewModel viewModel) {
		viewModel.getFeatureList().observe(this, features -> populateList(viewModel, (ArrayList) features));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The u0 check runs first, and no views are built once it has called finish().
		checkAppState();
		if (isFinishing()) {
			return;
		}
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set back to false every time the screen is resumed, so a return from another
		// screen starts with navigated cleared.
		viewModel.navigated = false;
	}
}
