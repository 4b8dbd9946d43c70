/*
 * Handles the result of the step that UserDeletionCallback starts through
 * FirebaseHelper.whenUserReady, and reuses that callback's activity and progress dialog. On
 * success it signs the user out; on failure it falls back to DeletionFallbackCallback.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;

import app.callback2.CompletionCallback;

import app.analytics.FirebaseHelper;

class AuthDeletionCallback implements CompletionCallback {
	final UserDeletionCallback userCallback;
	final ProgressDialog dialog;

	AuthDeletionCallback(UserDeletionCallback userCallback, ProgressDialog dialog) {
		this.userCallback = userCallback;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess() {
		System.out.println("User Delete Success on deleteUserFromAuth ");
		dialog.dismiss();
		userCallback.activity.handleSignedOut(Boolean.TRUE);
	}

	@Override
	public void onFailure(Exception e) {
		System.out.println("User Delete fail on deleteUserFromAuth " + e);
		// Marks the account deleted with true this time, passing itself so the fallback reaches
		// the same dialog and activity.
		FirebaseHelper.markAccountDeleted(true, new DeletionFallbackCallback(this));
	}
}
