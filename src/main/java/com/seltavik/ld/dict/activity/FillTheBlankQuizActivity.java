/*
 * Runs a timed multiple-choice quiz that shows a definition with the answer's words blanked out,
 * alongside four word choices. onCreate reads the word ids and the question count from the
 * launching intent, shuffles the ids and calls nextQuestion. showQuestion builds each question and
 * starts a one-second countdown Timer, whose ticks run onCountdownTick on the UI thread. Each
 * option click, skip or timeout marks the result, records misses in favoriteIds, decrements
 * questionIndex and calls nextQuestion again 500 ms later. When questionIndex reaches -1, the
 * activity either stores a score row and opens ScoreCardActivity, or offers a replay of the same
 * words if every question was skipped. Pause, back and lifecycle callbacks share the isPaused
 * flag, which freezes the countdown.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.binding.FeatureQuizBinding;
import app.callback.ClickActionView;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds2;
import app.res.ViewIds;
import app.util.SyncState;
import app.util.WordStore;
import app.util.StockDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ClickActionView so that onClick can dismiss the progress dialog held in
 * ScoreCardActivity's static field.
 */
public class FillTheBlankQuizActivity extends ActionBarImplementation implements ClickActionView {
    private FeatureQuizBinding binding;

    /**
     * Word ids for the quiz, shuffled once in onCreate and read at position questionIndex for the
     * current answer.
     */
    private ArrayList quizWordIds;

    /**
     * Ids of words answered wrong, skipped or timed out; its size is taken as the number of misses
     * when the score is computed.
     */
    private ArrayList favoriteIds;

    /**
     * View ids in option order, so optionViews[i] is the view handled by the click handler for
     * option i.
     */
    private int[] optionViewIds;

    private Random random;

    /**
     * Counts down from totalQuestions - 1 to -1. Each finished question subtracts one before
     * nextQuestion runs, and -1 means the quiz is over.
     */
    private int questionIndex;

    /**
     * Filled in onCreate from optionViewIds; it must hold four views, because several loops use
     * the fixed bound 4.
     */
    private TextView[] optionViews;

    private boolean isSoundOn;

    private SoundPlayer soundPlayer;

    /**
     * A new Timer is created for each question in showQuestion and cancelled when that question is
     * answered, skipped, timed out or the activity is destroyed.
     */
    private Timer countdownTimer;

    /**
     * Candidate ids for the wrong options. They are reshuffled for every question, and an entry
     * equal to the answer's id is stepped over.
     */
    private ArrayList distractorIds;

    private int totalQuestions;

    private int questionNumber;

    /**
     * Seconds shown on the countdown; reset to 40 for each question and decremented once per tick.
     */
    private int secondsLeft;

    /**
     * Slot (0 to 3) that holds the right word for the current question; -1 until the first
     * question is shown.
     */
    private int correctOptionIndex;

    /**
     * Counts skip presses only. Timeouts are not counted here, although they are added to
     * favoriteIds like skips.
     */
    private int skippedCount;

    /**
     * Set by the pause button, by back and by onPause, and cleared only by resume or back. While
     * true, timer ticks are dropped, so the countdown stops.
     */
    private boolean isPaused;
    /**
     * Lets onResume tell the first resume after creation from a return to the screen, which shows
     * the pause overlay instead.
     */
    private boolean isFirstResume;
    private ArrayList selectedCategoryNames;
    private String quizName;

    public FillTheBlankQuizActivity() {
        isPaused = false;
        isFirstResume = true;
        isSoundOn = false;
        random = new Random();
        questionIndex = 0;
        totalQuestions = 0;
        questionNumber = 0;
        correctOptionIndex = -1;
        secondsLeft = 40;
        skippedCount = 0;
        optionViewIds = new int[]{ViewIds.firstOption, ViewIds.secondOption,
            ViewIds.thirdOption, ViewIds.fourthOption};
    }

    /**
     * Runs 500 ms after a wrong pick on option 2. The delay keeps the coloured result on screen
     * before the next question replaces it.
     */
    private void advanceAfterOption2Wrong() {
        nextQuestion();
    }

    private void advanceAfterOption2Correct() {
        nextQuestion();
    }

