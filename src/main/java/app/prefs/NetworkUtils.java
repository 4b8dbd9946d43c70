/*
 * Static get and put helpers over the "myPref" SharedPreferences file, opened with mode 0, which
 * is MODE_PRIVATE. Each getter reads its key with a fixed default, so a fresh install sees those
 * defaults until a setter runs. Each setter writes one key through apply(). Keys are either the
 * constants below or inline literals, and a getter and its setter must spell the same key. The
 * screen-size helpers read the current display metrics, and the network check is handed to
 * SyncState.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import app.util.SyncState;

/**
 * Static accessors of the "myPref" SharedPreferences file, plus a few device facts (screen size,
 * network).
 */
public class NetworkUtils {

    /**
     * Stored values survive under these exact strings, so renaming a key makes earlier saved
     * values unreachable and the getters fall back to their defaults.
     */
    private static final String PREMIUM = "ispremium";
    private static final String UNLOCK_TILL = "terms_unlocked_using_rewarded_video_till";
    private static final String SIGNED_IN = "is_firebase_login";
    private static final String QUIZ_TIP = "showQuizToast";
    private static final String SOUND = "sound";
    private static final String EXTERNAL_PATH = "externalDbPath";
    private static final String INTERNAL_PATH = "internalDbPath";

    /**
     * Each call fetches the preferences object again. Android keeps one instance per file name
     * within a process, so the repeated lookup reuses the same object.
     */
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("myPref", 0);
    }

    /**
     * Returns def when the key is absent. If the key holds a value of another type, getBoolean
     * throws ClassCastException.
     */
    private static boolean getBool(Context c, String key, boolean def) {
        return prefs(c).getBoolean(key, def);
    }

    private static void putBool(Context c, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read straight after it already sees the new value, but no success or failure is
        // reported.
        prefs(c).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing int key reads as 0.
     */
    private static int getInt(Context c, String key) {
        return getInt(c, key, 0);
    }

    private static int getInt(Context c, String key, int def) {
        return prefs(c).getInt(key, def);
    }

    private static void putInt(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    /**
     * Returns def when the key is absent.
     */
    private static String getStr(Context c, String key, String def) {
        return prefs(c).getString(key, def);
    }

    private static void putStr(Context c, String key, String value) {
        prefs(c).edit().putString(key, value).apply();
    }

    // Premium (bought the full version)
    public static boolean isPremium(Context c) { return getBool(c, PREMIUM, false); }
    public static void setPremiumUser(Context c, boolean v) { putBool(c, PREMIUM, v); }

    // Purchase verification and pending purchase
    public static boolean isPurchaseVerified(Context c) { return getBool(c, "is_purchase_verified", false); }
    /**
     * Verification and pending state are stored under literal keys rather than constants.
     */
    public static void setPurchaseStatus(Context c, boolean v) { putBool(c, "is_purchase_verified", v); }
    public static boolean hasPendingPurchase(Context c) { return getBool(c, "is_purchase_pending", false); }
    public static void setPurchasePending(Context c, boolean v) { putBool(c, "is_purchase_pending", v); }
    /**
     * Only a setter exists here for the sync-pending flag.
     */
    public static void setSyncPending(Context c, boolean v) { putBool(c, "is_sync_pending", v); }
    /**
     * A missing rate reads as 0f.
     */
    public static float getPriceRate(Context c) { return prefs(c).getFloat("price_rate", 0f); }
    /**
     * "$" is returned until a symbol is stored.
     */
    public static String getCurrencySymbol(Context c) { return getStr(c, "currency_symbol", "$"); }

    // End of the one-hour unlock that a rewarded video gives (written by RewardedAdsManager)
    public static long getUnlockExpiry(Context c) { return prefs(c).getLong(UNLOCK_TILL, 0); }

    // Sign-in and the one-time login prompt
    public static boolean isSignedIn(Context c) { return getBool(c, SIGNED_IN, false); }
    public static void setSignedIn(Context c, boolean v) { putBool(c, SIGNED_IN, v); }
    /**
     * Defaults to true, so the login prompt counts as pending on a fresh install until it is set
     * to false.
     */
    public static boolean isLoginPromptPending(Context c) { return getBool(c, "is_login_prompt_pending", true); }
    public static void setLoginPromptPending(Context c, boolean v) { putBool(c, "is_login_prompt_pending", v); }

    // Counters for interstitials and prompts
    public static int getLaunchCount(Context c) { return getInt(c, "launch_count"); }
    /**
     * Counters start at 0. The callers read, add and write back; apply() keeps no lock, so the
     * value is only as consistent as that sequence of calls.
     */
    public static void setLaunchCount(Context c, int v) { putInt(c, "launch_count", v); }
    public static int getOpenCount(Context c) { return getInt(c, "open_count"); }
    public static void setOpenCount(Context c, int v) { putInt(c, "open_count", v); }
    public static int getClickCount(Context c) { return getInt(c, "click_count"); }
    public static void setClickCount(Context c, int v) { putInt(c, "click_count", v); }
    public static int getDailyAttemptCount(Context c) { return getInt(c, "daily_attempt_count"); }
    public static void setDailyAttemptCount(Context c, int v) { putInt(c, "daily_attempt_count", v); }

    // Rate-the-app prompt
    public static int getRateCounter(Context c) { return getInt(c, "rate_counter"); }
    public static void setRateCounter(Context c, int v) { putInt(c, "rate_counter", v); }
    /**
     * There is no getter here for whether the rate prompt was shown.
     */
    public static void setRatePromptShown(Context c, boolean v) { putBool(c, "rate_prompt_shown", v); }
    /**
     * Defaults to true until the first rate prompt is recorded; the review flag likewise defaults
     * to true.
     */
    public static boolean isFirstRatePrompt(Context c) { return getBool(c, "first_rate_prompt", true); }
    public static void setFirstRatePrompt(Context c, boolean v) { putBool(c, "first_rate_prompt", v); }
    public static boolean isReviewEnabled(Context c) { return getBool(c, "review_enabled", true); }

    // The first-time quiz tip (the quizzes also read "showQuizToast" directly)
    public static boolean shouldShowHint(Context c) { return getBool(c, QUIZ_TIP, true); }
    /**
     * The tip defaults to showing until it is set to false.
     */
    public static void setShowHint(Context c, boolean v) { putBool(c, QUIZ_TIP, v); }
    public static void setQuickGuideShown(Context c, boolean v) { putBool(c, "quick_guide_shown", v); }
    /**
     * The quick guide counts as not shown until it is set.
     */
    public static boolean isQuickGuideShown(Context c) { return getBool(c, "quick_guide_shown", false); }

    // Settings
    public static boolean isSoundEnabled(Context c) { return getBool(c, SOUND, true); }
    /**
     * Sound is on unless it is turned off.
     */
    public static void setSoundEnabled(Context c, boolean v) { putBool(c, SOUND, v); }
    public static void setAutoPronounce(Context c, boolean v) { putBool(c, "auto_pronounce", v); }
    public static void setShowImages(Context c, boolean v) { putBool(c, "show_images", v); }
    /**
     * This takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
     * for putBool.
     */
    public static void setImageEnabled(Context c, Boolean v) { putBool(c, "image_enable_status", v); }
    public static void setImageStatusRequested(Context c, boolean v) { putBool(c, "image_status_requested", v); }
    public static void setTextSizeIndex(Context c, int v) { putInt(c, "text_size_index", v); }
    public static void setSelectedTab(Context c, int v) { putInt(c, "selected_tab", v); }

    // Notifications and the daily word-of-the-day reminder
    public static boolean isNotificationEnabled(Context c) { return getBool(c, "notification_enabled", true); }
    /**
     * Notifications default to on and the daily update defaults to off.
     */
    public static void setNotificationEnabled(Context c, boolean v) { putBool(c, "notification_enabled", v); }
    public static boolean isDailyUpdateEnabled(Context c) { return getBool(c, "wod_enabled", false); }
    public static void setDailyUpdateEnabled(Context c, boolean v) { putBool(c, "wod_enabled", v); }
    public static boolean isReminderTimeChosen(Context c) { return getBool(c, "reminder_time_chosen", false); }
    public static void setReminderTimeChosen(Context c, boolean v) { putBool(c, "reminder_time_chosen", v); }
    /**
     * With the defaults (hour 7, minute 0, "am", time "7"), the reminder reads as 7:00 am before
     * the user picks a time.
     */
    public static int getNotificationHour(Context c) { return getInt(c, "notification_hour", 7); }
    public static void setNotificationHour(Context c, int v) { putInt(c, "notification_hour", v); }
    public static int getNotificationMinute(Context c) { return getInt(c, "notification_minute"); }
    public static void setNotificationMinute(Context c, int v) { putInt(c, "notification_minute", v); }
    public static String getReminderAmPm(Context c) { return getStr(c, "notification_am_pm", "am"); }
    public static void setReminderAmPm(Context c, String v) { putStr(c, "notification_am_pm", v); }
    public static String getReminderTime(Context c) { return getStr(c, "notification_time", "7"); }
    public static void setReminderTime(Context c, String v) { putStr(c, "notification_time", v); }

    // Where the dictionary images are: an external copy when present, else the internal one
    public static String getExternalDir(Context c) { return getStr(c, EXTERNAL_PATH, ""); }
    /**
     * Both paths default to "", which means no path has been recorded yet.
     */
    public static String getInternalDir(Context c) { return getStr(c, INTERNAL_PATH, ""); }

    // Device
    private static DisplayMetrics metrics(Context c) { return c.getResources().getDisplayMetrics(); }
    /**
     * Raw pixel sizes.
     */
    public static int getScreenWidth(Context c) { return metrics(c).widthPixels; }
    public static int getScreenHeight(Context c) { return metrics(c).heightPixels; }
    /**
     * Pixels divided by density and truncated by the int cast: 1080 px at density 2.625 gives
     * 411.43, which becomes 411.
     */
    public static int getScreenWidthDp(Context c) { return (int) (metrics(c).widthPixels / metrics(c).density); }

    /**
     * Delegates to SyncState.
     */
    public static boolean isNetworkAvailable(Context c) { return SyncState.isNetworkAvailable(c); }
}
