/*
 * Follows an image pack from the app's start to the files on disk. Starting the app queues
 * DownloadPackageService. Running that service records a DownloadManager id in preferences. The
 * test then writes the zip that the download would have produced and sends the completion
 * broadcast. The receiver unpacks the zip on another thread, so the test polls the isExtracting
 * flag. The assertions check that the picture is in place and the zip is gone.
 */
package com.seltavik.ld.dict.pushnotification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.prefs.NetworkUtils;
import app.util.DataLayerTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImagePackTest.App.class)
public class ImagePackTest {

    /** JobIntentService keeps the JobScheduler of the first app it served; each test has a new app. */
    public static class App extends DataLayerTest.FreshApp {
        @Override
        public void onCreate() {
            ((Map) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
            super.onCreate();
        }
    }

    /** The start queues the pack service, which asks DownloadManager; the finished pack replaces the shipped picture. */
    @Test
    public void completedImagePackIsUnpackedWhereTheDetailReadsItsPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean queued = false;
        // Searches the jobs queued while the app started for one that targets the pack service.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            queued |= job.getService().getClassName().equals(DownloadPackageService.class.getName());
        }
        assertTrue(queued);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs the work body directly on a created service instead of going through the scheduler.
        Robolectric.buildService(DownloadPackageService.class).create().get().onHandleWork(new Intent());

        SharedPreferences prefs = app.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // The service stores the id of its download request under downloadId; the same id ties the
        // request, the zip path and the broadcast together.
        long id = prefs.getLong("downloadId", 0);
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        // No file is fetched in the test, so the zip is written to the destination that the
        // service asked DownloadManager for.
        File zip = new File(shadowOf(request).getDestination().getPath());
        byte[] flag;
        // Any bytes would do as the picture, since they are only compared after extraction.
        try (InputStream in = app.getAssets().open("Country/japan.png")) {
            flag = in.readAllBytes();
        }
        // The destination folder may not exist yet, and FileOutputStream fails without it.
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A single entry under dbimages/ stands for the picture that replaces the shipped one.
            out.putNextEntry(new ZipEntry("dbimages/ohms_law.png"));
            out.write(flag);
        }
        // The broadcast is limited to the app's own package and carries the recorded id, so the
        // receiver matches it to the request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Delivers the broadcast to the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Extraction runs off the main thread. The loop checks the flag at most 100 times, 20 ms
        // apart, so it waits about 2 seconds in total.
        for (int i = 0; i < 100 && prefs.getBoolean("isExtracting", false); i++) {
            Thread.sleep(20);
        }

        // The default true makes a missing key count as still extracting and fail the check.
        assertFalse(prefs.getBoolean("isExtracting", true));
        // The external folder is used unless getExternalDir returns an empty string, in which case
        // the internal folder is read.
        String path = NetworkUtils.getExternalDir(app).equals("") ? NetworkUtils.getInternalDir(app) : NetworkUtils.getExternalDir(app);
        assertArrayEquals(flag, Files.readAllBytes(new File(path + "/dbimages/ohms_law.png").toPath()));
        // After unpacking, the downloaded zip is deleted.
        assertFalse(zip.exists());
    }
}
