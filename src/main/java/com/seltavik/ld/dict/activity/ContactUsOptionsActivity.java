/*
 * Shows a contact options sheet as a plain Activity without an action bar. The close button
 * finishes the screen. The email button opens a mail chooser only when the connectivity check
 * passes. Each social button hands a fixed profile page to SyncState.openCustomTab. All button
 * wiring happens in onCreate after the data-bound layout is inflated.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.binding.ContactUsBinding;
import app.res.AnimationIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.util.SyncState;

public class ContactUsOptionsActivity extends Activity {

	private ContactUsBinding binding;

	@Override
	public void finish() {
		super.finish();
	}

	private void sendEmail(View view) {
		// No email intent is built unless the connectivity check returns true; the message passed
		// in is the text used when there is no connection.
		if (SyncState.isConnectedOrNotify(getApplicationContext(), Boolean.TRUE, getApplicationContext().getString(StringIds2.noInternetMessage))) {
			Intent email = new Intent(Intent.ACTION_SEND);
			String recipients[] = { "support@examplepublisher.example" };
			email.putExtra(Intent.EXTRA_EMAIL, recipients);
			email.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds2.emailSubjectPrefix)
					+ " " + getString(StringIds2.appName));
			// The message/rfc822 type limits the chooser to apps that handle email.
			email.setType("message/rfc822");
			// A chooser is shown so the user picks the mail client each time instead of relying on
			// a default.
			startActivity(Intent.createChooser(email, "Send Email"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this comes before
		// the binding is created.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		// Sets the enter and exit animations used for opening this screen.
		overridePendingTransition(AnimationIds.enterAnim, AnimationIds.exitAnim);
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil
				.setContentView(this, LayoutIds.activityContactUs);
		
		binding.closeButton.setOnClickListener(view->onCloseClicked(view));
		
		binding.emailButton.setOnClickListener(view -> {
			sendEmail(view);
		});
		binding.facebookButton.setOnClickListener(view -> {
			openFacebook(view);
		});
		binding.twitterButton.setOnClickListener(view -> {
			openTwitter(view);
		});
		binding.instagramButton.setOnClickListener(view -> {
			openInstagram(view);
		});
		binding.tumblrButton.setOnClickListener(view -> {
			openTumblr(view);
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void onCloseClicked(View view) {
		finish();
	}

	/**
	 * Each social button opens its profile page in a custom tab through SyncState.
	 */
	private void openFacebook(View view) {
		SyncState.openCustomTab(this, "https://www.facebook.com/examplepublisher/");
	}

	private void openTwitter(View view) {
		SyncState.openCustomTab(this, "https://twitter.com/example_publisher");
	}

	private void openInstagram(View view) {
		SyncState.openCustomTab(this, "https://www.instagram.com/example_publisher/?hl=en");
	}

	private void openTumblr(View view) {
		SyncState.openCustomTab(this, "https://examplepublisher.tumblr.com/");
	}
}
