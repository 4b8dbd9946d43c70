/*
 * Runs a picture quiz: each question shows an image for one word and four names to choose from,
 * counts down a per-question timer, scores the answer and, after the last question, stores a score
 * card and opens ScoreCardActivity. onCreate reads the word list and question count, then
 * currentIndex counts down from totalQuestions - 1 to -1, with finishOrNextQuestion deciding at
 * each step whether to load the next question or end the quiz. startQuiz resets the option views
 * and starts LoadQuestionTask, which loads the image from a local cache or the network in the
 * background and then fills the options and starts a Timer. Answer, skip and timeout handlers all
 * disable input, decrement currentIndex and post finishOrNextQuestion after 350 ms. The isPaused
 * flag is shared by the timer thread, the lifecycle callbacks, the pause panel and the back key.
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
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.callback.ClickActionView;

import app.util.SyncState;

import binding.IdentifyNameQuizBinding;

import app.util.WordStore;

import app.util.StockDatabase;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;

import androidx.appcompat.content.res.AppCompatResources;

import app.prefs.NetworkUtils;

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

public class IdentifyNameFromImageQuizActivity extends ActionBarImplementation
        implements ClickActionView {
    /**
     * The four answer views, filled in onCreate in the order of optionIds, so slot n here is the
     * view with id optionIds[n].
     */
    private TextView[] optionViews;
    /**
     * Word ids for the quiz, shuffled in onCreate; questions are read from the end of the list
     * backwards as currentIndex falls.
     */
    private ArrayList quizWordIds;
    /**
     * Gets one entry per wrong click, skip or timeout, so a word missed twice in one question
     * appears twice; it is passed to the score card as "favoritesId".
     */
    private ArrayList missedWordIds;
    /**
     * Candidate wrong-answer ids drawn from the selected categories; shuffled before every
     * question and consumed from the front by showQuestion.
     */
    private ArrayList distractorIds;
    private ArrayList selCatNames;
    /**
     * Wrong clicks on the current question; reset when a question is answered right and in
     * finishOrNextQuestion, and read by addScore and countNoMistakeResult.
     */
    private int mistakeCount = 0;
    /**
     * A question ends once mistakeCount reaches this: 3 in timed mode (only the right option is
     * left by then) and 0 in single-attempt mode, so the first wrong click ends it.
     */
    private int maxMistakes = 3;
    /**
     * Questions answered right after zero, one and two mistakes respectively.
     */
    private int firstTryCount = 0;
    private int secondTryCount = 0;
    private int thirdTryCount = 0;
    /**
     * Sum of per-question points; only the timed branch of finishOrNextQuestion turns it into a
     * result.
     */
    private double score = 0;
    /**
     * Points for a right answer after zero, one or two mistakes.
     */
    private double firstTryPoints = 100;
    private double secondTryPoints = 66.66;
    private double thirdTryPoints = 33.33;
    /**
     * True for every quiz type except the single-attempt one; picks the scoring branch and whether
     * the mistake hint can show.
     */
    private boolean isTimedQuiz = false;
    /**
     * While true, timer ticks are dropped, so the countdown stands still; set by onPause, the
     * pause button and the back key.
     */
    private boolean isPaused = false;
    /**
     * Lets onResume tell the launch resume from a return to the screen.
     */
    private boolean isFirstResume = true;
    private boolean isSoundOn = false;
    private Timer countdownTimer;
    private Random random = new Random();
    private SoundPlayer soundPlayer;
    /**
     * Index into quizWordIds of the current question; -1 after the last one means the quiz is
     * over.
     */
    private int currentIndex = 0;
    /**
     * Number of questions actually asked: the requested count capped at the list size.
     */
    private int totalQuestions = 0;
    /**
     * One-based number of the current question shown on screen.
     */
    private int answeredCount = 0;
    /**
     * Slot 0 to 3 that holds the right answer, chosen at random per question.
     */
    private int correctOption = -1;
    /**
     * Seconds left for the current question, counted down by onTimerTick.
     */
    private int timeLeft = 40;
    private int skippedCount = 0;
    /**
     * Starting value for timeLeft on each question.
     */
    private int timePerQuestion = 40;
    private int[] optionIds = {
            ViewIds.optionOne, ViewIds.optionTwo, ViewIds.optionThree, ViewIds.optionFour
    };
    /**
     * True from the moment a question's options are filled until finishOrNextQuestion; resuming
     * from pause re-enables options only while it holds.
     */
    private boolean isQuestionActive = false;
    /**
     * Marks slots already clicked wrong on this question so resuming keeps them disabled; cleared
     * by startQuiz.
     */
    private boolean[] wrongOptions = new boolean[4];

    /**
     * Cache folder for question images, ending with "/dbimages/" so a file name can be appended
     * directly.
     */
    private String imageDirectory;
    private String quizType;
    private IdentifyNameQuizBinding binding;

    /**
     * Loads the current question's image off the main thread, then on the main thread fills the
     * options and starts the countdown; a new task is created for every question.
     */
    class LoadQuestionTask extends AsyncTask {
        String imageUrl;
        private Bitmap bitmap;

        /**
         * Builds the image URL from the word's stored image name, uses the cached file named after
         * the URL's last path segment when it decodes, and otherwise downloads and caches the
         * image; any failure leaves bitmap null and the placeholder stays on screen.
         */
        protected String doInBackground(Void... voidArr) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            this.bitmap = null;
            this.imageUrl = "https://storage.googleapis.com/example_bucket/" + WordStore.getInstance().getEntityImage((Integer) IdentifyNameFromImageQuizActivity.this.quizWordIds.get(IdentifyNameFromImageQuizActivity.this.currentIndex));
            // The cache file name is the text after the URL's last slash, so an image name ending
            // in "/birds/owl.png" is stored as "owl.png"; two images with the same final segment
            // share one cache file.
            File file = new File(IdentifyNameFromImageQuizActivity.this.imageDirectory + IdentifyNameFromImageQuizActivity.this.fileNameFromUrl(this.imageUrl));
            if (file.exists()) {
                try {
                    // A cached file that cannot be decoded is replaced by a fresh download
                    try (FileInputStream fileInputStream = new FileInputStream(IdentifyNameFromImageQuizActivity.this.imageDirectory + IdentifyNameFromImageQuizActivity.this.fileNameFromUrl(this.imageUrl))) {
                        this.bitmap = BitmapFactory.decodeStream(fileInputStream);
                    }
                    if (this.bitmap == null && file.exists()) {
                        file.delete();
                        Bitmap downloaded = null;
                        try {
                            try (InputStream inputStream = new URL(this.imageUrl).openStream()) {
                                downloaded = BitmapFactory.decodeStream(inputStream);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (downloaded != null) {
                            IdentifyNameFromImageQuizActivity.this.saveBitmap(IdentifyNameFromImageQuizActivity.this.imageDirectory + IdentifyNameFromImageQuizActivity.this.fileNameFromUrl(this.imageUrl), downloaded);
                        }
                        this.bitmap = downloaded;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // No cached copy: download, decode and cache only when decoding succeeded.
                try {
                    try (InputStream inputStream = new URL(this.imageUrl).openStream()) {
                        this.bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.bitmap = null;
                }
                if (this.bitmap != null) {
                    IdentifyNameFromImageQuizActivity.this.saveBitmap(IdentifyNameFromImageQuizActivity.this.imageDirectory + IdentifyNameFromImageQuizActivity.this.fileNameFromUrl(this.imageUrl), this.bitmap);
                }
            }
            // The result is unused; showQuestion works from the bitmap field and the activity's
            // state.
            return null;
        }

        /**
         * Connectivity is checked again here; without it no options are filled and showRetryDialog
         * puts up the no-connection dialog, whose Retry starts the same question over.
         */
        protected void showQuestion(String str) {
            if (SyncState.isConnectedOrNotify(IdentifyNameFromImageQuizActivity.this.getApplicationContext(), false, null)) {
                IdentifyNameFromImageQuizActivity.this.isQuestionActive = true;
                // Picks a slot from 0 to 3 for the right answer.
                IdentifyNameFromImageQuizActivity.this.correctOption = IdentifyNameFromImageQuizActivity.this.random.nextInt(4);
                if (this.bitmap != null) {
                    IdentifyNameFromImageQuizActivity.this.binding.questionImage.setImageBitmap(this.bitmap);
                }
                // The right answer goes to a random slot; distractors equal to the current word are skipped
                int i = 0;
                for (int slot = 0; slot < 4; slot++) {
                    if (slot == IdentifyNameFromImageQuizActivity.this.correctOption) {
                        IdentifyNameFromImageQuizActivity.this.optionViews[IdentifyNameFromImageQuizActivity.this.correctOption].setText(WordStore.getInstance().getEntityName(((Integer) IdentifyNameFromImageQuizActivity.this.quizWordIds.get(IdentifyNameFromImageQuizActivity.this.currentIndex)).intValue()));
                    } else if (IdentifyNameFromImageQuizActivity.this.distractorIds.get(i).equals(IdentifyNameFromImageQuizActivity.this.quizWordIds.get(IdentifyNameFromImageQuizActivity.this.currentIndex))) {
                        IdentifyNameFromImageQuizActivity.this.optionViews[slot].setText(WordStore.getInstance().getEntityName(((Integer) IdentifyNameFromImageQuizActivity.this.distractorIds.get(i + 1)).intValue()));
                        i += 2;
                    } else {
                        IdentifyNameFromImageQuizActivity.this.optionViews[slot].setText(WordStore.getInstance().getEntityName(((Integer) IdentifyNameFromImageQuizActivity.this.distractorIds.get(i)).intValue()));
                        i++;
                    }
                }
                // Each question restarts from timePerQuestion; startQuiz has already cancelled the
                // previous Timer, so only one runs.
                IdentifyNameFromImageQuizActivity.this.timeLeft = IdentifyNameFromImageQuizActivity.this.timePerQuestion;
                IdentifyNameFromImageQuizActivity.this.countdownTimer = new Timer();
                // First tick after 500 ms, then every second on the Timer's own thread; the work
                // is posted to the UI thread because onTimerTick touches views.
                IdentifyNameFromImageQuizActivity.this.countdownTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Ticks arriving while paused are dropped without cancelling the Timer, so
                        // the countdown resumes where it stopped.
                        if (!IdentifyNameFromImageQuizActivity.this.isPaused) {
                            IdentifyNameFromImageQuizActivity.this.runOnUiThread(() -> IdentifyNameFromImageQuizActivity.this.onTimerTick());
                        }
                    }
                }, 500, 1000);
                // Reset scroll so long option texts start at their top.
                for (int slot = 0; slot < 4; slot++) {
                    IdentifyNameFromImageQuizActivity.this.optionViews[slot].setEnabled(true);
                    IdentifyNameFromImageQuizActivity.this.optionViews[slot].scrollTo(0, 0);
                }
                // If the user paused during loading, options stay disabled until the pause panel
                // is closed.
                if (IdentifyNameFromImageQuizActivity.this.isPaused) {
                    IdentifyNameFromImageQuizActivity.this.disableOptions();
                    return;
                } else {
                    IdentifyNameFromImageQuizActivity.this.enableOptions();
                    return;
                }
            }
            IdentifyNameFromImageQuizActivity.this.showRetryDialog();
        }

        @Override
        protected void onPostExecute(Object obj) {
            showQuestion((String) obj);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The raw AsyncTask entry point; forwards to the Void version above.
            return doInBackground((Void[]) objects);
        }
    }

    /**
     * Counts a right answer in the bucket matching mistakeCount; must run before mistakeCount is
     * reset, and values above 2 count nowhere.
     */
    private void countNoMistakeResult() {
        int i = this.mistakeCount;
        if (i != 0) {
            if (i == 1) {
                this.secondTryCount++;
            } else if (i == 2) {
                this.thirdTryCount++;
            }
        } else {
            this.firstTryCount++;
        }
    }

    /**
     * Adds points by mistakeCount, e.g. a right answer after one mistake adds 66.66; like
     * countNoMistakeResult it must run before mistakeCount is reset.
     */
    private void addScore() {
        int i = this.mistakeCount;
        if (i != 0) {
            if (i == 1) {
                this.score += this.secondTryPoints;
            } else if (i == 2) {
                this.score += this.thirdTryPoints;
            }
        } else {
            this.score += this.firstTryPoints;
        }
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none, since
     * lastIndexOf then returns -1.
     */
    private String fileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Despite the name, this is the normal way to start a question: when connected it calls
     * startQuiz directly, and the dialog is shown only when offline.
     */
    private void showRetryDialog() {
        if (SyncState.isConnectedOrNotify(this, false, null)) {
            startQuiz();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView = new TextView(this);
        textView.setText(StringIds.noConnectionTitle);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20.0f);
        builder.setCustomTitle(textView);
        builder.setCancelable(false);
        builder.setMessage(StringIds.noConnectionMessage);
        // Retry dismisses and runs this method again, so the connection is re-checked each time;
        // Quit closes the activity.
        builder.setPositiveButton("Retry", (dialogInterface, i) -> IdentifyNameFromImageQuizActivity.this.onRetryClicked(dialogInterface, i));
        builder.setNegativeButton("Quit", (dialogInterface, i) -> IdentifyNameFromImageQuizActivity.this.onQuitClicked(dialogInterface, i));
        // Passing null to setTransformationMethod makes the button labels show exactly as written
        // instead of through the theme's text transformation.
        Dialog dialog = builder.show();
        ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
        ((Button) dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Runs once per second on the UI thread. The displayed value is shown before decrementing, so
     * with 40 seconds the screen goes 40 down to 1 and the next tick, at timeLeft 0, ends the
     * question as missed.
     */
    private void onTimerTick() {
        if (this.timeLeft <= 0) {
            this.timeLeft = 0;
            this.binding.skipButton.setEnabled(false);
            this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
            this.countdownTimer.cancel();
            // Moving to the previous index and posting the advance matches the answer and skip
            // handlers; the 350 ms delay leaves the highlighted right answer visible.
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceAfterTimeout(), 350);
        } else {
            this.binding.timerText.setText("" + this.timeLeft);
            this.timeLeft = this.timeLeft - 1;
            // After decrementing, so the tick sound plays for the displayed values 5, 4, 3, 2 and
            // 1.
            if (this.timeLeft < 5 && this.isSoundOn) {
                this.soundPlayer.play(SoundIds.timerTick);
            }
        }
        // Option and skip listeners are attached only here, so they take effect from the first
        // tick, 500 ms after a question appears, and are reattached on each tick.
        this.optionViews[0].setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onOption0Clicked(view));
        this.optionViews[1].setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onOption1Clicked(view));
        this.optionViews[2].setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onOption2Clicked(view));
        this.optionViews[3].setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onOption3Clicked(view));
        this.binding.skipButton.setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onSkipClicked(view));
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showRetryDialog();
    }

    private void onQuitClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    /**
     * The advance helpers below are all delayed targets that move on through finishOrNextQuestion.
     */
    private void advanceOption0AfterMistakes() {
        finishOrNextQuestion();
    }

    private void advanceOption0AfterCorrect() {
        finishOrNextQuestion();
    }

    /**
     * Handles a click on slot 0. Right: disable all options, stop the timer, record the try count
     * and points, highlight, then move on. Wrong: mark and disable this slot, record the miss, and
     * end the question once mistakeCount reaches maxMistakes, revealing the right answer.
     */
    private void onOption0Clicked(View view) {
        // Skip is turned off on the first click, so a question with one wrong answer can no longer
        // be skipped.
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        if (this.correctOption == 0) {
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            countNoMistakeResult();
            addScore();
            // Reset after scoring; countNoMistakeResult and addScore above both read the old
            // count.
            this.mistakeCount = 0;
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            if (this.isSoundOn) {
                this.soundPlayer.play(SoundIds.correctAnswer);
            }
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption0AfterCorrect(), 350);
            return;
        }
        this.optionViews[0].setBackgroundResource(DrawableIds.optionWrong);
        this.optionViews[0].setEnabled(false);
        this.wrongOptions[0] = true;
        if (this.isSoundOn) {
            this.soundPlayer.play(SoundIds.wrongAnswer);
        }
        // Called before mistakeCount is incremented, which is how showMistakeWarning detects the
        // first mistake of a question.
        showMistakeWarning();
        this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
        this.mistakeCount++;
        // In single-attempt mode maxMistakes is 0, so this is true after any wrong click; in timed
        // mode it turns true at the third.
        if (this.mistakeCount >= this.maxMistakes) {
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption0AfterMistakes(), 350);
        }
    }

    private void advanceOption1AfterMistakes() {
        finishOrNextQuestion();
    }

    private void advanceOption1AfterCorrect() {
        finishOrNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 1.
     */
    private void onOption1Clicked(View view) {
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        if (this.correctOption == 1) {
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            countNoMistakeResult();
            addScore();
            this.mistakeCount = 0;
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            if (this.isSoundOn) {
                this.soundPlayer.play(SoundIds.correctAnswer);
            }
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption1AfterCorrect(), 350);
            return;
        }
        this.optionViews[1].setBackgroundResource(DrawableIds.optionWrong);
        this.optionViews[1].setEnabled(false);
        this.wrongOptions[1] = true;
        if (this.isSoundOn) {
            this.soundPlayer.play(SoundIds.wrongAnswer);
        }
        showMistakeWarning();
        this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
        this.mistakeCount++;
        if (this.mistakeCount >= this.maxMistakes) {
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption1AfterMistakes(), 350);
        }
    }

    private void advanceOption2AfterMistakes() {
        finishOrNextQuestion();
    }

    private void advanceOption2AfterCorrect() {
        finishOrNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 2; here the wrong-answer sound plays before the slot
     * is disabled.
     */
    private void onOption2Clicked(View view) {
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        if (this.correctOption == 2) {
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            countNoMistakeResult();
            addScore();
            this.mistakeCount = 0;
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            if (this.isSoundOn) {
                this.soundPlayer.play(SoundIds.correctAnswer);
            }
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption2AfterCorrect(), 350);
            return;
        }
        this.optionViews[2].setBackgroundResource(DrawableIds.optionWrong);
        if (this.isSoundOn) {
            this.soundPlayer.play(SoundIds.wrongAnswer);
        }
        showMistakeWarning();
        this.optionViews[2].setEnabled(false);
        this.wrongOptions[2] = true;
        this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
        this.mistakeCount++;
        if (this.mistakeCount >= this.maxMistakes) {
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption2AfterMistakes(), 350);
        }
    }

    private void advanceOption3AfterMistakes() {
        finishOrNextQuestion();
    }

    private void advanceOption3AfterCorrect() {
        finishOrNextQuestion();
    }

    /**
     * Same flow as onOption0Clicked, for slot 3.
     */
    private void onOption3Clicked(View view) {
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        if (this.correctOption == 3) {
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            countNoMistakeResult();
            addScore();
            this.mistakeCount = 0;
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            if (this.isSoundOn) {
                this.soundPlayer.play(SoundIds.correctAnswer);
            }
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption3AfterCorrect(), 350);
            return;
        }
        this.optionViews[3].setBackgroundResource(DrawableIds.optionWrong);
        if (this.isSoundOn) {
            this.soundPlayer.play(SoundIds.wrongAnswer);
        }
        this.optionViews[3].setEnabled(false);
        this.wrongOptions[3] = true;
        showMistakeWarning();
        this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
        this.mistakeCount++;
        if (this.mistakeCount >= this.maxMistakes) {
            this.optionViews[this.correctOption].setBackgroundResource(DrawableIds.optionCorrect);
            for (int i = 0; i < this.optionViews.length; i++) {
                this.optionViews[i].setEnabled(false);
            }
            this.countdownTimer.cancel();
            this.currentIndex--;
            new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceOption3AfterMistakes(), 350);
        }
    }

    private void advanceAfterSkip() {
        this.countdownTimer.cancel();
        finishOrNextQuestion();
    }

    /**
     * Counts the skip and records the word as missed; the question gets no points and no try
     * bucket.
     */
    private void onSkipClicked(View view) {
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        this.skippedCount++;
        for (int i = 0; i < this.optionViews.length; i++) {
            this.optionViews[i].setEnabled(false);
        }
        this.missedWordIds.add(this.quizWordIds.get(this.currentIndex));
        this.countdownTimer.cancel();
        this.currentIndex--;
        new Handler().postDelayed(() -> IdentifyNameFromImageQuizActivity.this.advanceAfterSkip(), 350);
    }

    private void advanceAfterTimeout() {
        finishOrNextQuestion();
    }

    /**
     * Closes the pause panel: re-enables options if a question is showing, while keeping slots
     * already clicked wrong disabled, and lets timer ticks count again.
     */
    private void onCloseInfoClicked(View view) {
        if (this.isQuestionActive) {
            enableOptions();
            disableWrongOptions();
        }
        this.isPaused = false;
        this.binding.dimOverlay.setVisibility(View.INVISIBLE);
        this.binding.pausePanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Flips only this screen's sound flag and icon; the stored preference read in onCreate is left
     * as is.
     */
    private void onSoundToggleClicked(View view) {
        if (this.isSoundOn) {
            this.isSoundOn = false;
            this.binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOff));
            return;
        }
        this.isSoundOn = true;
        this.binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
    }

    /**
     * Pause button: disables input, shows the panel and stops the countdown through isPaused.
     */
    private void onInfoClicked(View view) {
        disableOptions();
        this.binding.dimOverlay.setVisibility(View.VISIBLE);
        this.binding.pausePanel.setVisibility(View.VISIBLE);
        this.isPaused = true;
    }

    /**
     * Yes in the quit dialog: stops the timer, if one exists, so no more ticks are posted, then
     * closes.
     */
    private void onQuitConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        finish();
    }

    /**
     * No in the quit dialog reuses the resume button's handler, which un-pauses and restores the
     * options.
     */
    private void onContinueClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.binding.resumeButton.performClick();
    }

    /**
     * Restarts this screen with the same word list, question count, quiz name, type and
     * categories; the word list keeps the order this run shuffled it into.
     */
    private void onPlayAgainClicked(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this, IdentifyNameFromImageQuizActivity.class);
        intent.putIntegerArrayListExtra("quizwordsid", this.quizWordIds);
        intent.putExtra("number_of_qus", this.totalQuestions);
        intent.putExtra("quizName", getIntent().getStringExtra("quizName"));
        intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
        intent.putStringArrayListExtra("selCatNames", this.selCatNames);
        startActivity(intent);
        finish();
    }

    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    /**
     * Shown from the back key while paused; uses the same custom title layout as the other dialogs
     * and cannot be cancelled by touching outside it.
     */
    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView = new TextView(this);
        textView.setText(StringIds.quitTitle);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20.0f);
        builder.setCustomTitle(textView);
        builder.setCancelable(false);
        builder.setMessage(StringIds.quitMessage);
        builder.setPositiveButton("Yes", (dialogInterface, i) -> IdentifyNameFromImageQuizActivity.this.onQuitConfirmed(dialogInterface, i));
        builder.setNegativeButton("No", (dialogInterface, i) -> IdentifyNameFromImageQuizActivity.this.onContinueClicked(dialogInterface, i));
        Dialog dialog = builder.show();
        ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
        ((Button) dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Central step between questions: with currentIndex at 0 or above it loads that question, at
     * -1 it ends the quiz, and below -1 it only stops the timer. It runs from onCreate and from
     * each delayed advance.
     */
    private void finishOrNextQuestion() {
        // Delayed advances can fire after the activity was closed; this stops them from touching
        // views or starting activities.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.isQuestionActive = false;
        disableOptions();
        this.mistakeCount = 0;
        int i = this.currentIndex;
        // All questions are done, as every handler decrements currentIndex before advancing. An
        // empty word list also lands here straight from onCreate, since totalQuestions is then 0
        // and currentIndex -1.
        if (i == -1) {
            for (int slot = 0; slot < 4; slot++) {
                this.optionViews[slot].setClickable(false);
            }
            this.binding.skipButton.setClickable(false);
            this.binding.skipButton.setBackgroundResource(DrawableIds.skipDisabled);
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
            }
            // When every question was skipped, or there were none, no score card is stored and the
            // all-skipped dialog appears instead.
            if (this.skippedCount != this.totalQuestions) {
                // This progress dialog is kept in a static field of ScoreCardActivity so it can be
                // closed after this activity has finished, as onClick does.
                ScoreCardActivity.progressDialog = ProgressDialog.show(this, null, getString(StringIds.scoreProgressMessage), true);
                ScoreCardActivity.progressDialog.setCancelable(false);
                ScoreCardActivity.progressDialog.show();
                IdentifyNameFromImageQuizActivity myInterface = new IdentifyNameFromImageQuizActivity();
                Calendar calendar = Calendar.getInstance();
                System.out.println("Current time => " + calendar.getTime());
                // Day of month and short month name of the current time, stored with the score
                // card.
                String format = new SimpleDateFormat("dd,MMM").format(calendar.getTime());
                // Timed mode scores from try counts and points; untimed mode from missed entries.
                if (this.isTimedQuiz) {
                    // answeredRight: the questions eventually answered right; the rest count as
                    // unanswered. Example: a score of 200 over 3 questions gives round 66.67 and d
                    // 0.6667, which scales the bar.
                    int answeredRight = this.firstTryCount + this.secondTryCount + this.thirdTryCount;
                    double round = Math.round(this.score / this.totalQuestions * 100.0d) / 100.0d;
                    double d = round / 100.0d;
                    System.out.println(d);
                    StockDatabase.getInstance().insertScoreCard(format, this.firstTryCount, this.secondTryCount, this.thirdTryCount, this.totalQuestions - answeredRight, answeredRight, this.totalQuestions, ScoreCardActivity.barScale * d, round, 1);
                } else {
                    // Untimed right answers are questions minus missed entries; with one entry per
                    // wrong, skipped or timed-out question, 7 right of 10 gives barFraction 0.28
                    // (7 / 25) and rightFraction 0.7, stored as 70.
                    int size = this.totalQuestions - this.missedWordIds.size();
                    double sizeValue = size;
                    double barFraction = Math.round(sizeValue / 25.0d * 100.0d) / 100.0d;
                    double rightFraction = Math.round(sizeValue / this.totalQuestions * 100.0d) / 100.0d;
                    System.out.println(barFraction);
                    StockDatabase.getInstance().insertScoreCard(format, 0, 0, 0, this.totalQuestions - size, size, this.totalQuestions, ScoreCardActivity.barScale * barFraction, (int) Math.round(rightFraction * 100.0d), 0);
                }
                Intent intent = new Intent(this, ScoreCardActivity.class);
                intent.putExtra("number_of_qus", this.totalQuestions);
                intent.putExtra("skipped", this.skippedCount);
                intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
                intent.putExtra("quizName", getIntent().getStringExtra("quizName"));
                intent.putIntegerArrayListExtra("quizwordsid", this.quizWordIds);
                intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
                intent.putIntegerArrayListExtra("favoritesId", this.missedWordIds);
                intent.putStringArrayListExtra("selCatNames", this.selCatNames);
                intent.putExtra("interface", myInterface);
                // The intent is built before finishing; startActivity still works from a finishing
                // activity.
                finish();
                startActivity(intent);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            TextView textView = new TextView(this);
            textView.setText(StringIds.allSkippedTitle);
            textView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
            textView.setPadding(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20.0f);
            builder.setCustomTitle(textView);
            builder.setMessage(StringIds.allSkippedMessage);
            builder.setInverseBackgroundForced(true);
            // Play Again restarts with the same settings; Cancel closes the screen.
            builder.setPositiveButton("Play Again", (dialogInterface, which) -> IdentifyNameFromImageQuizActivity.this.onPlayAgainClicked(dialogInterface, which));
            builder.setNegativeButton("Cancel", (dialogInterface, which) -> IdentifyNameFromImageQuizActivity.this.onCancelClicked(dialogInterface, which));
            Dialog dialog = builder.show();
            ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
            ((Button) dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
            ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
            dialog.show();
        } else if (i < -1) {
            this.countdownTimer.cancel();
        } else {
            showRetryDialog();
        }
    }

    /**
     * Prepares the screen for the question at currentIndex and starts loading it; everything
     * visible is reset here because the option views are reused.
     */
    private void startQuiz() {
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // A fresh shuffle gives each question different distractors from the front of the list.
        Collections.shuffle(this.distractorIds);
        // With 10 questions, currentIndex 9 shows question 1 and currentIndex 0 shows question 10.
        this.answeredCount = this.totalQuestions - this.currentIndex;
        this.binding.questionNumberText.setText(Integer.toString(this.answeredCount));
        for (int i = 0; i < this.optionIds.length; i++) {
            this.wrongOptions[i] = false;
            this.optionViews[i].setBackgroundResource(DrawableIds.optionDefault);
            this.optionViews[i].setText("");
        }
        // The placeholder stays visible if the image fails to load.
        this.binding.questionImage.setImageBitmap(((BitmapDrawable) AppCompatResources.getDrawable(this, DrawableIds.placeholderImage)).getBitmap());
        this.binding.timerText.setText("" + this.timePerQuestion);
        new LoadQuestionTask().execute(new Void[0]);
    }

    /**
     * Writes the bitmap as PNG, creating missing parent folders; errors are only printed, and the
     * path is returned whether or not writing succeeded.
     */
    private String saveBitmap(String path, Bitmap bitmap) {
        try {
            File file = new File(path);
            new File(file.getParent()).mkdirs();
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Shows the mistake hint once: only in timed mode, only on the first wrong click of a
     * question, and only while the stored hint flag allows it, which is then cleared.
     */
    private void showMistakeWarning() {
        if (this.isTimedQuiz && NetworkUtils.shouldShowHint(this) && this.mistakeCount == 0) {
            Toast toast = Toast.makeText(this, StringIds.mistakeWarning, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            NetworkUtils.setShowHint(this, false);
        }
    }

    /**
     * Turns off the options plus the skip, sound and pause buttons; used while paused and between
     * questions.
     */
    void disableOptions() {
        for (int i = 0; i < this.optionViews.length; i++) {
            this.optionViews[i].setEnabled(false);
        }
        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipDisabled));
        this.binding.soundButton.setEnabled(false);
        this.binding.pauseButton.setEnabled(false);
    }

    /**
     * Turns everything back on, including slots already clicked wrong, so callers that restore a
     * question follow with disableWrongOptions.
     */
    void enableOptions() {
        for (int i = 0; i < this.optionViews.length; i++) {
            this.optionViews[i].setEnabled(true);
        }
        this.binding.skipButton.setEnabled(true);
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipEnabled));
        this.binding.soundButton.setEnabled(true);
        this.binding.pauseButton.setEnabled(true);
    }

    private void disableWrongOptions() {
        for (int i = 0; i < this.optionViews.length; i++) {
            if (this.wrongOptions[i]) {
                this.optionViews[i].setEnabled(false);
            }
        }
    }

    /**
     * Back toggles the pause: the first press pauses and asks to quit, and a press while paused
     * resumes, re-enabling options only when a question is showing.
     */
    @Override
    public void onBackPressed() {
        if (!this.isPaused) {
            disableOptions();
            this.binding.dimOverlay.setVisibility(View.VISIBLE);
            this.isPaused = true;
            showQuitDialog();
            return;
        }
        if (this.isQuestionActive) {
            enableOptions();
            disableWrongOptions();
        }
        this.isPaused = false;
        this.binding.dimOverlay.setVisibility(View.INVISIBLE);
        this.binding.pausePanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the quiz settings from the intent, sets up views, the image cache folder and sound,
     * then starts the first question through finishOrNextQuestion. The resume, sound and pause
     * listeners are set here; option and skip listeners are set by onTimerTick.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SyncState.installCrashHandler();
        // When SplashActivity.launchState is 0, the screen sends the user to the splash screen and
        // closes without setting up anything.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.identifyNameFromImageQuiz);
        isHomeScreen = false;
        try {
            Analytics.getInstance(this).logScreen("Identify Name From Image Quiz View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.descriptionText.setMovementMethod(new ScrollingMovementMethod());
        this.binding.descriptionText.setVisibility(View.INVISIBLE);
        this.optionViews = new TextView[4];
        applyThemeColor(this, ViewIds.quizScreenRoot);
        Intent intent = getIntent();
        this.quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
        // Holds the requested question count for now; it becomes totalQuestions and then the first
        // index below.
        this.currentIndex = intent.getIntExtra("number_of_qus", 1);
        this.selCatNames = intent.getStringArrayListExtra("selCatNames");
        this.quizType = intent.getStringExtra("quizType");
        if (this.quizType == null) {
            this.quizType = "";
        }
        // The single-attempt quiz type ends a question on the first wrong answer
        if (this.quizType.equalsIgnoreCase(getString(StringIds.singleAttemptQuizType))) {
            this.isTimedQuiz = false;
            this.maxMistakes = 0;
        } else {
            this.isTimedQuiz = true;
            this.maxMistakes = 3;
        }
        setupActionBar(this.quizType, null, null, true);
        this.binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
        this.binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipEnabled));
        this.binding.pauseButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.pauseButton));
        this.missedWordIds = new ArrayList();
        this.distractorIds = new ArrayList();
        // Distractors come from the same selected categories as the quiz words.
        this.distractorIds = WordStore.getInstance().getRandomDistinctEntityIds(this.selCatNames);
        // External storage is used when its path is non-empty, otherwise internal storage.
        if (NetworkUtils.getExternalDir(this).equalsIgnoreCase("")) {
            this.imageDirectory = NetworkUtils.getInternalDir(this);
        } else {
            this.imageDirectory = NetworkUtils.getExternalDir(this);
        }
        this.imageDirectory += "/dbimages/";
        for (int i = 0; i < this.optionIds.length; i++) {
            this.optionViews[i] = (TextView) findViewById(this.optionIds[i]);
            this.optionViews[i].setMovementMethod(new ScrollingMovementMethod());
            this.optionViews[i].setTextColor(getResources().getColor(ColorIds.optionText));
        }
        this.soundPlayer = new SoundPlayer(this);
        // Caps the count at the list size, e.g. 20 requested with 12 words gives 12 questions.
        if (this.quizWordIds.size() < this.currentIndex) {
            this.currentIndex = this.quizWordIds.size();
        }
        this.binding.totalQuestionsText.setText("" + this.currentIndex);
        Collections.shuffle(this.quizWordIds);
        // Set before the decrement, so totalQuestions is the count and currentIndex the last list
        // index.
        this.totalQuestions = this.currentIndex;
        this.currentIndex--;
        // Starts the first question; the listeners below are attached before the image finishes
        // loading because the load runs on another thread.
        finishOrNextQuestion();
        this.binding.resumeButton.setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onCloseInfoClicked(view));
        // The stored preference decides the initial sound state and whether the start sound plays.
        this.isSoundOn = NetworkUtils.isSoundEnabled(this);
        if (this.isSoundOn) {
            this.binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
            this.soundPlayer.play(SoundIds.quizStart);
        } else {
            this.binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOff));
        }
        this.binding.soundButton.setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onSoundToggleClicked(view));
        this.binding.pauseButton.setOnClickListener(view -> IdentifyNameFromImageQuizActivity.this.onInfoClicked(view));
    }

    /**
     * Stops the countdown while the screen is in the background; it stays paused until the pause
     * panel or back key resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    /**
     * On every resume after the first, the pause panel is shown and input disabled, so the user
     * must resume explicitly.
     */
    @Override
    public void onResume() {
        if (this.isFirstResume) {
            this.isFirstResume = false;
        } else {
            this.binding.dimOverlay.setVisibility(View.VISIBLE);
            this.binding.pausePanel.setVisibility(View.VISIBLE);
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
     * ClickActionView callback: closes the shared score progress dialog if it is still showing,
     * unless this activity is finishing.
     */
    @Override
    public void onClick() {
        if (!isFinishing() && ScoreCardActivity.progressDialog != null && ScoreCardActivity.progressDialog.isShowing()) {
            ScoreCardActivity.progressDialog.dismiss();
        }
    }
}
