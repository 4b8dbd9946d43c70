/*
 * Runs a timed four-choice picture quiz: each question shows an image read from app storage and
 * four names, one of them correct at a random slot, and one shared clock decides when the whole
 * quiz ends. onCreate calls nextQuestion, which either ends the quiz or calls loadNextQuestion;
 * that starts a QuestionLoaderTask whose background step picks the word id, its distractors and
 * the image file, and whose onPostExecute fills the options and starts a java.util.Timer. Each
 * tick runs onTimerTick on the UI thread, which counts timeLeft down and also installs the option
 * and skip listeners; taps, skips and timeouts update the result lists and post nextQuestion after
 * 500 ms. timeLeft carries over between questions, gaining a bonus on a correct tap and losing a
 * penalty on a wrong tap or skip, and once it is below 1 nextQuestion hands off to endQuiz. The
 * paused flag is shared with the Timer thread, so pausing, dialogs and backgrounding stop the
 * countdown without cancelling the Timer.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.CircularProgressBar;

import app.util.WordStore;
import app.util.SyncState;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.analytics.Analytics;
import app.analytics.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TimeAttackQuizActivity extends ActionBarImplementation {

    private ImageView questionImage;
    /**
     * Last decoded question image, kept so the hint dialog can show a blurred copy; each new load
     * clears it, and it is set again only when the question's image file exists.
     */
    private Bitmap blurSourceBitmap;
    private TextView questionNumberText;
    private TextView questionText;
    /**
     * Lists of Integer ids for this quiz: quizWordIds, favoriteIds (missed ids), quizTypeFlags and
     * wrongQuizTypes go to the score card in endQuiz; answeredWordIds collects wrong taps, skips
     * and timeouts and can hold an id twice; distractorIds holds the wrong-option ids of the
     * current question and is replaced on each load.
     */
    private ArrayList answeredWordIds, distractorIds, quizWordIds, quizTypeFlags, favoriteIds, wrongQuizTypes;
    /**
     * Read by the Timer thread before each tick is posted, so while it is true the countdown holds
     * still even though the Timer keeps firing.
     */
    private boolean paused = false;
    /**
     * True from onPostExecute until the next nextQuestion call; the resume paths re-enable the
     * answers only while it is true, so a pause during loading cannot unlock empty option slots.
     */
    private boolean questionReady;
    private Random random = new Random();
    /**
     * correctOptionIndex is the slot, 0 to 3, holding the right answer; it stays -1 until the
     * first question has loaded.
     */
    private int currentWordId, correctOptionIndex = -1;
    private Button hintButton;
    /**
     * Whether enableAnswers may switch the hint button back on; reset to true for each question
     * and cleared once that question's hint sequence is used up.
     */
    private boolean hintAvailable = true;
    private boolean firstResume = true;
    private Button questionCountButton;
    private LinearLayout overlayLayout;
    private TextView[] optionTexts;
    private LinearLayout[] optionLayouts;
    private boolean soundEnabled = false, firstTimeToastPending = false;
    private ImageView overlayImage;
    private TextView totalCountText;
    /**
     * questionsRemaining drops by one on each closed question (correct, wrong, skipped or timed
     * out); totalQuestions minus it is the question number shown.
     */
    private int questionsRemaining = 0, totalQuestions = 0, questionNumber = 0;
    private SoundPlayer soundPlayer;
    private int[] optionTextIds = {ViewIds.optionText1, ViewIds.optionText2, ViewIds.optionText3, ViewIds.optionText4};
    private int[] optionLayoutIds = {ViewIds.optionLayout1, ViewIds.optionLayout2, ViewIds.optionLayout3, ViewIds.optionLayout4};
    private int[] optionHintIds = {ViewIds.optionHint1, ViewIds.optionHint2, ViewIds.optionHint3, ViewIds.optionHint4};
    private Button soundToggleButton, overlayCloseButton;
    /**
     * roundProgress counts wrong taps on the current question and picks the score tier;
     * requiredHits is the number of wrong taps that closes a question, set to 0 in onCreate.
     */
    private int roundProgress = 0, requiredHits = 3, easyCorrectCount = 0, mediumCorrectCount = 0, hardCorrectCount = 0;
    private double score = 0;
    private int hintCount = 0;
    private int hintsUsed = 0;
    /**
     * Points that addScoreByMode adds for a correct tap at roundProgress 0, 1 or 2 respectively.
     */
    private double easyPoints = 100, mediumPoints = 66.66, hardPoints = 33.33;
    /**
     * Raised by every option tap, right or wrong; endQuiz opens the score card only when it is
     * above zero.
     */
    private int correctTotal = 0;
    private Timer countdownTimer;
    private Button pauseButton;
    private TextView timerText;
    /**
     * Counts only ticks that reached onTimerTick, so paused time is left out; it is sent to the
     * score card as the quiz's total time.
     */
    private int elapsedSeconds = 0;
    private String imageBasePath;
    private Button nextButton;
    private File countryImageFile;
    private ArrayList selectedCategoryNames;
    private String quizType;
    private int questionsAnswered = 0;
    /**
     * Upper bound for timeLeft and the full scale of the timer ring.
     */
    private int maxTimeSeconds = 40;
    private CircularProgressBar timerRing;
    private int gameMode = 0;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Seconds on the shared clock for the whole quiz, not per question; onTimerTick clamps it to
     * maxTimeSeconds, so bonuses cannot push it past 40.
     */
    private int timeLeft = 40;
    private int skippedCount = 0;
    /**
     * Added on a correct tap, on top of the one second that every tap gives.
     */
    private int timeBonusSeconds = 3;
    private int defaultLimit = 10;
    /**
     * Taken off timeLeft for each wrong tap (in recordAnswer) and for each skip.
     */
    private int timePenaltySeconds = 5;
    private String statusMessage = null;

    /**
     * Returns a new ARGB_8888 bitmap with the same pixels as source, by reading them all into one
     * int array of width times height entries (a 300 by 200 image needs 60,000 ints) and writing
     * them back. blurBitmap uses it so the RenderScript input always has four 8-bit channels per
     * pixel, whatever config the decoded file had.
     */
    private static Bitmap copyBitmapPixels(Bitmap source) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    /**
     * Adds one to the counter of the tier chosen by roundProgress: 0 easy, 1 medium, 2 hard; any
     * other value counts nothing. It must run before the correct-tap path resets roundProgress to
     * 0.
     */
    private void countAnswerByMode() {
        switch (roundProgress) {
            case 0:
                easyCorrectCount++;
                break;
            case 1:
                mediumCorrectCount++;
                break;
            case 2:
                hardCorrectCount++;
                break;
            default:
                break;
        }
    }

    /**
     * Adds the tier's points to score, e.g. roundProgress 1 adds 66.66; like countAnswerByMode it
     * reads roundProgress, so both are called before the reset.
     */
    private void addScoreByMode() {
        switch (roundProgress) {
            case 0:
                score += easyPoints;
                break;
            case 1:
                score += mediumPoints;
                break;
            case 2:
                score += hardPoints;
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread once per second while not paused, posted by the TimerTask set up in
     * onPostExecute. It clamps and draws timeLeft, then either times the question out or shows the
     * value and only then counts down by one: with timeLeft 1 the ring shows 1, timeLeft becomes
     * 0, and the next tick takes the timeout path. It ends by installing new listeners on the four
     * options and the skip button, so those taps respond only once the first tick has run.
     */
    private void onTimerTick() {
        elapsedSeconds++;
        // The text view stays hidden and the ring's title is what the user sees; the text is still
        // kept in step with it.
        timerText.setVisibility(View.INVISIBLE);
        if (timeLeft > maxTimeSeconds) {
            timeLeft = maxTimeSeconds;
        }
        // Ring fill as a percentage of maxTimeSeconds: with 40 seconds max and 30 left, 30 * 2.5 =
        // 75; the cast truncates, so 13 left gives 32.5 and then 32.
        int progress = (int) ((double) timeLeft * (100.0 / maxTimeSeconds));
        timerRing.setProgress(progress);
        timerRing.setTitle("" + timeLeft);
        // Timeout: reached on the tick after timeLeft has counted down to 0, or on the next tick
        // when penalties took it to zero or below.
        if (timeLeft <= 0) {
            disableAnswers();
            timeLeft = 0;
            timerText.setText("" + timeLeft);
            timerRing.setTitle("" + timeLeft);
            nextButton.setEnabled(false);
            nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
            for (int i = 0; i < optionLayouts.length; i++) {
                optionLayouts[i].setEnabled(false);
            }
            // Reveal the right answer before moving on; correctOptionIndex is set in onPostExecute
            // before the Timer is created, so it is 0 to 3 here.
            optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
            optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
            answeredWordIds.add(currentWordId);
            // The timed-out question is a miss, unless a wrong tap already recorded it.
            if (!favoriteIds.contains(currentWordId)) {
                favoriteIds.add(currentWordId);
            }
            // Stops further ticks for this question; the next onPostExecute creates a new Timer.
            countdownTimer.cancel();
            questionsRemaining--;
            // The 500 ms delay leaves the revealed answer on screen; nextQuestion then normally
            // finds timeLeft at 0 and calls endQuiz.
            Handler mhandler = new Handler();
            mhandler.postDelayed(new Runnable() {
                public void run() {
                    nextQuestion();
                }
            }, 500);
        } else {
            timerText.setText("" + timeLeft);
            timerRing.setTitle("" + timeLeft);
            timeLeft -= 1;
            // Warning sound once the decremented value is under 5, that is on the ticks that show
            // 5 down to 1.
            if (timeLeft < 5 && soundEnabled) {
                soundPlayer.play(SoundIds.timeRunningOut);
            }
        }

        // Handler for the first option; the other three repeat it with their own index. Every tap
        // first locks input and adds 1 to both correctTotal and timeLeft; a correct tap then adds
        // timeBonusSeconds, while a wrong one loses timePenaltySeconds in recordAnswer. With
        // timeLeft 10 and the default values, a correct tap leaves 14 and a wrong tap leaves 6.
        optionLayouts[0].setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                disableAnswers();
                correctTotal++;
                timeLeft++;
                nextButton.setEnabled(false);
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonDisabled));
                // Correct: the Timer is stopped before scoring, so no tick can time the question
                // out during the 500 ms reveal.
                if (correctOptionIndex == 0) {
                    disableAnswers();
                    for (int i = 0; i < optionLayouts.length; i++) {
                        optionLayouts[i].setEnabled(false);
                    }
                    countdownTimer.cancel();
                    // Both helpers read roundProgress, so they run before it is reset for the next
                    // question.
                    countAnswerByMode();
                    addScoreByMode();
                    roundProgress = 0;
                    // The bonus can take timeLeft above 40 for a moment; the next tick clamps it
                    // back to maxTimeSeconds.
                    timeLeft += timeBonusSeconds;
                    optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                    optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    if (soundEnabled) {
                        soundPlayer.play(SoundIds.correct);
                    }
                    // The correct answer closes the question; the 500 ms delay lets the highlight
                    // be seen before the next load clears it.
                    questionsRemaining--;
                    Handler mhandler = new Handler();
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            nextQuestion();
                        }
                    }, 500);
                } else {
                    // Wrong: only the tapped option is marked; recordAnswer books the miss and
                    // takes the penalty.
                    optionLayouts[0].setBackgroundResource(DrawableIds.optionWrong);
                    optionTexts[0].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[0].setEnabled(false);
                    // Called while roundProgress is still 0, since the toast only appears on a
                    // question's first wrong tap.
                    showFirstTimeToast();
                    recordAnswer();
                    roundProgress++;
                    // With requiredHits at 0 from onCreate, the first wrong tap already meets
                    // this, so the right answer is revealed and the question is closed.
                    if (roundProgress >= requiredHits) {
                        disableAnswers();
                        optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                        optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                        for (int i = 0; i < optionLayouts.length; i++) {
                            optionLayouts[i].setEnabled(false);
                        }
                        questionsRemaining--;
                        // The Timer keeps running in this path; when the penalty took timeLeft to
                        // 0 or below, no next question is posted and the next tick takes the
                        // timeout path, which ends the quiz.
                        if (timeLeft > 0) {
                            Handler mhandler = new Handler();
                            mhandler.postDelayed(new Runnable() {
                                public void run() {
                                    nextQuestion();
                                }
                            }, 500);
                        }
                    }
                }
                // The ring title never shows a negative number, though timeLeft itself may stay
                // below zero until the next tick sets it to 0.
                if (timeLeft >= 0) {
                    timerRing.setTitle("" + timeLeft);
                } else {
                    timerRing.setTitle("0");
                }
            }
        });

        // Same handler for the second option, index 1.
        optionLayouts[1].setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                disableAnswers();
                correctTotal++;
                timeLeft++;
                nextButton.setEnabled(false);
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonDisabled));
                if (correctOptionIndex == 1) {
                    disableAnswers();
                    for (int i = 0; i < optionLayouts.length; i++) {
                        optionLayouts[i].setEnabled(false);
                    }
                    countdownTimer.cancel();
                    countAnswerByMode();
                    addScoreByMode();
                    roundProgress = 0;
                    timeLeft += timeBonusSeconds;
                    optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                    if (soundEnabled) {
                        soundPlayer.play(SoundIds.correct);
                    }
                    questionsRemaining--;
                    Handler mhandler = new Handler();
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            nextQuestion();
                        }
                    }, 500);
                } else {
                    optionLayouts[1].setBackgroundResource(DrawableIds.optionWrong);
                    optionTexts[1].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[1].setEnabled(false);
                    // recordAnswer comes before the toast here; the order makes no difference
                    // because neither of them changes roundProgress.
                    recordAnswer();
                    showFirstTimeToast();
                    roundProgress++;
                    if (roundProgress >= requiredHits) {
                        disableAnswers();
                        optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                        optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                        for (int i = 0; i < optionLayouts.length; i++) {
                            optionLayouts[i].setEnabled(false);
                        }
                        questionsRemaining--;
                        if (timeLeft > 0) {
                            Handler mhandler = new Handler();
                            mhandler.postDelayed(new Runnable() {
                                public void run() {
                                    nextQuestion();
                                }
                            }, 500);
                        }
                    }
                }
                if (timeLeft >= 0) {
                    timerRing.setTitle("" + timeLeft);
                } else {
                    timerRing.setTitle("0");
                }
            }
        });

        // Same handler for the third option, index 2.
        optionLayouts[2].setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                disableAnswers();
                correctTotal++;
                timeLeft++;
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonDisabled));
                nextButton.setEnabled(false);
                if (correctOptionIndex == 2) {
                    disableAnswers();
                    for (int i = 0; i < optionLayouts.length; i++) {
                        optionLayouts[i].setEnabled(false);
                    }
                    countdownTimer.cancel();
                    countAnswerByMode();
                    addScoreByMode();
                    roundProgress = 0;
                    timeLeft += timeBonusSeconds;
                    optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                    if (soundEnabled) {
                        soundPlayer.play(SoundIds.correct);
                    }
                    questionsRemaining--;
                    Handler mhandler = new Handler();
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            nextQuestion();
                        }
                    }, 500);
                } else {
                    optionLayouts[2].setBackgroundResource(DrawableIds.optionWrong);
                    optionTexts[2].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    showFirstTimeToast();
                    optionLayouts[2].setEnabled(false);
                    // recordAnswer does not read roundProgress, so raising it first changes
                    // nothing.
                    roundProgress++;
                    recordAnswer();
                    if (roundProgress >= requiredHits) {
                        disableAnswers();
                        optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                        optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                        for (int i = 0; i < optionLayouts.length; i++) {
                            optionLayouts[i].setEnabled(false);
                        }
                        questionsRemaining--;
                        if (timeLeft > 0) {
                            Handler mhandler = new Handler();
                            mhandler.postDelayed(new Runnable() {
                                public void run() {
                                    nextQuestion();
                                }
                            }, 500);
                        }
                    }
                }
                if (timeLeft >= 0) {
                    timerRing.setTitle("" + timeLeft);
                } else {
                    timerRing.setTitle("0");
                }
            }
        });

        // Same handler for the fourth option, index 3.
        optionLayouts[3].setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                disableAnswers();
                correctTotal++;
                timeLeft++;
                nextButton.setEnabled(false);
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonDisabled));
                if (correctOptionIndex == 3) {
                    disableAnswers();
                    for (int i = 0; i < optionLayouts.length; i++) {
                        optionLayouts[i].setEnabled(false);
                    }
                    countdownTimer.cancel();
                    countAnswerByMode();
                    addScoreByMode();
                    roundProgress = 0;
                    timeLeft += timeBonusSeconds;
                    optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                    if (soundEnabled) {
                        soundPlayer.play(SoundIds.correct);
                    }
                    questionsRemaining--;
                    Handler mhandler = new Handler();
                    mhandler.postDelayed(new Runnable() {
                        public void run() {
                            nextQuestion();
                        }
                    }, 500);
                } else {
                    optionLayouts[3].setBackgroundResource(DrawableIds.optionWrong);
                    optionTexts[3].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                    optionLayouts[3].setEnabled(false);
                    showFirstTimeToast();
                    recordAnswer();
                    roundProgress++;
                    if (roundProgress >= requiredHits) {
                        disableAnswers();
                        optionTexts[correctOptionIndex].setTextColor(getResources().getColor(ColorIds.optionTextHighlight));
                        optionLayouts[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
                        for (int i = 0; i < optionLayouts.length; i++) {
                            optionLayouts[i].setEnabled(false);
                        }
                        questionsRemaining--;
                        if (timeLeft > 0) {
                            Handler mhandler = new Handler();
                            mhandler.postDelayed(new Runnable() {
                                public void run() {
                                    nextQuestion();
                                }
                            }, 500);
                        }
                    }
                }
                if (timeLeft >= 0) {
                    timerRing.setTitle("" + timeLeft);
                } else {
                    timerRing.setTitle("0");
                }
            }
        });

        // Skip: closes the question without a tap, so unlike option taps it neither raises
        // correctTotal nor gives the extra second.
        nextButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonDisabled));
                nextButton.setEnabled(false);
                // Sent to the score card as the number of skipped questions.
                skippedCount++;
                disableAnswers();
                for (int i = 0; i < optionLayouts.length; i++) {
                    optionLayouts[i].setEnabled(false);
                }
                answeredWordIds.add(currentWordId);
                // A skip is a miss on the score card, as a wrong tap is. It costs
                // timePenaltySeconds; if that leaves timeLeft below 1, the delayed nextQuestion
                // ends the quiz.
                favoriteIds.add(currentWordId);
                timeLeft -= timePenaltySeconds;
                countdownTimer.cancel();
                questionsRemaining--;
                Handler mhandler = new Handler();
                mhandler.postDelayed(new Runnable() {
                    public void run() {
                        // Cancelling the same Timer a second time has no further effect.
                        countdownTimer.cancel();
                        nextQuestion();
                    }
                }, 500);
            }
        });
    }

    /**
     * Shows the next hint for the current question, paid from the hint balance stored under
     * "Quille" (5 when never set). hintCount picks which hint: the first names the category, the
     * second the scientific name when one exists, and a blur hint costs two units; each step can
     * switch the hint button off for the rest of the question through hintAvailable. The new
     * balance is committed before the dialog opens, and Ok resumes play through
     * overlayCloseButton. Exceptions are printed and swallowed.
     */
    private void showHintDialog() {
        overlayImage.setVisibility(View.VISIBLE);
        try {
            // Only the flag is set here: the answers are not disabled, but the clock stops until
            // Ok clears it.
            if (!paused) {
                paused = true;
            }
            int quille = prefs.getInt("Quille", 5);
            // A balance of zero or below goes to the no-hints dialog instead, and hintCount is
            // left unchanged.
            if (quille > 0) {
                String msg = "";
                String msgTitle = "";
                String scientificName = WordStore.getInstance().getScientificName(currentWordId);
                // Counts hints given for the current question; loadNextQuestion resets it to 0.
                hintCount++;
                if (hintCount == 1) {
                    msgTitle = getString(StringIds.hintTitle);
                    // The message shows the balance before this hint is paid: with a balance of 5
                    // it says 5 and 4 is stored.
                    msg = getString(StringIds.hintCategoryPrefix) + " " + WordStore.getInstance().getEntityCategory(currentWordId) + " " + getString(StringIds.hintsRemainingSuffix) + " " + quille + ".";
                    quille--;
                    if (gameMode != 1) {
                        // Outside gameMode 1 with exactly one category selected, the name hint
                        // replaces the category message at once when a scientific name exists,
                        // charging a second unit (5 becomes 3), and the button is switched off
                        // either way.
                        if (selectedCategoryNames.size() == 1) {
                            if (scientificName != null) {
                                msgTitle = getString(StringIds.hintTitle);
                                msg = getString(StringIds.hintNamePrefix) + " " + WordStore.getInstance()
                                        .getScientificName(currentWordId) + " " + getString(StringIds.hintsRemainingSuffix) + " " + quille + ".";
                                quille--;
                            }
                            hintButton.setEnabled(false);
                            hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                            hintAvailable = false;
                        }
                        // Without a scientific name there is no second hint outside gameMode 1, so
                        // the button goes off after the first.
                        if (scientificName == null) {
                            hintButton.setEnabled(false);
                            hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                            hintAvailable = false;
                        }
                    }
                } else if (hintCount == 2) {
                    // Second hint: the scientific name, shown with the balance before this unit is
                    // taken off.
                    if (scientificName != null) {
                        msgTitle = getString(StringIds.hintTitle);
                        msg = getString(StringIds.hintNamePrefix) + " " + WordStore.getInstance().getScientificName(currentWordId) + " " + getString(StringIds.hintsRemainingSuffix) + " " + quille + ".";
                        quille--;
                    }
                    if (gameMode == 1) {
                        if (scientificName == null) {
                            // this hint costs two, the message shows the count after the first
                            quille--;
                            msgTitle = getString(StringIds.hintTitle);
                            msg = getString(StringIds.hintBlurMessage) + " " + quille + ".";
                            quille--;
                            // Blurs the current picture at radius 5 from blurSourceBitmap.
                            questionImage.setImageBitmap(blurBitmap(TimeAttackQuizActivity.this, blurSourceBitmap, 5));
                            hintButton.setEnabled(false);
                            hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                            hintAvailable = false;
                        }
                    } else {
                        // Outside gameMode 1 the second hint is always the last one for the
                        // question.
                        hintButton.setEnabled(false);
                        hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                        hintAvailable = false;
                    }
                } else if (hintCount == 3) {
                    // Third hint: both branches do the same, charging two units and showing the
                    // balance after the first, e.g. 3 shows 2 and stores 1; no more hints follow.
                    if (gameMode == 1) {
                        quille--;
                        msgTitle = getString(StringIds.hintTitle);
                        msg = getString(StringIds.hintBlurMessage) + " " + quille + ".";
                        quille--;
                    } else {
                        quille--;
                        msgTitle = getString(StringIds.hintTitle);
                        msg = getString(StringIds.hintBlurMessage) + " " + quille + ".";
                        quille--;
                    }
                    hintButton.setEnabled(false);
                    hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                    hintAvailable = false;
                }
                // Written synchronously with commit before the dialog shows; the unchecked
                // decrements can leave the stored balance below zero, which the next call treats
                // the same as zero.
                prefsEditor = prefs.edit();
                prefsEditor.putInt("Quille", quille);
                prefsEditor.commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                TextView title = new TextView(this);
                title.setText(msgTitle);
                title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                builder.setCustomTitle(title);
                builder.setMessage(msg);
                // The hint number as it is now, copied into a final local for the listener.
                final int hintPassed = hintCount;
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                overlayImage.setVisibility(View.GONE);
                                // performClick runs the resume handler, which clears paused and
                                // re-enables the answers when a question is loaded.
                                overlayCloseButton.performClick();
                                dialog.dismiss();
                                if (paused) {
                                    paused = false;
                                }
                                // Re-applies the blur after the third hint in gameMode 1, and
                                // keeps the button off after the second hint in the other modes.
                                if (gameMode == 1) {
                                    if (hintCount == 3) {
                                        hintButton.setEnabled(false);
                                        hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                                        overlayImage.setVisibility(View.GONE);
                                        questionImage.setImageBitmap(blurBitmap(TimeAttackQuizActivity.this, blurSourceBitmap, 5));
                                    }
                                } else if (hintCount == 2) {
                                    hintButton.setEnabled(false);
                                    hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
                                }
                                prefsEditor = prefs.edit();
                                // Stores the number of the next hint under "quizHint": after the
                                // first hint it holds 2.
                                prefsEditor.putInt("quizHint", hintPassed + 1);
                                prefsEditor.commit();
                            }
                        });
                // show() builds the dialog's views, so the button and message can be found only
                // after it; the null transformation method keeps the button label from being
                // forced into capitals.
                Dialog alert = builder.show();
                Button ok = (Button) alert.findViewById(android.R.id.button1);
                ok.setTransformationMethod(null);
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();
            } else {
                // No balance left: explain it and resume on Ok; nothing is charged and hintCount
                // stays as it was.
                String msgTitle = getString(StringIds.noHintsTitle);
                String msg = getString(StringIds.noHintsMessage);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                TextView title = new TextView(this);
                title.setText(msgTitle);
                title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                builder.setCustomTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                overlayImage.setVisibility(View.GONE);
                                overlayCloseButton.performClick();
                                dialog.dismiss();
                            }
                        });
                Dialog alert = builder.show();
                Button ok = (Button) alert.findViewById(android.R.id.button1);
                ok.setTransformationMethod(null);
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to leave the quiz. Yes finishes the activity without a score card; No resumes
     * through overlayCloseButton. onBackPressed has already paused play and disabled the answers
     * before calling this, and the dialog cannot be cancelled, so one of the two buttons must be
     * pressed.
     */
    private void showExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        TextView title = new TextView(this);
        title.setText(StringIds.exitTitle);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        dialog.setCustomTitle(title);
        dialog.setCancelable(false);
        dialog.setMessage(StringIds.exitMessage);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                overlayCloseButton.performClick();
            }
        });
        Dialog alert = dialog.show();
        Button yes = (Button) alert.findViewById(android.R.id.button1);
        Button no = (Button) alert.findViewById(android.R.id.button2);
        yes.setTransformationMethod(null);
        no.setTransformationMethod(null);
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        alert.show();
    }

    /**
     * Moves to the next question or ends the quiz; it is where a run-out clock ends the quiz,
     * since timeLeft below 1 calls endQuiz. It is reached from onCreate and from the 500 ms
     * delayed posts after answers, skips and timeouts, so the isFinishing and isDestroyed check
     * drops a post that arrives after the activity has closed. questionReady stays false until the
     * loader's onPostExecute sets it again.
     */
    private void nextQuestion() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        disableAnswers();
        questionReady = false;
        // A new question starts with no wrong taps, so a correct tap on it scores at the easy
        // tier.
        roundProgress = 0;
        if (timeLeft < 1) {
            endQuiz();
        } else {
            // Counts questions shown, including the first one from onCreate; it is shown on
            // screen, passed to two of the WordStore pickers and sent to the score card.
            questionsAnswered++;
            questionCountButton.setText("" + questionsAnswered);
            nextButton.setEnabled(true);
            nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
            nextButton.setVisibility(View.VISIBLE);
            loadNextQuestion();
        }
    }

    /**
     * Clears the option slots and hint state for a new question and starts a QuestionLoaderTask.
     * The Timer is cancelled first, so no tick can run while the question loads; onPostExecute
     * starts a fresh one.
     */
    private void loadNextQuestion() {
        disableAnswers();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        Collections.shuffle(distractorIds);
        // Questions closed so far: with 50 in total and 3 closed, questionsRemaining is 47 and 50
        // - 47 = 3; the first load shows 0.
        questionNumber = totalQuestions - questionsRemaining;
        questionNumberText.setText(Integer.toString(questionNumber));
        for (int i = 0; i < optionTextIds.length; i++) {
            optionLayouts[i].setBackgroundResource(DrawableIds.optionDefault);
            optionTexts[i].setText("");
        }
        questionText.setText("Guess the Company");
        // A new question gets the full hint sequence again; the stored hint balance is not
        // refilled.
        hintAvailable = true;
        hintCount = 0;
        QuestionLoaderTask loaderTask = new QuestionLoaderTask();
        // The background step reads WordStore and the file system off the UI thread; the UI work
        // happens in onPostExecute.
        loaderTask.execute(new Void[0]);
    }

    /**
     * Closes the quiz. When any option was tapped (correctTotal counts taps, not only correct
     * ones), all results go to TimeAttackScoreCardActivity as intent extras; otherwise a dialog
     * offers a fresh start or leaving.
     */
    private void endQuiz() {
        if (correctTotal > 0) {
            Intent i = new Intent(this, TimeAttackScoreCardActivity.class);
            i.putExtra("fromPage", "TimeAttack");
            i.putExtra("number_of_qus", questionsAnswered);
            i.putExtra("quizTotalTime", elapsedSeconds);
            i.putExtra("skipped", skippedCount);
            // The mode and replay values are passed on from the intent that started this quiz;
            // "quizType" is also read from that intent again, not from the field that onCreate
            // defaulted to an empty string.
            i.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
            i.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
            // quizWordIds has one entry per loaded question, quizTypeFlags one per loaded question
            // in step with it, and favoriteIds the ids that were missed.
            i.putIntegerArrayListExtra("quizwordsid", quizWordIds);
            i.putExtra("quizType", getIntent().getStringExtra("quizType"));
            i.putIntegerArrayListExtra("favoritesId", favoriteIds);
            i.putIntegerArrayListExtra("allQuizType", quizTypeFlags);
            i.putIntegerArrayListExtra("wrongQuizType", wrongQuizTypes);
            i.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            i.putExtra("sound", soundEnabled);
            // Calling finish before startActivity still launches the score card, and this activity
            // leaves the back stack.
            finish();
            startActivity(i);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            TextView title = new TextView(this);
            title.setText(StringIds.noScoreTitle);
            title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            dialog.setCustomTitle(title);
            dialog.setMessage(StringIds.noScoreMessage);
            dialog.setInverseBackgroundForced(true);
            dialog.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only the mode, the categories and the sound setting are carried over.
                    Intent i = new Intent(TimeAttackQuizActivity.this, TimeAttackQuizActivity.class);
                    i.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
                    i.putStringArrayListExtra("selCatNames", selectedCategoryNames);
                    i.putExtra("sound", soundEnabled);
                    startActivity(i);
                    finish();
                }
            });
            // Cancel just closes the quiz without a score card.
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            Dialog alert = dialog.show();
            Button yes = (Button) alert.findViewById(android.R.id.button1);
            Button no = (Button) alert.findViewById(android.R.id.button2);
            yes.setTransformationMethod(null);
            no.setTransformationMethod(null);
            TextView messageText = (TextView) alert.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            alert.show();
        }
    }

    /**
     * Shows a help toast on a question's first wrong tap, only when firstTimeToastPending is set
     * and the "showQuizToast" preference is still true, its default. It then commits false, so the
     * toast does not return in later quizzes.
     */
    private void showFirstTimeToast() {
        if (firstTimeToastPending && prefs.getBoolean("showQuizToast", true) && roundProgress == 0) {
            Toast toast = Toast.makeText(getApplicationContext(), StringIds.quizToastMessage, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("showQuizToast", false);
            editor.commit();
        }
    }

    /**
     * Books a wrong tap: plays the wrong sound, adds the id to favoriteIds and answeredWordIds,
     * records the mode in wrongQuizTypes (0 for gameMode 1, 1 for the others) and takes
     * timePenaltySeconds off the clock. It neither stops the Timer nor posts the next question;
     * the tap handlers decide that.
     */
    private void recordAnswer() {
        if (soundEnabled) {
            soundPlayer.play(SoundIds.wrong);
        }
        favoriteIds.add(Integer.valueOf(currentWordId));
        if (gameMode == 1) {
            wrongQuizTypes.add(0);
        } else {
            wrongQuizTypes.add(1);
        }
        timeLeft -= timePenaltySeconds;
        answeredWordIds.add(currentWordId);
    }

    /**
     * Returns a blurred copy of sourceBmp made with RenderScript's intrinsic blur; the source is
     * first copied to ARGB_8888, or used as it is if the copy throws. A new RenderScript context
     * is created and destroyed on each call, and the work runs on the calling thread, here the UI
     * thread of the hint dialog. ScriptIntrinsicBlur takes radii above 0 up to 25; the callers
     * pass 5.
     */
    public Bitmap blurBitmap(Context context, Bitmap sourceBmp, int radius) {
        try {
            sourceBmp = copyBitmapPixels(sourceBmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap outBmp = Bitmap.createBitmap(sourceBmp.getWidth(), sourceBmp.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, sourceBmp);
        Allocation output = Allocation.createFromBitmap(rs, outBmp);
        // U8_4 matches the four 8-bit channels of an ARGB_8888 allocation.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius((float) radius);
        script.forEach(output);
        // forEach writes into the output allocation, and copyTo moves the result back into
        // outBmp's pixels.
        output.copyTo(outBmp);
        // Destroying the context frees its resources; outBmp stays valid as an ordinary Bitmap.
        rs.destroy();
        return outBmp;
    }

    /**
     * Locks input for a question: the four options and the skip, sound, pause and hint buttons. It
     * runs on every tap, pause and load, and enableAnswers undoes it on resume.
     */
    void disableAnswers() {
        int i = 0;
        while (i < optionLayouts.length) {
            optionLayouts[i].setEnabled(false);
            i++;
        }
        nextButton.setEnabled(false);
        nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
        soundToggleButton.setEnabled(false);
        pauseButton.setEnabled(false);
        hintButton.setEnabled(false);
        hintButton.setBackgroundResource(DrawableIds.hintIconDisabled);
    }

    /**
     * Undoes disableAnswers, except that the hint button is switched back on only while
     * hintAvailable is true, so a used-up hint stays off across pauses.
     */
    void enableAnswers() {
        int i = 0;
        while (i < optionLayouts.length) {
            optionLayouts[i].setEnabled(true);
            i++;
        }
        nextButton.setEnabled(true);
        nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
        soundToggleButton.setEnabled(true);
        pauseButton.setEnabled(true);
        if (hintAvailable) {
            hintButton.setEnabled(true);
            hintButton.setBackgroundResource(DrawableIds.hintIcon);
        }
    }

    /**
     * Back toggles the pause. When paused it resumes like the overlay's resume button, with the
     * answers back only if a question is loaded; otherwise it locks input, shows the image overlay
     * without the pause layout, and asks whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (paused) {
            if (questionReady) {
                enableAnswers();
            }
            paused = false;
            overlayImage.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            return;
        }
        disableAnswers();
        overlayImage.setVisibility(View.VISIBLE);
        paused = true;
        showExitDialog();
    }

    /**
     * Wires the views, reads the intent and preferences, and starts the first question. Without a
     * completed launch (SplashActivity.launchState 0) it sends the user to the splash screen and
     * finishes before any layout is set. The option arrays and lists must exist before
     * nextQuestion runs, since it disables the answers and the loader task writes into the lists;
     * the button listeners are attached afterwards, while the first question is still loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        setContentView(LayoutIds.timeAttackQuiz);
        isHomeScreen = Boolean.valueOf(false);
        questionText = (TextView) findViewById(ViewIds.questionText);
        questionText.setMovementMethod(new ScrollingMovementMethod());
        questionText.setVisibility(View.GONE);
        totalCountText = (TextView) findViewById(ViewIds.totalCountText);
        questionNumberText = (TextView) findViewById(ViewIds.questionNumberText);
        timerText = (TextView) findViewById(ViewIds.timerText);
        overlayCloseButton = (Button) findViewById(ViewIds.overlayCloseButton);
        overlayLayout = (LinearLayout) findViewById(ViewIds.overlayLayout);
        overlayImage = (ImageView) findViewById(ViewIds.overlayImage);
        nextButton = (Button) findViewById(ViewIds.nextButton);
        optionTexts = new TextView[4];
        optionLayouts = new LinearLayout[4];
        soundToggleButton = (Button) findViewById(ViewIds.soundToggleButton);
        pauseButton = (Button) findViewById(ViewIds.pauseButton);
        questionImage = (ImageView) findViewById(ViewIds.questionImage);
        hintButton = (Button) findViewById(ViewIds.hintButton);
        hintButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        questionCountButton = (Button) findViewById(ViewIds.questionCountButton);
        quizWordIds = new ArrayList();
        quizTypeFlags = new ArrayList();
        favoriteIds = new ArrayList();
        wrongQuizTypes = new ArrayList();
        selectedCategoryNames = new ArrayList();
        timerRing = (CircularProgressBar) findViewById(ViewIds.timerRing);
        timerRing.setProgress(100);
        timerRing.setBackground(AppCompatResources.getDrawable(this, DrawableIds.timerRingBackground));
        soundToggleButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
        pauseButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.pauseButtonBackground));
        nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
        overlayCloseButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.resumeButtonBackground));
        WordStore.getInstance().resetEntityUsed();
        WordStore.getInstance().resetUspUsed();
        setupToolbar(this, ViewIds.toolbar);
        Intent intent = getIntent();
        questionsRemaining = intent.getIntExtra("number_of_qus", 1);
        // May be null when the extra is missing; doInBackground then uses the picker that takes no
        // category list.
        selectedCategoryNames = intent.getStringArrayListExtra("selCatNames");
        quizType = intent.getStringExtra("quizType");
        gameMode = intent.getIntExtra("quizGamePlay", 0);
        // Defaulted so quizType is never null in this activity.
        if (quizType == null) {
            quizType = "";
        }
        firstTimeToastPending = false;
        // At 0, the first wrong tap on a question closes it; see the option handlers.
        requiredHits = 0;
        String title = gameMode == 1 ? "Flags of the World: Time Attack" : "Who is this model? : Time Attack";
        setupActionBar(title, null, null, true);
        answeredWordIds = new ArrayList();
        distractorIds = new ArrayList();
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        // The external path is used when it is set; doInBackground later rebuilds imageBasePath
        // from the storage state before each image is read.
        if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
            imageBasePath = prefs.getString("internalDbPath", "");
        } else {
            imageBasePath = prefs.getString("externalDbPath", "");
        }
        imageBasePath = imageBasePath + "/dbimages/";
        int i = 0;
        while (i < optionTextIds.length) {
            optionLayouts[i] = (LinearLayout) findViewById(optionLayoutIds[i]);
            optionTexts[i] = (TextView) findViewById(optionTextIds[i]);
            optionTexts[i].setTextColor(getResources().getColor(ColorIds.optionTextDefault));
            i++;
        }
        soundPlayer = new SoundPlayer(this);
        // Time attack uses a fixed pool of 50 for questionsRemaining and totalQuestions; the quiz
        // itself ends when the clock runs out or the pickers return 0.
        questionsRemaining = 50;     //TIME ATTACK
        totalCountText.setText("" + questionsRemaining);
        totalQuestions = questionsRemaining;
        // Starts the first load: timeLeft is 40, so this counts question 1 and launches the
        // loader.
        nextQuestion();
        overlayCloseButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // If no question has loaded yet, the answers stay disabled until onPostExecute
                // enables them.
                if (questionReady) {
                    enableAnswers();
                }
                paused = false;
                overlayImage.setVisibility(View.INVISIBLE);
                overlayLayout.setVisibility(View.INVISIBLE);
            }
        });
        // The stored setting is the default; a "sound" extra from the launching screen takes
        // priority over it.
        soundEnabled = prefs.getBoolean("sound", true);
        soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);
        if (soundEnabled) {
            soundToggleButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
            soundPlayer.play(SoundIds.start);
        } else {
            soundToggleButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOff));
        }
        // The toggle only changes this quiz's flag; it is not written back to preferences, though
        // endQuiz passes it on.
        soundToggleButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (soundEnabled) {
                    soundEnabled = false;
                    soundToggleButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.soundOff));
                } else {
                    soundEnabled = true;
                    soundToggleButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.soundOn));
                }
            }
        });
        // Pause shows both the image overlay and the pause layout; the resume button on it is
        // overlayCloseButton.
        pauseButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                disableAnswers();
                overlayImage.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.VISIBLE);
                paused = true;
            }
        });
        hintButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showHintDialog();
            }
        });
    }

    /**
     * Cancels the Timer so its thread stops scheduling ticks for a destroyed activity; delayed
     * nextQuestion posts are dropped by its own finishing check.
     */
    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only sets paused: the Timer keeps firing, but each task sees the flag and posts nothing, so
     * the clock stops while the screen is away.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The first resume follows onCreate and is let through; later ones show the pause overlay and
     * lock the answers, and play continues only when the user presses resume, which clears paused.
     */
    @Override
    public void onResume() {
        if (firstResume) {
            firstResume = false;
        } else {
            overlayImage.setVisibility(View.VISIBLE);
            overlayLayout.setVisibility(View.VISIBLE);
            disableAnswers();
        }
        super.onResume();
    }

    /**
     * Logs a screen view per mode; analytics errors are printed and ignored, so they cannot stop
     * the quiz from starting.
     */
    @Override
    protected void onStart() {
        try {
            if (gameMode == 1) {
                Analytics.getInstance(this).logScreen("Time Attack Players Image Quiz View");
            } else {
                Analytics.getInstance(this).logScreen("Time Attack Image Quiz View");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Loads one question: doInBackground picks the word id, distractors and image file off the UI
     * thread, and onPostExecute, back on the UI thread, builds the options and starts the
     * countdown. The two steps pass their results through the activity's fields rather than the
     * String result, which is always null.
     */
    private class QuestionLoaderTask extends AsyncTask<Void, Void, String> {
        private QuestionLoaderTask() {
        }

        @Override
        protected String doInBackground(Void... voids) {
            if (gameMode == 1) {
                // gameMode 1 has its own picker; with no category list the general picker is used,
                // otherwise one limited to the selected categories. A result of 0 means nothing is
                // left to ask.
                currentWordId = WordStore.getInstance().getRandomUnusedUsp(gameMode, questionsAnswered);
            } else if (selectedCategoryNames == null) {
                currentWordId = WordStore.getInstance().getRandomImageEntity(gameMode, questionsAnswered);
            } else {
                currentWordId = WordStore.getInstance().getRandomTimeAttackEntity(selectedCategoryNames);
            }
            if (currentWordId != 0) {
                // One entry per question that loaded, in the order they were asked.
                quizWordIds.add(Integer.valueOf(currentWordId));
                distractorIds = null;
                if (gameMode == 1) {
                    // At least three distractor ids are needed, since onPostExecute reads indices
                    // 0 to 2 of this list.
                    distractorIds = WordStore.getInstance().getRandomUspIds(currentWordId);
                } else {
                    distractorIds = WordStore.getInstance().getRandomEntityIds(currentWordId);
                }
                // Cleared so a question whose image file is missing cannot blur the previous
                // picture.
                if (blurSourceBitmap != null) {
                    blurSourceBitmap = null;
                }
                // A 0 for every loaded question, kept in step with quizWordIds for the score card.
                quizTypeFlags.add(Integer.valueOf(0));
                String imageFileName = gameMode == 1 ? WordStore.getInstance().getUspAttribute26(currentWordId) : WordStore.getInstance().getEntityImage(currentWordId);
                // "mounted" is the Environment.MEDIA_MOUNTED state. Flags are read from the Country
                // folder, term pictures from dbimages, under the app's external files directory, or
                // under its internal files directory when external storage is not available.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    imageBasePath = getExternalFilesDir(null).toString();
                } else {
                    imageBasePath = getFilesDir().toString();
                }
                countryImageFile = new File(imageBasePath + (gameMode == 1 ? "/Country/" : "/dbimages/") + imageFileName);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // 0 from the picker means no question: show the no-more-questions dialog and end the
            // quiz on Ok.
            if (currentWordId != 0) {
                questionReady = true;
                nextButton.setEnabled(true);
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonEnabled));
                // Slot 0 to 3 for the right answer, chosen uniformly at random.
                correctOptionIndex = random.nextInt(4);
                int distractorIndex;
                // When the file is missing, the image view keeps what it showed before and
                // blurSourceBitmap stays null.
                if (countryImageFile.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(countryImageFile.getAbsolutePath());
                    questionImage.setImageBitmap(bm);
                    blurSourceBitmap = bm;
                }
                // Distractors fill the other slots in list order: with correctOptionIndex 2, slots
                // 0 and 1 take distractors 0 and 1 and slot 3 takes distractor 2.
                distractorIndex = 0;
                for (int i = 0; i < 4; i++) {
                    if (i == correctOptionIndex) {
                        if (gameMode == 1) {
                            optionTexts[i].setText(WordStore.getInstance().getAttribute1Name(currentWordId));
                        } else {
                            optionTexts[i].setText(WordStore.getInstance().getEntityName(currentWordId));
                        }
                    } else {
                        if (gameMode == 1) {
                            optionTexts[i].setText(WordStore.getInstance().getAttribute1Name(((Integer) distractorIds.get(distractorIndex)).intValue()));
                        } else {
                            optionTexts[i].setText(WordStore.getInstance().getEntityName(((Integer) distractorIds.get(distractorIndex)).intValue()));
                        }
                        distractorIndex++;
                    }
                }
                // Any earlier Timer is cancelled, so only one of them ticks at a time.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new Timer();
                // First run after 500 ms, then every 1000 ms at a fixed rate. The task runs on the
                // Timer's own thread, so it only checks paused and hands onTimerTick to the UI
                // thread, which owns the views and timeLeft.
                countdownTimer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        if (!paused) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    onTimerTick();
                                }
                            });
                        }
                    }
                }, 500, 1000);
                // Resets every option to enabled, scrolled to the top and in the default text
                // colour, undoing the marks left by the previous question.
                int index = 0;
                while (index < 4) {
                    optionLayouts[index].setEnabled(true);
                    optionTexts[index].scrollTo(0, 0);
                    optionTexts[index].setTextColor(getResources().getColor(ColorIds.optionTextDefault));
                    index++;
                }
                nextButton.setEnabled(true);
                nextButton.setBackground(AppCompatResources.getDrawable(TimeAttackQuizActivity.this, DrawableIds.nextButtonEnabled));
                // A question that finished loading while paused stays locked; the resume button
                // re-enables it because questionReady is now true.
                if (paused) {
                    disableAnswers();
                } else {
                    enableAnswers();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeAttackQuizActivity.this);
                builder.setCancelable(false);
                TextView titleView = new TextView(TimeAttackQuizActivity.this);
                titleView.setText("Uh Oh!");
                titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(20);
                builder.setCustomTitle(titleView);
                builder.setCancelable(false);
                builder.setMessage(StringIds.noMoreQuestions);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // endQuiz opens the score card when anything was tapped, and the no-score
                        // dialog otherwise.
                        endQuiz();
                    }
                });
                Dialog dialog = builder.show();
                ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
                ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                dialog.show();
            }
        }
    }
}
