/*
 * Shows an exit confirmation screen with "Yes" and "Not Now" buttons. For users whose "ispremium"
 * preference is not set, it also shows a medium-rectangle banner ad. "Yes" marks the exit as
 * confirmed and clears GlobalApplication.isAppActive before closing, while "Not Now" simply
 * closes. Both buttons end in the overridden finish(), which returns RESULT_OK with an
 * "is_to_app_exit" extra holding exitConfirmed, so the caller learns the choice from that flag.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AppExitActivity extends ActionBarImplementation {

	private SharedPreferences prefs;
	private AdView adView;
	private LinearLayout adContainer;
    /**
     * Stays false until "Yes" is pressed; finish() copies it into the result and onBackPressed()
     * checks it.
     */
    private boolean exitConfirmed;

    /**
     * Both flags are set before finish() runs, so the returned extra carries true.
     */
    private void confirmExit(View target) {
        exitConfirmed = true;
        GlobalApplication.isAppActive = false;
        finish();
    }

    /**
     * Leaves exitConfirmed false, so the result extra tells the caller not to exit.
     */
    private void cancelExit(View target) {
        finish();
    }

    /**
	 * Load the banner ad
	 */
	public void loadBannerAd()
	{
		// The outer catch swallows any failure, such as a missing container view, so the dialog
		// still opens without an ad.
		try
		{
			adContainer = (LinearLayout)findViewById(StringIds.adContainer);
			// A missing "ispremium" key defaults to false, so the ad is shown; a null prefs falls
			// through to the collapsed branch.
			if (prefs != null && !prefs.getBoolean("ispremium", false))
			{
                adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Clearing old children keeps a second call from stacking two ad views.
                adContainer.removeAllViews();
				adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
				adView.setAdUnitId(getString(StringIds2.bannerAdUnitId));
				adView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				adContainer.addView(adView);
				AdRequest adRequest = null;
				try
				{
					AdRequest.Builder builder = new AdRequest.Builder();
					if (adView != null)
						adRequest = builder.build();
					// Start loading the ad in the background.
					adView.loadAd(adRequest);
					// The listener is attached after loadAd; on failure it shrinks the container
					// to zero height, and on success it restores wrap_content.
					adView.setAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(LoadAdError adError) {
							adContainer.getLayoutParams().height = 0;
							adContainer.requestLayout();
							super.onAdFailedToLoad(adError);
						}

						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
							adContainer.requestLayout();
							adView.requestLayout();
						}

					});

				} catch (Exception e)
				{
					// If building or starting the request throws, the container is collapsed so no
					// empty box is left.
					if (adContainer != null)
					{
						adContainer.getLayoutParams().height = 0;
						adContainer.requestLayout();
					}
					e.printStackTrace();
				}
			} else
			{
				// Premium users (or a missing prefs) get a zero-height container instead of blank
				// ad space.
				adContainer.getLayoutParams().height = 0;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * Every close path passes through here, so the caller always receives a result intent, with
	 * is_to_app_exit false unless "Yes" was pressed.
	 */
	@Override
	public void finish()
	{
        Intent i = new Intent();
        i.putExtra("is_to_app_exit", exitConfirmed);
        setResult(Activity.RESULT_OK, i);
		super.finish();
	}

    @Override
    public void onBackPressed() {
        // Back only closes the screen once the exit has been confirmed.
        if (exitConfirmed)
            super.onBackPressed();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityAppExit);
		// Must be loaded before loadBannerAd(), which reads prefs to decide whether to show the
		// ad.
		prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
		TextView txtTitle = findViewById(StringIds.dialogTitle);
		txtTitle.setText("Exit");
		TextView txtDescription = findViewById(StringIds.dialogMessage);
		txtDescription.setText(getResources().getString(StringIds2.exitMessage));
		Button btnOk = findViewById(StringIds.positiveButton);
		btnOk.setText("Yes");
		Button btnExit = findViewById(StringIds.negativeButton);
		btnExit.setText("Not Now");
		RelativeLayout relative = findViewById(StringIds.dialogRoot);

		btnOk.setOnClickListener(view -> confirmExit(view));

		btnExit.setOnClickListener(view -> cancelExit(view));

		loadBannerAd();
	}

}
