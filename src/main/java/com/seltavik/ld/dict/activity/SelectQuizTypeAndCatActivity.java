/*
 * Lets the user start a quiz, passing the category names saved in StockDatabase as "selCatNames"
 * to each quiz. Rapid fire radios and the time attack and sudden death cards first raise the
 * interstitial counter in "myPref". When an ad is shown, the chosen start is kept in the pending
 * fields and replayed by onToggled; otherwise the quiz starts at once. The play cards start time
 * attack or sudden death with "quizGamePlay" 0 after checking that the categories hold words, and
 * list rows start the other quiz types with word ids drawn up front. Each start first clears
 * canStartQuiz, which onResume and the dialog handlers set back, so one tap starts at most one
 * quiz.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seltavik.ld.dict.R;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.callback2.ToggleListener;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.StockDatabase;

/**
 * Quiz mode picker. Rapid fire starts from a question-count radio, time attack and sudden death
 * from cards, the other quizzes from the QuizType list. Every start passes the saved category
 * names as "selCatNames". canStartQuiz lets only one start go through until the screen resumes
 * or a dialog is dismissed.
 */
public class SelectQuizTypeAndCatActivity extends ActionBarImplementation
        implements ToggleListener {

    /**
     * The two plain cards go through the interstitial counter and start with "quizGamePlay" 1. The
     * two play cards skip the counter, check the word count and start with 0.
     */
    private LinearLayout suddenDeathCard;
    private LinearLayout timeAttackCard;
    private LinearLayout suddenDeathPlayCard;
    private LinearLayout timeAttackPlayCard;
    /**
     * Raw list of selected category names, reloaded from StockDatabase in onCreate and onResume,
     * so a selection saved in Select_Categories is used once this screen returns.
     */
    private ArrayList selectedCategoryNames;
    private TextView quilleCountView;
    private Button categoriesButton;
    private LinearLayout categorySelectLayout;
    private RadioGroup modeRadioGroup;
    /**
     * Start guard: every start path sets it false first, and onResume and the dialog button and
     * cancel handlers set it true again. A path that launches nothing, such as an unmatched radio
     * id or a shown interstitial, leaves it false until onResume.
     */
    private boolean canStartQuiz = true;
    private SharedPreferences prefs;
    private LinearLayout premiumBannerLayout;
    private LinearLayout themeOverlayLayout;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Kept by onModeChecked so that onToggled can replay the rapid fire start with the same group
     * and checked id after an interstitial.
     */
    private RadioGroup pendingModeGroup;
    private int pendingModeId = 0;
    private String fromPage;
    /**
     * At most one of these three is true at a time: each card or radio path sets its own flag and
     * clears the other two, and onToggled clears the one it acts on.
     */
    private boolean pendingRapidFire = false;
    private boolean pendingTimeAttack = false;
    private boolean pendingSuddenDeath = false;

    /**
     * Maps the checked radio id to a question count of 5, 10, 15, 20 or 25 and starts
     * RapidFireQuizActivity with it; an id matching none of the five radios starts nothing.
     * clearModeSelection runs while the guard is already false, so check changes caused by the
     * clearing start nothing, and the screen shows no count chosen on return.
     */
    private void startRapidFireQuiz(RadioGroup rg, int id_name) {
        Intent intent = new Intent(SelectQuizTypeAndCatActivity.this, RapidFireQuizActivity.class);
        if (id_name == StringIds.radio_five) {
            intent.putExtra("number_of_qus", 5);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
            clearModeSelection();
        } else if (id_name == StringIds.radio_ten) {
            intent.putExtra("number_of_qus", 10);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
            clearModeSelection();
        } else if (id_name == StringIds.radio_fifteen) {
            intent.putExtra("number_of_qus", 15);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
            clearModeSelection();
        } else if (id_name == StringIds.radio_twenty) {
            intent.putExtra("number_of_qus", 20);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
            clearModeSelection();
        } else if (id_name == StringIds.radio_twenty_five) {
            intent.putExtra("number_of_qus", 25);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
            clearModeSelection();
        }
    }

    /**
     * Starts sudden death in card mode ("quizGamePlay" 1) after resetUspUsed on the shared
     * WordStore. When the selected list is as long as the full category list, for example 12 of
     * 12, the start goes through startOrShowFlagsIntro, which may show a one-time dialog first;
     * only sizes are compared, not names.
     */
    private void startSuddenDeathQuiz() {
        WordStore.getInstance().resetUspUsed();
        Intent intent = new Intent(SelectQuizTypeAndCatActivity.this, SuddenDeathQuizActivity.class);
        intent.putExtra("quizGamePlay", 1);
        intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
        if (WordStore.getInstance().getAllCategoryNames().size() == selectedCategoryNames.size()) {
            startOrShowFlagsIntro(intent, "all_categories_sudden_death_dialog");
        } else {
            startActivity(intent);
        }
    }

    /**
     * Time attack counterpart of startSuddenDeathQuiz, using its own one-time dialog key.
     */
    private void startTimeAttackQuiz() {
        WordStore.getInstance().resetUspUsed();
        Intent intent = new Intent(SelectQuizTypeAndCatActivity.this, TimeAttackQuizActivity.class);
        intent.putExtra("quizGamePlay", 1);
        intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
        if (WordStore.getInstance().getAllCategoryNames().size() == selectedCategoryNames.size()) {
            startOrShowFlagsIntro(intent, "all_categories_time_attack_dialog");
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_quiz_type);
        setupActionBar("Select Quiz Type", null, null, true);
        this.isHomeScreen = Boolean.FALSE;
        this.prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        if (this.prefs.getBoolean("app_launched_first", true)) {
            // On first launch every category starts out selected
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("app_launched_first", false);
            editor.apply();
            ArrayList allCategoryNames = WordStore.getInstance().getAllCategoryNames();
            StockDatabase.getInstance().saveSelectedCategories(allCategoryNames);
        }
        this.selectedCategoryNames = new ArrayList();
        // Read after any first-launch seeding above, so a new install starts with every category
        // selected.
        this.selectedCategoryNames = StockDatabase.getInstance().getSelectedCategoryNames();
        this.timeAttackPlayCard = (LinearLayout) findViewById(StringIds.time_attack_play_card);
        this.suddenDeathPlayCard = (LinearLayout) findViewById(StringIds.sudden_death_play_card);
        this.timeAttackCard = (LinearLayout) findViewById(StringIds.time_attack_card);
        this.suddenDeathCard = (LinearLayout) findViewById(StringIds.sudden_death_card);
        this.quilleCountView = (TextView) findViewById(StringIds.quille_count);
        this.categorySelectLayout = (LinearLayout) findViewById(StringIds.category_select_layout);
        this.themeOverlayLayout = (LinearLayout) findViewById(StringIds.theme_overlay);
        this.premiumBannerLayout = (LinearLayout) findViewById(StringIds.ad_view);
        this.modeRadioGroup = (RadioGroup) findViewById(StringIds.mode_radio_group);
        this.categoriesButton = (Button) findViewById(StringIds.categories_button);
        // The radios are cleared before the listener is attached on the next line, so this
        // clearing cannot trigger a start.
        clearModeSelection();
        this.modeRadioGroup.setOnCheckedChangeListener((group, id) -> onModeChecked(group, id));
        this.categoriesButton.setOnClickListener(v -> openCategorySelection(v));
        this.timeAttackPlayCard.setOnClickListener(v -> onTimeAttackPlayClicked(v));
        this.suddenDeathPlayCard.setOnClickListener(v -> onSuddenDeathPlayClicked(v));
        this.timeAttackCard.setOnClickListener(v -> onTimeAttackCardClicked(v));
        this.suddenDeathCard.setOnClickListener(v -> onSuddenDeathCardClicked(v));
        ListView quizTypeList = (ListView) findViewById(R.id.quiz_type_list);
        // Rows show the quiz type names from StockDatabase; a tap passes the row text to
        // onQuizTypeClicked, which looks the quiz up again by that name.
        quizTypeList.setAdapter(new ArrayAdapter<String>(this, LayoutIds.quiz_list_item, StockDatabase.getInstance().getQuizTypeNames()));
        quizTypeList.setOnItemClickListener((parent, view, position, id) -> onQuizTypeClicked((String) parent.getItemAtPosition(position)));
        this.fromPage = getIntent().getStringExtra("fromPage");
        if (this.fromPage == null) {
            this.fromPage = "";
        }
        // Runs after themeOverlayLayout is found above, since it sets that view's alpha.
        applyThemeAlpha(this.prefs);
    }

    /**
     * Rapid fire start for the checked question-count radio, guarded by canStartQuiz so check
     * changes are ignored while a start is in progress.
     */
    private void onModeChecked(RadioGroup group, int id) {
        if (this.canStartQuiz) {
            this.pendingModeId = id;
            this.pendingRapidFire = true;
            this.pendingTimeAttack = false;
            this.pendingSuddenDeath = false;
            this.pendingModeGroup = group;
            this.canStartQuiz = false;
            WordStore.getInstance().resetEntityUsed();
            recordSelectedCategories(this.selectedCategoryNames);
            SharedPreferences.Editor editor = this.prefsEditor;
            // The first increment uses apply, which updates the in-memory preferences at once, so
            // the read in the condition below already sees the new value.
            editor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            this.prefsEditor.apply();
            // When the interstitial is shown, the quiz is started later from onResult
            if (this.prefs.getBoolean("ispremium", false) || this.prefs.getInt("for_quiz_interstitial_counter", 0) < 3 || !showInterstitialAd(this)) {
                // Counter trace for a non-premium user starting at 0: the first start goes 0 to 1,
                // 1 is below 3, so it becomes 2 and the quiz starts. The next start goes 2 to 3, 3
                // is not below 3, so showInterstitialAd is tried; if it shows, the counter is
                // reset to 0 below, otherwise it becomes 4 and the quiz starts. Premium users
                // never reach showInterstitialAd because of the short-circuit.
                this.prefsEditor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                this.prefsEditor.commit();
                startRapidFireQuiz(group, id);
                return;
            }
            // Ad shown: the counter restarts at 0, and the start waits in the pending fields set
            // above.
            this.prefsEditor.putInt("for_quiz_interstitial_counter", 0);
            this.prefsEditor.commit();
        }
    }

    /**
     * A quiz list row starts its quiz with the extras Play again passes: "ques" (set in Settings)
     * words drawn from the selected categories (the flag quiz takes the countries), and the
     * categories with their 1-based places in the category list as ids.
     */
    private void onQuizTypeClicked(String nameToShow) {
        if (this.canStartQuiz) {
            this.canStartQuiz = false;
            // getQuizType yields the quiz name at index 0 and the type at index 1; both go out as
            // extras and both pick the target screen through ScoreCardActivity.quizScreen.
            String[] quiz = StockDatabase.getInstance().getQuizType(nameToShow);
            int questionCount = this.prefs.getInt("ques", 5);
            WordStore.getInstance().resetEntityUsed();
            // Flag quizzes, matched by name ignoring case, take every "Country" id in order with
            // no count applied. Other quizzes draw questionCount random ids from the selected
            // categories.
            ArrayList wordIds = quiz[0].equalsIgnoreCase(getString(StringIds2.quizNameFlag))
                    ? WordStore.getInstance().getUspIdsOrdered("Country")
                    : WordStore.getInstance().getRandomEntityIdsByCategory(this.selectedCategoryNames, questionCount);
            ArrayList<String> allCategoryNames = WordStore.getInstance().getAllCategoryNames();
            ArrayList<Integer> categoryIds = new ArrayList<>();
            // Example: all names [A, B, C] with selected [C, A] give ids [3, 1]; a selected name
            // missing from the full list gives 0.
            for (Object name : this.selectedCategoryNames) {
                categoryIds.add(allCategoryNames.indexOf(name) + 1);
            }
            Intent intent = new Intent(this, ScoreCardActivity.quizScreen(this, quiz[0], quiz[1]));
            intent.putIntegerArrayListExtra("quizwordsid", wordIds);
            intent.putExtra("number_of_qus", questionCount);
            intent.putExtra("quizName", quiz[0]);
            intent.putExtra("quizType", quiz[1]);
            intent.putStringArrayListExtra("selCatNames", this.selectedCategoryNames);
            intent.putIntegerArrayListExtra("selCatIds", categoryIds);
            // Unlike the play cards, no word-count check happens here, and the guard stays false
            // until onResume.
            startActivity(intent);
        }
    }

    /**
     * No result is returned from this start; the new selection reaches this screen through the
     * StockDatabase reload in onResume.
     */
    private void openCategorySelection(View v) {
        startActivity(new Intent(this, Select_Categories.class));
    }

    /**
     * Play-card start for time attack with "quizGamePlay" 0 and no interstitial counter.
     * resetEntityUsed runs before the count check, so it happens even when the categories hold no
     * words and the dialog is shown instead; the dialog's handlers then lift the guard.
     */
    private void onTimeAttackPlayClicked(View v) {
        if (this.canStartQuiz) {
            this.canStartQuiz = false;
            WordStore.getInstance().resetEntityUsed();
            if (WordStore.getInstance().countEntitiesByCategory(this.selectedCategoryNames) > 0) {
                recordSelectedCategories(this.selectedCategoryNames);
                Intent intent = new Intent(this, TimeAttackQuizActivity.class);
                intent.putExtra("quizGamePlay", 0);
                intent.putStringArrayListExtra("selCatNames", this.selectedCategoryNames);
                startActivity(intent);
                return;
            }
            showInsufficientQuestionsDialog();
        }
    }

    /**
     * Same flow as onTimeAttackPlayClicked, launching SuddenDeathQuizActivity.
     */
    private void onSuddenDeathPlayClicked(View v) {
        if (this.canStartQuiz) {
            this.canStartQuiz = false;
            WordStore.getInstance().resetEntityUsed();
            if (WordStore.getInstance().countEntitiesByCategory(this.selectedCategoryNames) > 0) {
                recordSelectedCategories(this.selectedCategoryNames);
                Intent intent = new Intent(this, SuddenDeathQuizActivity.class);
                intent.putExtra("quizGamePlay", 0);
                intent.putStringArrayListExtra("selCatNames", this.selectedCategoryNames);
                startActivity(intent);
                return;
            }
            showInsufficientQuestionsDialog();
        }
    }

    /**
     * Same counter rule and trace as onModeChecked; when no ad is shown, startTimeAttackQuiz runs
     * at once.
     */
    private void onTimeAttackCardClicked(View v) {
        if (this.canStartQuiz) {
            this.canStartQuiz = false;
            this.pendingTimeAttack = true;
            this.pendingRapidFire = false;
            this.pendingSuddenDeath = false;
            SharedPreferences.Editor editor = this.prefsEditor;
            editor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            this.prefsEditor.apply();
            if (this.prefs.getBoolean("ispremium", false) || this.prefs.getInt("for_quiz_interstitial_counter", 0) < 3 || !showInterstitialAd(this)) {
                this.prefsEditor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                this.prefsEditor.commit();
                startTimeAttackQuiz();
                return;
            }
            this.prefsEditor.putInt("for_quiz_interstitial_counter", 0);
            this.prefsEditor.commit();
        }
    }

    /**
     * Same counter rule as onModeChecked, ending in startSuddenDeathQuiz when no ad is shown.
     */
    private void onSuddenDeathCardClicked(View v) {
        if (this.canStartQuiz) {
            this.canStartQuiz = false;
            this.pendingSuddenDeath = true;
            this.pendingTimeAttack = false;
            this.pendingRapidFire = false;
            SharedPreferences.Editor editor = this.prefsEditor;
            editor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            this.prefsEditor.apply();
            if (this.prefs.getBoolean("ispremium", false) || this.prefs.getInt("for_quiz_interstitial_counter", 0) < 3 || !showInterstitialAd(this)) {
                this.prefsEditor.putInt("for_quiz_interstitial_counter", this.prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                this.prefsEditor.commit();
                startSuddenDeathQuiz();
                return;
            }
            this.prefsEditor.putInt("for_quiz_interstitial_counter", 0);
            this.prefsEditor.commit();
        }
    }

    private void onFlagsDialogCancelled(DialogInterface d) {
        this.canStartQuiz = true;
    }

    /**
     * Closes the intro, lifts the guard and launches the quiz that was held back while the intro
     * was showing.
     */
    private void onFlagsDialogOk(Intent intent, DialogInterface dialog, int btnId) {
        dialog.dismiss();
        this.canStartQuiz = true;
        startActivity(intent);
    }

    private void onNoQuestionsDialogCancelled(DialogInterface d) {
        this.canStartQuiz = true;
    }

    /**
     * Only closes the dialog and lifts the guard; no quiz is started.
     */
    private void onNoQuestionsDialogOk(DialogInterface dialog, int btnId) {
        dialog.dismiss();
        this.canStartQuiz = true;
    }

    // Resumes the quiz start that was deferred while the interstitial was shown
    @Override
    public void onToggled(boolean success) {
        // A false result starts nothing and leaves the pending flag set. Each flag is cleared
        // before its start, so a repeated successful call does not launch twice. The guard is not
        // lifted here.
        if (success) {
            if (this.pendingRapidFire) {
                this.pendingRapidFire = false;
                startRapidFireQuiz(this.pendingModeGroup, this.pendingModeId);
            } else if (this.pendingTimeAttack) {
                this.pendingTimeAttack = false;
                startTimeAttackQuiz();
            } else if (this.pendingSuddenDeath) {
                this.pendingSuddenDeath = false;
                startSuddenDeathQuiz();
            }
        }
    }

    private void recordSelectedCategories(ArrayList arrayList) {
    }

    /**
     * Sets the overlay alpha from the "SYSTEMDEFAULT" preference, compared ignoring case: DARKMODE
     * gives 0.1 and LIGHTMODE gives 0.3. Any other value follows the system night mode with the
     * same two alphas.
     */
    private void applyThemeAlpha(SharedPreferences sharedPreferences) {
        if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            this.themeOverlayLayout.setAlpha(0.1f);
        } else if (sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            this.themeOverlayLayout.setAlpha(0.3f);
        } else {
            System.out.println("Theme : system default");
            // An undefined night mode leaves the alpha unchanged.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                this.themeOverlayLayout.setAlpha(0.1f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                this.themeOverlayLayout.setAlpha(0.3f);
            }
        }
    }

    /**
     * Shows the all-categories intro at most once per key, because the key is written false before
     * the dialog appears and later calls go straight to startActivity. While the dialog shows, the
     * quiz starts only from its OK handler. When the dialog is skipped, the guard stays false
     * until onResume.
     */
    private void startOrShowFlagsIntro(final Intent intent, String dialogName) {
        if (this.prefs.getBoolean(dialogName, true)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean(dialogName, false);
            editor.apply();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            TextView title = new TextView(this);
            title.setText(getString(StringIds2.all_categories_dialog_title));
            title.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20.0f);
            alertDialog.setCustomTitle(title);
            alertDialog.setOnCancelListener(dialog -> onFlagsDialogCancelled(dialog));
            alertDialog.setMessage("You\u2019ll get Flags from all the countries. Are you ready?");
            alertDialog.setPositiveButton("Ok", (dialog, which) -> onFlagsDialogOk(intent, dialog, which));
            // The buttons and message views exist only after show(). Clearing the positive
            // button's transformation method drops the default all-caps style, so "Ok" shows as
            // written.
            Dialog mdialog = alertDialog.show();
            ((Button) mdialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
            ((TextView) mdialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
            mdialog.show();
            return;
        }
        startActivity(intent);
    }

    /**
     * Shown when the selected categories hold no words. Because the dialog is not cancelable, the
     * user leaves it through OK, whose handler lifts the guard.
     */
    private void showInsufficientQuestionsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        TextView title = new TextView(this);
        title.setText("Uh Oh!");
        title.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20.0f);
        alertDialog.setCustomTitle(title);
        alertDialog.setOnCancelListener(dialog -> onNoQuestionsDialogCancelled(dialog));
        alertDialog.setMessage("Insufficient Questions in this Category!");
        alertDialog.setPositiveButton("Ok", (dialog, which) -> onNoQuestionsDialogOk(dialog, which));
        Dialog mdialog = alertDialog.show();
        ((Button) mdialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
        ((TextView) mdialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        mdialog.show();
    }

    /**
     * Unchecks each of the five count radios so no question count shows as chosen.
     */
    private void clearModeSelection() {
        ((RadioButton) findViewById(StringIds.radio_five)).setChecked(false);
        ((RadioButton) findViewById(StringIds.radio_ten)).setChecked(false);
        ((RadioButton) findViewById(StringIds.radio_fifteen)).setChecked(false);
        ((RadioButton) findViewById(StringIds.radio_twenty)).setChecked(false);
        ((RadioButton) findViewById(StringIds.radio_twenty_five)).setChecked(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.prefs.getBoolean("ispremium", false)) {
            loadBannerAd(this, StringIds.ad_view);
        } else {
            // 8 is View.GONE, so premium users lose the banner's space as well as the ad.
            this.premiumBannerLayout.setVisibility(8);
        }
        // The radios are cleared while the guard still holds its old value, and the guard is
        // lifted only afterwards, so one new tap can start a quiz.
        clearModeSelection();
        this.canStartQuiz = true;
        // Shows the "Quille" preference as text, 5 when unset.
        TextView textView = this.quilleCountView;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(this.prefs.getInt("Quille", 5));
        textView.setText(stringBuilder.toString());
        // Reloaded here so categories saved in Select_Categories are used by the next start.
        this.selectedCategoryNames = new ArrayList();
        this.selectedCategoryNames = StockDatabase.getInstance().getSelectedCategoryNames();
    }

    @Override
    protected void onStart() {
        // An exception from analytics is printed and does not stop super.onStart from running.
        try {
            Analytics.getInstance(this).logEvent("Select Quiz Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
