/*
 * Runs a term detail screen: it picks a list of word ids and a start position from the launch
 * intent, loads the term at that position from OrderLiveDataSource, and pushes its texts and every
 * button state into the ItemListWithSnackbarView. Entries are spoken through TextToSpeech by
 * Handler loops that poll the engine every 800 ms and queue the next entry once it falls silent.
 * The autoplay loop moves on to later terms, while the audio toggle loop stays on the current
 * term. wordIds, termPos, speakIndex, the two text lists and isAutoplaying are shared by all these
 * paths. initialize must run before any click handler, and onCleared cancels pending posts and
 * releases the speech engine.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.adapter.ExpandableTermAdapter;
import app.adapters.HistoryStore;
import app.analytics.Analytics;
import app.callback.ItemListWithSnackbarView;
import app.data.WordOfTheDay;
import app.prefs.NetworkUtils;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.repo.live.OrderLiveDataSource;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The constructor takes only the list view. Context, activity, views and word data arrive later
 * through initialize.
 */
public class TermDetailViewModel2 extends AndroidViewModel {

    /**
     * Raw list whose elements are cast to Integer wherever they are read. termPos indexes into it.
     */
    public ArrayList wordIds;
    public WordOfTheDay currentTerm;
    public WordOfTheDay relatedTerm;
    private String pageTitle;
    /**
     * Zero-based index into wordIds. Next and previous move it by one and check the bounds before
     * showTerm runs.
     */
    private int termPos;
    /**
     * Parallel lists taken from the current term's getItems and getTags. speakIndex addresses
     * both, so speechTexts must be at least as long as displayTexts, which is the only list the
     * loops compare against.
     */
    private ArrayList displayTexts;
    private ArrayList speechTexts;
    /**
     * Next entry that speakNextWord will read. It is reset to 0 by showTerm and whenever playback
     * starts.
     */
    private int speakIndex;
    private Handler listHideHandler;
    private Handler listIconHandler;
    private Handler audioHandler;
    private Runnable audioRunnable;
    private Handler autoplayHandler;
    private Runnable autoplayRunnable;
    private ItemListWithSnackbarView listView;
    private Context appContext;
    private ExpandableTermAdapter adLoader;
    private BackgroundView backgroundView;
    private IconView iconView;
    private EnableView enableView;
    private Activity activity;
    private HistoryStore historyStore;
    private boolean showContributeIcon = true;
    /**
     * Set to false for entries opened from special sources. That sends onNextClick and
     * updateControls down the ungated path, the same as for premium users.
     */
    private boolean navEnabled = true;
    private boolean isFreshNavigation;
    private String entityId = null;
    private boolean isAutoplaying = false;
    private boolean hasPendingAction = false;
    /**
     * Becomes true only in onTtsInit. Until then both playback handlers skip speaking.
     */
    private boolean ttsReady = false;
    private boolean isPaidUser;
    /**
     * Tracks whether the term list icon was last shown, so onToggleListIcon can flip it.
     */
    private boolean isListIconShown = false;
    public TextToSpeech tts;
    private Handler initHandler;
    private Runnable initRunnable;
    private MutableLiveData termLiveData;
    private MutableLiveData relatedLiveData;
    private Intent launchIntent;
    private String categoryName;


    public TermDetailViewModel2(Application application, ItemListWithSnackbarView itemListView) {
        super(application);
        this.listView = itemListView;
        isFreshNavigation = true;
    }


    /**
     * Reads both live data values synchronously through getValue at termPos. wordIds must be set
     * and termPos in range, otherwise get throws IndexOutOfBoundsException.
     */
    private void loadTermData() {
        // live data
        System.out.println("get single term detail allterms : -" + wordIds.get(termPos) + " ,termPos:= " + termPos);
        termLiveData = OrderLiveDataSource.getInstance().getOtherAt(wordIds, termPos);
        relatedLiveData = OrderLiveDataSource.getInstance().getPrimaryAt(wordIds, termPos);
        currentTerm = new WordOfTheDay();
        relatedTerm = new WordOfTheDay();
        currentTerm = (WordOfTheDay) termLiveData.getValue();
        relatedTerm = (WordOfTheDay) relatedLiveData.getValue();
        listView.addListItem(currentTerm);

    }