    /**
     * Handles a tap on option 2. It locks every option and skip so no second answer can be
     * recorded, then stops the countdown. A wrong pick colours both the right and the chosen slot
     * and adds the word id to favoriteIds; a right pick colours only the right slot. Both paths
     * decrement questionIndex before the delayed nextQuestion call.
     */
    private void onOption2ClickedInternal(View theView) {
        optionViews[2].setEnabled(false);
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        countdownTimer.cancel();
        if (correctOptionIndex != 2) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);
            optionViews[2].setBackgroundResource(DrawableIds.optionWrongBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            // The miss is recorded against the current word, so this has to run before
            // questionIndex is decremented on the next line.
            favoriteIds.add((Integer) quizWordIds.get(questionIndex));
            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption2Wrong(), 500);
        } else {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.correctAnswer);
            }

            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption2Correct(), 500);
        }
    }

    private void advanceAfterOption3Wrong() {
        nextQuestion();
    }

    private void advanceAfterOption3Correct() {
        nextQuestion();
    }

    /**
     * Same flow as option 2, for the fourth slot.
     */
    private void onOption3ClickedInternal(View theView) {
        optionViews[3].setEnabled(false);
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        countdownTimer.cancel();
        if (correctOptionIndex != 3) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);
            optionViews[3].setBackgroundResource(DrawableIds.optionWrongBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(questionIndex));
            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption3Wrong(), 500);
        } else {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.correctAnswer);
            }

            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption3Correct(), 500);
        }
    }

    private void advanceAfterSkip() {
        countdownTimer.cancel();
        nextQuestion();
    }

    /**
     * A skip counts toward skippedCount and is also stored in favoriteIds, so it lowers the
     * correct-answer count in the same way as a wrong pick.
     */
    private void onSkipClickedInternal(View theView) {
        binding.skipButton.setEnabled(false);
        skippedCount = skippedCount + 1;

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        favoriteIds.add((Integer) quizWordIds.get(questionIndex));
        countdownTimer.cancel();
        questionIndex = questionIndex - 1;

        new Handler().postDelayed(()->advanceAfterSkip(), 500);
    }

    private void advanceAfterTimeout() {
        nextQuestion();
    }

    private void advanceAfterOption0Wrong() {
        nextQuestion();
    }

    private void advanceAfterOption0Correct() {
        nextQuestion();
    }

    /**
     * Hides the pause overlay and clears isPaused, so the next tick of the still-running timer
     * resumes the countdown from the value it held.
     */
    private void onResumeClickedInternal(View theView) {
        enableControls();
        binding.pauseOverlay.setVisibility(View.INVISIBLE);
        binding.pauseLabel.setVisibility(View.INVISIBLE);
        isPaused = false;
    }

    /**
     * Flips sound for this screen only. Nothing here writes the choice back to the preference that
     * onCreate reads.
     */
    private void onSoundToggleClickedInternal(View theView) {
        if (isSoundOn) {
            isSoundOn = false;
            binding.soundToggleButton.setBackgroundResource(DrawableIds.soundOffIcon);
        } else {
            isSoundOn = true;
            binding.soundToggleButton.setBackgroundResource(DrawableIds.soundOnIcon);
        }
    }

    /**
     * Sets isPaused rather than cancelling the timer, so ticks keep firing but are ignored until
     * the quiz is resumed.
     */
    private void onPauseClickedInternal(View theView) {
        disableControls();
        binding.pauseOverlay.setVisibility(View.VISIBLE);
        binding.pauseLabel.setVisibility(View.VISIBLE);
        isPaused = true;
    }

    private void onQuitConfirmedInternal(DialogInterface theDialog, int theButton) {
        theDialog.dismiss();
        finish();
    }

    /**
     * Declining the quit reuses the resume button's click handler to hide the overlay and restart
     * the countdown.
     */
    private void onQuitDeclinedInternal(DialogInterface theDialog, int theButton) {
        theDialog.dismiss();
        binding.resumeButton.performClick();
    }

    /**
     * Starts a fresh quiz activity with the same word ids, question count, name, type and
     * categories, then closes this one. The new activity shuffles the ids again in its onCreate.
     */
    private void onPlayAgainConfirmedInternal(DialogInterface theDialog, int theButton) {
        Intent quizIntent = new Intent(this,
                FillTheBlankQuizActivity.class);
        quizIntent.putIntegerArrayListExtra("quizwordsid",
            quizWordIds);
        quizIntent.putExtra("number_of_qus",
            totalQuestions);
        quizIntent.putExtra("quizName", quizName);
        quizIntent.putExtra("quizType",
            getIntent().getStringExtra("quizType"));
        quizIntent.putStringArrayListExtra("selCatNames",
            selectedCategoryNames);
        startActivity(quizIntent);
        finish();
    }

    private void onPlayAgainDeclinedInternal(DialogInterface theDialog, int theButton) {
        theDialog.dismiss();
        finish();
    }

    /**
     * Shows a non-cancelable Yes/No dialog; Yes closes the quiz, and No resumes it.
     */
    private void showQuitDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        TextView titleView = new TextView(this);
        titleView.setText(StringIds2.quitDialogTitle);
        titleView.setPadding(10, 10, 10, 10);
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        alertBuilder.setCustomTitle(titleView);
        alertBuilder.setMessage(StringIds2.quitDialogMessage);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("Yes", (dlg, btn) -> this.onQuitConfirmedInternal(dlg, btn));
        alertBuilder.setNegativeButton("No", (dlg, btn) -> this.onQuitDeclinedInternal(dlg, btn));
        Dialog ad = alertBuilder.show();
        // The buttons and message view exist only after show() has built the dialog, so they are
        // looked up after it. A null transformation method shows the button labels exactly as
        // written rather than case-transformed.
        Button buttonYes = (Button) ad.findViewById(android.R.id.button1);
        buttonYes.setTransformationMethod(null);
        Button buttonNo = (Button) ad.findViewById(android.R.id.button2);
        buttonNo.setTransformationMethod(null);
        TextView dialogText = (TextView) ad.findViewById(android.R.id.message);
        dialogText.setGravity(Gravity.CENTER);
        ad.show();
    }

    /**
     * Moves the quiz forward once questionIndex has been decremented. At -1 it ends the quiz; at 0
     * or above it re-enables skip and shows the question at that index.
     */
    private void nextQuestion() {
        // The delayed callbacks can fire after the activity has been closed, so they must not
        // touch views or start screens then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // With zero questions, onCreate sets questionIndex to -1 directly, so the end is reached
        // at once with skippedCount 0 equal to totalQuestions 0, and the play-again dialog
        // appears.
        if (questionIndex == -1) {
            for (int i = 0; i < 4; i++) {
                optionViews[i].setEnabled(false);
            }

            binding.skipButton.setEnabled(false);
            // The timer is null when no question was ever shown.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // The score path runs unless every question was skipped.
            if (skippedCount != totalQuestions) {
                // The dialog is kept in ScoreCardActivity's static field so it can be dismissed
                // later through onClick.
                ScoreCardActivity.progressDialog = ProgressDialog.show(this,
                        null,
                        getString(StringIds2.loadingMessage), true);
                ScoreCardActivity.progressDialog
                        .setCancelable(false);
                ScoreCardActivity.progressDialog.show();
                // A newly constructed instance, not this activity, is what goes into the
                // "interface" extra below.
                FillTheBlankQuizActivity currentActivity = new FillTheBlankQuizActivity();
                Calendar calendarInstance = Calendar.getInstance();
                System.out.println("Current time => "
                        + calendarInstance.getTime());
                // The date is stored as day and short month, without a year or a time.
                SimpleDateFormat dateFormatter = new SimpleDateFormat(
                        "dd,MMM");
                String formattedDate = dateFormatter
                        .format(calendarInstance.getTime());
                // Correct answers are the questions asked minus every miss, skip and timeout. For
                // example, 10 questions with 2 entries in favoriteIds give 8.
                int correctAnswers = totalQuestions - favoriteIds.size();
                // The ratio uses a fixed 25 as its divisor, whatever the question count. For 8
                // correct: 8 / 25 * 100 = 32, which rounds to 32 and becomes 0.32; the stored bar
                // value is ScoreCardActivity.barScale * 0.32.
                double accuracyScore = ((double) correctAnswers / 25.0d) * 100.0d;
                accuracyScore = (double) Math.round(accuracyScore) / 100.0d;
                // Completion is correct answers over questions asked, rounded to a whole percent
                // and then scaled to a fraction. 8 of 10 gives 80, then 0.8, and the score row
                // stores Math.round(0.8 * 100) = 80.
                double completionPercentage = ((double) correctAnswers / (double) totalQuestions) * 100.0d;
                completionPercentage = (double) Math.round(completionPercentage) / 100.0d;
                System.out.println(accuracyScore);
                // The argument order is date, three zeros, wrong count, correct count, total, bar
                // value, whole-number completion percent and a final zero.
                StockDatabase.getInstance().insertScoreCard(
                        formattedDate,
                        0,
                        0,
                        0,
                        totalQuestions - correctAnswers,
                        correctAnswers,
                        totalQuestions,
                        ScoreCardActivity.barScale * accuracyScore,
                        (int) Math.round(completionPercentage * 100.0d),
                        0);
                Intent scoreCardIntent = new Intent(this,
                        ScoreCardActivity.class);
                scoreCardIntent.putExtra("number_of_qus",
                    totalQuestions);
                scoreCardIntent.putExtra("skipped",
                    skippedCount);
                scoreCardIntent.putExtra("playagain",
                    getIntent()
                    .getIntExtra("playagain", 0));
                scoreCardIntent.putExtra("quizName", quizName);
                scoreCardIntent.putExtra("quizType",
                    getIntent().getStringExtra("quizType"));
                scoreCardIntent.putIntegerArrayListExtra(
                    "quizwordsid", quizWordIds);
                scoreCardIntent.putIntegerArrayListExtra(
                    "favoritesId", favoriteIds);
                scoreCardIntent.putStringArrayListExtra(
                    "selCatNames", selectedCategoryNames);
                scoreCardIntent.putExtra("interface", currentActivity);

                // The activity is finished even when the score screen is not started.
                if (!isFinishing()) {
                    startActivity(scoreCardIntent);
                }

                finish();
            } else {
                // Shown when every question was skipped: no score row is stored, and the user can
                // replay the same words or leave.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setCancelable(false);
                TextView titleView = new TextView(this);
                titleView.setText(StringIds2.playAgainTitle);
                titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(20);
                alertBuilder.setCustomTitle(titleView);
                alertBuilder.setMessage(StringIds2.playAgainMessage);
                alertBuilder.setInverseBackgroundForced(true);
                alertBuilder.setPositiveButton("Play Again", (dlg, btn) -> this.onPlayAgainConfirmedInternal(dlg, btn));
                alertBuilder.setNegativeButton("Cancel", (dlg, btn) -> this.onPlayAgainDeclinedInternal(dlg, btn));
                Dialog ad = alertBuilder.show();
                Button buttonYes = (Button) ad.findViewById(android.R.id.button1);
                buttonYes.setTransformationMethod(null);
                Button buttonNo = (Button) ad.findViewById(android.R.id.button2);
                buttonNo.setTransformationMethod(null);
                TextView dialogText = (TextView) ad.findViewById(android.R.id.message);
                dialogText.setGravity(Gravity.CENTER);
                ad.show();
            }
        } else {
            // Guards against a count below -1, for instance after a second decrement on the same
            // question: the timer is stopped and no question is shown.
            if (questionIndex < -1) {
                countdownTimer.cancel();
                return;
            }
            binding.skipButton.setEnabled(true);
            showQuestion();
        }
    }

    /**
     * Builds the current question from the word at questionIndex, fills the four options and
     * starts a new countdown. The options are enabled only at the end, after their text is set.
     */
    private void showQuestion() {
        Collections.shuffle(distractorIds);
        // Question numbers run upward while the index runs down: with 10 questions, index 9 is
        // question 1 and index 0 is question 10.
        questionNumber = totalQuestions - questionIndex;
        binding.questionNumberText.setText(Integer.toString(questionNumber));

        for (int i = 0; i < optionViewIds.length; i++) {
            optionViews[i].setBackgroundResource(DrawableIds.optionDefaultBackground);
        }

        // The right word goes into a random slot 0 to 3, and the other three slots take
        // distractors.
        correctOptionIndex = random.nextInt(4);
        String correctWord = WordStore.getInstance().getEntityName(
                (Integer) quizWordIds.get(questionIndex));
        // Reset the scroll position left by the previous question before new text is set.
        binding.sentenceText.scrollTo(0, 0);
        ArrayList sentenceParts = new ArrayList();
        // The definition text comes from WordStore for the current id and word, and is split on
        // single spaces so that it can be masked word by word.
        ArrayList definitionWords = splitWords(
            WordStore.getInstance()
            .getEntityDefinitionPart(
                (Integer) quizWordIds
                .get(questionIndex),
                correctWord));
        ArrayList answerWords = splitWords(correctWord);

        // Blank out every definition word that starts with a word of the answer
        for (int j = 0; j < definitionWords.size(); j++) {
            for (int k = 0; k < answerWords.size(); k++) {
                if (((String) definitionWords.get(j)).toLowerCase().startsWith(
                        ((String) answerWords.get(k)).toLowerCase())) {
                    // Masking keeps the word's length. For example, with the answer "run out",
                    // "running" starts with "run" and becomes seven underscores, and "out" becomes
                    // three.
                    String maskedWord = (String) definitionWords.get(j);
                    String placeholder = "";

                    for (int l = 0; l < maskedWord.length(); l++) {
                        placeholder = placeholder + "_";
                        definitionWords.set(j, placeholder);
                    }
                }
            }
        }

        // Rejoins the words with a trailing space after each, which the final trim removes.
        String joinedSentence = "";

        for (int i = 0; i < definitionWords.size(); i++) {
            joinedSentence = joinedSentence
                + (String) definitionWords.get(i) + " ";
        }

        // Sentences are cut at ". ", keeping the period, and the first one is always shown.
        ArrayList sentenceSplits = splitSentences(joinedSentence);
        String resultText = (String) sentenceSplits.get(0);

        for (int i = 1; i < sentenceSplits.size(); i++) {
            // Later sentences are appended only while the text so far is under 140 characters. A
            // 100-character first sentence plus a 60-character second gives 161, and every later
            // sentence is dropped.
            if (resultText.length() < 140) {
                resultText = resultText + " "
                        + (String) sentenceSplits.get(i);
            }
        }

        resultText = resultText.trim();
        binding.sentenceText.setText(resultText);
        // Read position in the shuffled distractorIds. It moves by one per filled slot, or by two
        // when it steps over the answer's own id.
        int distractorIndex = 0;

        for (int i = 0; i < 4; i++) {
            if (i == correctOptionIndex) {
                optionViews[i].setText(correctWord);
            } else {
                // A distractor equal to the answer is skipped
                if (!((Integer) distractorIds
                        .get(distractorIndex)).equals(quizWordIds
                        .get(questionIndex))) {
                    optionViews[i]
                        .setText(WordStore
                            .getInstance()
                            .getEntityName(
                                ((Integer) distractorIds
                                    .get(distractorIndex))
                                .intValue()));
                    distractorIndex = distractorIndex + 1;
                } else {
                    optionViews[i]
                        .setText(WordStore
                            .getInstance()
                            .getEntityName(
                                ((Integer) distractorIds
                                    .get(distractorIndex + 1))
                                .intValue()));
                    distractorIndex = distractorIndex + 2;
                }
            }
        }

        // The first tick fires 500 ms after scheduling and then every 1000 ms. The run method runs
        // on the Timer's thread, so view updates are posted to the UI thread.
        secondsLeft = 40;
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!isPaused) {
                    runOnUiThread(() -> onCountdownTick());
                }
            }
        }, 500, 1000);

        for (int i = 0; i < 4; i++) {
            optionViews[i].setEnabled(true);
            optionViews[i].scrollTo(0, 0);
        }
    }

    /**
     * Splits on single spaces and trims each piece, so runs of spaces give no empty words. Text
     * with no space yields a one-item list holding the whole trimmed text.
     */
    private ArrayList splitWords(String theText) {
        ArrayList words = new ArrayList();

        int startIndex;

        do {
            startIndex = theText.indexOf(" ");
            if (startIndex != -1) {
                words.add(theText.substring(0, startIndex).trim());
                theText = theText.substring(startIndex + 1).trim();
            } else {
                words.add(theText.substring(0).trim());
            }
        } while (startIndex != -1);

        return words;
    }

    /**
     * Splits at each ". ", keeps the period on the left piece and trims both. "A b. C d." gives "A
     * b." and "C d.", and text without ". " gives one item.
     */
    private ArrayList splitSentences(String theText) {
        ArrayList sentences = new ArrayList();

        int endIndex;

        do {
            endIndex = theText.indexOf(". ");
            if (endIndex != -1) {
                sentences.add(theText.substring(0, endIndex + 1).trim());
                theText = theText.substring(endIndex + 2).trim();
            } else {
                sentences.add(theText.substring(0).trim());
            }
        } while (endIndex != -1);

        return sentences;
    }

    /**
     * Called once per unpaused second. The countdown shows 40 down to 1, and the tick after 1 is a
     * timeout that reveals the right slot, records a miss and moves on after 500 ms.
     */
    private void onCountdownTick() {
        if (secondsLeft <= 0) {
            secondsLeft = 0;
            binding.skipButton.setEnabled(false);
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }

            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);
            // A timeout is stored in favoriteIds like a wrong answer, but skippedCount does not
            // change, so it counts toward the score path.
            favoriteIds.add((Integer) quizWordIds.get(questionIndex));
            countdownTimer.cancel();
            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterTimeout(), 500);
        } else {
            binding.countdownText.setText((new StringBuilder()).append(secondsLeft).toString());
            // The warning sound plays when the value after decrementing is under 5, that is, on
            // the ticks that show 5, 4, 3, 2 and 1.
            secondsLeft = secondsLeft - 1;
            if (secondsLeft < 5 && isSoundOn) {
                soundPlayer.play(SoundIds.timeRunningOut);
            }
        }

        // The option and skip listeners are attached from the tick rather than from onCreate, and
        // reattached on every tick; the first set is in place once the first tick has run.
        optionViews[0].setOnClickListener(v -> this.onOption0Clicked(v));
        optionViews[1].setOnClickListener(v -> this.onOption1Clicked(v));
        optionViews[2].setOnClickListener(v -> this.onOption2ClickedInternal(v));
        optionViews[3].setOnClickListener(v -> this.onOption3ClickedInternal(v));
        binding.skipButton.setOnClickListener(v -> this.onSkipClickedInternal(v));
    }

    /**
     * Same flow as option 2, for the first slot.
     */
    private void onOption0Clicked(View theView) {
        optionViews[0].setEnabled(false);
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        countdownTimer.cancel();

        if (correctOptionIndex != 0) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);
            optionViews[0].setBackgroundResource(DrawableIds.optionWrongBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(questionIndex));
            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption0Wrong(), 500);
        } else {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.correctAnswer);
            }

            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption0Correct(), 500);
        }
    }

    private void advanceAfterOption1Wrong() {
        nextQuestion();
    }

    private void advanceAfterOption1Correct() {
        nextQuestion();
    }

    /**
     * Same flow as option 2, for the second slot.
     */
    private void onOption1Clicked(View theView) {
        optionViews[1].setEnabled(false);
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        countdownTimer.cancel();

        if (correctOptionIndex != 1) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);
            optionViews[1].setBackgroundResource(DrawableIds.optionWrongBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(questionIndex));
            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption1Wrong(), 500);
        } else {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrectBackground);

            if (isSoundOn) {
                soundPlayer.play(SoundIds.correctAnswer);
            }

            questionIndex = questionIndex - 1;

            new Handler().postDelayed(()->advanceAfterOption1Correct(), 500);
        }
    }

    @Override
    public void onBackPressed() {
        if (isPaused) {
            enableControls();
            binding.pauseOverlay.setVisibility(View.INVISIBLE);
            binding.pauseLabel.setVisibility(View.INVISIBLE);
            isPaused = false;
        } else {
            disableControls();
            binding.pauseOverlay.setVisibility(View.VISIBLE);
            isPaused = true;
            showQuitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle theState) {
        super.onCreate(theState);
        // The crash handler is installed before the launch-state check, so it also covers the
        // redirect path.
        SyncState.installCrashHandler();

        // A launch state of 0 sends the user to the splash screen and closes this activity before
        // any layout is set up.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFillTheBlankQuiz);
        String quizTitle = getString(StringIds2.screenTitle);
        setupActionBar(quizTitle, null, null, true);
        isHomeScreen = Boolean.valueOf(false);

        try {
            Analytics.getInstance(this)
                .logScreen("Quiz Play View");
        } catch (Exception err) {
            err.printStackTrace();
        }

        binding.sentenceText.setMovementMethod(new ScrollingMovementMethod());
        optionViews = new TextView[4];
        loadBannerAd(this,
                ViewIds.adContainer);

        Intent launchIntent = getIntent();
        quizWordIds = launchIntent
            .getIntegerArrayListExtra("quizwordsid");
        // The question count is kept in questionIndex for now, and defaults to 1 when the extra is
        // absent.
        questionIndex = launchIntent.getIntExtra(
                "number_of_qus", 1);
        selectedCategoryNames = launchIntent
            .getStringArrayListExtra("selCatNames");
        quizName = launchIntent.getStringExtra("quizName");

        if (quizName == null) {
            quizName = "";
        }

        favoriteIds = new ArrayList();
        // Replaced right away by the ids that WordStore returns for the selected categories.
        distractorIds = new ArrayList();
        distractorIds = WordStore
            .getInstance()
            .getRandomDistinctEntityIds(
                selectedCategoryNames);

        for (int i = 0; i < optionViewIds.length; i++) {
            optionViews[i] = (TextView) findViewById(optionViewIds[i]);
            optionViews[i].setMovementMethod(new ScrollingMovementMethod());
            optionViews[i].setTextColor(getResources().getColor(ColorIds.optionText));
        }

        soundPlayer = new SoundPlayer(this);

        // The count is capped at the number of words. For example, 20 requested with 12 ids gives
        // 12 questions.
        if (quizWordIds.size() < questionIndex) {
            questionIndex = quizWordIds.size();
        }

        binding.totalQuestionsText.setText((new StringBuilder()).append(questionIndex).toString());
        Collections.shuffle(quizWordIds);
        // Changing from a count to an index: with 12 questions, questionIndex starts at 11, so the
        // first question shown reads quizWordIds.get(11).
        totalQuestions = questionIndex;
        questionIndex = totalQuestions - 1;
        // The first question is shown before the sound preference is read below, so it starts with
        // sound off.
        nextQuestion();
        binding.resumeButton.setOnClickListener(v -> this.onResumeClickedInternal(v));
        isSoundOn = NetworkUtils.isSoundEnabled(this);

        if (isSoundOn) {
            binding.soundToggleButton.setBackgroundResource(DrawableIds.soundOnIcon);
            soundPlayer.play(SoundIds.quizStart);
        } else {
            binding.soundToggleButton.setBackgroundResource(DrawableIds.soundOffIcon);
        }

        binding.soundToggleButton.setOnClickListener(v -> this.onSoundToggleClickedInternal(v));
        binding.pauseButton.setOnClickListener(v -> this.onPauseClickedInternal(v));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread so it posts no further ticks to a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Freezes the countdown while the screen is in the background.
        isPaused = true;
    }

    @Override
    public void onResume() {
        // On a return to the screen, the overlay is shown and the controls are disabled. isPaused
        // stays true from onPause, so the user has to press resume.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            binding.pauseOverlay.setVisibility(View.VISIBLE);
            binding.pauseLabel.setVisibility(View.VISIBLE);
            disableControls();
        }

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick() {
        if (!isFinishing()
            && ScoreCardActivity.progressDialog != null
            && ScoreCardActivity.progressDialog
            .isShowing()) {
            ScoreCardActivity.progressDialog.dismiss();
        }
    }

    /**
     * Also disables the sound and pause buttons, so the resume button is the way out of a pause.
     */
    void disableControls() {
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }

        binding.skipButton.setEnabled(false);
        binding.soundToggleButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);
    }

    /**
     * Re-enables all four options and skip without checking whether the current question has
     * already been answered.
     */
    void enableControls() {
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(true);
        }

        binding.skipButton.setEnabled(true);
        binding.soundToggleButton.setEnabled(true);
        binding.pauseButton.setEnabled(true);
    }
}
