/*
 * Runs a timed picture quiz in which the player picks, from four images, the one that belongs to
 * the quiz word instead of one of the related distractor words. onCreate reads the word ids and
 * the question count from the launching Intent and shuffles the words. currentWordIndex then
 * counts down from the last index to -1. proceedToNextQuestion checks the connection, loadQuestion
 * collects the image paths, and ImageDownloadTask caches and shows the images before starting a
 * one-second countdown Timer. Every handler that ends a question decrements currentWordIndex and
 * calls proceedToNextQuestion after 500 ms; at -1 that method stores a score card and opens
 * ScoreCardActivity. The shared panelOpen flag pauses the countdown while the pause panel, a
 * dialog or the paused activity is up.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.binding.ActivityQuizBinding;
import app.callback.ClickActionView;
import app.drawable.ButtonDrawables;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.analytics.Analytics;
import app.analytics.SoundPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ClickActionView so that onClick can dismiss the score-card progress dialog opened in
 * proceedToNextQuestion. Extends ActionBarImplementation, which supplies setupActionBar,
 * loadBannerAd and the isHomeScreen flag used in onCreate.
 */
public class OddOneOutQuizActivity extends ActionBarImplementation implements ClickActionView {

	/**
	 * Number of wrong picks made so far on the current question. On a correct pick it selects the
	 * score bucket, and the question ends once it reaches maxAttempts. Reset to 0 on each correct
	 * pick and in proceedToNextQuestion.
	 */
	private int attemptIndex = 0;
    /**
     * Set in onCreate: 3 for scored quizzes and 0 for the single-attempt type. With 0, the first
     * wrong pick already meets attemptIndex >= maxAttempts and ends the question.
     */
    private int maxAttempts = 3;
    /**
     * Sum of points over all questions. For example, a first-try answer followed by a second-try
     * answer gives 100 + 66.66 = 166.66. It is divided by totalQuestions for the stored
     * percentage.
     */
    private double score = 0.0;
    private double fullScore = 100.0;
    private double secondAttemptScore = 66.66;
    private double thirdAttemptScore = 33.33;
    /**
     * Correct answers per attempt bucket, summed into the correct total on the score card.
     */
    private int firstAttemptCorrect = 0;
    private int secondAttemptCorrect = 0;
    private int thirdAttemptCorrect = 0;
    /**
     * Lets onResume skip showing the pause panel on the resume that directly follows onCreate.
     */
    private boolean firstResume = true;
    /**
     * True while the pause panel, hint dialog or exit dialog is up, or while the activity is
     * paused. The timer task skips ticks while it is set, so the countdown freezes.
     */
    private boolean panelOpen = false;
	private String quizType;
	private Timer countdownTimer;
	private Random random = new Random();
	/**
	 * Layout ids of the four option images, in the same slot order that correctOptionIndex and
	 * wrongPicked use.
	 */
	private int[] optionViewIds = new int[] {
        ViewIds.optionOne,
        ViewIds.optionTwo,
        ViewIds.optionThree,
        ViewIds.optionFour
    };
    /**
     * Shuffled word ids. Questions take them from the end toward index 0 through currentWordIndex.
     */
    private ArrayList quizWordIds;
    private ImageView[] optionViews;
    /**
     * Slot 0..3 that holds the quiz word's image, drawn at random in onPostExecute; -1 before the
     * first load.
     */
    private int correctOptionIndex = -1;
    private int questionNumber = 0;
    /**
     * Counts down from totalQuestions - 1. Each handler that ends a question decrements it before
     * the 500 ms delay, and -1 tells proceedToNextQuestion that the quiz is over.
     */
    private int currentWordIndex = 0;
    private int totalQuestions = 0;
    private int timePerQuestion = 30;
    /**
     * Seconds shown on the next tick; onTimerTick treats a negative value as a timeout.
     */
    private int timeLeft = 0;
    /**
     * Counts skip-button presses only; a timeout is not counted. When it equals totalQuestions,
     * the all-skipped dialog replaces the score card.
     */
    private int skippedCount = 0;
    private boolean soundEnabled = false;
    /**
     * Ids of missed words. Every wrong pick, skip or timeout appends the current word, so in
     * scored quizzes one word can appear more than once. In single-attempt quizzes each question
     * adds at most one entry, which the non-scored result relies on.
     */
    private ArrayList favoriteIds;
    private ArrayList distractorIds;
    private ArrayList selectedCategoryIds;
    private String imageBaseDir;
    private SoundPlayer soundPlayer;
    private ActivityQuizBinding binding;
    private String quizName;
    /**
     * False for the single-attempt quiz type. It decides the attempt limit, whether the
     * first-attempt hint is shown, and which score formula proceedToNextQuestion stores.
     */
    private boolean scoredQuiz = false;
    /**
     * Hint budget shown to non-premium users as dailyLimit minus the stored daily count.
     */
    private int dailyLimit = 9;
    /**
     * True once a question's images are shown, and set back to false by proceedToNextQuestion.
     * Closing the pause panel re-enables the options only when it is set, so they stay off during
     * loading.
     */
    private boolean ready = false;
    /**
     * Options picked wrong in the current question. loadQuestion resets them, and enableOptions
     * keeps these disabled.
     */
    private boolean[] wrongPicked = new boolean[4];

