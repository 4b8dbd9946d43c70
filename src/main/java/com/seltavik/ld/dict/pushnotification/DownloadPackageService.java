/*
 * Runs DatabaseSetupTask as queued background work for every non-null work intent, with this
 * service as its context.
 */
package com.seltavik.ld.dict.pushnotification;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.ui.DatabaseSetupTask;

public class DownloadPackageService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent workIntent) {
        if(workIntent != null) {
            DatabaseSetupTask downloadTask = new DatabaseSetupTask(this);
            downloadTask.execute();
        }
    }
}
