/*
 * Shows one term's detail screen with a large image. It binds a data-bound layout to a view model
 * that reports back through the callback interfaces this activity implements. onCreate sends the
 * user to the splash screen when the app was not started through it; otherwise initViews builds
 * the binding, the view model and three state holders for background, icon visibility and icon
 * enable. The view model updates those holders through addSpinnerItem, addUnitItem and
 * addHistoryItem, each of which builds a replacement holder and rebinds it. The share menu item
 * runs an AsyncTask that captures the screen, writes a JPEG and opens a share chooser, while a
 * launch counter decides when non-premium users get an interstitial ad.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.android.material.snackbar.Snackbar;

import app.binding2.BindingAdapters;
import app.analytics.Analytics;
import app.binding.TermsDetailLargeImageBinding;
import app.callback.ItemListWithSnackbarView;
import app.data.WordOfTheDay;
import factory.TermsDetailViewModelFactory;
import app.callback2.ResultListener;
import app.callback2.ToggleListener;
import app.prefs.NetworkUtils;
import app.res.DrawableIds;
import app.res.LayoutIds;
import res.MenuIds;
import app.res.StringIds2;
import app.res.ViewIds;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.util.SyncState;
import app.viewmodel.TermDetailViewModel2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TermsDetailLargeImageActivity extends ActionBarImplementation implements ToggleListener, ResultListener, ItemListWithSnackbarView {

    private TermsDetailLargeImageBinding binding;
    private TermDetailViewModel2 viewModel;

    /**
     * Set by onBackPressed when an interstitial was actually shown; onToggled finishes the
     * activity only while this is true and clears it first, so a later toggle cannot close the
     * screen a second time.
     */
    private boolean closeAfterAd = false;
    private ExpandableListView expandableList = null;
    /**
     * These three holders are created in initViews and passed to the view model; the add*Item
     * callbacks below replace them with new instances rather than changing them in place, and then
     * rebind the new instance.
     */
    private BackgroundView backgroundState;
    private IconView iconVisibilityState;
    private EnableView iconEnableState;

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onStart() {

        System.out.println("EdubankFlow : call onStart from detail page");
        super.onStart();
    }


    @Override
    protected void onDestroy() {

        // viewModel is still null when onCreate returned early through restartIfNotInitialized,
        // hence the check; stop() ends any speech in progress before shutdown() releases the
        // text-to-speech engine.
        if (viewModel != null && viewModel.tts != null) {
            viewModel.tts.stop();
            viewModel.tts.shutdown();
        }
        super.onDestroy();


    }

    /**
     * SINGLE_TOP reuses a FavoritesActivity already at the top of the stack instead of stacking
     * another one; the "fromPage" extra and the analytics event record that the visit came from
     * this screen.
     */
    private static void openFavoritesFromSnackbar(View view) {
        Context ctx = view.getContext();
        Intent intent = new Intent(ctx, FavoritesActivity.class);
        intent.putExtra("fromPage", "Detail Page");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
        Analytics.getInstance(ctx).logEvent("user_action", "Favourites clicked", "from term detail image");
    }

    /**
     * Same behaviour as openFavoritesFromSnackbar; it is wired to the snackbar that has no
     * bottom-bar anchor.
     */
    private static void openFavoritesFromSnackbarAction(View v) {

        Context ctx = v.getContext();
        Intent intent = new Intent(ctx, FavoritesActivity.class);
        intent.putExtra("fromPage", "Detail Page");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
        Analytics.getInstance(ctx).logEvent("user_action", "Favourites clicked", "from term detail image");
    }

    /**
     * Runs before initViews; when launchState is 0 it starts the splash screen and finishes, and
     * onCreate then sees isFinishing() and skips all view setup.
     */
    private  void restartIfNotInitialized() {
        SyncState.installCrashHandler();
        // The app was not started through the splash screen, so start over from there
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
        }
    }
    private void initViews() {

        binding =
                DataBindingUtil.setContentView(this, LayoutIds.activityTermsDetailLargeImage);
        // ViewModelProvider keeps one instance per activity scope, so after a configuration change
        // the existing view model is returned and the factory is not used again.
        viewModel = new ViewModelProvider(this, new TermsDetailViewModelFactory(getApplication(), this)).get(TermDetailViewModel2.class);
        // Lets the description TextView scroll its own text when the text is longer than the view.
        binding.termDescription.setMovementMethod(new ScrollingMovementMethod());

        binding.progressBar.setVisibility(View.VISIBLE);
        expandableList  = binding.expandableListView;





        // Inflated with no parent, so the footer's root layout params are not resolved against the
        // list.
        View fv=getLayoutInflater().inflate(LayoutIds.listFooter, null);
        binding.listView.addFooterView(fv);


        backgroundState = new BackgroundView();
        iconVisibilityState = new IconView();
        iconEnableState = new EnableView();

        // initialize needs the three holders, so it must run after they are created; the view
        // model is bound only afterwards, so the first binding pass sees the initialized state.
        viewModel.initialize(getIntent(),this,backgroundState,iconVisibilityState,iconEnableState);
        // Wrapped in try so a failure while building the page title or logging the screen does not
        // stop the rest of the setup.
        try {
            Analytics.getInstance(this).logScreen(viewModel.getPageTitle() + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setViewModel(viewModel);
        binding.setBackgroundState(backgroundState);
        binding.setIconVisibilityState(iconVisibilityState);
        binding.setIconEnableState(iconEnableState);

        binding.rootLayout.setBackground(
                AppCompatResources.getDrawable(this,
                        DrawableIds.BACKGROUND_WALLPAPER1));


        // Every creation of this screen counts as one launch; onBackPressed reads the same counter
        // to decide on an ad.
        incrementLaunchCountAndMaybeShowAd();


        int screenWidth = NetworkUtils.getScreenHeight(this);
        int screenHeight = screenWidth - (int) (screenWidth * 0.815);
        System.out.println("Height= " + screenHeight);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenHeight, screenHeight);

    }

    /**
     * onPreExecute captures the bitmap on the main thread, where views may be drawn;
     * doInBackground only compresses and writes the captured bitmap; onPostExecute turns the
     * drawing cache off and starts the share. If capture fails, originalBitmap stays null,
     * compress throws, the outer catch returns null, and only the text is shared.
     */
    private class ShareTermImageTask extends AsyncTask<Void, Void, File> {

        private View screenView;
        private Bitmap originalBitmap;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            try {
                screenView = binding.screenshotView;
                // Falls back to the window's content view when the layout has no screenshot view.
                if (screenView == null) {
                    screenView = getWindow().getDecorView().findViewById(android.R.id.content);
                }
                screenView.setDrawingCacheEnabled(true);
                originalBitmap = SyncState.viewToBitmap(screenView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected File doInBackground(Void... voids) {

            return saveScreenshotToFile(voids);

        }

        @Override
        protected void onPostExecute(File file) {

            // screenView is null only if onPreExecute threw before assigning it; the cache is
            // turned off even when saving failed.
            if (screenView != null) {
                screenView.setDrawingCacheEnabled(false);
            }
            shareImage(file);
        }

        protected File saveScreenshotToFile(Void... voids) {

            File screenshot = null;

            try {





                // Files go into an app-specific external folder under the podcasts directory, with
                // a fixed sharing subfolder that is created on first use.
                File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "sharing/term_sharing_files/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Remove previously shared screenshots
                try {
                    // Earlier trmd_*.jpg files are removed so screenshots do not pile up across
                    // shares; a null listing or a failed delete is caught and logged, and saving
                    // still goes on.
                    if (dir.isDirectory()) {

                        for (File file : dir.listFiles()) {
                            if (file.getName().startsWith("trmd_") && file.getName().endsWith(".jpg")) {
                                System.out.println("File deteted:" + file.getAbsolutePath());
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The millisecond timestamp keeps each name unique, and the trmd_ prefix and .jpg
                // suffix are exactly what the cleanup loop above matches.
                screenshot = new File(dir.getAbsolutePath(), "trmd_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = null;
                try {

                    fos = new FileOutputStream(screenshot);
                    // Quality 90 on the 0–100 JPEG scale; any write error sets screenshot to null,
                    // and the finally block closes the stream in both the success and the failure
                    // case.
                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    screenshot = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    screenshot = null;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                screenshot = null;
            }
            // Null when anything fails. shareImage then shares only the text.
            return screenshot;
        }

        protected void shareImage(File file) {
            super.onPostExecute(file);
            // Subject and text are always sent; the stream extra and the URI grant flags are added
            // only when a file was saved.
            final Intent musicShareIntent = new Intent(Intent.ACTION_SEND);

            musicShareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds2.shareSubjectPrefix) + ' ' + getString(StringIds2.shareSubjectSuffix));
            musicShareIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds2.termLabel) + " : " + viewModel.currentTerm.getCapitalizedWord() + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            musicShareIntent.setType("image/*");

            Uri fileUri = null;
            if (file != null) {
                // From API 24, a FileProvider content URI is used. The authority string must match
                // the provider declared for the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(TermsDetailLargeImageActivity.this, getString(StringIds2.fileProviderAuthority), file);
                } else {
                    fileUri = Uri.fromFile(file);
                }
                // setFlags replaces any earlier flags before addFlags adds write access; the
                // grants let the chosen app open the content URI.
                musicShareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                musicShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                musicShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }

            // createChooser shows the app picker on every share instead of reusing a default app.
            startActivity(Intent.createChooser(musicShareIntent, "Share"));
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartIfNotInitialized();
        if (isFinishing()) {
            return;
        }
        initViews();

        System.out.println("EdubankFlow : call onCreate from detail page.");


    }

    @Override
    public void onBackPressed() {
        System.out.println("EdubankFlow : call backpress from detail page");
        // Coming from the word-of-the-day screen stores wod_show=true and closes with no ad;
        // otherwise a non-premium user with a count of 3 or more gets the interstitial, e.g. count
        // 3, ad shown, counter reset to 0 and closing deferred to onToggled. If no ad could be
        // shown, back works normally.
        Boolean fromWOD = getIntent().getBooleanExtra("fromWOD", false);
        if (fromWOD) {
            getEditor(this).putBoolean("wod_show", true).apply();
            finish();
        } else if (!NetworkUtils.isPremium(this)) {
            if (NetworkUtils.getLaunchCount(this) >= 3) {
                // The activity is closed once the interstitial ad is dismissed
                if (showInterstitialAd(this)) {
                    closeAfterAd = true;
                    NetworkUtils.setLaunchCount(this, 0);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only loads the interstitial; showing it happens in onBackPressed. Example: a stored count of
     * 2 becomes 3, so for a non-premium user who is online the ad is preloaded and a later back
     * press can show it.
     */
    private void incrementLaunchCountAndMaybeShowAd() {

        int launchCount = NetworkUtils.getLaunchCount(this);
        NetworkUtils.setLaunchCount(this, launchCount + 1);

        if (!NetworkUtils.isPremium(this)) {

            if (SyncState.isNetworkAvailable(this)) {
                if (NetworkUtils.getLaunchCount(this) >= 3) {
                    loadInterstitialAd();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        // The inflated menu carries the share action handled in onOptionsItemSelected.
        getMenuInflater().inflate(MenuIds.termDetailMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);

        if (item.getItemId() == ViewIds.actionShare) {

            // A new task per click, since an AsyncTask instance can only be executed once.
            new ShareTermImageTask().execute();
        }
        // Returns true for every item after super has handled it, including items not matched
        // here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("EdubankFlow : call onResume from detail page");


        // Action bar and banner ad are set up on every resume, not only on creation.
        setupActionBar(viewModel.getCategoryName(), (Toolbar) binding.toolbar, null, true);
        loadBannerAd(this, ViewIds.adContainer);

        // The flag is cleared first so a theme change is handled only once. The top activity of
        // the task is read with getAppTasks from API 23 and getRunningTasks(1) before that, and
        // this screen finishes when Favorites or the quick guide is on top.
        if (GlobalApplication.themeChanged) {
            GlobalApplication.themeChanged = false;
            ActivityManager manager = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentName;
            // Get component info
            if (Build.VERSION.SDK_INT >= 23) {
                componentName = manager.getAppTasks().get(0).getTaskInfo().topActivity;

            }else {
                List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
                componentName = taskInfo.get(0).topActivity;
            }

            System.out.println("Theme : componentName :- "+componentName.getClassName());
            if (componentName.getClassName().equalsIgnoreCase("com.seltavik.ld.dict.activity.FavoritesActivity")||componentName.getClassName().equalsIgnoreCase("com.seltavik.ld.dict.activity.QuickGuideActivity")) {

                System.out.println("Theme : term detail activity is not opened");

                finish();
            }
        }



    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onPause() {

        // Stops playback whenever the screen leaves the foreground.
        viewModel.resetPlayback();

        super.onPause();

    }

    @Override
    public void onToggled(boolean toggle) {
        // Only a true toggle closes the screen, and only while an ad-triggered close is pending.
        if (toggle && closeAfterAd) {
            closeAfterAd = false;
            finish();
        }
    }

    @Override
    public void onFinish() {
        // Scrolls the list back to its first row.
        binding.listView.setSelection(0);
    }

    @Override
    public void setRefreshing(boolean b) {
        // true slides the list down by its own height so it moves below its place; false animates
        // it back to its original position.
        if (b) {
            binding.listView.animate().translationY(binding.listView.getHeight());
        } else {
            binding.listView.animate().translationY(0);
        }
    }

    @Override
    public void onResult(boolean dialogShown) {
        // When a dialog was shown, the app restarts from the splash screen in a task; CLEAR_TOP
        // removes activities above an existing splash instance, and this screen finishes.
        if (dialogShown) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void clearItems() {
        // Delegates to the inherited openContributePage.
        openContributePage();
    }

    @Override
    public void removeItemAt(int group) {
        // Passes the group index straight through to BindingAdapters.expandAllGroups.
        BindingAdapters.expandAllGroups(binding.expandableListView,group);

    }

    @Override
    public void setItems(ArrayList groups, ArrayList children) {
        // The raw lists and this activity go to the binding adapter that builds the expandable
        // list adapter.
        BindingAdapters.bindExpandableAdapter(binding.expandableListView, this,groups,children);
    }

    @Override
    public void notifyChanged() {
        // The rewarded ad is requested only when online; otherwise a no-connection toast is shown
        // and nothing is loaded.
        if (SyncState.isNetworkAvailable(this)) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            rewardedAdsManager.showAd(this, this);
        } else {
            SyncState.showToastMessage(this, getResources().getString(StringIds2.noInternetConnection),0);
        }

    }

    /**
     * Reads the five current enable flags and passes them with the changed key and state to build
     * a replacement, then rebinds so the layout reads every flag again. The constructor takes next
     * before previous, which differs from the read order; keep its parameter order when editing.
     */
    @Override
    public void addHistoryItem(EnableView.EnableKey enableKey, boolean enableState) {
        boolean enableAddToFavortie = iconEnableState.isAddToFavoriteEnabled();
        boolean enableAutoPlay = iconEnableState.isAutoPlayEnabled();
        boolean enablePrevious = iconEnableState.isPreviousEnabled();
        boolean enablespeak = iconEnableState.isSpeakEnabled();
        boolean enableNext = iconEnableState.isNextEnabled();

        System.out.println("icon enable : " + "- enableAddToFavortie = " + enableAddToFavortie +
                " enableAutoPlay = " + enableAutoPlay +
                " enablePrevious = " + enablePrevious +
                " enablespeak = " + enablespeak +
                " enableNext = " + enableNext
        );

        iconEnableState = new EnableView(enableKey, enableState, enableAddToFavortie, enableAutoPlay, enableNext, enablePrevious, enablespeak);
        binding.setIconEnableState(iconEnableState);
    }

    /**
     * Expands the group before selecting it, so the selected group is open.
     */
    @Override
    public void selectItem(int p) {
        binding.expandableListView.expandGroup(p);
        binding.expandableListView.setSelectedGroup(p);
    }

    /**
     * Same rebuild pattern as addHistoryItem for the seven visibility flags; constructor order is
     * contribute, previous, autoPlay, next, autoPlayPause, speak, autoPlayBack.
     */
    @Override
    public void addUnitItem(IconView.IconKey key, boolean state) {
        boolean showContribute = iconVisibilityState.isContributeShown();
        boolean showAutoPlay = iconVisibilityState.isAutoPlayShown();
        boolean showNext = iconVisibilityState.isNextShown();
        boolean showAutoPlayPause = iconVisibilityState.isAutoPlayPauseShown();
        boolean showPrevious = iconVisibilityState.isPreviousShown();
        boolean showspeak = iconVisibilityState.isSpeakShown();
        boolean showAutoPlayBack = iconVisibilityState.isAutoPlayBackShown();

        System.out.println("icon visibility : " + "- showContribute = " + showContribute +
                " showAutoPlay = " + showAutoPlay +
                " showNext = " + showNext +
                " showAutoPlayPause = " + showAutoPlayPause +
                " showPrevious = " + showPrevious
        );

        iconVisibilityState = new IconView(key, state, showContribute, showPrevious, showAutoPlay, showNext, showAutoPlayPause, showspeak, showAutoPlayBack);
        binding.setIconVisibilityState(iconVisibilityState);
    }

    @Override
    public void addListItem(WordOfTheDay wordOfTheDay) {
        // Binds the word-of-the-day data for the layout to display.
        binding.setWordOfTheDay(wordOfTheDay);
    }

    @Override
    public void setEnabledState(boolean runnable) {
        // Only false clears the inherited isRunning flag; true leaves it unchanged.
        if (runnable==false) {
            isRunning=false;
        }
    }

    @Override
    public void showEdubankAddSnackbar(View view) {
        // Premium users, and non-premium users who are offline, get no bottom bar; only
        // non-premium users who are online see it, with the snackbar anchored to it.
        if (NetworkUtils.isPremium(TermsDetailLargeImageActivity.this)) {
            binding.bottomBar.setVisibility(View.GONE);
            showAddSnackbarView(false,view);
        } else {
            if (SyncState.isNetworkAvailable(TermsDetailLargeImageActivity.this)) {
                binding.bottomBar.setVisibility(View.VISIBLE);
                showAddSnackbarView( true,view);
            } else {
                binding.bottomBar.setVisibility(View.GONE);
                showAddSnackbarView( false,view);
            }
        }


    }

    /**
     * setAnchorView places the snackbar above the bottom bar so it does not cover it; both
     * variants offer the view-favorites action.
     */
    private void showAddSnackbarView( boolean isBottomBarOn,View view) {
        if (isBottomBarOn) {
            Snackbar add =  Snackbar.make(view, StringIds2.addedToFavorites, Snackbar.LENGTH_LONG).setAction(StringIds2.viewFavorites, v -> openFavoritesFromSnackbar(v));
           ((Snackbar)add.setAnchorView(binding.bottomBar)).show();
        } else {
            Snackbar.make(view, StringIds2.addedToFavorites, Snackbar.LENGTH_LONG).setAction(StringIds2.viewFavorites, v -> openFavoritesFromSnackbarAction(v)).show();
        }
    }

    /**
     * Same anchoring as showAddSnackbarView, but with no action button.
     */
    private void showRemoveSnackbarView(boolean isBottomBarOn,View view) {
        if (isBottomBarOn) {
            Snackbar add =  Snackbar.make(view, StringIds2.removedFromFavorites, Snackbar.LENGTH_LONG) ;
            ((Snackbar)add.setAnchorView(binding.bottomBar)).show();
        } else {
            Snackbar.make(view, StringIds2.removedFromFavorites, Snackbar.LENGTH_LONG)  .show();
        }
    }

    /**
     * Uses the same bottom-bar visibility rules as the add snackbar.
     */
    @Override
    public void showEdubankRemoveSnackbar(View view) {
        if (NetworkUtils.isPremium(TermsDetailLargeImageActivity.this)) {
            binding.bottomBar.setVisibility(View.GONE);

            showRemoveSnackbarView(  false,view);
        } else {
            if (SyncState.isNetworkAvailable(TermsDetailLargeImageActivity.this)) {
                binding.bottomBar.setVisibility(View.VISIBLE);
                showRemoveSnackbarView( true,view);
            } else {
                binding.bottomBar.setVisibility(View.GONE);
                showRemoveSnackbarView( false,view);
            }
        }


    }

    /**
     * Same rebuild pattern for the six background flags, passed in the order the BackgroundView
     * constructor takes them after the key and state.
     */
    @Override
    public void addSpinnerItem(BackgroundView.BackgroundKey key, boolean state) {
        boolean addToFavoriteBG = backgroundState.isAddToFavoriteBG();
        boolean speakBG = backgroundState.isSpeakBG();
        boolean speakDefaultBG= backgroundState.isSpeakDefaultBG();
        boolean previousBG = backgroundState.isPreviousBG();
        boolean nextBG = backgroundState.isNextBG();
        boolean autoPlayBG = backgroundState.isAutoPlayBG();

        System.out.println("bg value : " + "- addToFavoriteBG = " + addToFavoriteBG +
                " speakBG = " + speakBG +
                " speakDefaultBG = " + speakDefaultBG +
                " previousBG = " + previousBG +
                " nextBG = " + nextBG +
                " autoPlayBG = " + autoPlayBG
        );

        backgroundState = new BackgroundView(key, state, addToFavoriteBG, speakBG, speakDefaultBG,previousBG,nextBG,autoPlayBG);
        binding.setBackgroundState(backgroundState);
    }
}