    /**
     * The first matching flag wins, checked in this order: incentiveTermsPage, fromWOD,
     * fromFavPage, fromGcm, then the default. Each branch sets wordIds and the page title, and all
     * but the default block ungated navigation.
     */
    private void readIntentExtras(Intent intent) {
        showContributeIcon = intent.getBooleanExtra("showContributeIcon", true);
        if (showContributeIcon) {
            iconView.setContributeShown(showContributeIcon);
        } else {
            iconView.setContributeShown(showContributeIcon);
        }
        if (intent.getBooleanExtra("incentiveTermsPage", false)) {
            listView.setEnabledState(false);
            navEnabled = false;
            showContributeIcon = false;
            iconView.setContributeShown(showContributeIcon);
            categoryName = intent.getStringExtra("catname");
            pageTitle = categoryName;
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        } else if (intent.getBooleanExtra("fromWOD", false)) {
            iconView.setPreviousShown(false);
            iconView.setNextShown(false);
            navEnabled = false;
            categoryName = intent.getStringExtra("catname");
            pageTitle = categoryName;
            // Wraps the single id in a one-element list. For example, wordsid 42 gives [42], and
            // updateControls then sees size 1 and hides previous, next and autoplay.
            wordIds = new ArrayList(Arrays.asList(intent.getIntExtra("wordsid", 0)));
        } else if (intent.getBooleanExtra("fromFavPage", false)) {
            listView.setEnabledState(false);
            navEnabled = false;
            categoryName = "EduBank";
            pageTitle = "EduBank Detail";
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        } else if (intent.getBooleanExtra("fromGcm", false)) {
            iconView.setPreviousShown(false);
            iconView.setNextShown(false);
            navEnabled = false;
            categoryName = intent.getStringExtra("catname");
            pageTitle = categoryName;
            entityId = intent.getStringExtra("entityId");
            ArrayList temp = new ArrayList();
            // entityId must be a decimal integer string. A null or non-numeric extra makes
            // parseInt throw NumberFormatException.
            temp.add(Integer.parseInt(entityId));
            wordIds = temp;
        } else {
            categoryName = intent.getStringExtra("catname");
            if (intent.getBooleanExtra("fromsearch", false)) pageTitle = categoryName;
            else pageTitle = "Detail";
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        }

        // Read after every branch, defaulting to 0. For the one-element lists any other value
        // would be out of range in loadTermData.
        termPos = intent.getIntExtra("termpos", 0);
    }


    /**
     * Positive button of the premium dialog. It dismisses the dialog, opens PremiumActivity with
     * extras naming this page as the source, and logs the click.
     */
    private void onBePro(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent term_premium = new Intent(appContext, PremiumActivity.class);
        term_premium.putExtra("catname", "Term Premium");
        term_premium.putExtra("fromPage", "Term Detail Page");
        term_premium.putExtra("title", "Term Premium");
        activity.startActivity(term_premium);
        Analytics.getInstance(appContext).logEvent("user_action", "premium clicked", "from term detail image");
    }

    /**
     * Negative button. It calls notifyChanged on the list, which onNextClick clears just before it
     * shows the dialog.
     */
    private void onDialogCancel(DialogInterface dialogInterface, int i) {
        listView.notifyChanged();
    }

    /**
     * Re-enables the favourite button 800 ms after onAddToFavClick disables it, which spaces out
     * repeated taps.
     */
    private void enableAddToFav() {
        listView.addHistoryItem(EnableView.EnableKey.ADDTOFAV_ENABLE, true);
    }

    /**
     * Any status other than ERROR counts as success. The language is fixed to US English before
     * playback is allowed.
     */
    private void onTtsInit(int status) {
        if (status != TextToSpeech.ERROR) {
            tts.setLanguage(Locale.US);
            ttsReady = true ;
        }
    }

