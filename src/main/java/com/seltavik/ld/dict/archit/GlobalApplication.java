package com.seltavik.ld.dict.archit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.JobIntentService;

import com.google.firebase.firestore.FirebaseFirestore;

import app.billing.BillingRepository;
import app.util.CategoryProvider;
import app.util.StockDatabase;

import com.seltavik.ld.dict.pushnotification.DownloadPackageService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Application class. It holds the path of the content database, the "myPref" preferences and
 * the flags that the screens share, and builds the database on the first run.
 */
public class GlobalApplication extends Application {

    public static String databasePath;
    public static SharedPreferences preferences;
    public static boolean favouritesSynced = false;
    public static boolean detailFlag = false;
    public static boolean themeChanged = false;
    public static boolean restartRequested = false;
    public static boolean isAppActive = false;

    private static GlobalApplication instance;
    // The screen in front; it is told through PurchaseListener when a purchase is restored.
    private Object currentActivity;
    private BillingRepository billingRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isAppActive = true;
        setupDatabase(this);
        if (!preferences.getBoolean("is_theme_system_default", true)) {
            setDarkMode(preferences.getBoolean("is_dark_mode_enabled", false));
        }
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * Sets preferences, databasePath and the picture folders (externalDbPath, internalDbPath). On
     * the first run (no database file yet) it builds the content database from assets/content.sql,
     * creates the user tables once, selects every quiz category, puts the shipped pictures and
     * pages in place and asks for the image pack.
     */
    public static void setupDatabase(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        File file = context.getDatabasePath("content.db");
        databasePath = file.getPath();
        // Like the Country readers: the external files folder when storage is mounted, else the
        // internal one. The screens take externalDbPath unless it is empty.
        boolean external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        File base = external ? context.getExternalFilesDir(null) : context.getFilesDir();
        preferences.edit().putString("externalDbPath", external ? base.getPath() : "")
                .putString("internalDbPath", context.getFilesDir().getPath()).apply();
        if (file.exists() && !preferences.getBoolean("database_setup_pending", false)) {
            return;
        }
        preferences.edit().putBoolean("database_setup_pending", true).commit();
        SQLiteDatabase.deleteDatabase(file);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try (InputStream in = context.getAssets().open("content.sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            db.beginTransaction();
            // One statement per line, each ending with ";"; lines starting with "--" are comments.
            for (String line : out.toString("UTF-8").split("\n")) {
                if (line.trim().length() > 0 && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
        StockDatabase.getInstance().createTables();
        StockDatabase.getInstance().saveSelectedCategories(CategoryProvider.getInstance().getDefaultCategories());
        // Term pictures go to <path>/dbimages, usp pictures (flags, people, ...) to <path>/Country.
        copyAssets(context, "dbimages", new File(base, "dbimages"));
        copyAssets(context, "Country", new File(base, "Country"));
        copyAsset(context, "disclaimer.html", new File(base, "disclaimer.html"));
        copyAsset(context, "disclaimer_dark.html", new File(base, "disclaimer_dark.html"));
        JobIntentService.enqueueWork(context, DownloadPackageService.class, 1003, new Intent());
        preferences.edit().remove("database_setup_pending").commit();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    private static void copyAssets(Context context, String folder, File target) {
        try {
            for (String name : context.getAssets().list(folder)) {
                copyAsset(context, folder + "/" + name, new File(target, name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyAsset(Context context, String asset, File target) {
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(asset); FileOutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseFirestore getAppDataFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseFirestore getUserDataFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseFirestore getContributionFirestore() {
        return FirebaseFirestore.getInstance();
    }

    /** Created on first use, so billing connects only when the premium screen needs it. */
    public BillingRepository getBillingRepository() {
        if (billingRepository == null) {
            billingRepository = new BillingRepository(this);
        }
        return billingRepository;
    }

    public void setDarkMode(boolean dark) {
        preferences.edit().putBoolean("is_dark_mode_enabled", dark).apply();
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void setActivity(Object activity) {
        currentActivity = activity;
    }

    public Object getCurrentActivity() {
        return currentActivity;
    }
}
