/*
 * Runs a timed multiple-choice quiz in which each question shows a word's definition and four word
 * names, one of them correct. onCreate reads the question ids, count and categories from the
 * launching intent, loads a pool of candidate ids, and calls advanceQuiz. Every answer, skip or
 * timeout disables the controls, records the outcome, decrements currentIndex, and calls
 * advanceQuiz again 500 ms later. advanceQuiz either shows the next question through showQuestion
 * or, once currentIndex reaches -1, saves a score and opens the score card. If every question was
 * skipped, it offers a replay dialog instead. A per-question Timer ticks on the UI thread and
 * honours the shared paused flag set by the pause button and by onPause.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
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

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.callback.ClickActionView;
import app.binding.FeatureQuizBinding;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.prefs.NetworkUtils;
import app.util.WordStore;
import app.util.StockDatabase;
import app.util.SyncState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FeatureQuizActivity extends ActionBarImplementation implements ClickActionView {
    /**
     * Candidate ids from the selected categories, used for the three wrong options; it is
     * reshuffled before every question.
     */
    private ArrayList wordPool;
    private Timer quizTimer;
    private TextView[] optionViews;
    private FeatureQuizBinding binding;
    private boolean paused = false;
    private boolean firstResume = true;
    /**
     * Question ids, shuffled once in onCreate and read from index totalQuestions-1 down to 0
     * through currentIndex.
     */
    private ArrayList quizWordIds;
    private String quizName;
    private ArrayList selectedCategoryNames;
    /**
     * Ids answered wrongly or left to time out; its size is the wrong count saved with the score
     * and passed on as "favoritesId".
     */
    private ArrayList favoriteIds;
    private SoundPlayer soundPlayer;
    private boolean soundEnabled = false;
    private Random random = new Random();
    /**
     * Counts down through quizWordIds; -1 means every question has been handled and the quiz ends.
     */
    private int currentIndex = 0;
    private int totalQuestions = 0;
    private int answeredCount = 0;
    /**
     * Position 0..3 of the correct answer in optionViews, redrawn at random for each question.
     */
    private int correctOptionIndex = -1;
    /**
     * Seconds shown on the countdown, reset to 30 by showQuestion and lowered once per unpaused
     * tick.
     */
    private int secondsLeft = 30;
    private int skippedCount = 0;
    /**
     * The order here fixes which view is option index 0..3, and this matches the onOptionNClicked
     * handlers.
     */
    private int[] optionViewIds = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};

    /**
     * The nextAfter* callbacks run 500 ms after feedback, so the highlighted colours stay visible
     * before advanceQuiz replaces the question.
     */
    private void nextAfterOption3Correct() {
        advanceQuiz();
    }

    /**
     * onSkipClicked already cancelled the timer; a second Timer.cancel call has no further effect.
     */
    private void nextAfterSkip() {
        this.quizTimer.cancel();
        advanceQuiz();
    }

    /**
     * Handles a tap on option 0: it compares 0 with correctOptionIndex, colours the result, plays
     * the matching sound if enabled, and schedules the next step.
     */
    private void onOption0Clicked(View v) {
        // Disabling every control first keeps a second tap during the 500 ms delay from counting
        // the question twice.
        binding.skipButton.setEnabled(false);
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }
        // Stopping the countdown prevents a timeout tick from also recording this question.
        quizTimer.cancel();
        if (correctOptionIndex != 0) {

            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            optionViews[0].setBackgroundResource(ColorIds.wrongOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            // A wrong answer stores the question's id, which raises the wrong count that
            // advanceQuiz saves.
            favoriteIds.add((Integer) quizWordIds.get(currentIndex));
            // The index moves on before the delay, so advanceQuiz sees the next question, or -1
            // after the last one.
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption0Wrong(), 500);


        } else {
            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption0Correct(), 500);

        }
    }

    private void nextAfterOption0Wrong() {
        advanceQuiz();
    }

    private void nextAfterOption0Correct() {
        advanceQuiz();
    }

    /**
     * Same flow as onOption0Clicked, for option index 1.
     */
    private void onOption1Clicked(View v) {
        binding.skipButton.setEnabled(false);
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }
        quizTimer.cancel();


        if (correctOptionIndex != 1) {

            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            optionViews[1].setBackgroundResource(ColorIds.wrongOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(currentIndex));
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption1Wrong(), 500);

        } else {
            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption1Correct(), 500);

        }
    }

    private void nextAfterOption1Wrong() {
        advanceQuiz();
    }

    /**
     * Ends a pause: it hides the overlay, re-enables the controls and clears paused, so timer
     * ticks count down again.
     */
    private void onHintHideClicked(View v) {
        enableOptions();
        binding.pauseOverlay.setVisibility(View.INVISIBLE);
        binding.resumeButton.setVisibility(View.INVISIBLE);
        paused = false;
    }

    /**
     * Only the in-memory flag changes here; NetworkUtils is read once in onCreate.
     */
    private void onSoundToggleClicked(View v) {
        if (soundEnabled) {
            soundEnabled = false;
            binding.soundButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.soundOff));
        }
        else {
            soundEnabled = true;
            binding.soundButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.soundOn));
        }
    }

    /**
     * Freezes the question: the timer keeps firing, but its ticks do nothing while paused is true.
     */
    private void onHintShowClicked(View v) {
        // disable all clickable button
        disableOptions();
        binding.pauseOverlay.setVisibility(View.VISIBLE);
        binding.resumeButton.setVisibility(View.VISIBLE);
        paused = true;
    }

    /**
     * Restarts this activity with the same ids, name, count and categories, so the replay uses the
     * same words in a new shuffled order.
     */
    private void onPlayAgainClicked(DialogInterface dialog, int which) {
        Intent intent = new Intent(FeatureQuizActivity.this, FeatureQuizActivity.class);
        intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
        intent.putExtra("quizName", quizName);
        intent.putExtra("number_of_qus", totalQuestions);
        intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
        startActivity(intent);
        finish();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Central step after each question: it ends the quiz at currentIndex -1, stops at any lower
     * value, and otherwise re-enables the controls and shows the next question.
     */
    private void advanceQuiz() {
        // The delayed callbacks can fire after the activity has left; returning here avoids
        // touching its views or starting another screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (currentIndex == -1) {
            // disable all clickable buttons
            for (int td = 0; td < 4; td++) {
                optionViews[td].setClickable(false);
            }
            binding.skipButton.setClickable(false);
            if (quizTimer != null) {
                quizTimer.cancel();
            }
            // A score is saved only if at least one question was answered or timed out.
            if (skippedCount != totalQuestions) {
                // Saved as a single-attempt (mode 0) score, as the other single-attempt quizzes do.
                int wrongCount = favoriteIds.size();
                // Example: 10 questions, 2 skipped, 3 wrong or timed out give rightCount = 10 - 2
                // - 3 = 5.
                int rightCount = totalQuestions - skippedCount - wrongCount;
                // With rightCount 5 and 10 questions, the bar value is barScale *
                // round(5/25*100)/100 = barScale * 0.2 and the percentage is round(0.5*100) = 50.
                StockDatabase.getInstance().insertScoreCard(new SimpleDateFormat("dd,MMM").format(Calendar.getInstance().getTime()), 0, 0, 0,
                        wrongCount, rightCount, totalQuestions, ScoreCardActivity.barScale * Math.round((double) rightCount / 25 * 100) / 100d,
                        Math.round((double) rightCount / totalQuestions * 100), 0);
                Intent intent = new Intent(FeatureQuizActivity.this,
                        ScoreCardActivity.class);
                intent.putExtra("quizType", getString(StringIds.singleAttemptQuizType));
                intent.putExtra("interface", new FeatureQuizActivity());
                intent.putExtra("number_of_qus", totalQuestions);
                intent.putExtra("skipped", skippedCount);
                intent.putExtra("playagain",
                        getIntent().getIntExtra("playagain", 0));
                intent.putExtra("quizName", quizName);
                intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
                intent.putIntegerArrayListExtra("favoritesId", favoriteIds);
                intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
                // The activity finishes before the score card opens, so going back does not return
                // to this quiz.
                finish();
                startActivity(intent);
            } else {
                // In case of skiping every question. game should not display
                // the score card.
                // quiz game is sorry page and option to play again.

                AlertDialog.Builder b = new AlertDialog.Builder(
                        FeatureQuizActivity.this);
                // Not cancelable, so the dialog can only be closed with Play Again or Cancel.
                b.setCancelable(false);
                TextView txtview = new TextView(FeatureQuizActivity.this);
                txtview.setText(StringIds.allSkippedTitle);
                txtview.setBackgroundColor(getResources().getColor(
                        ColorIds.dialogTitle));
                txtview.setPadding(10, 10, 10, 10);
                txtview.setGravity(Gravity.CENTER);
                txtview.setTextColor(Color.WHITE);
                txtview.setTextSize(20);
                b.setCustomTitle(txtview);
                b.setMessage(StringIds.allSkippedMessage);
                b.setInverseBackgroundForced(true);
                b.setPositiveButton("Play Again",
                        (dialog, which) -> onPlayAgainClicked(dialog, which));
                b.setNegativeButton("Cancel",
                        (dialog, which) -> onCancelClicked(dialog, which));
                AlertDialog d = b.show();
                Button pos = (Button) d.findViewById(android.R.id.button1);
                // A null transformation method shows the button labels exactly as given rather
                // than transformed.
                pos.setTransformationMethod(null);
                Button neg = (Button) d.findViewById(android.R.id.button2);
                neg.setTransformationMethod(null);
                TextView txt = (TextView) d.findViewById(android.R.id.message);
                txt.setGravity(Gravity.CENTER);
                d.show();
            }

        } else if (currentIndex < -1) {
            quizTimer.cancel();
            return;
        } else {
            // enabling options when the quiz last is not achieve
            for (int td = 0; td < 4; td++) {
                optionViews[td].setEnabled(true);
                optionViews[td].scrollTo(0, 0);
            }

            // enabling skip button
            binding.skipButton.setEnabled(true);


            showQuestion();
        }
    }

    /**
     * Fills the definition and the four options for quizWordIds[currentIndex] and starts that
     * question's countdown timer.
     */
    private void showQuestion() {

        // Reshuffling gives each question a different set of distractors taken from the front of
        // the pool.
        Collections.shuffle(wordPool);
        // The shown number counts up while currentIndex counts down: with 10 questions, index 9
        // shows 1 and index 0 shows 10.
        answeredCount = totalQuestions - currentIndex;
        binding.questionNumberText.setText(Integer
                .toString(answeredCount));
        for (int td = 0; td < optionViewIds.length; td++) {
            optionViews[td]
                    .setBackgroundResource(ColorIds.defaultOption);
        }
        correctOptionIndex = random.nextInt(4);

        /*
         * Setting Word name to each option
         *
         * one option is set the correct answer as per entityId for each
         * option data
         */
        String correctEntityName = WordStore.getInstance().getEntityName((Integer) quizWordIds.get(currentIndex));
        binding.definitionText.scrollTo(0, 0);
        binding.definitionText
                .setText(WordStore.getInstance().getEntityDefinition((int) quizWordIds.get(currentIndex)));
        // randomCount walks the pool and skips the current id. Example: current 3, correct at 2,
        // pool [7,3,9,5]: option 0 gets 7, option 1 gets 9 (skipping 3), option 3 gets 5.
        int randomCount = 0;
        for (int td = 0; td < 4; td++) {
            if (td == correctOptionIndex) {
                optionViews[td].setText(correctEntityName);
            } else {
                if (!wordPool.get(randomCount).equals(quizWordIds.get(currentIndex))) {
                    optionViews[td].setText(WordStore.getInstance().getEntityName((int) wordPool.get(randomCount)));
                    randomCount++;
                } else {
                    // Taking randomCount+1 needs the pool to hold at least one more id past the
                    // current word.
                    optionViews[td].setText(WordStore.getInstance().getEntityName((int) wordPool.get(randomCount + 1)));
                    randomCount += 2;
                }
            }
        }

        // Each question gets its own Timer; every exit path of the question cancels it before the
        // next one is created.
        secondsLeft = 30;
        // Countdown for the current question; ticks are ignored while paused.
        quizTimer = new Timer();
        // First tick at 500 ms, then every 1000 ms: ticks show 30 down to 1, and the 31st tick,
        // about 30.5 s in when never paused, is the timeout.
        quizTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (paused != true) {
                    // TimerTask runs on the Timer's background thread, so view work is passed to
                    // the UI thread.
                    runOnUiThread(() -> tickOnUiThread());
                }
            }

            private void tickOnUiThread() {
                int secondsRemaining = secondsLeft;
                // On timeout it reveals the correct option, records the question as wrong with no
                // sound, and advances just as a wrong answer does.
                if (secondsRemaining <= 0) {
                    secondsLeft = 0;
                    binding.skipButton.setEnabled(false);
                    for (int td = 0; td < optionViews.length; td++) {
                        optionViews[td].setEnabled(false);
                    }
                    optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
                    favoriteIds.add((Integer) quizWordIds.get(currentIndex));
                    quizTimer.cancel();
                    currentIndex--;

                    new Handler().postDelayed(() -> nextAfterTimeout(), 500);
                } else {
                    binding.timerText
                            .setText(Integer.toString(secondsLeft));
                    secondsLeft--;

                }
                // The option and skip listeners are assigned on every tick; until the first tick
                // at 500 ms they are not set by this question.
                optionViews[0].setOnClickListener(v -> onOption0Clicked(v));

                optionViews[1].setOnClickListener(v -> onOption1Clicked(v));

                optionViews[2].setOnClickListener(v -> onOption2Clicked(v));

                optionViews[3].setOnClickListener(v -> onOption3Clicked(v));

                binding.skipButton.setOnClickListener(
                        v -> onSkipClicked(v));



            }
        }, 500, 1000);
    }

    /**
     * A skip records neither a right nor a wrong answer; it only raises skippedCount, which
     * advanceQuiz subtracts when scoring.
     */
    private void onSkipClicked(View v) {
        binding.skipButton.setEnabled(false);
        skippedCount++;
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }


        quizTimer.cancel();
        currentIndex--;


        new Handler().postDelayed(() -> nextAfterSkip(), 500);

    }

    private void nextAfterOption1Correct() {
        advanceQuiz();
    }

    /**
     * Same flow as onOption0Clicked, for option index 2.
     */
    private void onOption2Clicked(View v) {
        binding.skipButton.setEnabled(false);
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }


        quizTimer.cancel();
        if (correctOptionIndex != 2) {


            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            optionViews[2].setBackgroundResource(ColorIds.wrongOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(currentIndex));
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption2Wrong(), 500);


        } else {
            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption2Correct(), 500);

        }
    }

    private void nextAfterOption2Wrong() {
        advanceQuiz();
    }

    private void nextAfterOption2Correct() {
        advanceQuiz();
    }

    private void nextAfterOption3Wrong() {
        advanceQuiz();
    }

    /**
     * Same flow as onOption0Clicked, for option index 3.
     */
    private void onOption3Clicked(View v) {
        binding.skipButton.setEnabled(false);
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }
        quizTimer.cancel();
        if (correctOptionIndex != 3) {


            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            optionViews[3].setBackgroundResource(ColorIds.wrongOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.wrongAnswer);
            }

            favoriteIds.add((Integer) quizWordIds.get(currentIndex));
            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption3Wrong(), 500);


        } else {
            optionViews[correctOptionIndex].setBackgroundResource(ColorIds.correctOption);
            if (soundEnabled) {
                soundPlayer.play(SoundIds.correctAnswer);
            }

            currentIndex--;


            new Handler().postDelayed(() -> nextAfterOption3Correct(), 500);

        }
    }

    @Override
    public void onBackPressed() {
        // While paused, Back acts as the resume button instead of leaving the quiz.
        if (paused == true) {
            enableOptions();
            binding.pauseOverlay.setVisibility(View.INVISIBLE);
            binding.resumeButton.setVisibility(View.INVISIBLE);
            paused = false;
        } else {
            // The timer is null if the activity finishes before a question is shown, so it is
            // checked first.
            if (quizTimer != null) {
                quizTimer.cancel();
            }
            super.onBackPressed();
        }
    }

    private void nextAfterTimeout() {
        advanceQuiz();
    }

    /**
     * Also blocks sound, pause and skip while the pause overlay is up.
     */
    void disableOptions() {
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(false);
        }
        binding.skipButton.setEnabled(false);
        binding.soundButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);
    }

    /**
     * Restores every control that disableOptions turned off.
     */
    void enableOptions() {
        for (int td = 0; td < optionViews.length; td++) {
            optionViews[td].setEnabled(true);
        }
        binding.skipButton.setEnabled(true);
        binding.soundButton.setEnabled(true);
        binding.pauseButton.setEnabled(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        // A launch state of 0 sends the user to the splash screen, and this quiz is closed before
        // any view is set up.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        binding = androidx.databinding.DataBindingUtil.setContentView(this, LayoutIds.featureQuiz);
        setupActionBar(getString(StringIds.featureQuizTitle), null, null, true);
        binding.soundButton
                .setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.soundOn));
        binding.skipButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.skip));
        binding.pauseButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.pause));



        isHomeScreen = false;
        try {
            Analytics.getInstance(this).logScreen("Feature quiz View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.definitionText.setMovementMethod(new ScrollingMovementMethod());

        /*
         * Add 4 options for question and answer Containing 1 question box and
         * its answer clue
         */
        optionViews = new TextView[4];

        applyThemeColor(FeatureQuizActivity.this,
                ViewIds.quizRoot);
        Intent intent = getIntent();

        quizWordIds = intent
                .getIntegerArrayListExtra("quizwordsid");
        // Requested question count, 1 if the extra is absent; it stays in currentIndex until it
        // becomes the starting index below.
        currentIndex = intent.getIntExtra("number_of_qus", 1);

        selectedCategoryNames = intent
                .getStringArrayListExtra("selCatNames");

        quizName = intent.getStringExtra("quizName");
        favoriteIds = new ArrayList();

        wordPool = new ArrayList();
        wordPool = WordStore.getInstance().getRandomDistinctEntityIds(selectedCategoryNames);


        /*
         * initialize Elements to UI
         */
        for (int td = 0; td < optionViewIds.length; td++) {
            optionViews[td] = (TextView) findViewById(optionViewIds[td]);
            optionViews[td].setMovementMethod(new ScrollingMovementMethod());
            optionViews[td].setTextColor(getResources().getColor(
                    ColorIds.optionText));

        }
        soundPlayer = new SoundPlayer(this);

        // Caps the count at the number of ids supplied; a request for 20 with 12 ids runs 12
        // questions.
        if (quizWordIds.size() < currentIndex) {
            currentIndex = quizWordIds.size();
        }

        binding.totalQuestionsText
                .setText(currentIndex
                        + "");

        // Shuffling here gives each run a different question order, including a replay launched
        // from the dialog.
        Collections.shuffle(quizWordIds);

        // Example: 12 questions give totalQuestions 12 and a first index of 11.
        totalQuestions = currentIndex;
        currentIndex = currentIndex - 1;

        // Shows the first question before the sound setting is read, so the start sound plays
        // after the first question is filled.
        advanceQuiz();
        binding.resumeButton.setOnClickListener(v -> onHintHideClicked(v));

        // The assignment stores the saved sound setting and also chooses the button icon and
        // whether the start sound plays.
        if (soundEnabled = NetworkUtils.isSoundEnabled(this)) {
            binding.soundButton
                    .setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.soundOn));
            soundPlayer.play(SoundIds.quizStart);
        }

        else {
            binding.soundButton
                    .setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, DrawableIds.soundOff));

        }

        binding.soundButton.setOnClickListener(
                v -> onSoundToggleClicked(v));

        binding.pauseButton.setOnClickListener(
                v -> onHintShowClicked(v));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen freezes the countdown; only the resume button or Back clears the
        // flag.
        paused=true;
    }

    @Override
    public void onResume() {
        // Show the pause overlay when returning, but not on the first resume.
        if (firstResume) {
            firstResume = false;
        } else {
            // The overlay reflects the paused state set in onPause, so the user must tap resume to
            // continue the timer.
            binding.pauseOverlay
                    .setVisibility(View.VISIBLE);
            binding.resumeButton.setVisibility(View.VISIBLE);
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



    // The score card calls this once it is shown; this quiz opens no loading dialog.
    @Override
    public void onClick() {
    }
}
