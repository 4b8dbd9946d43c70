/*
 * Drives a term-detail screen. It takes a list of word ids and a start position from the launching
 * intent, loads the term at that position through a live-data source, and pushes icon visibility,
 * enable flags and background states through the screen callback. Next and previous move termPos
 * and call loadTerm, which refetches the term and re-decides the favourite, nutrient and list
 * state. Two handler loops poll TextToSpeech every 800 ms: one speaks the current term's groups
 * and tags, and the other also advances through the remaining terms. init must run first, because
 * it sets the context, activity, word list and speech engine that the click handlers read;
 * isAutoPlaying is shared by both loops and by the handlers.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.activity.FullScreenViewActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.adapter.ExpandableTermAdapter;
import app.analytics.Analytics;
import app.callback.ItemListView;
import app.data.WordOfTheDay;
import app.repo.live.OrderLiveDataSource;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.prefs.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class TermDetailViewModel extends AndroidViewModel {
    /**
     * Term currently shown, replaced by fetchTermDetail on every load; the speech, contribute,
     * nutrient and image handlers read it.
     */
    public WordOfTheDay termItem;
    public boolean showContributeIcon = true;
    /**
     * Strings spoken first for each index, taken from termItem.getItems() in loadTerm; its size
     * bounds speakIndex in both playback loops.
     */
    public ArrayList termGroups;
    /**
     * Parallel to termGroups: speakCurrentTerm reads the same index from both lists, so they are
     * expected to have matching lengths.
     */
    public ArrayList termChildren;
    private Intent intent;
    private String entityId;
    private ItemListView screen;
    /**
     * Ordered ids the user can step through, indexed by termPos; loadFromIntent replaces the whole
     * list, with a single id for word-of-the-day and notification launches.
     */
    private ArrayList wordIds = new ArrayList();
    private String categoryName;
    /**
     * Index into wordIds of the shown term, read from the "termpos" extra and moved by next,
     * previous and the autoplay loop.
     */
    private int termPos;
    private Activity activity;
    private Context context;
    private String pageTitle;
    /**
     * Cached once in init and used only by onNextClick; updateNavigation and updatePremiumLimit
     * query NetworkUtils again each time.
     */
    private boolean isPremium;
    private ExpandableTermAdapter helper;
    private androidx.lifecycle.MutableLiveData termLiveData;
    /**
     * Stays true only on the generic launch path; the incentive, word-of-the-day, favourites and
     * notification paths clear it, and when it is false the unlock-expiry checks in onNextClick
     * and updateNavigation are skipped.
     */
    private boolean isNavigationAllowed = true;
    /**
     * Set by both onAudioToggle and onAutoplayClick; the autoplay loop checks it on every tick and
     * exits once it is cleared, and loadTerm starts speaking the new term while it is set.
     */
    private boolean isAutoPlaying = false;
    public TextToSpeech tts;
    /**
     * Next index in termGroups and termChildren to speak; each load resets it to 0 and each
     * speakCurrentTerm call increments it.
     */
    private int speakIndex;
    /**
     * Becomes true only in the speech engine's init callback, so the toggle and autoplay handlers
     * return early until the engine has reported a non-error status.
     */
    private boolean isTtsReady = false;
    /**
     * Handler and task for the multi-term autoplay loop, created anew on each onAutoplayClick and
     * cancelled by stopAutoplay, resetPlayback and the loop itself.
     */
    private Handler autoplayHandler;
    private Runnable autoplayTask;

    private BackgroundView backgroundView;
    private IconView iconView;
    private EnableView enableView;
    /**
     * Handler and task for the single-term audio loop started from onAudioToggle.
     */
    private Handler audioHandler;
    private Runnable audioTask;

    /**
     * The screen callback receives every UI state change; it is stored here because init already
     * uses it.
     */
    public TermDetailViewModel(Application application, ItemListView screen) {
        super(application);
        this.screen = screen;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The context must be an Activity, since it is cast. The activity and context are set before
     * anything else because the adapter, the premium check and the speech engine need them.
     * loadFromIntent must run before fetchTermDetail, which indexes wordIds with termPos. With a
     * null intent, wordIds stays at its empty default.
     */
    public void init(Intent intent, Context context,
                     BackgroundView backgroundView,
                     IconView iconView,
                     EnableView enableView) {

        this.activity = (Activity) context;
        this.context = context;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.enableView = enableView;
        this.helper = new ExpandableTermAdapter(activity);
        this.isPremium = NetworkUtils.isPremium(context);

        // The engine initialises asynchronously, so isTtsReady may still be false when the first
        // handlers run.
        initTts();

        if (intent != null) {
            this.intent = intent;
            loadFromIntent(intent);
        }
        // Resets autoplay to its idle look (pause hidden, play shown, background on) before the
        // navigation and premium rules below adjust the same controls.
        screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);

        fetchTermDetail();
        updateNavigation();
        updatePremiumLimit();
        loadTerm();
    }

    /**
     * Toggles whether the current word is in the local favourites store. The button is disabled at
     * once and re-enabled 800 ms later by enableAddToFavorite, which spaces out repeated taps.
     * Removing deletes the word locally, syncs the deletion and shows the removal snackbar. Adding
     * inserts the word under category 0, logs the event, syncs it under the favourite category
     * name and shows the add snackbar.
     */
    public void onFavoriteClick(View view) {
        Context context = view.getContext();
        screen.addHistoryItem(EnableView.EnableKey.ADDTOFAV_ENABLE, false);
        // The no-argument Handler binds to the calling thread's looper, which for a click is the
        // main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> enableAddToFavorite(), 800);

        // The ADD_TO_FAVORITE background ends true when the word is now stored and false when it
        // was removed, the same rule loadTerm applies on each load.
        if (StockDatabase.getInstance().hasWord((Integer) wordIds.get(termPos))) {

            screen.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, false);
            StockDatabase.getInstance().deleteWordById((Integer) wordIds.get(termPos));
            SyncState.deleteFavourite((Integer) wordIds.get(termPos));
            screen.showEdubankRemoveSnackbar(view);

        } else {

            screen.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, true);
            StockDatabase.getInstance().insertCatWord(
                    0,
                    (Integer) wordIds.get(termPos)
            );

            Analytics.getInstance(context).logEvent("edubank_behaviour", "Edubank icon clicked", "Term add in Edubank");

            SyncState.saveFavourite(termItem, context.getString(StringIds2.favouriteCategoryName));

            // Users without the "is_firebase_login" preference have a pending login-prompt flag
            // cleared once they add a favourite.
            if (!ActionBarImplementation.getAppPreferences(context).getBoolean("is_firebase_login", false)) {
                if (NetworkUtils.isLoginPromptPending(context)) {
                    NetworkUtils.setLoginPromptPending(context, false);
                }
            }

            screen.showEdubankAddSnackbar(view);
        }
    }


    /**
     * Performing task on click fab audio button.
     */
    public void onAudioToggle(View view) {

        Context mContext = view.getContext();
        Activity activity = (Activity) mContext;

        // Until the engine callback succeeds this returns silently, so the toggle can change its
        // checked state with nothing spoken.
        if (isTtsReady == false)
            return;

        // A checked toggle here means stop: keep-screen-on is cleared, speech is stopped, the
        // controls are restored and the polling task is cancelled. The else branch starts playback
        // of the current term only.
        if (((ToggleButton) view).isChecked()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
            this.tts.stop();
            screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);

            screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
            updateNavigation();


            this.isAutoPlaying = false;

            if (audioHandler != null && audioTask != null)
                audioHandler.removeCallbacks(audioTask);
        } else {

            try {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Analytics.getInstance(mContext).logEvent("Audio Clicked");
            } catch (Exception e) {
                e.printStackTrace();
            }
            isAutoPlaying = true;

            screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, false);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, false);
            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);

            // With a single-word list there is nowhere to step, so next and previous are hidden
            // rather than just disabled.
            if (wordIds.size() == 1) {
                screen.addUnitItem(IconView.IconKey.NEXT_ICON, false);
                screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);

            } else {
                screen.addUnitItem(IconView.IconKey.NEXT_ICON, true);
                screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
            }
            screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK_DEFAULT, false);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);

            // The word is queued first with QUEUE_ADD, so the first group and tag that
            // speakCurrentTerm queues play right after it.
            this.tts.speak(
                    termItem.getCapitalizedWord(),
                    TextToSpeech.QUEUE_ADD, null
            );

            this.speakIndex = 0;
            speakCurrentTerm();

            // Every 800 ms, if the engine is idle, the tick queues the next index. Once the
            // indexes run out, it restores the controls and stops, and never moves to another
            // term. Example with 3 groups: the call above leaves speakIndex at 1, later ticks
            // speak indexes 1 and 2, and the tick that finds speakIndex 3 ends playback.
            this.audioHandler = new Handler();
            this.audioTask = new Runnable() {
                @Override
                public void run() {

                    // While speech is still playing, the tick only reschedules itself.
                    if (!tts.isSpeaking()) {

                        if (speakIndex < termGroups.size()) {
                            speakCurrentTerm();
                        } else {
                            isAutoPlaying = false;
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            tts.stop();

                            screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
                            screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
                            screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);


                            screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
                            audioHandler.removeCallbacks(audioTask);

                            screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
                            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
                            screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);

                            updateNavigation();

                            return;
                        }
                    }

                    audioHandler.postDelayed(this, 800L);
                }
            };

            // The first tick runs almost immediately; after that, ticks come every 800 ms.
            this.audioHandler.postDelayed(audioTask, 1L);
        }

    }


    /**
     * Stops speech, cancels both polling loops, restores the idle controls and then recomputes
     * navigation. It reads the stored launch intent, so init must have been given a non-null
     * intent. For word-of-the-day launches both autoplay icons end hidden.
     */
    public void resetPlayback() {

        if (this.tts != null) {
            this.tts.stop();
        }

        this.screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        this.screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        this.screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);

        if (this.audioHandler != null && this.audioTask != null)
            this.audioHandler.removeCallbacks(this.audioTask);

        if (autoplayHandler != null && autoplayTask != null)
            autoplayHandler.removeCallbacks(autoplayTask);

        this.screen.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
        this.screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
        this.screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);

        updateNavigation();

        isAutoPlaying = false;
        if (intent.getBooleanExtra("fromWOD", false)) {
            this.screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
            this.screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        }
    }

    /**
     * Performing task on click fab next button
     */
    public void onNextClick(View view) {
        Context mContext = view.getContext();
        System.out.println("check preimum :- " + this.isPremium + " " + this.isNavigationAllowed);
        // For non-premium users on a navigable list, the end of the list is gated by the unlock
        // expiry. Example with 5 ids: at termPos 3, 3+2 equals 5, so an active unlock disables
        // Next early, yet this click still advances to 4. At termPos 4, 4+1 equals 5, and if the
        // unlock has expired the screen items are cleared and the premium dialog opens, while
        // termPos stays at 4.
        if (!this.isPremium && this.isNavigationAllowed) {

            if ((this.termPos + 2) == wordIds.size()) {
                if (System.currentTimeMillis() < NetworkUtils.getUnlockExpiry(mContext)) {
                    screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                    screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
                }
            }
            if (wordIds.size() == (this.termPos + 1)) {
                if (System.currentTimeMillis() > NetworkUtils.getUnlockExpiry(mContext)) {
                    screen.clearItems();
                    showPremiumDialog();
                }
            } else {

                this.termPos++;
                if (this.termPos >= 0 && this.termPos < wordIds.size()) {
                    loadTerm();
                }
            }
        } else {

            // Premium users and non-navigable lists advance freely, and Next is disabled on
            // reaching the last id.
            this.termPos++;
            if (this.termPos >= 0 && this.termPos < wordIds.size()) {
                loadTerm();
            }

            if (wordIds.size() == (this.termPos + 1)) {
                screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
        }

        // Previous is re-enabled whenever termPos is non-negative after the click.
        if (this.termPos >= 0) {
            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
        }
    }

    public void onAutoplayClick(View view) {
        Context mContext = view.getContext();
        Activity activity = (Activity) mContext;

        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Analytics.getInstance(mContext).logEvent("Autoplay Clicked");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isTtsReady == false) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }

        // Ignored while either playback mode is running, since both set isAutoPlaying.
        if (isAutoPlaying) {
            return;
        }

        // Cancels any task and speech left from an earlier autoplay run before a new task replaces
        // them.
        if (autoplayHandler != null) {
            if (autoplayTask != null)
                autoplayHandler.removeCallbacks(autoplayTask);

            if (this.tts != null) {
                this.tts.stop();
            }
        }

        screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, false);
        screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, false);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK_DEFAULT, true);
        screen.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, false);

        screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
        screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);

        if (wordIds.size() == 1) {
            screen.addUnitItem(IconView.IconKey.NEXT_ICON, false);
            screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);
        } else {
            screen.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
        }

        screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, true);

        this.speakIndex = 0;

        screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);

        this.tts.speak(
                termItem.getCapitalizedWord(),
                TextToSpeech.QUEUE_ADD, null
        );

        this.isAutoPlaying = true;

        this.autoplayHandler = new Handler();
        // On each tick with the engine idle: exit if the flag was cleared; otherwise speak the
        // next index; when the indexes run out, advance termPos and call loadTerm, which queues
        // the new word and its first group because the flag is set; after the last id, restore the
        // controls and stop. Example with 3 ids from termPos 1: term 1's groups play, termPos
        // becomes 2, and after term 2's groups (2+1)<3 fails and playback ends.
        this.autoplayTask = new Runnable() {
            @Override
            public void run() {
                if (tts.isSpeaking() == false) {

                    if (isAutoPlaying == false) {
                        tts.stop();
                        isAutoPlaying = false;
                        autoplayHandler.removeCallbacks(autoplayTask);
                        return;
                    }
                    if (speakIndex < termGroups.size()) {
                        speakCurrentTerm();
                    } else {
                        if ((termPos + 1) < wordIds.size()) {
                            termPos++;
                            loadTerm();
                        } else {
                            screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
                            screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
                            screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);

                            autoplayHandler.removeCallbacks(autoplayTask);

                            screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
                            screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);
                            screen.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
                            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
                            screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
                            screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
                            screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);

                            updateNavigation();
                            isAutoPlaying = false;
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            tts.stop();
                            return;
                        }
                    }
                } else {
                    // A cleared flag also ends the loop while speech is still running, cutting it
                    // off at the next tick.
                    if (isAutoPlaying == false) {
                        autoplayHandler.removeCallbacks(autoplayTask);
                        tts.stop();
                        return;
                    }
                }
                autoplayHandler.postDelayed(this, 800L);
            }

        };

        this.autoplayHandler.postDelayed(this.autoplayTask, 1L);
    }

    /**
     * Ends autoplay and restores every control. autoplayHandler is used without a null check, so
     * this relies on onAutoplayClick having run first.
     */
    public void stopAutoplay(View view) {

        Context mContext = view.getContext();
        Activity activity = (Activity) mContext;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isAutoPlaying = false;
        this.tts.stop();
        screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);

        screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);

        autoplayHandler.removeCallbacks(autoplayTask);

        screen.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);
        screen.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
        screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
        screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);

        updateNavigation();
    }


    public void onContributeClick(View view) {
        // While playback is active, a centred toast is shown and no screen is opened.
        if (isAutoPlaying) {
            if (true) {
                Toast toast = Toast.makeText(context, StringIds2.playbackInProgressMessage,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }

        // SINGLE_TOP reuses a ContributeActivity already at the top of the stack instead of
        // stacking another.
        Intent contributeIntent = new Intent(context, ContributeActivity.class);
        contributeIntent.putExtra("fromPage", context.getString(StringIds2.termDetailPageName));
        contributeIntent.putExtra("wordName", termItem.getCapitalizedWord());
        // Integer is Serializable, so this cast selects the Serializable overload of putExtra for
        // the stored id.
        contributeIntent.putExtra("WordID", (Serializable) wordIds.get(termPos));
        System.out.println("contribute word id term page:- " + wordIds.get(termPos));
        contributeIntent.putExtra("WordDesc", WordStore.getInstance().getEntityDefinition((Integer) wordIds.get(termPos)));
        contributeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(contributeIntent);

        Analytics.getInstance(context).logEvent("user_action", "Contribute clicked", "from term detail");

    }

    /**
     * Resolves the nutrient activity class by name at runtime; any failure, including a class that
     * cannot be found, is caught and printed, so the click then does nothing.
     */
    public void onNutrientClick(View view) {

        Context mContext = view.getContext();
        try {
            String name = this.termItem.getCapitalizedWord();

            Intent singleIngNut = new Intent(mContext, Class.forName("com.seltavik.ld.dict.activity.SingleIngredientNutValActivity"));
            singleIngNut.putExtra("ingredientId", this.termItem.getId());
            singleIngNut.putExtra("ingName", name);
            mContext.startActivity(singleIngNut);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Performing task on click fab previous button
     */
    public void onPreviousClick(View view) {
        // termPos is decremented before the bounds check, so the term is reloaded only when the
        // new index is still within wordIds.
        this.termPos--;
        if (this.termPos >= 0 && this.termPos < wordIds.size()) {
            loadTerm();
        }

        // Stepping back always leaves a later term, so Next is re-enabled.
        screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
        screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);

        if (termPos == 0) {
            screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
        }

    }

    /**
     * Builds an alert with a custom centred title on a coloured band, where the positive button
     * opens the premium screen and the negative one asks the screen to refresh.
     */
    public void showPremiumDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        TextView title = new TextView(activity);
        title.setText(StringIds2.premiumDialogTitle);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(activity.getResources().getColor(ColorIds.colorLowerR));
        title.setTextColor(Color.WHITE);
        title.setPadding(10, 10, 10, 10);
        title.setTextSize(20);

        builder.setCancelable(true).setCustomTitle(title).setMessage(StringIds2.premiumDialogMessage)
                .setPositiveButton(StringIds2.premiumDialogPositive, (dialogInterface, i) -> openPremium(dialogInterface, i))
                .setNegativeButton(StringIds2.premiumDialogNegative, (dialogInterface, i) -> onCancelPremium(dialogInterface, i));
        // builder.show() both creates and displays the dialog, so it is skipped for an activity
        // that is finishing.
        Dialog alert = null;
        if (!activity.isFinishing())
            alert = builder.show();

        // Nothing was shown because the activity is finishing
        if (alert == null)
            return;

        // A null transformation method removes the default all-caps styling, so the button labels
        // show as written.
        Button button1 = (Button) alert.findViewById(android.R.id.button1);
        button1.setTransformationMethod(null);
        Button button2 = (Button) alert.findViewById(android.R.id.button2);
        button2.setTransformationMethod(null);

        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        if (!activity.isFinishing())
            alert.show();

    }


    /**
     * Dismisses the dialog first, then opens PremiumActivity with fixed page and title extras and
     * logs the click.
     */
    private void openPremium(DialogInterface dialog, int id) {
        dialog.dismiss();
        Intent increaseSearchIntent = new Intent(activity, PremiumActivity.class);
        increaseSearchIntent.putExtra("catname", "Term Premium");
        increaseSearchIntent.putExtra("fromPage", "Term Detail Page");
        increaseSearchIntent.putExtra("title", "Term Premium");
        activity.startActivity(increaseSearchIntent);

        Analytics.getInstance(context).logEvent("user_action", "premium clicked", "from term detail");

    }

    private void onCancelPremium(DialogInterface dialog, int id) {

        // Cancelling only asks the screen to refresh; termPos stays where onNextClick left it.
        screen.notifyChanged();

    }

    /**
     * Runs 800 ms after a favourite tap to unlock the button again.
     */
    private void enableAddToFavorite() {
        screen.addHistoryItem(EnableView.EnableKey.ADDTOFAV_ENABLE, true);
    }


    private void onTtsInit(int status) {
        // Any status other than ERROR counts as ready; US English is set before the flag, and the
        // result of setLanguage is not checked.
        if (status != TextToSpeech.ERROR) {
            tts.setLanguage(Locale.US);
            isTtsReady = true;
        }
    }


    /**
     * Construction errors are caught and printed, which leaves tts null and isTtsReady false, so
     * the handlers that check readiness return early.
     */
    private void initTts() {
        try {
            tts = new TextToSpeech(
                    context,
                    status -> onTtsInit(status)
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-premium users see the autoplay icon unless the list has one id. Premium users on the
     * last term get autoplay disabled with its background off, since nothing follows. Otherwise
     * the icon is shown.
     */
    private void updatePremiumLimit() {

        // Through the screen, which rebinds a new state rather than the objects given to init.
        if (NetworkUtils.isPremium(context) == false) {
            screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, wordIds.size() != 1);
        } else if (wordIds.size() == (this.termPos + 1)) {
            screen.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, false);
            screen.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, false);
        } else {
            screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        }
    }


    /**
     * Resets speakIndex and refetches the term, then sets the nutrient icon (shown only for a
     * fixed ingredients package name when usp data exists for the term), the favourite background
     * from the store, and the group and tag lists on the screen.
     */
    private void loadTerm() {
        this.speakIndex = 0;
        fetchTermDetail();

        if (context.getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            if (WordStore.getInstance().uspExists(termItem.getId())) {
                this.screen.addUnitItem(IconView.IconKey.NUTRIENT_ICON, true);
            } else {
                this.screen.addUnitItem(IconView.IconKey.NUTRIENT_ICON, false);
            }
        } else {
            this.screen.addUnitItem(IconView.IconKey.NUTRIENT_ICON, false);
        }

        if (StockDatabase.getInstance().hasWord((Integer) wordIds.get(termPos))) {
            this.screen.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, true);
        } else {
            this.screen.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, false);
        }

        this.termGroups = null;
        termGroups = termItem.getItems();
        termChildren = null;
        termChildren = termItem.getTags();
        // Index 0 of both lists is read for this log line, so each term is expected to have at
        // least one group and one tag.
        System.out.println("termGrp : " + termGroups.get(0) + " termchild:- " + termChildren.get(0) + "termImageName : - " + termItem.getCategory());

        this.screen.setItems(termGroups, termChildren);
        // The position passed is the count of groups, the slot just past the last group.
        this.screen.removeItemAt(termGroups.size());

        // When autoplay advances to this term, the word and first group are queued here and the
        // loop carries on from speakIndex 1.
        if (isAutoPlaying) {
            tts.speak(termItem.getCapitalizedWord(), TextToSpeech.QUEUE_ADD, null);
            speakCurrentTerm();

        }
    }

    /**
     * Shows next, previous and autoplay icons only for lists longer than one. Previous is enabled
     * past position 0. For non-premium navigable lists with an expired unlock, Next stays enabled
     * so the last click can reach onNextClick's premium dialog; otherwise Next is enabled only
     * while termPos+1 is below the size. Example with 4 ids at termPos 3: expired unlock gives
     * enabled, active unlock gives disabled.
     */
    private void updateNavigation() {
        if (wordIds.size() == 1) {
            this.screen.addUnitItem(IconView.IconKey.NEXT_ICON, false);
            this.screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);
            this.screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
            this.screen.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);

        } else {
            this.screen.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            this.screen.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
            this.screen.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);

        }

        if (this.termPos > 0) {
            this.screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            this.screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);


        } else {
            this.screen.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            this.screen.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
        }

        if (NetworkUtils.isPremium(context) == false && this.isNavigationAllowed) {
            if (System.currentTimeMillis() > NetworkUtils.getUnlockExpiry(context)) {
                if (wordIds.size() == 1) {
                    this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                    this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
                } else {
                    this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                    this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
                }
            } else {
                if ((this.termPos + 1) < (wordIds.size())) {
                    this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                    this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
                    this.screen.addUnitItem(IconView.IconKey.NEXT_ICON, true);
                } else {
                    this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                    this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
                }
            }
        } else {
            if ((this.termPos + 1) < (wordIds.size())) {
                this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
                this.screen.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            } else {
                this.screen.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                this.screen.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
        }
    }

    /**
     * Launch modes are tested in a fixed order (incentive, word of the day, favourites,
     * notification) and the first matching flag wins; any other launch uses the generic list. Each
     * mode decides the title, whether navigation is gated, whether controls are enabled and where
     * wordIds comes from.
     */
    private void loadFromIntent(Intent intent) {

        this.showContributeIcon = intent.getBooleanExtra("showContributeIcon", true);

        iconView.setContributeShown(this.showContributeIcon);

        if (intent.getBooleanExtra("incentiveTermsPage", false) == true) {
            this.screen.setEnabledState(false);
            this.showContributeIcon = false;
            iconView.setContributeShown(false);
            this.isNavigationAllowed = false;
            this.pageTitle = this.categoryName = intent.getStringExtra("catname");
            this.wordIds = intent.getIntegerArrayListExtra("wordIds");
        } else if (intent.getBooleanExtra("fromWOD", false) == true) {
            iconView.setNextShown(false);
            iconView.setPreviousShown(false);
            this.isNavigationAllowed = false;
            this.screen.setEnabledState(true);
            this.pageTitle = this.categoryName = intent.getStringExtra("catname");
            // A missing "wordsid" extra yields id 0, so the list always holds exactly one id on
            // this path.
            int wordId = intent.getIntExtra("wordsid", 0);
            this.wordIds = new ArrayList<Integer>(Arrays.asList(wordId));
        } else if (intent.getBooleanExtra("fromFavPage", false) == true) {
            this.screen.setEnabledState(false);
            this.isNavigationAllowed = false;
            this.categoryName = "EduBank";
            this.pageTitle = "EduBank Detail";
            this.wordIds = intent.getIntegerArrayListExtra("wordIds");
        } else if (intent.getBooleanExtra("fromGcm", false) == true) {
            iconView.setNextShown(false);
            iconView.setPreviousShown(false);
            this.screen.setEnabledState(true);
            this.isNavigationAllowed = false;
            this.pageTitle = this.categoryName = intent.getStringExtra("catname");
            this.entityId = intent.getStringExtra("entityId");
            ArrayList temp = new ArrayList();
            // A null, empty or "null" entity id leaves the list empty; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if (this.entityId != null && !this.entityId.equalsIgnoreCase("") && !this.entityId.equalsIgnoreCase("null")) {
                temp.add(Integer.parseInt(entityId));
            }
            this.wordIds = temp;
        } else {
            this.categoryName = intent.getStringExtra("catname");
            if (intent.getBooleanExtra("fromsearch", false))
                this.pageTitle = this.categoryName;
            else
                this.pageTitle = "Detail";
            this.wordIds = intent.getIntegerArrayListExtra("wordIds");
        }

        // Read for every mode, defaulting to 0; on the single-id paths only 0 indexes a valid
        // entry.
        termPos = intent.getIntExtra("termpos", 0);
    }

    /**
     * Asks the live-data source for the entry at termPos and reads its value at once, so the
     * source must have set a value before returning; the term is then pushed to the screen.
     */
    private void fetchTermDetail() {

        System.out.println(
                "get single term detail " +
                        "allterms : -" + wordIds.get(termPos) +
                        " ,termPos:= " + termPos
        );
        termLiveData = OrderLiveDataSource.getInstance().getNextAt(wordIds, termPos);
        termItem = new WordOfTheDay();

        this.termItem = (WordOfTheDay) termLiveData.getValue();
        this.screen.addListItem(termItem);
    }


    /**
     * Queues the group text and then the tag text for speakIndex, highlights that row and moves to
     * the next index. A tag containing "_" is split on "#@#" and each piece is cut at its first
     * "_". Example: "calm_1#@#quiet_2" becomes "calm_1#@#quiet_2#@#", splits into "calm_1" and
     * "quiet_2", and is spoken as "calm ,quiet ,". A tag without "_" is spoken unchanged.
     */
    private void speakCurrentTerm() {

        String[] itemArr = null;
        StringBuilder synText = new StringBuilder("");
        this.tts.speak(
                (String) this.termGroups.get(this.speakIndex),
                TextToSpeech.QUEUE_ADD,
                null
        );

        String word = (String) this.termChildren.get(this.speakIndex);
        if (word.contains("_")) { //first check for special word
            if (word.contains("#@#")) { //do it multiple time for multiple tag string
                // The appended separator only adds a trailing empty piece, which String.split
                // drops.
                word += "#@#";
                itemArr = word.split("#@#");
            } else {
                itemArr = new String[1];
                itemArr[0] = word;

            }

            for (int i = 0; i < itemArr.length; i++) {

                if (itemArr[i].contains("_")) {
                    synText.append(itemArr[i].substring(0, itemArr[i].indexOf("_")) + " ,");
                } else {
                    // Pieces without "_" are kept whole, followed by a comma.
                    synText.append(itemArr[i] + ",");
                }
            }
        }

        if (word.contains("_")) {
            this.tts.speak(synText.toString(),
                    TextToSpeech.QUEUE_ADD,
                    null);
        } else {
            this.tts.speak(
                    (String) this.termChildren.get(this.speakIndex),
                    TextToSpeech.QUEUE_ADD,
                    null
            );
        }
        // Highlighting happens after the speech is queued, so the selected row tracks the text
        // that is about to play.
        this.screen.selectItem(this.speakIndex);
        this.speakIndex++;
    }


    ///////////////////////////////////////This section responsible for dialog or user interaction///
    public void onImageClick(View view) {
        Context mContext = view.getContext();
        // Ignored during playback; the term's category value is passed as the "imageurl" extra to
        // the full-screen viewer.
        if (!isAutoPlaying) {
            Bundle bundle = new Bundle();
            bundle.putString("imageurl", termItem.getCategory());
            Intent intent = new Intent(mContext, FullScreenViewActivity.class);
            // Pass data object in the bundle and populate details activity.
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }


}