    /**
     * Stops and shuts down any earlier engine before creating a new one, so only one instance is
     * held. It then removes the pending init post that called it.
     */
    private void initTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = new TextToSpeech(appContext, status -> {
            onTtsInit(status);
        });
        initHandler.removeCallbacks(initRunnable);
    }

    /**
     * Posted by showTerm at 1200 ms. It shows the list icon and turns refreshing off.
     */
    private void showListIcon() {
        listView.addUnitItem(IconView.IconKey.SHOW_TERM_LIST_ICON, true);
        listView.setRefreshing(false);
        isListIconShown = true;
    }
    /**
     * Posted by showTerm at 3000 ms, undoing showListIcon.
     */
    private void hideListIcon() {
        listView.setRefreshing(true);
        isListIconShown = false;
    }
    /**
     * Queues the display text at speakIndex, then the matching speech text. If the speech text
     * contains "_", it is split on "#@#" and each piece contributes only the part before its first
     * "_". For example, "a_x#@#b_y#@#c" becomes "a_x#@#b_y#@#c#@#", which splits into a_x, b_y and
     * c and is spoken as "a ,b ,c,".
     */
    private void speakNextWord() {
        StringBuilder idiomsList = new StringBuilder("");
        tts.speak((String) displayTexts.get(speakIndex), TextToSpeech.QUEUE_ADD, null);
        String speechText = (String) speechTexts.get(speakIndex);
        if (speechText.contains("_")) {
            String[] words;
            if (speechText.contains("#@#")) {
                // String.split drops trailing empty strings, so the appended delimiter adds no
                // extra piece.
                String data = speechText + "#@#";
                words = data.split("#@#");
            } else {
                words = new String[]{speechText};

            }
            for (int i = 0; i < words.length; i++) {
                if (words[i].contains("_")) {
                    idiomsList.append(words[i].substring(0, words[i].indexOf("_")) + " ,");
                } else {
                    idiomsList.append(words[i] + ",");
                }
            }

        }
        if (speechText.contains("_")) {
            tts.speak(idiomsList.toString(), TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.speak((String) speechTexts.get(speakIndex), TextToSpeech.QUEUE_ADD, null);
        }
        // Highlights the row being spoken, then advances the index so the next call reads the
        // following entry.
        listView.selectItem(speakIndex);
        speakIndex++;
    }

    /**
     * Defers engine creation by 10 ms. The no-argument Handler binds to the calling thread's
     * Looper, so initialize must run on a thread that has one.
     */
    private void scheduleTtsInit() {
        try {
            initHandler = new Handler();
            initRunnable = () -> initTts();

        } catch (Exception e) {
            e.printStackTrace();
        }
        initHandler.postDelayed(initRunnable, 10);

    }


    /**
     * With premium or blocked navigation, it only disables next at the last id. Otherwise the
     * previous and next icons are shown whenever the list holds more than one id.
     */
    private void updateNavigationState() {
        if (NetworkUtils.isPremium(appContext) || !navEnabled) {
            // Through the list view, which rebinds a new state: the objects given to initialize
            // are no longer the bound ones by now.
            if (wordIds.size() == termPos + 1) {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
        } else {
            listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, wordIds.size() != 1);
            listView.addUnitItem(IconView.IconKey.NEXT_ICON, wordIds.size() != 1);
        }
    }

    /**
     * Central refresh for the term at termPos, used by initialize, next, previous and the autoplay
     * loop. It reloads data, sets the favourite background from StockDatabase membership, and
     * hands the texts to the list. It cancels the earlier term's icon posts, records the related
     * term in historyStore when it has items, and during autoplay starts speaking at once.
     */
    private void showTerm() {

        speakIndex = 0;
        loadTermData();
        if (StockDatabase.getInstance().hasWord((Integer) wordIds.get(termPos))) {
            listView.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, true);
        } else {
            listView.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, false);
        }

        displayTexts = null;
        displayTexts = currentTerm.getItems();

        speechTexts = null;
        speechTexts = currentTerm.getTags();
        System.out.println("show term send data to adapter");
        listView.setItems(displayTexts,speechTexts);

        // Clearing every pending post stops a quick next tap from letting the previous term's show
        // or hide fire on this term.
        if (listHideHandler != null) {
            listHideHandler.removeCallbacksAndMessages(null);
        } else {
            listHideHandler = new Handler();
        }
        if (listIconHandler != null) {
            listIconHandler.removeCallbacksAndMessages(null);
        } else {
            listIconHandler = new Handler();
        }
        // The icon starts hidden. It reappears only through the delayed post below, when the
        // related term has items.
        listView.addUnitItem(IconView.IconKey.SHOW_TERM_LIST_ICON, false);
        if (relatedTerm != null) {
            ArrayList list = relatedTerm.getItems();
            if (list != null && list.size() > 0) {

                historyStore.addTerm(relatedTerm);
                listView.onFinish();

                final Runnable r = () -> showListIcon();
                final Runnable r2 = () -> hideListIcon();
                listIconHandler.postDelayed(r, 1200);
                listHideHandler.postDelayed(r2, 3000);
            }
        }
        listView.removeItemAt(displayTexts.size());

        // Speaks the headword and entry 0 right away. The autoplay loop's next idle tick then
        // continues from speakIndex 1.
        if (isAutoplaying) {
            tts.speak(currentTerm.getCapitalizedWord(), TextToSpeech.QUEUE_ADD, null);
            speakNextWord();
        }
    }

    /**
     * Recomputes previous and next from position and access. Previous is enabled only when termPos
     * > 0. With premium, blocked navigation or an unexpired unlock, next is enabled only if
     * another id follows. Otherwise next stays enabled whenever there is more than one id, even at
     * the end. For example, with 5 ids, termPos 4 and an expired unlock, next stays on, and
     * tapping it reaches the premium dialog in onNextClick.
     */
    private void updateControls() {
        if (wordIds.size() == 1) {
            listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);
            listView.addUnitItem(IconView.IconKey.NEXT_ICON, false);
            listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
            listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        } else {
            listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
            listView.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        }
        if (termPos > 0) {
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
        } else {
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
        }

        if (NetworkUtils.isPremium(appContext) || !navEnabled || (System.currentTimeMillis() <= NetworkUtils.getUnlockExpiry(appContext))) {
            if ((termPos + 1) < wordIds.size()) {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
            } else {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
        } else {
            if (wordIds.size() == 1) {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            } else {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
            }

        }

    }

    /**
     * Builds a cancelable alert with a centered custom title and the premium message. The button
     * lookups need the dialog to be shown first, because those views exist only after show.
     */
    public void showPremiumDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(appContext);
        alertBuilder.setCancelable(true);
        TextView myMsg = new TextView(appContext);
        myMsg.setText(StringIds2.premiumDialogTitle);
        myMsg.setBackgroundColor(activity.getResources().getColor(ColorIds.colorLowerL));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextColor(-1);
        myMsg.setTextSize(20);
        alertBuilder.setCustomTitle(myMsg);
        alertBuilder.setMessage(StringIds2.premiumDialogMessage);
        alertBuilder.setPositiveButton("BePro", (dialogInterface, i) -> {
            onBePro(dialogInterface, i);
        });

        alertBuilder.setNegativeButton(StringIds2.premiumDialogNegative,
                (dialogInterface, i) -> {
                    onDialogCancel(dialogInterface, i);
                });

        Dialog alert = alertBuilder.show();
        Button nbutton = alert.findViewById(android.R.id.button1);
        Button pbutton = alert.findViewById(android.R.id.button2);
        // A null transformation method removes the default all-caps styling, so both button labels
        // appear as written.
        nbutton.setTransformationMethod(null);
        pbutton.setTransformationMethod(null);
        TextView v = alert.findViewById(android.R.id.message);
        v.setGravity(Gravity.CENTER);
        alert.show();
    }

    public String getPageTitle(){
        return pageTitle;
    }

    /**
     * Cancels every pending post on the shared handlers so no callback touches the list after the
     * ViewModel is cleared. It then releases the engine. Nulling tts keeps a later initTts from
     * stopping an engine that was already shut down.
     */
    @Override
    protected void onCleared() {
        if (initHandler != null && initRunnable != null) initHandler.removeCallbacks(initRunnable);
        if (autoplayHandler != null) autoplayHandler.removeCallbacksAndMessages(null);
        if (audioHandler != null) audioHandler.removeCallbacksAndMessages(null);
        if (listIconHandler != null) listIconHandler.removeCallbacksAndMessages(null);
        if (listHideHandler != null) listHideHandler.removeCallbacksAndMessages(null);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        super.onCleared();
    }
    public HistoryStore getHistoryStore(){
        return historyStore;
    }
    public String getCategoryName(){
        return  categoryName;
    }

    // collect data like extars , context , actiivity
    public void initialize(Intent intent, Context appContext, BackgroundView bgView, IconView iconView, EnableView enableView) {
        // The order matters here. The context is cast to Activity, so it must be one or a
        // ClassCastException is thrown. The helpers come next, then speech is scheduled, then the
        // intent sets wordIds and termPos. Default playback icons are set before updateControls,
        // updateNavigationState and the first showTerm.
        this.appContext = appContext;
        activity = (Activity) appContext;
        this.backgroundView = bgView;
        this.iconView = iconView;
        this.enableView = enableView;

        adLoader = new ExpandableTermAdapter(activity);
        historyStore = new HistoryStore(activity);
        // Premium status is cached once here, and only onNextClick reads the cached value. Other
        // checks query NetworkUtils each time.
        isPaidUser = NetworkUtils.isPremium(appContext);
        // The engine becomes ready asynchronously. Playback clicks before onTtsInit succeeds do
        // not speak.
        scheduleTtsInit();

        if (intent != null) {
            this.launchIntent = intent;
            readIntentExtras(intent);
        }
        listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        listView.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);
        updateControls();
        updateNavigationState();
        System.out.println("show term first time call");
        showTerm();
    }


    /**
     * Disables the favourite button and re-enables it 800 ms later through a new Handler for each
     * tap.
     */
    public void onAddToFavClick(View view) {
        listView.addHistoryItem(EnableView.EnableKey.ADDTOFAV_ENABLE, false);
        Handler handler = new Handler();
        handler.postDelayed(() -> enableAddToFav(), 800);

        // This toggles membership. Removal deletes the word locally and through
        // SyncState. Addition inserts it locally under category 0 and syncs it with a
        // label.
        if (StockDatabase.getInstance().hasWord((Integer) wordIds.get(termPos))) {
            listView.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, false);
            StockDatabase.getInstance().deleteWordById((Integer) wordIds.get(termPos));

            SyncState.deleteFavourite((Integer) wordIds.get(termPos));

            listView.showEdubankRemoveSnackbar(view);
        } else {
            listView.addSpinnerItem(BackgroundView.BackgroundKey.ADD_TO_FAVORITE, true);
            StockDatabase.getInstance().insertCatWord(0, (Integer) wordIds.get(termPos));

            SyncState.saveFavourite(currentTerm, activity.getString(StringIds2.favoriteSyncLabel));


            // When the user is not signed in and a login prompt is pending, adding a favourite
            // clears the pending flag.
            boolean isLoggedinFirebase = ActionBarImplementation.getAppPreferences(appContext).getBoolean("is_firebase_login", false);
            if (!isLoggedinFirebase && NetworkUtils.isLoginPromptPending(appContext)) {
                NetworkUtils.setLoginPromptPending(appContext, false);
            }



            listView.showEdubankAddSnackbar(view);
        }
    }

    /**
     * Clearing isAutoplaying first makes any autoplay tick that still runs take its stop branch.
     * The explicit enables are then refined by updateControls from the current position.
     */
    public void onStopAutoplay(View view) {
        isAutoplaying = false;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tts.stop();
        listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
        autoplayHandler.removeCallbacks(autoplayRunnable);
        listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
        listView.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
        listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
        listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
        updateControls();
    }

    /**
     * Starts playing the current term and then each later term, but only when the engine is ready
     * and no autoplay is running. Navigation and single speak are locked, the headword is queued,
     * and a polling loop takes over. On each idle tick it speaks the next entry, or advances
     * termPos and calls showTerm, or at the last term restores the controls and ends.
     */
    public void onAutoplayClick(View view) {
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Analytics.getInstance(appContext).logEvent("Autoplay Clicked");
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (ttsReady && !isAutoplaying) {
            if (autoplayHandler != null) {
                if (autoplayRunnable != null)
                    autoplayHandler.removeCallbacks(autoplayRunnable);
                if (tts != null)
                    tts.stop();
            }
            listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, false);
            listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
            listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, true);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK_DEFAULT, true);
            listView.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, false);
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
            if (wordIds.size() == 1) {
                listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);
                listView.addUnitItem(IconView.IconKey.NEXT_ICON, false);
            } else {
                listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
                listView.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            }
            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            speakIndex = 0;
            tts.speak(currentTerm.getCapitalizedWord(), TextToSpeech.QUEUE_ADD, null);
            isAutoplaying = true;

            autoplayHandler = new Handler();
            autoplayRunnable = new Runnable() {
                @Override
                public void run() {
                    // The next utterance is queued only when the engine is idle, so entries are
                    // not piled into the queue at once.
                    if (!tts.isSpeaking()) {

                        if (isAutoplaying) {
                            if (speakIndex < displayTexts.size()) {
                                speakNextWord();
                            } else if (termPos + 1 < wordIds.size()) {
                                termPos = termPos + 1;
                                showTerm();
                            } else {
                                listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
                                listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
                                listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
                                autoplayHandler.removeCallbacks(autoplayRunnable);
                                listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
                                listView.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
                                listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
                                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                                updateControls();
                                isAutoplaying = false;
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                tts.stop();
                                return;
                            }
                        } else {
                            tts.stop();
                            isAutoplaying = false;
                            autoplayHandler.removeCallbacks(autoplayRunnable);
                            return;
                        }
                    } else if (!isAutoplaying) {
                        autoplayHandler.removeCallbacks(autoplayRunnable);
                        tts.stop();
                        return;
                    }
                    // Each tick reposts itself every 800 ms until one of the branches above
                    // returns.
                    autoplayHandler.postDelayed(this, 800);
                }
            };
            autoplayHandler.postDelayed(autoplayRunnable, 1);
        } else if (!ttsReady) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Refused with a toast while autoplay runs. Otherwise it opens ContributeActivity with the
     * current word's id, capitalized name and stored definition.
     */
    public void onContributeClick(View view) {
        if (isAutoplaying) {
            Toast toast = Toast.makeText(appContext, StringIds2.autoplayRunningMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            String screenName = "from term detail image";
            Analytics.getInstance(appContext).logEvent("user_action", "Contribute clicked", screenName);
            Intent contrIntent = new Intent(appContext, ContributeActivity.class);
            contrIntent.putExtra("fromPage", activity.getString(StringIds2.contributeFromPage));
            contrIntent.putExtra("wordName", currentTerm.getCapitalizedWord());

            contrIntent.putExtra("WordID", (Serializable) wordIds.get(termPos));
            System.out.println("contribute word id term page:- " + wordIds.get(termPos));
            contrIntent.putExtra("WordDesc", WordStore.getInstance().getEntityDefinition(((Integer) wordIds.get(termPos)).intValue()));
            contrIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(contrIntent);
        }
    }

    /**
     * Free users with gated navigation cannot step past the last id. At the last id with an
     * expired unlock, the list is cleared and the premium dialog opens. Other callers simply
     * advance and disable next on reaching the last id. Previous is enabled afterwards in both
     * paths.
     */
    public void onNextClick(View view) {
        isFreshNavigation = false;
        if (!isPaidUser && navEnabled) {
            // Checked before the increment, termPos + 2 == size means the step lands on the last
            // id. For example, with 4 ids and termPos 2, the tap moves to 3 and disables next, but
            // only inside the unlock window.
            if (((termPos + 2) == wordIds.size()) && (System.currentTimeMillis() < NetworkUtils.getUnlockExpiry(appContext))) {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
            if (wordIds.size() == termPos + 1) {
                if (System.currentTimeMillis() > NetworkUtils.getUnlockExpiry(appContext)) {
                    listView.clearItems();
                    showPremiumDialog();
                }
            } else {
                termPos = termPos + 1;
                // Guards showTerm so an out-of-range position never reaches loadTermData.
                if (termPos >= 0 && termPos < wordIds.size()) {
                    showTerm();
                }
            }
        } else {
            termPos = termPos + 1;
            if (termPos >= 0 && termPos < wordIds.size()) {
                showTerm();
            }
            if (wordIds.size() == termPos + 1) {
                listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
                listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            }
        }
        if (termPos >= 0) {
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, true);
        }
    }

    /**
     * Stops speech, cancels both polling loops, and restores the idle controls. launchIntent is
     * set only when initialize received an intent. Word-of-the-day entries hold a single term, so
     * both autoplay icons are hidden for them.
     */
    public void resetPlayback() {
        if (tts != null) {
            tts.stop();
        }
        listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);
        listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, true);
        listView.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);

        if (audioHandler != null && audioRunnable != null) {
            audioHandler.removeCallbacks(audioRunnable);
        }
        if (autoplayHandler != null && autoplayRunnable != null) {
            autoplayHandler.removeCallbacks(autoplayRunnable);
        }
        listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
        listView.addHistoryItem(EnableView.EnableKey.SPEAK_ENABLE, true);
        listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
        updateControls();
        isAutoplaying = false;
        if (launchIntent.getBooleanExtra("fromWOD", false)) {
            listView.addUnitItem(IconView.IconKey.AUTOPLAY_ICON, false);
            listView.addUnitItem(IconView.IconKey.AUTOPLAYPAUSE_ICON, false);

        }
    }

    /**
     * Steps back and shows the term when it is in range. Next is re-enabled because a later id now
     * exists, and previous is disabled on reaching position 0.
     */
    public void onPreviousClick(View view) {
        isFreshNavigation = false;
        termPos = termPos - 1;
        if (termPos >= 0 && termPos < wordIds.size()) {
            showTerm();
        }
        listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
        listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, true);
        if (termPos == 0) {
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
        }
    }

    /**
     * Plays only the current term's entries and never advances termPos. When isChecked is true it
     * takes the stop path. Otherwise it locks navigation, speaks the headword and entry 0, and
     * polls every 800 ms until the entries run out.
     */
    public void onAudioToggle(View view) {
        if (!ttsReady) return;

        if (((ToggleButton) view).isChecked()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
            tts.stop();
            listView.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);
            listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
            listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
            isAutoplaying = false;
            updateControls();
            if (audioHandler != null && audioRunnable != null) {
                audioHandler.removeCallbacks(audioRunnable);
            }
        } else {
            try {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Analytics.getInstance(appContext).logEvent("Audio Clicked");

            } catch (Exception e) {
                e.printStackTrace();

            }

            listView.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, false);
            listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, false);
            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, false);
            listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, false);
            if (wordIds.size() == 1) {
                listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, false);
                listView.addUnitItem(IconView.IconKey.NEXT_ICON, false);
            } else {
                listView.addUnitItem(IconView.IconKey.PREVIOUS_ICON, true);
                listView.addUnitItem(IconView.IconKey.NEXT_ICON, true);
            }

            listView.addSpinnerItem(BackgroundView.BackgroundKey.PREVIOUS_BG, false);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.NEXT_BG, false);
            listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK_DEFAULT, false);
            tts.speak(currentTerm.getCapitalizedWord(), TextToSpeech.QUEUE_ADD, null);
            speakIndex = 0;
            isAutoplaying = true;
            speakNextWord();
            audioHandler = new Handler();
            audioRunnable = new Runnable() {
                @Override
                public void run() {
                    // Unlike the autoplay loop, this one does not check isAutoplaying. Only the
                    // stop branch and onCleared cancel it.
                    if (!tts.isSpeaking()) {
                        if (speakIndex < displayTexts.size()) {
                            speakNextWord();
                        } else {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            tts.stop();
                            listView.addSpinnerItem(BackgroundView.BackgroundKey.SPEAK, true);
                            isAutoplaying = false;
                            audioHandler.removeCallbacks(audioRunnable);
                            listView.addSpinnerItem(BackgroundView.BackgroundKey.AUTOPLAY_BG, true);
                            listView.addHistoryItem(EnableView.EnableKey.AUTOPLAY_ENABLE, true);
                            listView.addHistoryItem(EnableView.EnableKey.PREVIOUS_ENABLE, true);
                            listView.addHistoryItem(EnableView.EnableKey.NEXT_ENABLE, true);
                            updateControls();
                            return;
                        }
                    }
                    audioHandler.postDelayed(this, 800);
                }
            };
            audioHandler.postDelayed(audioRunnable, 1);

        }
    }

    /**
     * Flips the list icon state. The old flag is passed to setRefreshing, which matches what
     * hideListIcon and showListIcon do.
     */
    public void onToggleListIcon(View view) {
        if(isListIconShown){
            listView.setRefreshing(isListIconShown);
            isListIconShown =false;


        }else {
            listView.addUnitItem(IconView.IconKey.SHOW_TERM_LIST_ICON, true);
            listView.setRefreshing(isListIconShown);
            isListIconShown =true;

        }

    }
}
