/*
 * Runs a timed multiple-choice quiz. Each question shows a term's definition and four names: one
 * is the term itself and three come from a shuffled pool of ids from the chosen categories.
 * onCreate reads the quiz ids and question count from the intent, then setupNextQuestion and
 * showQuestion fill the screen and start a java.util.Timer whose ticks run tickCountdown on the UI
 * thread. An answer, a skip or a timeout stops the timer, lowers currentIndex and calls
 * setupNextQuestion again after 500 ms. At index -1 the run ends with a score card, or with a
 * play-again dialog when every question was skipped. The shared isPaused flag is set by the pause
 * button, the back key and the lifecycle, and it keeps timer ticks from reaching the countdown.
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

import androidx.appcompat.content.res.AppCompatResources;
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
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GuessTheTermQuiz extends ActionBarImplementation implements ClickActionView {
    private SoundPlayer soundPlayer;
    /**
     * Holds the same four TextViews as optionViews, copied in onCreate; all answer handling goes
     * through this array.
     */
    private TextView[] answerViews;
    private Timer countdownTimer;
    private FeatureQuizBinding binding;
    private TextView[] optionViews;

    /**
     * Ids of the quiz terms from the intent. The list is shuffled once, then indices
     * totalQuestions-1 down to 0 are asked, and the whole list is passed on to the score card or
     * to a replay.
     */
    private ArrayList<Integer> arrQuizWordId;
    /**
     * Ids of questions answered wrongly, timed out or skipped; its size is subtracted from
     * totalQuestions to get the value stored as attempted.
     */
    private ArrayList<Integer> myFavouriteList;
    /**
     * Pool for the three wrong options, reshuffled before each question.
     */
    private ArrayList<Integer> randomQuizWordIds;
    private ArrayList<String> selCatNames;
    private String quizName;
    private String quizType;

    private boolean isPaused = false;
    private boolean isFirstResume = true;
    private boolean soundOn = false;

    private Random random = new Random();
    /**
     * Holds the requested count only during onCreate, then the index of the current question,
     * counting down; -1 means the run is over.
     */
    private int currentIndex = 0;
    private int totalQuestions = 0;
    private int questionNumber = 0;
    /**
     * Slot 0 to 3 that holds the right name, picked again for each question.
     */
    private int correctIndex = -1;
    /**
     * Value shown on the next tick; showQuestion resets it to 40.
     */
    private int secondsLeft = 40;
    /**
     * Compared with totalQuestions at the end to choose the all-skipped dialog over the score
     * card.
     */
    private int skippedCount = 0;

    /**
     * Resumes from the pause menu: re-enables the controls, hides the overlay and clears isPaused
     * so timer ticks reach tickCountdown again.
     */
    private void GlistenerPlay(View v) {
        resumeAnswers();
        binding.pauseOverlay.setVisibility(View.INVISIBLE);
        binding.pauseMenu.setVisibility(View.INVISIBLE);
        isPaused = false;
    }

    /**
     * Flips soundOn and its button image for this activity only; nothing here writes the choice
     * back to the stored setting read in onCreate.
     */
    private void GlistenerSound(View v) {
        if (soundOn == true) {
            soundOn = false;
            binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOffButton));
        } else {
            soundOn = true;
            binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOnButton));
        }
    }

    /**
     * Freezes the countdown by setting isPaused. The timer keeps firing, but its task skips the
     * tick, and answers are blocked behind the overlay.
     */
    private void GlistenerPause(View v) {
        disableAnswers();
        binding.pauseOverlay.setVisibility(View.VISIBLE);
        binding.pauseMenu.setVisibility(View.VISIBLE);
        isPaused = true;
    }

    private void onQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Choosing No resumes through the play button's listener, which undoes what onBackPressed set.
     */
    private void onQuitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        binding.playButton.performClick();
    }

    /**
     * Starts a fresh run with the same ids, count, names and categories, then finishes this one;
     * the new instance shuffles the ids again.
     */
    private void onPlayAgain(DialogInterface dialog, int which) {
        Intent intent = new Intent(GuessTheTermQuiz.this, GuessTheTermQuiz.class);
        intent.putIntegerArrayListExtra("quizwordsid", arrQuizWordId);
        intent.putExtra("number_of_qus", totalQuestions);
        intent.putExtra("quizName", quizName);
        intent.putExtra("quizType", quizType);
        intent.putStringArrayListExtra("selCatNames", selCatNames);
        startActivity(intent);
        finish();
    }

    private void onPlayAgainCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        // A launchState of 0 sends the user through SplashActivity instead of building this
        // screen.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.guessTheTermQuiz);
        optionViews = new TextView[]{binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour};
        setupActionBar(getString(StringIds2.guessTheTermTitle), null, null, true);
        isHomeScreen = Boolean.FALSE;
        try {
            Analytics.getInstance(this).logScreen("Guess the term Quiz View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.descriptionText.setMovementMethod(new ScrollingMovementMethod());

        answerViews = new TextView[4];

        loadBannerAd(this, ViewIds.bannerContainer);

        Intent i = getIntent();
        arrQuizWordId = i.getIntegerArrayListExtra("quizwordsid");
        // The requested number of questions, 1 when absent. It is clamped to the list size below
        // and becomes totalQuestions.
        currentIndex = i.getIntExtra("number_of_qus", 1);
        selCatNames = i.getStringArrayListExtra("selCatNames");
        quizName = i.getStringExtra("quizName");
        quizType = i.getStringExtra("quizType");
        if (quizName == null)
            quizName = "";
        binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOnButton));
        binding.skipButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.skipButtonBackground));
        binding.timerText.setBackground(AppCompatResources.getDrawable(this, DrawableIds.timerBackground));
        binding.pauseButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.pauseButtonBackground));
        binding.playButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.playButtonBackground));
        myFavouriteList = new ArrayList<>();
        randomQuizWordIds = new ArrayList<>();
        randomQuizWordIds = WordStore.getInstance().getRandomDistinctEntityIds(selCatNames);
        for (int q = 0; q < optionViews.length; q++) {
            answerViews[q] = optionViews[q];
            answerViews[q].setMovementMethod(new ScrollingMovementMethod());
            answerViews[q].setTextColor(this.getResources().getColor(ColorIds.optionTextColor));
        }
        soundPlayer = new SoundPlayer(this);
        // Example: 25 requested but 18 ids given gives 18 questions.
        if (arrQuizWordId.size() < currentIndex) {
            currentIndex = arrQuizWordId.size();
        }

        binding.totalQuestionsText.setText("" + currentIndex);
        // Shuffling before picking means the asked terms are a random subset whenever fewer
        // questions than ids are requested.
        Collections.shuffle(arrQuizWordId);

        // Questions are taken from the end of the list down to index 0
        totalQuestions = currentIndex;
        // Example: with totalQuestions 10, the first question uses index 9, which showQuestion
        // displays as number 1.
        currentIndex = totalQuestions - 1;
        setupNextQuestion();
        binding.playButton.setOnClickListener(view -> GlistenerPlay(view));

        // The stored setting overrides the sound-on image set above; the start sound plays only
        // when it is on.
        soundOn = NetworkUtils.isSoundEnabled(this);

        if (soundOn) {
            binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOnButton));
            soundPlayer.play(SoundIds.startSound);

        } else {
            binding.soundButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOffButton));

        }
        binding.soundButton.setOnClickListener(view -> GlistenerSound(view));

        binding.pauseButton.setOnClickListener(view -> GlistenerPause(view));

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops countdown ticks while the activity is not in front.
		isPaused = true;
	}

	@Override
	public void onResume() {
		// The first onResume follows onCreate and leaves the quiz running. Any later one shows the
		// pause menu and disables answers, so the player must press play to continue.
		if(isFirstResume){
			isFirstResume=false;
		}
		else{
			binding.pauseOverlay.setVisibility(View.VISIBLE);
			binding.pauseMenu.setVisibility(View.VISIBLE);
            disableAnswers();
			isPaused = true;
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
    protected void onDestroy() {
        // Cancelled so the Timer's background thread stops posting ticks to a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Blocks the four options plus skip, sound and pause; resumeAnswers is its exact inverse.
     */
    void disableAnswers() {
        for (int q = 0; q < answerViews.length; q++) {
            answerViews[q].setEnabled(false);
        }
        binding.skipButton.setEnabled(false);
        binding.soundButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);
    }

    void resumeAnswers() {
        for (int q = 0; q < answerViews.length; q++) {
            answerViews[q].setEnabled(true);
        }
        binding.skipButton.setEnabled(true);
        binding.soundButton.setEnabled(true);
        binding.pauseButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back toggles the pause. When paused, it resumes like the play button; otherwise it
        // pauses, showing the overlay but not the pause menu, and asks whether to quit.
        if (isPaused) {
            resumeAnswers();
            binding.pauseOverlay.setVisibility(View.INVISIBLE);
            binding.pauseMenu.setVisibility(View.INVISIBLE);
            isPaused = false;
        } else {
            disableAnswers();
            binding.pauseOverlay.setVisibility(View.VISIBLE);
            isPaused = true;
            showQuitDialog();
        }
    }

    private void showQuitDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
		TextView myMsg = new TextView(this);
        myMsg.setText(StringIds2.quitDialogTitle);
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20);

		adb.setCustomTitle(myMsg);
        adb.setMessage(StringIds2.quitDialogMessage);

        // Not cancelable, so the dialog closes only through Yes or No, and each of those leaves
        // the quiz in a defined state.
        adb.setCancelable(false);
        adb.setPositiveButton("Yes", (dialog, which) -> this.onQuitConfirmed(dialog, which));

        adb.setNegativeButton("No", (dialog, which) -> this.onQuitCancelled(dialog, which));
        Dialog dialog = null;
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        dialog = adb.show();
        // button1 and button2 are the positive and negative buttons. Clearing the transformation
        // method shows their labels as written instead of with the theme's text transformation.
        Button nbutton = dialog.findViewById(android.R.id.button1);
        nbutton.setTransformationMethod(null);
        Button pbutton = dialog.findViewById(android.R.id.button2);
        pbutton.setTransformationMethod(null);

        // Center the message
        TextView messageText = dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void setupNextQuestion(){
        // Delayed handler posts can arrive after finish(), so they stop here rather than touching
        // a closed screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
		// Index -1 means the last question has just been answered, skipped or timed out.
		if (currentIndex == -1) {
            for (int i = 0; i < 4; i++) {
				answerViews[i].setClickable(false);
            }
            binding.skipButton.setClickable(false);

            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            // At least one question was not skipped, so a score row is recorded and the score card
            // opens.
            if(skippedCount!=totalQuestions){
                ScoreCardActivity.progressDialog = ProgressDialog.show(this, null,
						getString(StringIds2.scoreLoadingMessage), true);
                ScoreCardActivity.progressDialog.setCancelable(false);
                ScoreCardActivity.progressDialog.show();

                int attempted;
                GuessTheTermQuiz activity = new GuessTheTermQuiz();
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
                String formattedDate = df.format(c.getTime());
                // attempted counts questions not in myFavouriteList, which are the ones answered
                // correctly. Example: 10 questions with 3 missed gives attempted 7 and accuracy
                // round(0.7*100)/100 = 0.7, stored as 70, with 3 stored as the missed count.
                attempted = totalQuestions - myFavouriteList.size();

                // Rounded to two decimals by the multiply-by-100, round, divide-by-100 pattern,
                // then scaled by ScoreCardActivity.barScale when stored.
                double performance = Math
                        .round((double) attempted / 25 * 100) / 100d;

                double accuracy = Math
                        .round((double) attempted / totalQuestions * 100) / 100d;
                System.out.println(performance);

                StockDatabase db = StockDatabase.getInstance();
                db.insertScoreCard(formattedDate, 0, 0,
                        0, totalQuestions - attempted, attempted,
                        totalQuestions,
                        ScoreCardActivity.barScale * performance,
                        (int) Math.round(accuracy * 100), 0);
                Intent i = new Intent(GuessTheTermQuiz.this,
						ScoreCardActivity.class);
                i.putExtra("number_of_qus", totalQuestions);
                i.putExtra("skipped", skippedCount);
				// Forwards the incoming playagain extra, 0 when absent.
				i.putExtra("playagain", getIntent().getIntExtra("playagain",0));
                i.putExtra("quizName", quizName);
                i.putExtra("quizType", quizType);

                i.putIntegerArrayListExtra("quizwordsid", arrQuizWordId);
                i.putIntegerArrayListExtra("favoritesId", myFavouriteList);
                i.putStringArrayListExtra("selCatNames", selCatNames);

				// Passes a separately constructed instance, not this activity, under the interface
				// key.
				i.putExtra("interface", activity);
                this.finish();
                startActivity(i);
            }else{

                // Every question was skipped: no score is recorded, and the dialog offers a replay
                // or leaves.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);

                TextView myMsg = new TextView(this);
                myMsg.setText(StringIds2.allSkippedTitle);
                myMsg.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
                myMsg.setPadding(10, 10, 10, 10);
                myMsg.setGravity(Gravity.CENTER);
                myMsg.setTextColor(Color.WHITE);
                myMsg.setTextSize(20);
                builder.setCustomTitle(myMsg);

                builder.setMessage(StringIds2.allSkippedMessage);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Play Again", (dialog, which) -> this.onPlayAgain(dialog, which));

                builder.setNegativeButton("Cancel", (dialog, which) -> this.onPlayAgainCancelled(dialog, which));
                Dialog dialog = builder.show();
                Button nbutton = dialog.findViewById(android.R.id.button1);
                nbutton.setTransformationMethod(null);
                Button pbutton = dialog.findViewById(android.R.id.button2);
                pbutton.setTransformationMethod(null);
                TextView messageText = dialog.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);

                dialog.show();

            }

            return;
		} else if (currentIndex < -1) {
            countdownTimer.cancel();
            return;
        }

        // Re-enables skip, which every answer, skip and timeout path disabled.
        binding.skipButton.setEnabled(true);

        showQuestion();
    }

    private void showQuestion(){
        Collections.shuffle(randomQuizWordIds);
        // Example: totalQuestions 10 with currentIndex 9 gives question 1, and currentIndex 0
        // gives question 10.
        questionNumber = totalQuestions - currentIndex;
        binding.questionNumberText.setText(Integer.toString(questionNumber));
        for (int q = 0; q < optionViews.length; q++) {
            answerViews[q].setBackground(
                    AppCompatResources.getDrawable(this, DrawableIds.optionBackground));
        }
        // nextInt(4) gives 0 to 3, the slot for the right name.
        correctIndex = random.nextInt(4);
        String de = WordStore.getInstance()
                .getEntityName(arrQuizWordId.get(currentIndex));

        // Scrolls back to the top so a long definition doesn't keep the previous question's scroll
        // position.
        binding.descriptionText.scrollTo(0, 0);

        String desc = WordStore.getInstance()
                .getEntityDefinition(arrQuizWordId.get(currentIndex));

        // Join whole sentences until the text reaches 140 characters
        ArrayList<String> s = splitSentences(desc);
        // splitSentences returns at least one entry for any string, so get(0) exists. Example:
        // with sentences of 100, 60 and 50 characters, the first two are joined to 161 characters
        // and the third is left out, because the text is already 140 or more.
        String description = s.get(0);
        for (int m = 1; m < s.size(); m++) {
            if (description.length() < 140) {
                description = description + " " + s.get(m);
            }
        }
        description = description.trim();
        binding.descriptionText.setText(description);
        int poolIndex = 0;
        // poolIndex walks the shuffled pool; the current term is passed over where met, so up to
        // four pool entries (indices 0 to 3) are read, and a shorter pool throws
        // IndexOutOfBoundsException.
        for (int p = 0; p < 4; p++) {
            if (p == correctIndex) {
                answerViews[p].setText(de);
            } else {
                // Skip the random id that equals the current term
                if (!randomQuizWordIds.get(poolIndex).equals(arrQuizWordId.get(currentIndex))) {

                    answerViews[p].setText(WordStore.getInstance()
                            .getEntityName(randomQuizWordIds
                                    .get(poolIndex)));
                    poolIndex++;
                } else {

                    answerViews[p].setText(WordStore.getInstance()
                            .getEntityName(randomQuizWordIds
                                    .get(poolIndex + 1)));
                    poolIndex += 2;
                }
            }
        }

        // A new Timer is made for each question; every answer, skip and timeout path cancels the
        // old one before the next showQuestion.
        secondsLeft = 40;

        countdownTimer = new Timer();
        // The first tick comes after 500 ms, then one each second. While isPaused is set, the task
        // runs but posts nothing, so secondsLeft stays put.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            private void runTick() {
                tickCountdown();
            }

            @Override
            public void run() {
                if (!isPaused)
                    runOnUiThread(this::runTick);
            }
        }, 500,
                1000);
        // Re-enables the options that the previous answer disabled and scrolls each back to its
        // start.
        for (int q = 0; q < 4; q++) {
            answerViews[q].setEnabled(true);
            answerViews[q].scrollTo(0, 0);
        }
    }

    /**
     * Splits on ". " and keeps the period with its sentence. Example: "A b. C d. E" gives ["A b.",
     * "C d.", "E"]. Text without ". " becomes one entry, and an empty string gives [""].
     */
    private ArrayList<String> splitSentences(String desc) {
        ArrayList<String> sentences = new ArrayList<>();

        int index;
        String rem = desc;
        do {
            index = rem.indexOf(". ");
            if (index != -1) {
                sentences.add(rem.substring(0, index + 1).trim());
                rem = rem.substring(index + 2).trim();
            } else {
                rem = rem.substring(0);
                sentences.add(rem.trim());
            }
        } while (index != -1);
        return sentences;
    }

    /**
     * Runs on the UI thread once a second. Example starting from 40: the ticks show 40 down to 1,
     * and the 41st tick, with secondsLeft at 0, times the question out.
     */
    private void tickCountdown() {
        if (secondsLeft <= 0) {
            secondsLeft = 0;
            binding.skipButton.setEnabled(false);
            for (int i = 0; i < answerViews.length; i++) {
                answerViews[i].setEnabled(false);
            }

            // Reveals the right answer before moving on.
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);

            // After time's up, add item to my favourites list and go to the next question
            myFavouriteList.add(arrQuizWordId.get(currentIndex));

            // Cancel the countdown
            countdownTimer.cancel();

            // The index is lowered now so the delayed setupNextQuestion sees the next question, or
            // -1 after the last one.
            currentIndex--;

            new Handler().postDelayed((() -> this.afterTimeUp()), 500);
        } else {
            binding.timerText.setText("" + secondsLeft);
            secondsLeft--;
            // Because the check follows the decrement, the tick sound plays on the ticks that show
            // 5, 4, 3, 2 and 1.
            if ((secondsLeft < 5)) {
                if (soundOn)
                    soundPlayer.play(SoundIds.tickSound);
            }

        }

        // Click listeners are attached again on every tick
        answerViews[0].setOnClickListener(view -> AlertListener0(view));
        // These listeners are set nowhere else in this file, so on the first question the options
        // and skip respond only from the first tick, 500 ms after they appear.
        answerViews[1].setOnClickListener(view -> AlertListener1(view));
        answerViews[2].setOnClickListener(view -> AlertListener2(view));
        answerViews[3].setOnClickListener(view -> AlertListener3(view));
        binding.skipButton.setOnClickListener(view -> RListener4(view));
    }

    private void afterTimeUp(){
        setupNextQuestion();
    }

    /**
     * Handles a tap on option 0. Controls are disabled and the timer cancelled first, so no tick
     * or second tap can act on this question. A wrong pick marks both the right and the chosen
     * slot and records the id as missed, and both outcomes move on after 500 ms.
     */
    private void AlertListener0(View v) {
        binding.skipButton.setEnabled(false);
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }
        // Cancel the countdown
        countdownTimer.cancel();

        if (correctIndex == 0) {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.correctSound);
            currentIndex--;
            new Handler().postDelayed((() -> this.afterOption0Right()), 500);

        } else {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            answerViews[0].setBackgroundResource(DrawableIds.wrongAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.wrongSound);
            myFavouriteList.add(arrQuizWordId.get(currentIndex));

            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption0Wrong()), 500);

        }

    }

    /**
     * Both outcomes continue the same way; the right or wrong handling happens in the caller.
     */
    private void afterOption0Right(){
        setupNextQuestion();
    }

    private void afterOption0Wrong(){
        setupNextQuestion();
    }


    /**
     * Same flow as AlertListener0, for option 1.
     */
    private void AlertListener1(View v) {
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }

        // Cancel the countdown
        countdownTimer.cancel();

        if (correctIndex == 1) {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);

            if (soundOn)
                soundPlayer.play(SoundIds.correctSound);
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption1Right()), 500);


        } else {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            answerViews[1].setBackgroundResource(DrawableIds.wrongAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.wrongSound);
            myFavouriteList.add(arrQuizWordId.get(currentIndex));
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption1Wrong()), 500);

        }

    }

    private void afterOption1Right(){
        setupNextQuestion();
    }

    private void afterOption1Wrong(){
        setupNextQuestion();
    }

    /**
     * Same flow as AlertListener0, for option 2.
     */
    private void AlertListener2(View v) {
        binding.skipButton.setEnabled(false);

        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }
        // Cancel the countdown
        countdownTimer.cancel();

        if (correctIndex == 2) {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.correctSound);
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption2Right()), 500);
        } else {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            answerViews[2].setBackgroundResource(DrawableIds.wrongAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.wrongSound);

            myFavouriteList.add(arrQuizWordId.get(currentIndex));
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption2Wrong()), 500);

        }

    }

    private void afterOption2Right(){
        setupNextQuestion();
    }

    private void afterOption2Wrong(){
        setupNextQuestion();
    }

    /**
     * Same flow as AlertListener0, for option 3.
     */
    private void AlertListener3(View v) {
        binding.skipButton.setEnabled(false);
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }

        // Cancel the countdown
        countdownTimer.cancel();

        if (correctIndex == 3) {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.correctSound);
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption3Right()), 500);
        } else {
            answerViews[correctIndex].setBackgroundResource(DrawableIds.correctAnswerBackground);
            answerViews[3].setBackgroundResource(DrawableIds.wrongAnswerBackground);
            if (soundOn)
                soundPlayer.play(SoundIds.wrongSound);
            myFavouriteList.add(arrQuizWordId.get(currentIndex));
            currentIndex--;

            new Handler().postDelayed((() -> this.afterOption3Wrong()), 500);

        }

    }

    private void afterOption3Right(){
        setupNextQuestion();
    }

    private void afterOption3Wrong(){
        setupNextQuestion();
    }

    /**
     * A skip counts as missed for the score and also raises skippedCount, which decides whether
     * the all-skipped dialog appears.
     */
    private void RListener4(View v) {
        binding.skipButton.setEnabled(false);
        skippedCount++;
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }
        myFavouriteList.add(arrQuizWordId.get(currentIndex));
        countdownTimer.cancel();
        currentIndex--;

        new Handler().postDelayed((() -> this.afterSkip()), 500);

    }

    private void afterSkip(){
        // Cancelling again has no effect on a Timer that is already cancelled.
        countdownTimer.cancel();
        setupNextQuestion();
    }

    @Override
    public void onClick() {
        if (!isFinishing())
            if (ScoreCardActivity.progressDialog != null
                    && ScoreCardActivity.progressDialog.isShowing()) {
                ScoreCardActivity.progressDialog.dismiss();
            }
    }
}
