/*
 * Handles the first deletion step, which SettingsActivity starts with
 * FirebaseHelper.markAccountDeleted(false, ...). On success it records the deletion in the
 * activity's preferences and, after a short delay, hands an AuthDeletionCallback to
 * FirebaseHelper.whenUserReady. On failure it shows a toast.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import app.callback2.CompletionCallback;

import app.analytics.FirebaseHelper;

import com.seltavik.ld.dict.R;

import app.util.SyncState;

class UserDeletionCallback implements CompletionCallback {
	final SettingsActivity activity;
	final ProgressDialog dialog;

	UserDeletionCallback(SettingsActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private void deleteUserFromAuth(ProgressDialog dialog) {
		FirebaseHelper.whenUserReady(new AuthDeletionCallback(this, dialog));
	}

	@Override
	public void onSuccess() {
		activity.editor.putBoolean("sp_user_account_deleted", true).apply();
		// The posted step runs about 50 ms later, so the dismiss on the next line happens before
		// it.
		new Handler().postDelayed(() -> deleteUserFromAuth(dialog), 50);
		dialog.dismiss();
	}

	@Override
	public void onFailure(Exception e) {
		System.out.println("User Delete fail on updateUserAccountDeleteStatus" + e);
		SyncState.showToastMessage(activity, activity.getResources().getString(R.string.account_del_fail), Toast.LENGTH_LONG);
		dialog.dismiss();
	}
}
