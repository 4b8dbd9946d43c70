/*
 * Ends the deletion chain after the failure branch of AuthDeletionCallback calls
 * FirebaseHelper.markAccountDeleted with true. On success it dismisses the shared progress dialog
 * and signs out; on failure it shows the account-deletion-failed toast and dismisses the dialog.
 */
package com.seltavik.ld.dict.activity;

import android.widget.Toast;

import app.callback2.CompletionCallback;

import com.seltavik.ld.dict.R;

import app.util.SyncState;

class DeletionFallbackCallback implements CompletionCallback {
	final AuthDeletionCallback authCallback;

	DeletionFallbackCallback(AuthDeletionCallback authCallback) {
		this.authCallback = authCallback;
	}

	@Override
	public void onSuccess() {
		System.out.println("User Delete fail on updateUserAccountDeleteStatus on auth Success. ");
		authCallback.dialog.dismiss();
		authCallback.userCallback.activity.handleSignedOut(Boolean.TRUE);
	}

	@Override
	public void onFailure(Exception e) {
		System.out.println("User Delete fail on updateUserAccountDeleteStatus on auth fail." + e);
		// Reached through the chain of callbacks, because this class holds only the auth callback.
		SettingsActivity activity = authCallback.userCallback.activity;
		SyncState.showToastMessage(activity, activity.getResources().getString(R.string.account_del_fail), Toast.LENGTH_LONG);
		authCallback.dialog.dismiss();
	}
}
