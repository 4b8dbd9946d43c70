package com.seltavik.ld.dict.pushnotification;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.dict.archit.GlobalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.prefs.NetworkUtils;

/**
 * Unpacks the image pack when DownloadManager reports the download that SyncState.startImageDownload
 * asked for: dbimages.zip in the external files folder goes into the dbimages folder that the
 * screens read. isExtracting is set while it runs, so no new download starts meanwhile.
 */
public class ImagePackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        File zip = new File(context.getExternalFilesDir(null), "dbimages.zip");
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != prefs.getLong("downloadId", 0) || !zip.exists()) {
            return;
        }
        String path = NetworkUtils.getExternalDir(context).equalsIgnoreCase("") ? NetworkUtils.getInternalDir(context) : NetworkUtils.getExternalDir(context);
        File folder = new File(path, "dbimages");
        prefs.edit().putBoolean("isExtracting", true).apply();
        PendingResult result = goAsync();
        new Thread(() -> {
            unpack(zip, folder);
            // Removed, so the next download gets the same file name.
            zip.delete();
            prefs.edit().putBoolean("isExtracting", false).apply();
            result.finish();
        }).start();
    }

    /** Each file is written under its own name only, so no entry lands outside the folder. */
    private static void unpack(File zip, File folder) {
        folder.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (!entry.isDirectory()) {
                    try (FileOutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                        GlobalApplication.copy(in, out);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
