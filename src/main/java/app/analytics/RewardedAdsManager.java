/*
 * Manages one cached rewarded video ad: it loads the ad through the Google Mobile Ads SDK, shows
 * it on request behind a themed progress dialog, and records a one-hour unlock when the user earns
 * the reward. A static status code ties the steps together: -1 means idle or just shown, 0
 * loading, 1 loaded, and 2 load or show failed. loadAd sets the code from its callbacks, showAd
 * and showAfterDelay branch on it, and showRewardedAd sets it to -1 once an ad is shown. Callers
 * get the single instance through getInstance, whose first call starts the first load, and reward
 * results reach them through a ResultListener.
 */
package app.analytics;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;

import app.callback2.ResultListener;
import app.res.StringIds2;
import app.res.ThemeIds;
import app.util.SyncState;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdsManager {
    /**
     * The loaded ad waiting to be shown. It is null while loading, after a failure, after
     * dismissal, or after reloadAd clears it.
     */
    private RewardedAd rewardedAd = null;
    /**
     * The last dialog created by showAd or showRewardedAd; the ad callbacks dismiss whichever
     * dialog this field holds when they run.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Load failures counted across calls. It is reset only when a shown ad is dismissed, so it
     * caps the retry chain started by the first load.
     */
    private int failedLoadCount = 0;
    /**
     * Static, so the code outlives the instance and is shared by all callers; getStatus shows how
     * a held ad overrides it.
     */
    private static int status = -1;
    private static RewardedAdsManager instance;

    private RewardedAdsManager(Context context) {
        loadAd(context, true);
    }

    /**
     * Lazily creates the single manager. It is synchronized so two threads can't both build one
     * and start two loads. The context passed on the first call is the one used for the initial
     * load; later contexts are ignored here.
     */
    public synchronized static RewardedAdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new RewardedAdsManager(context);
        }
        return instance;
    }

    /**
     * The context must be an Activity, since it is cast for isFinishing and for showing the ad.
     * Status 0 (still loading) shows a loading dialog and checks again after 2500 ms; 1 shows the
     * ad at once; 2 reports an error and starts a fresh load; -1, which a premium user keeps
     * because loadAd returns early, only reports an error.
     */
    public void showAd(Context context, final ResultListener listener) {
        Activity activity = (Activity) context;
        switch (getStatus()) {
            case 0:
                // Theme choice from the stored preference: DARKMODE or LIGHTMODE force a theme,
                // and any other value follows the system night mode.
                if (ActionBarImplementation.getAppPreferences(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                    System.out.println("Theme :  dark theme");
                    progressDialog = new ProgressDialog(context, ThemeIds.dark);

                } else if (ActionBarImplementation.getAppPreferences(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                    System.out.println("Theme : light theme");
                    progressDialog = new ProgressDialog(context, ThemeIds.light);

                } else {


                    System.out.println("Theme : system default");

                    switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        // An undefined night mode falls through to the light theme.
                        default:
                        case Configuration.UI_MODE_NIGHT_NO:
                            System.out.println("Theme : system default : light theme");

                            progressDialog = new ProgressDialog(context, ThemeIds.light);

                            break;

                        case Configuration.UI_MODE_NIGHT_YES:
                            System.out.println("Theme : system default : dark theme");
                            progressDialog = new ProgressDialog(context, ThemeIds.dark);
                            break;

                    }


                }
                progressDialog.setMessage(activity.getString(StringIds2.loadingMessage));
                progressDialog.show();
                // Captures the dialog now, since the progressDialog field may be replaced before
                // the delayed call runs.
                final ProgressDialog progressDialogHandler = progressDialog;
                Handler handler = new Handler();
                // A 2500 ms grace period for an in-flight load to finish before status is checked
                // again; the no-argument Handler posts to the calling thread's looper.
                handler.postDelayed(() -> showAfterDelay(activity, progressDialogHandler, context, listener), 2500);
                break;
            case 1:
                if (!activity.isFinishing()) {
                    showRewardedAd(activity, listener);
                }
                break;
            case 2:
                System.out.println("RewardedAdsManager not loaded");
                if (!activity.isFinishing()) {
                    SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);
                }
                // Status 2 means the retries are used up, so this starts one new attempt.
                reloadAd(activity);
                break;
            case -1:
                if (!activity.isFinishing()) {
                    SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);
                }

                break;
        }
    }

    /**
     * Runs once after the delay: closes the loading dialog, then acts on the current status. If
     * the ad is still loading (0), the user only sees an error; status -1 matches no case, so only
     * the dismissal happens.
     */
    private void showAfterDelay(Activity activity, ProgressDialog progressDialog, Context context, ResultListener listener) {
        if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (getStatus()) {
            case 0:
                if (!activity.isFinishing()) {
                    SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);

                }
                break;
            case 1:
                if (!activity.isFinishing()) {
                    showRewardedAd(activity, listener);
                }
                break;
            case 2:
                System.out.println("RewardedAdsManager not loaded");
                if (!activity.isFinishing()) {
                    SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);
                }
                reloadAd(activity);
                break;
        }
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * Any held ad forces status 1, so a stored 0 or -1 is overwritten once the ad object exists.
     * Example: a stored 0 with rewardedAd set returns 1.
     */
    public int getStatus() {
        System.out.println("RewardedAdsManager rewardedAdsStatus :-" + status);
        if (rewardedAd != null) {
            status = 1;
        }
        return status;
    }

    /**
     * Does nothing for premium users and leaves status unchanged. Otherwise it sets status 0 and
     * requests an ad; the result arrives later through the callback, not as a return value. With
     * isRetry true, each failure starts another load until failedLoadCount passes 3: counts 1, 2
     * and 3 retry, and the fourth failure sets status 2, so four requests in all.
     */
    public void loadAd(Context context, boolean isRetry) {
        boolean isPremium = ActionBarImplementation.getAppPreferences(context).getBoolean("ispremium", false);

        if (isPremium) {
            return;
        }
        status = 0;
        AdRequest adRequest = new AdRequest.Builder().build();
        String rewardedId = context.getString(StringIds2.adUnitId);
        System.out.println("RewardedAdsManager ads loadAd requesting");
        RewardedAd.load(context, rewardedId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        status = 1;
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        failedLoadCount++;
                        // A successful load does not reset failedLoadCount, so a later retrying
                        // load starts from the old count.
                        if (isRetry && failedLoadCount <= 3) {
                            System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad, reload attempt:" + failedLoadCount);
                            loadAd(context, true);
                        } else {
                            status = 2;
                            System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad");
                        }
                    }
                });


    }

    /**
     * Drops any held ad so getStatus can't report 1 for it, then makes one load attempt without
     * retries.
     */
    public void reloadAd(Context context) {
        try {
            if (rewardedAd != null) {
                rewardedAd = null;

            }
            System.out.println("RewardedAdsManager call to loadRewardedAds");
            loadAd(context, false);
        } catch (
                Exception e) {
            e.printStackTrace();


        }


    }


    /**
     * Shows the held ad behind a themed loading dialog that the full-screen callbacks close. The
     * callback is attached before show so it receives this ad's show and dismiss events. If no ad
     * is held, the dialog is closed, an error is shown and a new load starts instead.
     */
    public void showRewardedAd(Context context, ResultListener listener) {
        if (ActionBarImplementation.getAppPreferences(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme :  dark theme");
            progressDialog = new ProgressDialog(context, ThemeIds.dark);

        } else if (ActionBarImplementation.getAppPreferences(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            progressDialog = new ProgressDialog(context, ThemeIds.light);

        } else {


            System.out.println("Theme : system default");

            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                default:
                case Configuration.UI_MODE_NIGHT_NO:
                    System.out.println("Theme : system default : light theme");

                    progressDialog = new ProgressDialog(context, ThemeIds.light);

                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    System.out.println("Theme : system default : dark theme");
                    progressDialog = new ProgressDialog(context, ThemeIds.dark);
                    break;

            }


        }
        progressDialog.setMessage(context.getString(StringIds2.loadingMessage));
        progressDialog.show();
        if (rewardedAd != null)
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                // A shown rewarded ad can't be shown again, so it is cleared and the retry counter
                // zeroed. A fresh single-attempt load then starts before the listener hears false.
                super.onAdDismissedFullScreenContent();
                rewardedAd = null;
                failedLoadCount = 0;
                loadAd(context, false);
                listener.onResult(false);
                System.out.println("RewardedAdsManager ads onAdDismissedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                System.out.println("RewardedAdsManager ads onRewardedAdFailedToShow");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);
                String logMessage;
                // Codes 0 to 3 get readable names; any other code logs the whole error object.
                switch (adError.getCode()) {
                    case 0:
                        logMessage = "ads something happened in internally";
                        break;
                    case 1:
                        logMessage = "ERROR_CODE_AD_REUSED ";
                        break;
                    case 2:
                        logMessage = "ERROR_CODE_NOT_READY";
                        break;
                    case 3:
                        logMessage = "ERROR_CODE_APP_NOT_FOREGROUND";
                        break;
                    default:
                        logMessage = ": " + adError;
                        break;
                }
                String message = "RewardedAdsManager " + "onAdFailedToShowFullScreenContent" + " " + logMessage;
                System.out.println(message);
                // Clearing the ad makes getStatus report the stored 2, so the next showAd starts a
                // reload.
                rewardedAd = null;
                status = 2;

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                System.out.println("RewardedAdsManager ads onAdShowedFullScreenContent");
            }

        });
        if (rewardedAd != null) {
            // The reward lambda runs only when the SDK reports an earned reward. Status -1 is
            // stored right after the show call.
            rewardedAd.show((Activity) context, rewardItem -> grantReward(context, listener, rewardItem));
            status = -1;
            System.out.println("RewardedAdsManager ads rewardedAdPrimary Show");
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            SyncState.showToastMessage(context, context.getString(StringIds2.adError), 1);


            rewardedAd = null;
            loadAd(context, false);
        }

    }

    /**
     * Stores the unlock expiry as now plus 1000 * 60 * 60 = 3,600,000 ms, one hour, under a fixed
     * key in the private "myPref" file; apply writes it asynchronously. The listener, if any, then
     * gets true. The amount and type in rewardItem are not used.
     */
    private static void grantReward(Context context, ResultListener listener, RewardItem rewardItem) {
        SharedPreferences.Editor processedSharedPreferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        long timeStampToTheNextHour = System.currentTimeMillis() + (1000 * 60 * 60);
        processedSharedPreferences.putLong("terms_unlocked_using_rewarded_video_till", timeStampToTheNextHour);
        processedSharedPreferences.apply();
        if (listener != null) {
            listener.onResult(true);
        }
        System.out.println("RewardedAdsManager ads onUserEarnedReward");
    }
}
