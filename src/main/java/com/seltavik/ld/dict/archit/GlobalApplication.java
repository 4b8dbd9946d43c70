package com.seltavik.ld.dict.archit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.FirebaseFirestore;

import app.billing.BillingRepository;
import app.util.CategoryProvider;
import app.util.StockDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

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
    public static boolean syncFinished = false;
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
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * Sets preferences and databasePath. On the first run (no database file yet) it builds the
     * content database from assets/content.sql, creates the user tables once and selects every
     * quiz category.
     */
    public static void setupDatabase(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        File file = context.getDatabasePath("content.db");
        databasePath = file.getPath();
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try (InputStream in = context.getAssets().open("content.sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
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
    }

    public void setActivity(Object activity) {
        currentActivity = activity;
    }

    public Object getCurrentActivity() {
        return currentActivity;
    }
}