    /**
     * Buckets a correct answer by how many wrong picks came before it on this question; an
     * attemptIndex above 2 counts nothing. Callers run it before resetting attemptIndex to 0.
     */
    private void countCorrectByAttempt() {
        int i = attemptIndex;
        if (i == 0) {
            firstAttemptCorrect++;
        } else if (i == 1) {
            secondAttemptCorrect++;
        } else if (i == 2) {
            thirdAttemptCorrect++;
        }
    }

    /**
     * Adds the points for the current attempt: 100, 66.66 or 33.33 for 0, 1 or 2 earlier wrong
     * picks. For example, two wrong picks then a right one adds 33.33. Any other attemptIndex adds
     * nothing.
     */
    private void addScoreByAttempt() {
        int i = attemptIndex;
        if (i == 0) {
            score += fullScore;
        } else if (i == 1) {
            score += secondAttemptScore;
        } else if (i == 2) {
            score += thirdAttemptScore;
        }
    }

    /**
     * Loads the current question when SyncState reports a connection. Otherwise it shows a
     * non-cancelable dialog: Retry runs this check again, and Quit stops the timer and closes the
     * activity.
     */
    private void checkConnectionAndStart() {
		if (SyncState.isConnectedOrNotify(this, Boolean.FALSE, null)) {
			loadQuestion();
		} else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            TextView titleView = new TextView(this);
            titleView.setText(StringIds.alertTitle);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setBackgroundColor(this.getResources().getColor(ColorIds.dialogTitleBackground));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
            dialogBuilder.setCustomTitle(titleView);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(StringIds.noInternetMessage);
            dialogBuilder.setPositiveButton("Retry", (dialog, which) -> onRetryClicked(dialog, which));
            dialogBuilder.setNegativeButton("Quit", (dialog, which) -> onQuitClicked(dialog, which));
            AlertDialog dialog = dialogBuilder.show();
            Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
            Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
            // Clearing the transformation method shows the button labels as written instead of
            // transformed, for example to upper case.
            positiveButton.setTransformationMethod(null);
            negativeButton.setTransformationMethod(null);
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setGravity(Gravity.CENTER);
            dialog.show();
        }
	}

	/**
	 * Returns the text after the last slash, so "a/b/c.png" gives "c.png". With no slash,
	 * lastIndexOf returns -1 and the whole string comes back.
	 */
	private String getFileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1);
	}

	/**
	 * Also re-enables skip, sound and pause; the hint button is handled separately. Options picked
	 * wrong in this question stay disabled.
	 */
	void enableOptions() {
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(!wrongPicked[i]);
        }
        binding.skipButton.setEnabled(true);
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipEnabled));
        binding.soundButton.setEnabled(true);
        binding.pauseButton.setEnabled(true);
    }

    /**
     * Turns off the options and the skip, sound and pause buttons, for example while the pause
     * panel is open or between questions. The hint button is left as it is.
     */
    void disableOptions() {
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }
        binding.skipButton.setEnabled(false);
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        binding.soundButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);
    }

    /**
     * Shows the attempts hint only once. It appears only in scored quizzes, only while the stored
     * preference allows it, and only on the first wrong pick, because callers invoke it before
     * incrementing attemptIndex. Clearing the preference afterwards keeps it from appearing again.
     */
    private void showFirstAttemptHint() {
        if (!scoredQuiz || !NetworkUtils.shouldShowHint(this)) {
            return;
        }
        if (attemptIndex != 0) {
            return;
        }
        Toast toast = Toast.makeText(this, StringIds.attemptHintMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        NetworkUtils.setShowHint(this, false);
    }

    /**
     * Quit in the no-connection dialog. The timer may be null here if no question has loaded yet.
     */
    private void onQuitClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        finish();
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        checkConnectionAndStart();
    }

    /**
     * Runs 500 ms after a timeout, once the correct option has been shown.
     */
    private void advanceAfterTimeout() {
        proceedToNextQuestion();
    }

    /**
     * Runs on the UI thread once per second while the pause panel is closed. With timePerQuestion
     * 30, the first tick shows 30, the 31st shows 0 and leaves -1, and the 32nd takes the timeout
     * branch. Given the 500 ms start delay, that is about 31.5 s after the images appear.
     */
    private void onTimerTick() {
        // Timeout: reveals the answer, records the word as missed without counting it as skipped,
        // stops the timer and moves on after 500 ms.
        if (timeLeft < 0) {
            timeLeft = 0;
            binding.skipButton.setEnabled(false);
            binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            favoriteIds.add(quizWordIds.get(currentWordIndex));
            countdownTimer.cancel();
            // Decremented now so that proceedToNextQuestion sees the next word.
            currentWordIndex--;
            new Handler().postDelayed(() -> advanceAfterTimeout(), 500);

        } else {
            binding.timerText.setText("" + timeLeft);
            timeLeft--;
            // Below 5 seconds, each tick also plays the clock sound when sound is on.
            if (timeLeft < 5 && soundEnabled) {
                soundPlayer.play(SoundIds.clockTick);
            }
        }
        // The option and skip listeners are attached here on every tick, replacing the previous
        // ones. This is the only place they are set in this class, so those controls react only
        // after the first tick.
        optionViews[0].setOnClickListener(view -> onOption0Clicked(view));
        optionViews[1].setOnClickListener(view -> onOption1Clicked(view));
        optionViews[2].setOnClickListener(view -> onOption2Clicked(view));
        optionViews[3].setOnClickListener(view -> onOption3Clicked(view));
        binding.skipButton.setOnClickListener(view -> onSkipClicked(view));
    }

    /**
     * The advanceAfter methods run from the 500 ms delayed handlers, so the marked answer stays
     * visible before the next question loads.
     */
    private void advanceAfterWrongOption0() {
        proceedToNextQuestion();
    }

    private void advanceAfterCorrectOption0() {
        proceedToNextQuestion();
    }

    /**
     * Handles a pick of slot 0. A correct pick freezes the options, stops the timer, scores by
     * attemptIndex before resetting it, marks the option and advances after 500 ms. A wrong pick
     * marks and disables only this option, records the word as missed and increments attemptIndex.
     * Once attemptIndex reaches maxAttempts, the correct option is revealed and the question ends;
     * otherwise the other options stay usable and the timer keeps running.
     */
    private void onOption0Clicked(View view) {
        binding.skipButton.setEnabled(false);
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        if (correctOptionIndex == 0) {
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            countdownTimer.cancel();
            // Both counters read attemptIndex, so they must run before the reset below.
            countCorrectByAttempt();
            addScoreByAttempt();
            attemptIndex = 0;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            // Decremented before the delay so that the delayed proceedToNextQuestion loads the
            // next word.
            currentWordIndex--;
            new Handler().postDelayed(() -> advanceAfterCorrectOption0(), 500);
            return;
        }
        optionViews[0].setBackgroundResource(DrawableIds.optionWrong);
        optionViews[0].setEnabled(false);
        wrongPicked[0] = true;
        if (soundEnabled) {
            soundPlayer.play(SoundIds.wrongAnswer);
        }
        showFirstAttemptHint();
        // Every wrong pick appends the word, so a word missed twice before a correct pick appears
        // twice.
        favoriteIds.add(quizWordIds.get(currentWordIndex));
        attemptIndex++;
        // In a scored quiz, the third wrong pick makes attemptIndex 3, which reaches maxAttempts
        // 3. In the single-attempt type maxAttempts is 0, so the first wrong pick ends the
        // question.
        if (attemptIndex >= maxAttempts) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            currentWordIndex--;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            countdownTimer.cancel();
            new Handler().postDelayed(() -> advanceAfterWrongOption0(), 500);
            return;
        }
    }

    private void advanceAfterWrongOption1() {
        proceedToNextQuestion();
    }

    private void advanceAfterCorrectOption1() {
        proceedToNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 1.
     */
    private void onOption1Clicked(View view) {
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        binding.skipButton.setEnabled(false);
        if (correctOptionIndex == 1) {
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            countdownTimer.cancel();
            countCorrectByAttempt();
            addScoreByAttempt();
            attemptIndex = 0;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentWordIndex--;
            new Handler().postDelayed(() -> advanceAfterCorrectOption1(), 500);
            return;
        }
        optionViews[1].setBackgroundResource(DrawableIds.optionWrong);
        optionViews[1].setEnabled(false);
        wrongPicked[1] = true;
        if (soundEnabled) {
            soundPlayer.play(SoundIds.wrongAnswer);
        }
        showFirstAttemptHint();
        favoriteIds.add(quizWordIds.get(currentWordIndex));
        attemptIndex++;
        if (attemptIndex >= maxAttempts) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            currentWordIndex--;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            countdownTimer.cancel();
            new Handler().postDelayed(() -> advanceAfterWrongOption1(), 500);
            return;
        }
    }

    private void advanceAfterWrongOption2() {
        proceedToNextQuestion();
    }

    private void advanceAfterCorrectOption2() {
        proceedToNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 2.
     */
    private void onOption2Clicked(View view) {
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        binding.skipButton.setEnabled(false);
        if (correctOptionIndex == 2) {
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            countdownTimer.cancel();
            countCorrectByAttempt();
            addScoreByAttempt();
            attemptIndex = 0;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentWordIndex--;
            new Handler().postDelayed(() -> advanceAfterCorrectOption2(), 500);
            return;
        }
        optionViews[2].setBackgroundResource(DrawableIds.optionWrong);
        if (soundEnabled) {
            soundPlayer.play(SoundIds.wrongAnswer);
        }
        showFirstAttemptHint();
        optionViews[2].setEnabled(false);
        wrongPicked[2] = true;
        favoriteIds.add(quizWordIds.get(currentWordIndex));
        attemptIndex++;
        if (attemptIndex >= maxAttempts) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            currentWordIndex--;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            countdownTimer.cancel();
            new Handler().postDelayed(() -> advanceAfterWrongOption2(), 500);
            return;
        }
    }

    private void advanceAfterWrongOption3() {
        proceedToNextQuestion();
    }

    private void advanceAfterCorrectOption3() {
        proceedToNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 3.
     */
    private void onOption3Clicked(View view) {
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        binding.skipButton.setEnabled(false);
        if (correctOptionIndex == 3) {
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            countdownTimer.cancel();
            countCorrectByAttempt();
            addScoreByAttempt();
            attemptIndex = 0;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentWordIndex--;
            new Handler().postDelayed(() -> advanceAfterCorrectOption3(), 500);
            return;
        }
        optionViews[3].setBackgroundResource(DrawableIds.optionWrong);
        if (soundEnabled) {
            soundPlayer.play(SoundIds.wrongAnswer);
        }
        optionViews[3].setEnabled(false);
        wrongPicked[3] = true;
        showFirstAttemptHint();
        favoriteIds.add(quizWordIds.get(currentWordIndex));
        attemptIndex++;
        if (attemptIndex >= maxAttempts) {
            optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setEnabled(false);
            }
            currentWordIndex--;
            binding.hintButton.setEnabled(false);
            binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
            countdownTimer.cancel();
            new Handler().postDelayed(() -> advanceAfterWrongOption3(), 500);
            return;
        }
    }

    /**
     * Cancels the timer once more before advancing, after the 500 ms skip delay.
     */
    private void advanceAfterSkip() {
        countdownTimer.cancel();
        proceedToNextQuestion();
    }

    /**
     * Skips the current question. It counts the question as both skipped and missed, stops the
     * timer, and disables the options and hint. It then advances after 500 ms with the index
     * already decremented.
     */
    private void onSkipClicked(View view) {
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipDisabled));
        binding.skipButton.setEnabled(false);
        skippedCount++;
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setEnabled(false);
        }
        favoriteIds.add(quizWordIds.get(currentWordIndex));
        countdownTimer.cancel();
        currentWordIndex--;
        binding.hintButton.setEnabled(false);
        binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
        new Handler().postDelayed(() -> advanceAfterSkip(), 500);
    }

    /**
     * Resume button: hides the pause panel and clears panelOpen so timer ticks resume. The options
     * come back only when the question's images are ready. onExitCancelled reuses this through
     * performClick.
     */
    private void onOverlayCloseClicked(View view) {
        if (ready) {
            enableOptions();
            panelOpen = false;
        }
        binding.pauseOverlay.setVisibility(View.INVISIBLE);
        binding.pauseMenu.setVisibility(View.INVISIBLE);
        panelOpen = false;
    }

    /**
     * Flips the in-memory flag that gates every sound this activity plays, and updates the button
     * image.
     */
    private void onSoundToggleClicked(View view) {
        if (soundEnabled) {
            soundEnabled = false;
            binding.soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOff));
            return;
        }
        soundEnabled = true;
        binding.soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOn));
    }

    /**
     * Pause button: disables the controls and sets panelOpen, which stops the countdown ticks.
     */
    private void onOverlayOpenClicked(View view) {
        disableOptions();
        binding.pauseOverlay.setVisibility(View.VISIBLE);
        binding.pauseMenu.setVisibility(View.VISIBLE);
        panelOpen = true;
    }

    /**
     * Ok in the hint dialog: resumes the countdown, disables the hint for this question and stores
     * the daily count plus one. It also runs for premium users, where currentCount is 0 so 1 is
     * stored, and when the limit message was shown.
     */
    private void onLimitDialogOk(int currentCount, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (panelOpen) {
            panelOpen = false;
        }
        binding.hintButton.setEnabled(false);
        binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
        NetworkUtils.setDailyAttemptCount(this, currentCount + 1);
    }

    /**
     * Hint button. It sets panelOpen so the countdown pauses while the dialog is up, then builds
     * the message. Premium users get the current word's category. Other users with a stored daily
     * count below 10 get the category plus dailyLimit minus the count, so a count of 3 shows 6. A
     * count of 10 or more shows the limit message instead. Exceptions are printed and swallowed.
     */
    private void onPlayClicked(View view) {
        try {
            if (!panelOpen) {
                panelOpen = true;
            }
            String title;
            String message;

            int currentCount = 0;
            if (!NetworkUtils.isPremium(this)) {
                currentCount = NetworkUtils.getDailyAttemptCount(this);
                if (currentCount < 10) {
                    title = getString(StringIds.hintTitle);
                    message = getString(StringIds.hintMessage)
                            + " " + WordStore.getInstance().getEntityCategory((Integer) quizWordIds.get(currentWordIndex))
                            + "." + getString(StringIds.hintsLeftPrefix)
                            + " " + (dailyLimit - currentCount) + " " + getString(StringIds.hintsLeftSuffix);
                } else {
                    title = getString(StringIds.alertTitle);
                    message = getString(StringIds.hintLimitMessage);
                }
            } else {
                title = getString(StringIds.hintTitle);
                message = getString(StringIds.hintMessage) + " " + WordStore.getInstance().getEntityCategory((Integer) quizWordIds.get(currentWordIndex)) + ".";
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // Copied into an effectively final local so the button lambda can capture it.
            int finalCurrentCount = currentCount;
            dialogBuilder.setCancelable(false);
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setBackgroundColor(this.getResources().getColor(ColorIds.dialogTitleBackground));
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
            dialogBuilder.setCustomTitle(titleView);
            dialogBuilder.setMessage(message);

            dialogBuilder.setPositiveButton("Ok", (dialog, which) -> onLimitDialogOk(finalCurrentCount, dialog, which));
            AlertDialog dialog = dialogBuilder.show();
            Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
            positiveButton.setTransformationMethod(null);
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setGravity(Gravity.CENTER);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Back with a panel open closes it, as Resume does. Otherwise it disables the controls, shows
	 * the overlay without the pause menu, pauses the countdown and asks whether to leave.
	 */
	@Override
	public void onBackPressed() {
		if (panelOpen) {
			if (ready) {
                enableOptions();
                panelOpen = false;
            }
            binding.pauseOverlay.setVisibility(View.INVISIBLE);
            binding.pauseMenu.setVisibility(View.INVISIBLE);
            panelOpen = false;
			return;
		}
		disableOptions();
        binding.pauseOverlay.setVisibility(View.VISIBLE);
		panelOpen = true;
		showExitDialog();
	}

	/**
	 * Yes in the exit dialog: stops the timer, which may be null before any question has loaded,
	 * and closes the activity.
	 */
	private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        finish();
    }

    /**
     * No in the exit dialog: clicking Resume hides the overlay, clears panelOpen and re-enables
     * the options when ready.
     */
    private void onExitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        binding.resumeButton.performClick();
    }

    private void showExitDialog() {
        String title = getString(StringIds.exitTitle);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setPadding(10, 10, 10, 10);
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(this.getResources().getColor(ColorIds.dialogTitleBackground));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        dialogBuilder.setCustomTitle(titleView);
		String message = getString(StringIds.exitMessage);
		dialogBuilder.setMessage(message);
		dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog, which));
        dialogBuilder.setNegativeButton("No", (dialog, which) -> onExitCancelled(dialog, which));
		AlertDialog dialog = dialogBuilder.show();
		Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
		Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
		positiveButton.setTransformationMethod(null);
		negativeButton.setTransformationMethod(null);
		TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
		messageView.setGravity(Gravity.CENTER);
		dialog.show();
	}

    /**
     * Play Again after an all-skipped round: relaunches this activity with the same word ids,
     * count, name, type and categories, then closes this one.
     */
    private void onPlayAgainClicked(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, OddOneOutQuizActivity.class);
        intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
        intent.putExtra("number_of_qus", totalQuestions);
        intent.putExtra("quizName", quizName);
        intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
        intent.putIntegerArrayListExtra("selCatIds", selectedCategoryIds);
        startActivity(intent);
        finish();
    }

    /**
     * Cancel after an all-skipped round simply closes the activity.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

	/**
	 * Called after every question ends and once from onCreate. It returns early when the activity
	 * is finishing or destroyed, because the 500 ms handlers can fire after it closes. It resets
	 * per-question state. Then it ends the quiz at index -1, stops at an index below -1, or
	 * otherwise checks the connection and loads the next question.
	 */
	private void proceedToNextQuestion() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ready = false;
        attemptIndex = 0;
        binding.hintButton.setEnabled(false);
        binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintDisabled));
        disableOptions();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The last question is done. The controls are frozen, and then either Play Again is
        // offered when every question was skipped, or the result is stored and the score card
        // opens.
        if (currentWordIndex == -1) {
			for (int i = 0; i < 4; i++) {
				optionViews[i].setClickable(false);
			}
            binding.skipButton.setClickable(false);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            if (skippedCount == totalQuestions) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                TextView titleView = new TextView(this);
                titleView.setText(StringIds.allSkippedTitle);
                titleView.setBackgroundColor(this.getResources().getColor(ColorIds.dialogTitleBackground));
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(20);
                dialogBuilder.setCustomTitle(titleView);
                dialogBuilder.setMessage(StringIds.allSkippedMessage);
                dialogBuilder.setInverseBackgroundForced(true);
                dialogBuilder.setPositiveButton("Play Again", (dialog, which) -> onPlayAgainClicked(dialog, which));
                dialogBuilder.setNegativeButton("Cancel", (dialog, which) -> onCancelClicked(dialog, which));
				AlertDialog dialog = dialogBuilder.show();
				Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
				Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
				positiveButton.setTransformationMethod(null);
				negativeButton.setTransformationMethod(null);
				TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
				messageView.setGravity(Gravity.CENTER);
				dialog.show();
				return;
			}
			// Stored in ScoreCardActivity's static field, which onClick below also checks and
			// dismisses.
			ScoreCardActivity.progressDialog = ProgressDialog.show(this, null, getString(StringIds.loadingScoreMessage), true);
            ScoreCardActivity.progressDialog.setCancelable(false);
        	ScoreCardActivity.progressDialog.show();
            OddOneOutQuizActivity callback = new OddOneOutQuizActivity();
			Calendar cal = Calendar.getInstance();
			System.out.println("Current time => " + cal.getTime());
			// Day and abbreviated month in the default locale, used as the score card's date
			// label.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd,MMM");
			String dateString = dateFormat.format(cal.getTime());
			if (scoredQuiz) {
                // Scored quiz. The wrong count is questions minus correct picks in any bucket, so
                // skips and timeouts count as wrong. The percentage is the average score per
                // question rounded to two decimals: 733.32 over 10 questions gives 73.33, and the
                // bar value is barScale times 0.7333.
                int totalCorrect = firstAttemptCorrect + secondAttemptCorrect + thirdAttemptCorrect;
                double percentage = Math.round((score / (double) totalQuestions) * 100.0) / 100.0;
                double fraction = percentage / 100.0;
				System.out.println(fraction);
				StockDatabase.getInstance().insertScoreCard(dateString,
                        firstAttemptCorrect, secondAttemptCorrect, thirdAttemptCorrect,
                        totalQuestions - totalCorrect, totalCorrect, totalQuestions,
                        ScoreCardActivity.barScale * fraction, percentage, 1);
			} else {
                // Single-attempt quiz. Each question adds at most one missed id, so the correct
                // count is questions minus missed. Progress is the correct count over a fixed 25,
                // rounded to two decimals, so 10 gives 0.4. The percentage is the rounded ratio,
                // so 7 of 10 gives 0.7, stored as the integer 70.
                int correctCount = totalQuestions - favoriteIds.size();
                double progress = Math.round((correctCount / 25.0) * 100.0) / 100.0;
                double percentage = Math.round(((double) correctCount / (double) totalQuestions) * 100.0) / 100.0;
				System.out.println(progress);
				StockDatabase.getInstance().insertScoreCard(dateString, 0, 0, 0,
						totalQuestions - correctCount, correctCount, totalQuestions,
                        ScoreCardActivity.barScale * progress, (int) Math.round(percentage * 100), 0);
			}
			Intent intent = new Intent(this, ScoreCardActivity.class);
			intent.putExtra("number_of_qus", totalQuestions);
			intent.putExtra("skipped", skippedCount);
			intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
			intent.putExtra("quizName", quizName);
			intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
			intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
			intent.putIntegerArrayListExtra("favoritesId", favoriteIds);
            intent.putIntegerArrayListExtra("selCatIds", selectedCategoryIds);
            intent.putExtra("interface", callback);
            // Closes this quiz and opens the score card with the extras above, including the
            // shuffled word list and the missed ids.
            finish();
			startActivity(intent);
			return;
		}
        // An index below -1 means it was decremented again after the final question. Only the
        // timer is stopped, and nothing is loaded.
        if (currentWordIndex < -1) {
            countdownTimer.cancel();
            return;
        }
        checkConnectionAndStart();
	}

	/**
	 * Shows the loading view, fetches shuffled related words as distractors, resets the four
	 * options to the placeholder and clears their wrong marks, then starts ImageDownloadTask on
	 * the image paths. The question number counts up as the index counts down: 10 questions at
	 * index 9 show question 1.
	 */
	private void loadQuestion() {
        binding.loadingView.setVisibility(View.VISIBLE);
        distractorIds = new ArrayList();
        // The list is replaced by the store's result. Shuffling it varies which distractor fills
        // which slot.
        distractorIds = WordStore.getInstance().getRandomRelatedEntityIds((Integer) quizWordIds.get(currentWordIndex));
        Collections.shuffle(distractorIds);
        questionNumber = totalQuestions - currentWordIndex;
        binding.questionNumberText.setText(Integer.toString(questionNumber));
        Bitmap placeholderBitmap = ((BitmapDrawable) getResources().getDrawable(DrawableIds.imagePlaceholder)).getBitmap();
        for (int i = 0; i < optionViewIds.length; i++) {
            optionViews[i].setBackgroundResource(DrawableIds.optionBackground);
            optionViews[i].setImageBitmap(placeholderBitmap);
            wrongPicked[i] = false;
        }
        // Distractor images first, the odd word's image last
        ArrayList imagePaths = new ArrayList();
        for (int i = 0; i < distractorIds.size(); i++) {
            imagePaths.add(WordStore.getInstance().getEntityImage((Integer) distractorIds.get(i)));
        }
        imagePaths.add(WordStore.getInstance().getEntityImage((Integer) quizWordIds.get(currentWordIndex)));
        binding.timerText.setText("" + timePerQuestion);
        new ImageDownloadTask(imagePaths).execute(new Void[0]);
    }

    /**
     * Fetches one bitmap per path off the UI thread, using the local cache folder imageBaseDir.
     * Back on the UI thread, it places the bitmaps in the options and starts the countdown.
     */
    class ImageDownloadTask extends AsyncTask<Void, Void, String> {

        /**
         * Bitmap downloaded for the current path when no cached file exists; reset on each
         * iteration.
         */
        private Bitmap downloaded;
        private final ArrayList imagePaths;
        // One picture per path: the distractors' first, the odd word's last
        private final Bitmap[] bitmaps;
        /**
         * Network address of the path being processed; its last segment names the cache file.
         */
        String currentUrl;

        ImageDownloadTask(ArrayList imagePaths) {
            this.imagePaths = imagePaths;
            this.bitmaps = new Bitmap[imagePaths.size()];
        }

        // Caches each image locally; a cached file that cannot be decoded is downloaded again
        protected String doInBackground(Void... params) {
            for (int i = 0; i < this.imagePaths.size(); i++) {
                URL url;
                Bitmap imageBitmap;
                downloaded = null;
                // The address is a fixed base followed by the stored path. The cache file takes
                // only its last segment, so two paths ending in the same name share one file.
                currentUrl = "https://cdn.example/images/" + (String) this.imagePaths.get(i);
                File imageFile = new File(imageBaseDir + getFileName(this.currentUrl));
                if (imageFile.exists()) {
                    try {
                        String imagePath = imageBaseDir + getFileName(currentUrl);
                        try (FileInputStream imageStream = new FileInputStream(imagePath)) {
                            imageBitmap = BitmapFactory.decodeStream(imageStream);
                        }
                        if (imageBitmap == null && imageFile.exists()) {
                            imageFile.delete();
                            url = new URL(this.currentUrl);
                            try (InputStream urlStream = url.openStream()) {
                                imageBitmap = BitmapFactory.decodeStream(urlStream);
                            }
                            if (imageBitmap != null) {
                                saveBitmap(imageBaseDir + getFileName(currentUrl), imageBitmap);
                            }
                        }
                        // A path that fails to decode or download leaves null here, and its option
                        // keeps the placeholder.
                        bitmaps[i] = imageBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Not cached yet: download, decode and save a copy. On any failure the slot
                    // stays null.
                    try {
                        url = new URL(currentUrl);
                        try (InputStream urlStream = url.openStream()) {
                            downloaded = BitmapFactory.decodeStream(urlStream);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        downloaded = null;
                    }
                    if (downloaded != null) {
                        saveBitmap(imageBaseDir + getFileName(currentUrl), downloaded);
                    }
                    bitmaps[i] = downloaded;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread and shows the question only if still connected. Otherwise
            // checkConnectionAndStart either reloads the question or shows the retry dialog.
            if (SyncState.isConnectedOrNotify(getApplicationContext(), Boolean.FALSE, null)) {
                ready = true;
                binding.loadingView.setVisibility(View.INVISIBLE);
                binding.hintButton.setEnabled(true);
                binding.hintButton.setBackground(ButtonDrawables.getDrawable(OddOneOutQuizActivity.this, DrawableIds.hintEnabled));
                binding.skipButton.setEnabled(true);
                binding.skipButton.setVisibility(View.VISIBLE);
                binding.skipButton.setBackground(ButtonDrawables.getDrawable(OddOneOutQuizActivity.this, DrawableIds.skipEnabled));
                correctOptionIndex = random.nextInt(4);
                // The odd word's picture goes to the correct option, the others in order; a
                // missing picture leaves the placeholder.
                for (int i = 0, d = 0; i < 4; i++) {
                    // With three distractors and correctOptionIndex 1, slot 0 gets distractor 0,
                    // slot 1 the quiz word, and slots 2 and 3 get distractors 1 and 2. With fewer
                    // distractors, the later slots get null and keep the placeholder.
                    Bitmap bitmap = i == correctOptionIndex ? bitmaps[bitmaps.length - 1] : (d < bitmaps.length - 1 ? bitmaps[d++] : null);
                    if (bitmap != null) {
                        optionViews[i].setImageBitmap(bitmap);
                    }
                }
                enableOptions();
                // Any earlier timer is cancelled first so that only one counts down.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                timeLeft = timePerQuestion;
                countdownTimer = new Timer();
                // Ticks once per second while the pause panel is closed
                countdownTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (!panelOpen) {
                            // The TimerTask runs on the Timer's own thread, so the tick is posted
                            // to the UI thread, where the views are changed.
                            runOnUiThread(() -> onTimerTick());
                        }
                    }
                }, 500, 1000);
                // Enables every option again. wrongPicked was cleared in loadQuestion, so for a
                // fresh question this matches enableOptions.
                for (int i = 0; i < 4; i++) {
                    optionViews[i].setEnabled(true);
                    optionViews[i].scrollTo(0, 0);
                }
                binding.skipButton.setEnabled(true);
                binding.skipButton.setBackground(ButtonDrawables.getDrawable(OddOneOutQuizActivity.this, DrawableIds.skipEnabled));
                return;
            }
            checkConnectionAndStart();
        }
    }

    /**
     * Writes the bitmap as PNG to outputPath, creating the parent folders first. The quality value
     * has no effect for the lossless PNG format. Errors are printed and ignored, and outputPath is
     * returned whether or not the write worked.
     */
    private String saveBitmap(String outputPath, Bitmap bitmap) {
        try {
            File file = new File(outputPath);
            new File(file.getParent()).mkdirs();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputPath;
    }

    /**
     * Sets up the screen and starts the first question. A launchState of 0 on SplashActivity sends
     * the user to the splash screen instead. The quizType and selCatIds extras must be present,
     * since they are dereferenced directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        try {
            Analytics.getInstance(this).logEvent("Odd one out Quiz Play View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityOddOneOutQuiz);
        isHomeScreen = Boolean.FALSE;
        optionViews = new ImageView[4];
        loadBannerAd(this, ViewIds.adView);
        binding.soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOn));
        binding.skipButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.skipEnabled));
        binding.headerView.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.headerBackground));
        binding.pauseButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.pauseBackground));
        binding.hintButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.hintEnabled));
        binding.resumeButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.resumeBackground));
        Intent intent = getIntent();
        quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
        // The question count arrives in number_of_qus, defaulting to 1, and is held in
        // currentWordIndex until totalQuestions is set below.
        currentWordIndex = intent.getIntExtra("number_of_qus", 1);
        selectedCategoryIds = intent.getIntegerArrayListExtra("selCatIds");
        quizName = intent.getStringExtra("quizName");
        quizType = intent.getStringExtra("quizType");
        if (quizName == null) {
            quizName = "";
        }
        // The single-attempt type ends a question on the first wrong pick and uses the unscored
        // result formula.
        if (quizType.equalsIgnoreCase(getString(StringIds.singleAttemptQuizType))) {
            scoredQuiz = false;
            maxAttempts = 0;
        } else {
            scoredQuiz = true;
            maxAttempts = 3;
        }
        // The category view is hidden when only one category was selected.
        if (selectedCategoryIds.size() == 1) {
            binding.categoryView.setVisibility(View.GONE);
        } else {
            binding.categoryView.setVisibility(View.VISIBLE);
        }
        setupActionBar(quizType, null, null, true);
        favoriteIds = new ArrayList();
        // Images are cached in a dbimages folder under the external directory, or under the
        // internal one when the external path comes back empty.
        if (NetworkUtils.getExternalDir(this).equalsIgnoreCase("")) {
            imageBaseDir = NetworkUtils.getInternalDir(this);
        } else {
            imageBaseDir = NetworkUtils.getExternalDir(this);
        }
        imageBaseDir = imageBaseDir + "/dbimages/";
        for (int i = 0; i < optionViewIds.length; i++) {
            optionViews[i] = (ImageView) findViewById(optionViewIds[i]);
        }
        soundPlayer = new SoundPlayer(this);
        // Clamps the count to the words available, so 10 requested with 8 ids gives 8 questions.
        if (quizWordIds.size() < currentWordIndex) {
            currentWordIndex = quizWordIds.size();
        }
        binding.totalQuestionsText.setText("" + currentWordIndex);
        // Shuffled here, so each launch, including Play Again, asks the words in a new order.
        Collections.shuffle(quizWordIds);
        totalQuestions = currentWordIndex;
        // The first question uses the last id. proceedToNextQuestion starts the asynchronous load
        // before the remaining listeners below are attached.
        currentWordIndex = totalQuestions - 1;
        proceedToNextQuestion();
        binding.resumeButton.setOnClickListener(view -> onOverlayCloseClicked(view));
        // The stored sound preference replaces the default button image set earlier.
        soundEnabled = NetworkUtils.isSoundEnabled(this);
        if (soundEnabled) {
            binding.soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOn));
            soundPlayer.play(SoundIds.quizStart);
        } else {
            binding.soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOff));
        }
        binding.soundButton.setOnClickListener(view -> onSoundToggleClicked(view));
        binding.pauseButton.setOnClickListener(view -> onOverlayOpenClicked(view));
        binding.hintButton.setOnClickListener(view -> onPlayClicked(view));
    }

    /**
     * Setting panelOpen stops the countdown ticks while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        panelOpen = true;
    }

    /**
     * Every resume except the first shows the pause panel and disables the controls, so the player
     * continues with the Resume button. panelOpen stays true from onPause until then.
     */
    @Override
    public void onResume() {
        if (firstResume) {
            firstResume = false;
        } else {
            binding.pauseOverlay.setVisibility(View.VISIBLE);
            binding.pauseMenu.setVisibility(View.VISIBLE);
            disableOptions();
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

	/**
	 * Dismisses the score-card progress dialog if it is showing and this activity is not
	 * finishing.
	 */
	@Override
	public void onClick() {
		if (!isFinishing() && ScoreCardActivity.progressDialog != null && ScoreCardActivity.progressDialog.isShowing()) {
			ScoreCardActivity.progressDialog.dismiss();
		}
	}
}
