/*
 * Runs a timed, four-option fill-in-the-blank quiz over a list of word ids passed in the intent,
 * then saves a score card row and opens the score screen. onCreate reads the extras, shuffles the
 * words and calls advanceOrFinish, which either shows the next question through showQuestion or
 * ends the quiz. Each question starts a 40-second Timer whose ticks run onTimerTick on the UI
 * thread. An answer, skip or timeout lowers currentIndex and, after a 500 ms Handler delay, calls
 * advanceOrFinish again, so currentIndex counts down to -1. isPaused is shared with the timer
 * thread and is set by the pause button, the back key and onPause, which freezes the countdown.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.binding.FeatureQuizBinding;
import app.callback.ClickActionView;
import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.prefs.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ClickActionView so that onClick can dismiss the loading dialog held in
 * ScoreCardActivity.progressDialog.
 */
public class FillTheBlankMultipleAttemptsQuizActivity extends ActionBarImplementation implements ClickActionView {
	private FeatureQuizBinding binding;
	private TextView[] optionViews;

	/**
	 * Index i of this array, of optionViews and of wrongPicked all refer to the same answer
	 * button, and correctOptionIndex indexes into it.
	 */
	private int[] optionIds = { ViewIds.optionOne, ViewIds.optionTwo, ViewIds.optionThree, ViewIds.optionFour };



	private String quizType;
	/**
	 * Wrong picks allowed before the answer is revealed. onCreate sets 3 for scored quizzes and 0
	 * for the single-attempt type, where the first wrong pick already reaches the limit because
	 * the count is incremented before the check (1 >= 0).
	 */
	private int maxAttempts = 3;
	/**
	 * Wrong picks on the current question; a correct pick uses it to choose its attempt bucket and
	 * its points.
	 */
	private int attemptsOnQuestion = 0;
	private int firstAttemptCorrectCount = 0;
	private int secondAttemptCorrectCount = 0;
	private int thirdAttemptCorrectCount = 0;
	private double score = 0;
	/**
	 * Points for a correct pick by attempt. The score card divides their sum by totalQuestions, so
	 * three first-attempt answers give 300 / 3 = 100.
	 */
	private double firstAttemptPoints = 100.00;
	private double secondAttemptPoints = 66.66;
	private double thirdAttemptPoints = 33.33;
	private boolean isScoredQuiz = false;

	/**
	 * Set to this instance in onCreate and not cleared anywhere in this class.
	 */
	public static Activity currentActivity;
	/**
	 * Read by the Timer thread; while it is true, ticks are dropped, so the countdown stands
	 * still.
	 */
	private boolean isPaused = false;
	/**
	 * onResume treats every resume after the first as a return from the background and shows the
	 * pause menu.
	 */
	private boolean isFirstResume = true;
	private boolean soundEnabled = false;
	private SoundPlayer soundPlayer;
	private Random random = new Random();
	private ArrayList<Integer> quizWordIds;
	private ArrayList<Integer> allWordIds;
	private ArrayList<String> selCatNames;
	/**
	 * Counts down: it starts at totalQuestions - 1, each answered, skipped or timed-out question
	 * lowers it by one, and -1 means the quiz is over.
	 */
	private int currentIndex = 0;
	private int totalQuestions = 0;
	/**
	 * Ids of words answered wrong, timed out or skipped. A scored question adds its id once per
	 * wrong pick, so an id can appear up to three times.
	 */
	private ArrayList<Integer> favoriteIds;
	/**
	 * The question number on screen, totalQuestions - currentIndex; restoreControls compares it
	 * with that expression to tell whether a question is still open.
	 */
	private int remainingQuestions = 0;
	private int correctOptionIndex = -1;
	private Timer countdownTimer;
	/**
	 * Seconds left on the current question; showQuestion resets it to 40.
	 */
	private int secondsLeft = 40;
	private int skippedCount = 0;
	/**
	 * Options already picked wrong on the current question, so that resuming after a pause keeps
	 * them disabled.
	 */
	private boolean[] wrongPicked = new boolean[4];

	/**
	 * Step between questions, called after every answer, skip or timeout delay and once from
	 * onCreate. It re-enables the controls and resets the attempt count, then branches on
	 * currentIndex: -1 ends the quiz and any higher value shows that question.
	 */
	private void advanceOrFinish() {
		// The delayed Handler callbacks can run after the activity is closing; returning here
		// keeps them from saving a score or opening screens.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		enableControls();
		attemptsOnQuestion = 0;
		// All questions are used up, so the controls are locked and the countdown stopped before
		// leaving.
		if (currentIndex == -1) {
			for (int s = 0; s < 4; s++)
				optionViews[s].setEnabled(false);
			binding.nextButton.setEnabled(false);

			binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			// every question skipped: offer to play again instead of a score card
			if (skippedCount != totalQuestions) {
				// The loading dialog is stored on ScoreCardActivity so that it can still be
				// reached after this activity finishes; onClick dismisses it.
				ScoreCardActivity.progressDialog = ProgressDialog.show(this, null, (getString(StringIds.loadingScore)), true);
				ScoreCardActivity.progressDialog.setCancelable(false);
				ScoreCardActivity.progressDialog.show();

				FillTheBlankMultipleAttemptsQuizActivity qsActivity;
				qsActivity = new FillTheBlankMultipleAttemptsQuizActivity();
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());
				SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
				String formattedDate = df.format(c.getTime());
				if (isScoredQuiz) {
					// Correct answers on any attempt. The rest of totalQuestions, including skips
					// and timeouts, is stored as the wrong count.
					int totalResult = firstAttemptCorrectCount + secondAttemptCorrectCount + thirdAttemptCorrectCount;
					// Average points per question, rounded to two decimals: answers worth 100 and
					// 66.66 over two questions give 166.66 / 2 = 83.33, and the bar value passed
					// on is 0.8333 times ScoreCardActivity.barScale.
					double finalPercentage = Math.round((score / totalQuestions) * 100.0) / 100.0;
					double barHeight = (finalPercentage / 100);
					System.out.println(barHeight);
					StockDatabase.getInstance().insertScoreCard(formattedDate, firstAttemptCorrectCount,
							secondAttemptCorrectCount, thirdAttemptCorrectCount, (totalQuestions - totalResult),
							totalResult, totalQuestions, barHeight * ScoreCardActivity.barScale, finalPercentage, 1);
				} else {
					// Without attempts, the correct answers are the questions whose id never
					// reached favoriteIds: 10 questions with 3 ids there give 7.
					int totalResult = totalQuestions - favoriteIds.size();
					// Traced with 7 of 10: 7 / 25.0 = 0.28 is the bar factor, while 7 / 10 = 0.7
					// is stored as the whole number 70. The last argument is 0 here and 1 in the
					// scored branch.
					double totalPercentage = Math.round((totalResult / 25.0) * 100.0) / 100.0;
					double finalPercentage = Math.round(((double) totalResult / (double) totalQuestions) * 100.0) / 100.0;
					System.out.println(totalPercentage);
					StockDatabase.getInstance().insertScoreCard(formattedDate, 0, 0, 0,
							(totalQuestions - totalResult), totalResult, totalQuestions,
							totalPercentage * ScoreCardActivity.barScale, (int) Math.round(finalPercentage * 100), 0);
				}
				// The score screen receives the word list, quiz type, categories and sound flag,
				// which are enough to start the same quiz again.
				Intent scoreRpt = new Intent(FillTheBlankMultipleAttemptsQuizActivity.this, ScoreCardActivity.class);
				scoreRpt.putExtra("number_of_qus", totalQuestions);
				scoreRpt.putExtra("skipped", skippedCount);
				scoreRpt.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
				scoreRpt.putExtra("quizName", getIntent().getStringExtra("quizName"));
				scoreRpt.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				scoreRpt.putExtra("quizType", getIntent().getStringExtra("quizType"));
				scoreRpt.putIntegerArrayListExtra("favoritesId", favoriteIds);
				scoreRpt.putStringArrayListExtra("selCatNames", selCatNames);
				scoreRpt.putExtra("interface", qsActivity);
				scoreRpt.putExtra("sound", soundEnabled);
				// finish runs in either case, so this quiz leaves the back stack.
				if (!isFinishing())
					startActivity(scoreRpt);
				finish();
			} else {
				// Nothing was answered, so no row is saved. The user can restart with the same
				// words or leave.
				AlertDialog.Builder builder = new AlertDialog.Builder(FillTheBlankMultipleAttemptsQuizActivity.this);
				builder.setCancelable(false);
				TextView title = new TextView(FillTheBlankMultipleAttemptsQuizActivity.this);
				title.setText(StringIds.allSkippedTitle);
				title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
				title.setPadding(10, 10, 10, 10);
				title.setGravity(Gravity.CENTER);
				title.setTextColor(Color.WHITE);
				title.setTextSize(20.0f);
				builder.setCustomTitle(title);
				builder.setMessage(StringIds.allSkippedMessage);
				builder.setInverseBackgroundForced(true);
				// "sound" and "playagain" are not forwarded, so the new quiz takes its sound state
				// from NetworkUtils.isSoundEnabled.
				builder.setPositiveButton("Play Again", (dialog, which) -> {
					Intent i = new Intent(FillTheBlankMultipleAttemptsQuizActivity.this,
							FillTheBlankMultipleAttemptsQuizActivity.class);
					i.putIntegerArrayListExtra("quizwordsid", quizWordIds);
					i.putExtra("number_of_qus", totalQuestions);
					i.putExtra("quizName", getIntent().getStringExtra("quizName"));
					i.putExtra("quizType", getIntent().getStringExtra("quizType"));
					i.putStringArrayListExtra("selCatNames", selCatNames);
					startActivity(i);
					finish();
				});
				builder.setNegativeButton("Cancel", (dialog, which) -> {
					dialog.dismiss();
					finish();
				});
				// The buttons and the message view exist only once the dialog is shown, so they
				// are looked up after show. A null transformation method keeps the button labels
				// in the case they are given.
				AlertDialog alertDialog = builder.show();
				((Button) alertDialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
				((Button) alertDialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
				((TextView) alertDialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
				alertDialog.show();
			}
		} else if (currentIndex >= -1) {
			binding.nextButton.setEnabled(true);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
			binding.nextButton.setVisibility(View.VISIBLE);
			showQuestion();
		} else {
			// Only for currentIndex below -1: the countdown is stopped and nothing is shown.
			countdownTimer.cancel();
		}
	}

	/**
	 * Builds and shows the question at currentIndex: the answer word is blanked out of its
	 * definition text, three other words from allWordIds fill the remaining options, and a fresh
	 * countdown starts. Controls stay disabled while the question is built and are enabled at the
	 * end unless the quiz is paused.
	 */
	private void showQuestion() {
		disableControls();
		// Reshuffling for each question gives different distractors each time.
		Collections.shuffle(allWordIds);
		// number of the question now shown
		remainingQuestions = totalQuestions - currentIndex;
		binding.remainingText.setText(Integer.toString(remainingQuestions));

		for (int index = 0; index < optionIds.length; index++) {
			optionViews[index].setBackgroundResource(DrawableIds.optionDefault);
			wrongPicked[index] = false;
		}

		// Position 0 to 3 of the correct option, drawn anew for every question.
		correctOptionIndex = random.nextInt(4);
		String selWord = WordStore.getInstance().getEntityName(quizWordIds.get(currentIndex));
		binding.questionText.scrollTo(0, 0);
		String questionSentence = "";
		ArrayList<String> words = new ArrayList<>();
		questionSentence = WordStore.getInstance().getEntityDefinitionPart(quizWordIds.get(currentIndex),
				selWord);
		// replace matches selWord literally and case-sensitively. The
		// blanks keep the word's length.
		questionSentence = questionSentence.replace(selWord, buildBlanks(selWord.length()));
		words = splitWords(questionSentence);
		ArrayList<String> selWordArr = new ArrayList<String>();
		selWordArr = splitWords(selWord);
		// also blank out words that start with a part of the answer
		for (int i = 0; i < words.size(); i++) {
			for (int j = 0; j < selWordArr.size(); j++) {
				// Only answer parts longer than one character count, and the match is a
				// case-insensitive prefix: for the answer "run away", the word "Running," becomes
				// "________".
				if (selWordArr.get(j).length() > 1
						&& words.get(i).toLowerCase().startsWith(selWordArr.get(j).toLowerCase())) {
					String replace = words.get(i);
					String s = "";
					for (int k = 0; k < replace.length(); k++) {
						s += "_";
						words.set(i, s);
					}
				}
			}
		}
		// The words are rejoined with single spaces; the trailing space is removed by trim further
		// down.
		questionSentence = "";
		for (int i = 0; i < words.size(); i++) {
			questionSentence += words.get(i) + " ";
		}

		// Keeps the first sentence and appends each following one until the text holds a blank
		// ("__") and is at least 140 characters long. From then on the condition stays true, so
		// later sentences are dropped, while text without a blank keeps growing.
		ArrayList<String> sArr = splitSentences(questionSentence);
		String neSentence = sArr.get(0);
		for (int i = 1; i < sArr.size(); i++) {
			if (!(neSentence.contains("__") && neSentence.length() >= 140))
				neSentence += " " + sArr.get(i);
		}
		neSentence = neSentence.trim();
		binding.questionText.setText(neSentence);
		System.out.println("Quiz Question:" + neSentence);

		// Walks allWordIds from the start for the three wrong options and steps over the answer's
		// own id. It reads at most indexes 0 to 3, so the list needs at least four entries: with
		// the answer at index 1, the options get the ids at 0, 2 and 3.
		int badOptionIndex = 0;
		for (int i = 0; i < 4; i++) {

			if (i == correctOptionIndex) {
				optionViews[i].setText(selWord);
			} else {
				if (allWordIds.get(badOptionIndex).equals(quizWordIds.get(currentIndex))) {
					optionViews[i].setText(WordStore.getInstance().getEntityName(allWordIds.get(badOptionIndex + 1)));
					badOptionIndex += 2;
				} else {
					optionViews[i].setText(WordStore.getInstance().getEntityName(allWordIds.get(badOptionIndex)));
					badOptionIndex++;
				}
			}
		}

		// Cancels the previous question's timer so that only one countdown runs.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		secondsLeft = 40;
		countdownTimer = new Timer();
		// The first tick comes after 500 ms and then one every second, on the Timer's own thread.
		// UI work is posted with runOnUiThread, and nothing is posted while paused.
		countdownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (!isPaused)
					runOnUiThread(() -> FillTheBlankMultipleAttemptsQuizActivity.this.onTimerTick());

			}

		}, 500, 1000);
		for (int i = 0; i < 4; i++) {
			optionViews[i].setEnabled(true);
			optionViews[i].scrollTo(0, 0);
		}

		// A question built while paused, for example when an advance delay ends under the pause
		// menu, stays locked until the user resumes.
		if (isPaused) {
			disableControls();
		} else {
			enableControls();
		}
	}

	/**
	 * Splits on spaces and trims each piece, so runs of spaces leave no empty words: "to  run"
	 * gives ["to", "run"], and an empty string gives [""].
	 */
	private ArrayList<String> splitWords(String question) {
		int index;
		ArrayList<String> words = new ArrayList<>();
		do {
			index = question.indexOf(" ");
			if (index != -1) {
				words.add(question.substring(0, index).trim());
				question = question.substring(index + 1).trim();
			} else {
				words.add(question.substring(0).trim());
			}
		} while (index != -1);
		return words;
	}

	/**
	 * Splits after each ". " and keeps the period with its sentence: "A b. C d." gives ["A b.", "C
	 * d."]. Text without ". " comes back as a single element.
	 */
	private ArrayList<String> splitSentences(String question) {
		int index;
		ArrayList<String> words = new ArrayList<String>();
		do {
			index = question.indexOf(". ");
			if (index != -1) {
				words.add(question.substring(0, index + 1).trim());
				question = question.substring(index + 2).trim();
			} else {
				words.add(question.substring(0).trim());
			}
		} while (index != -1);
		return words;
	}

	/**
	 * Called before attemptsOnQuestion is reset, so the count tells which attempt succeeded: 0
	 * wrong picks is the first attempt, 1 the second and 2 the third.
	 */
	private void recordAttemptCount() {
		switch (attemptsOnQuestion) {
		case 0:
			firstAttemptCorrectCount++;
			break;
		case 1:
			secondAttemptCorrectCount++;
			break;
		case 2:
			thirdAttemptCorrectCount++;
			break;
		default:
			break;
		}

	}

	/**
	 * Uses the same index as recordAttemptCount, so one earlier wrong pick adds 66.66.
	 */
	private void addAttemptScore() {
		switch (attemptsOnQuestion) {
		case 0:
			score += firstAttemptPoints;
			break;
		case 1:
			score += secondAttemptPoints;
			break;
		case 2:
			score += thirdAttemptPoints;
			break;
		default:
			break;
		}

	}

	/**
	 * Returns n underscores; 0 gives "".
	 */
	private String buildBlanks(int changedDisplayWordLength) {
		String s = "";
		for (int i = 0; i < changedDisplayWordLength; i++) {
			s += "_";
		}
		return s;
	}

	/**
	 * Shows the attempts tip on the first wrong answer of a scored quiz while the
	 * tip is enabled, then turns the tip off.
	 */
	private void showFirstAttemptTip() {
		// Called before attemptsOnQuestion is incremented, so 0 means this is the question's first
		// wrong pick.
		if (isScoredQuiz && NetworkUtils.shouldShowHint(this) && attemptsOnQuestion == 0) {
			Toast tip = Toast.makeText(this, StringIds.attemptsTip,
					Toast.LENGTH_LONG);
			tip.setGravity(Gravity.CENTER, 0, 0);
			tip.show();
			NetworkUtils.setShowHint(this, false);
		}
	}

	/**
	 * Runs on the UI thread about once a second. Shown values run from 40 down to 1, and the next
	 * tick, at 0, times the question out about 40.5 seconds after it started.
	 */
	private void onTimerTick() {
		if (secondsLeft <= 0) {
			secondsLeft = 0;
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));

			for (int index = 0; index < optionViews.length; index++) {
				optionViews[index].setEnabled(false);
				if (correctOptionIndex == index) {
					optionViews[index].setBackgroundResource(DrawableIds.optionCorrect);
				}
			}
			// A timeout adds the id to favoriteIds but does not count as skipped.
			favoriteIds.add(quizWordIds.get(currentIndex));
			countdownTimer.cancel();
			currentIndex--;
			new Handler().postDelayed(() -> proceedAfterTimeout(), 500);
		} else {
			binding.timerText.setText(secondsLeft + "");
			secondsLeft--;
			// secondsLeft has already been decremented here, so the tick sound plays while the
			// shown values go from 5 to 1.
			if(secondsLeft<5) {
				if(soundEnabled) soundPlayer.play(SoundIds.timerTick);
			}
		}
		// The option and skip listeners are bound here on each tick rather than in onCreate; the
		// first binding comes with the first tick, 500 ms after the first question appears.
		optionViews[0].setOnClickListener(v -> FillTheBlankMultipleAttemptsQuizActivity.this.onFirstOptionClicked(v));
		optionViews[1].setOnClickListener(v -> FillTheBlankMultipleAttemptsQuizActivity.this.onSecondOptionClicked(v));
		optionViews[2].setOnClickListener(v -> FillTheBlankMultipleAttemptsQuizActivity.this.onThirdOptionClicked(v));
		optionViews[3].setOnClickListener(v -> FillTheBlankMultipleAttemptsQuizActivity.this.onFourthOptionClicked(v));
		binding.nextButton.setOnClickListener(v -> FillTheBlankMultipleAttemptsQuizActivity.this.onSkipClicked(v));
	}

	private void proceedAfterTimeout() {
		advanceOrFinish();
	}

	/**
	 * Handler for option 0; the three other option handlers follow the same steps with their own
	 * index. A correct pick is scored by attempt, marked, lowers currentIndex and advances after
	 * 500 ms. A wrong pick marks and disables only that option, records the id, and ends the
	 * question once attemptsOnQuestion reaches maxAttempts.
	 */
	private void onFirstOptionClicked(View v) {
		// Skip is disabled by any pick and is not re-enabled for this question, so after a wrong
		// pick the user can only keep answering or wait for the timer.
		binding.nextButton.setEnabled(false);

		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		int ans = 0;
		if (correctOptionIndex == ans) {
			for (int index = 0; index < optionViews.length; index++) {
				optionViews[index].setEnabled(false);

			}
			countdownTimer.cancel();
			// Both calls read attemptsOnQuestion before it is reset on the line after.
			recordAttemptCount();
			addAttemptScore();
			attemptsOnQuestion = 0;
			optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
			if (soundEnabled)
				soundPlayer.play(SoundIds.correctAnswer);
			currentIndex--;
			// Locks the sound and pause controls as well, until the delayed advance enables
			// everything again.
			disableControls();
			new Handler().postDelayed(() -> proceedAfterFirstOption(), 500);
		} else {
			optionViews[ans].setBackgroundResource(DrawableIds.optionWrong);
			optionViews[ans].setEnabled(false);
			if (soundEnabled)
				soundPlayer.play(SoundIds.wrongAnswer);
			wrongPicked[ans] = true;
			showFirstAttemptTip();
			favoriteIds.add(quizWordIds.get(currentIndex));

			attemptsOnQuestion++;
			// In a scored quiz the third wrong pick reveals the answer; after three wrong picks
			// among four options, only the correct one is left.
			if (attemptsOnQuestion >= maxAttempts) {
				countdownTimer.cancel();
				optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
				for (int index = 0; index < optionViews.length; index++) {
					optionViews[index].setEnabled(false);
				}
				currentIndex--;
				disableControls();
				new Handler().postDelayed(() -> proceedAfterFirstOptionRetry(), 500);
			}
		}
	}

	/**
	 * Each proceedAfter method only calls advanceOrFinish; they differ only in which handler
	 * schedules them.
	 */
	private void proceedAfterFirstOption() {
		advanceOrFinish();
	}

	private void proceedAfterFirstOptionRetry() {
		advanceOrFinish();
	}

	private void proceedAfterFirstOptionNext() {
		advanceOrFinish();
	}

	@Override
	public void onBackPressed() {
		if (isPaused) {
			restoreControls();
			binding.pauseOverlay.setVisibility(View.INVISIBLE);
			binding.pauseMenu.setVisibility(View.INVISIBLE);
			isPaused = false;
		} else {
			disableControls();
			binding.pauseOverlay.setVisibility(View.VISIBLE);
			isPaused = true;
			showExitDialog();
		}

	}

	/**
	 * Same flow as onFirstOptionClicked, for option 1.
	 */
	private void onSecondOptionClicked(View v) {
		binding.nextButton.setEnabled(false);

		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		int ans = 1;
		if (correctOptionIndex == ans) {
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
			}
			countdownTimer.cancel();
			recordAttemptCount();
			addAttemptScore();
			attemptsOnQuestion = 0;
			optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
			if (soundEnabled)
				soundPlayer.play(SoundIds.correctAnswer);
			currentIndex--;
			disableControls();
			new Handler().postDelayed(() -> proceedAfterSecondOption(), 500);
		} else {
			optionViews[ans].setBackgroundResource(DrawableIds.optionWrong);
			optionViews[ans].setEnabled(false);
			if (soundEnabled)
				soundPlayer.play(SoundIds.wrongAnswer);
			wrongPicked[ans] = true;
			favoriteIds.add(quizWordIds.get(currentIndex));
			showFirstAttemptTip();

			attemptsOnQuestion++;
			if (attemptsOnQuestion >= maxAttempts) {
				countdownTimer.cancel();
				optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
				for (int index = 0; index < optionViews.length; index++) {
					optionViews[index].setEnabled(false);
				}
				currentIndex--;
				disableControls();
				new Handler().postDelayed(() -> proceedAfterFirstOptionNext(), 500);
			}
		}
	}

	private void proceedAfterSecondOption() {
		advanceOrFinish();
	}

	/**
	 * Same flow as onFirstOptionClicked, for option 2.
	 */
	private void onThirdOptionClicked(View v) {
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		binding.nextButton.setEnabled(false);
		int thrAns = 2;
		if (correctOptionIndex == thrAns) {
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
			}
			countdownTimer.cancel();
			recordAttemptCount();
			addAttemptScore();
			attemptsOnQuestion = 0;
			optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
			if (soundEnabled)
				soundPlayer.play(SoundIds.correctAnswer);
			currentIndex--;
			disableControls();
			new Handler().postDelayed(() -> proceedAfterThirdOption(), 500);
		} else {
			optionViews[thrAns].setBackgroundResource(DrawableIds.optionWrong);
			if (soundEnabled)
				soundPlayer.play(SoundIds.wrongAnswer);
			showFirstAttemptTip();
			optionViews[thrAns].setEnabled(false);
			wrongPicked[thrAns] = true;

			favoriteIds.add(quizWordIds.get(currentIndex));

			attemptsOnQuestion++;
			if (attemptsOnQuestion >= maxAttempts) {
				countdownTimer.cancel();
				optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
				for (int index = 0; index < optionViews.length; index++) {
					optionViews[index].setEnabled(false);
				}
				currentIndex--;
				disableControls();
				new Handler().postDelayed(() -> proceedAfterSecondOption(), 500);
			}
		}
	}

	private void proceedAfterThirdOption() {
		advanceOrFinish();
	}

	/**
	 * Same flow as onFirstOptionClicked, for option 3.
	 */
	private void onFourthOptionClicked(View v) {
		binding.nextButton.setEnabled(false);

		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		int foAns = 3;
		if (correctOptionIndex == foAns) {
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
			}
			countdownTimer.cancel();
			recordAttemptCount();
			addAttemptScore();
			attemptsOnQuestion = 0;
			optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
			if (soundEnabled)
				soundPlayer.play(SoundIds.correctAnswer);
			currentIndex--;
			disableControls();
			new Handler().postDelayed(() -> proceedAfterFourthOptionRetry(), 500);
		} else {
			optionViews[foAns].setBackgroundResource(DrawableIds.optionWrong);
			if (soundEnabled)
				soundPlayer.play(SoundIds.wrongAnswer);
			optionViews[foAns].setEnabled(false);
			wrongPicked[foAns] = true;
			showFirstAttemptTip();
			favoriteIds.add(quizWordIds.get(currentIndex));

			attemptsOnQuestion++;
			if (attemptsOnQuestion >= maxAttempts) {
				countdownTimer.cancel();
				optionViews[correctOptionIndex].setBackgroundResource(DrawableIds.optionCorrect);
				for (int i = 0; i < optionViews.length; i++) {
					optionViews[i].setEnabled(false);
				}
				currentIndex--;
				disableControls();
				new Handler().postDelayed(() -> proceedAfterFourthOption(), 500);
			}
		}
	}

	private void proceedAfterFourthOptionRetry() {
		advanceOrFinish();
	}

	private void proceedAfterFourthOption() {
		advanceOrFinish();
	}

	private void onSkipClicked(View v) {
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		binding.nextButton.setEnabled(false);
		// advanceOrFinish compares skippedCount with totalQuestions to detect a quiz where every
		// question was skipped.
		skippedCount++;
		for (int index = 0; index < optionViews.length; index++) {
			optionViews[index].setEnabled(false);
		}
		// The guard keeps quizWordIds from being read at index -1.
		if (currentIndex >= 0)
			favoriteIds.add(quizWordIds.get(currentIndex));
		countdownTimer.cancel();
		currentIndex--;
		disableControls();
		new Handler().postDelayed(() -> proceedAfterSkip(), 500);
	}

	private void proceedAfterSkip() {
		countdownTimer.cancel();
		advanceOrFinish();
	}

	/**
	 * Stops the countdown through isPaused and locks every control, pause and sound included.
	 */
	private void onPauseClicked(View v) {
		disableControls();
		binding.pauseOverlay.setVisibility(View.VISIBLE);
		binding.pauseMenu.setVisibility(View.VISIBLE);
		isPaused = true;
	}

	/**
	 * Flips only this activity's flag, which later sounds check and which is passed on to the
	 * score screen.
	 */
	private void onSoundToggleClicked(View v) {
		if (soundEnabled) {
			soundEnabled = false;
			binding.soundToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOff));
		} else {
			soundEnabled = true;
			binding.soundToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
		}
	}

	/**
	 * Undoes onPauseClicked; restoreControls decides which controls come back.
	 */
	private void onResumeClicked(View v) {
		restoreControls();
		binding.pauseOverlay.setVisibility(View.INVISIBLE);
		binding.pauseMenu.setVisibility(View.INVISIBLE);
		isPaused = false;
	}

	/**
	 * Restores the controls a pause disabled: nothing while an answer's 500 ms delay is pending,
	 * otherwise all controls except options already picked wrong and, after a wrong pick, skip.
	 */
	private void restoreControls() {
		// A decrement since showQuestion makes the two values differ, which means an advance is
		// pending and advanceOrFinish will enable the controls itself.
		if (currentIndex < 0 || remainingQuestions != totalQuestions - currentIndex)
			return;
		enableControls();
		for (int i = 0; i < optionViews.length; i++) {
			if (wrongPicked[i])
				optionViews[i].setEnabled(false);
		}
		if (attemptsOnQuestion > 0) {
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		}
	}

	/**
	 * Exit confirmation for the back key. Yes finishes the activity, and No clicks the resume
	 * button, so cancelling goes through the same restore path as the pause menu.
	 */
	private void showExitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		TextView t = new TextView(this);
		t.setText(StringIds.exitDialogTitle);
		t.setPadding(10, 10, 10, 10);
		t.setGravity(Gravity.CENTER);
		t.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
		t.setTextColor(Color.WHITE);
		t.setTextSize(20.0f);
		alertDialogBuilder.setCustomTitle(t);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(StringIds.exitDialogMessage);
		alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog, which));
		alertDialogBuilder.setNegativeButton("No", (dialog, which) -> onExitCancelled(dialog, which));
		if (!isFinishing()) {
			AlertDialog alertDialog = alertDialogBuilder.show();
			((Button) alertDialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
			((Button) alertDialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
			((TextView) alertDialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
			if (!isFinishing())
				alertDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		currentActivity = this;
		binding = DataBindingUtil.setContentView(this, LayoutIds.fillTheBlankQuiz);
		isHomeScreen = Boolean.FALSE;
		binding.questionText.setMovementMethod(new ScrollingMovementMethod());
		optionViews = new TextView[4];

		String pName = "Fill in the blank Quiz View";

		try {
			Analytics.getInstance(this).logEvent(pName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		applyThemeColor(FillTheBlankMultipleAttemptsQuizActivity.this, ViewIds.quizContainer);

		Intent intent = getIntent();

		quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
		// The requested question count defaults to 1 and is clamped to the list size below: 10
		// requested with 8 ids shows "8" as the total and leaves currentIndex at 7 and
		// totalQuestions at 8.
		currentIndex = intent.getIntExtra("number_of_qus", 1);
		selCatNames = intent.getStringArrayListExtra("selCatNames");
		quizType = intent.getStringExtra("quizType");
		if (quizType == null) {
			quizType = "";
		}
		// The type is compared ignoring case; any other or missing type runs as a scored quiz.
		if (quizType.equalsIgnoreCase(getString(StringIds.singleAttemptQuizType))) {
			isScoredQuiz = false;
			maxAttempts = 0;
		} else {
			isScoredQuiz = true;
			maxAttempts = 3;
		}

		setupActionBar(quizType, null, null, true);

		binding.soundToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
		binding.timerText.setBackground(AppCompatResources.getDrawable(this, DrawableIds.timerBackground));
		binding.pauseButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.pauseButtonBackground));
		binding.resumeButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.resumeButtonBackground));

		favoriteIds = new ArrayList<>();
		allWordIds = new ArrayList<>();
		// Pool of distractor ids for the selected categories; showQuestion reads up to four of
		// them.
		allWordIds = WordStore.getInstance().getRandomDistinctEntityIds(selCatNames);

		for (int index = 0; index < optionIds.length; index++) {
			optionViews[index] = findViewById(optionIds[index]);
			optionViews[index].setMovementMethod(new ScrollingMovementMethod());
			optionViews[index].setTextColor(getResources().getColor(ColorIds.optionText));
			optionViews[index].setBackgroundResource(DrawableIds.optionDefault);

		}
		soundPlayer = new SoundPlayer(this);
		if (quizWordIds.size() < currentIndex) {
			currentIndex = quizWordIds.size();
		}
		binding.totalText.setText(currentIndex + "");
		// Shuffling gives each run a new order, and questions are then taken from the last index
		// down.
		Collections.shuffle(quizWordIds);
		currentIndex-=1;
		totalQuestions = currentIndex+1;
		// The first question is shown here, so its countdown starts before the sound setting below
		// is read.
		advanceOrFinish();
		binding.resumeButton.setOnClickListener((v) -> {
			FillTheBlankMultipleAttemptsQuizActivity.this.onResumeClicked(v);
		});
		soundEnabled = NetworkUtils.isSoundEnabled(this);
		// The intent extra "sound" overrides the NetworkUtils setting when present.
		soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);
		System.out.println("sound :- " + soundEnabled);
		if (soundEnabled) {
			binding.soundToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOn));
			soundPlayer.play(SoundIds.quizStart);
		} else 
			binding.soundToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.soundOff));
		binding.soundToggle.setOnClickListener((v) -> {
			FillTheBlankMultipleAttemptsQuizActivity.this.onSoundToggleClicked(v);
		});
		binding.pauseButton.setOnClickListener((v) -> {
			FillTheBlankMultipleAttemptsQuizActivity.this.onPauseClicked(v);
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the Timer thread would keep scheduling ticks for a destroyed activity.
		if (countdownTimer != null)
			countdownTimer.cancel();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the countdown while in the background; it stays stopped until the resume button or
		// the back key clears isPaused.
		isPaused = true;
	}

	@Override
	public void onResume() {

		// After the first resume, every return shows the pause menu and locks the controls.
		// isPaused is still true from onPause, so the user must resume explicitly.
		if (!isFirstResume) {
			binding.pauseOverlay.setVisibility(View.VISIBLE);
			binding.pauseMenu.setVisibility(View.VISIBLE);
			disableControls();

		} else {
			isFirstResume = false;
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
	 * Also turns off the sound and pause controls; question building, answer handlers and the
	 * pause paths call it.
	 */
	void disableControls() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);
		}
		binding.nextButton.setEnabled(false);
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonDisabled));
		binding.soundToggle.setEnabled(false);
		binding.pauseButton.setEnabled(false);
	}

	/**
	 * Turns on every option, including any already picked wrong; restoreControls disables those
	 * again.
	 */
	void enableControls() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
		binding.nextButton.setEnabled(true);
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this, DrawableIds.nextButtonEnabled));
		binding.soundToggle.setEnabled(true);
		binding.pauseButton.setEnabled(true);
	}
	private void onExitConfirmed(DialogInterface d, int id) {
		d.dismiss();
		finish();
	}

	private void onExitCancelled(DialogInterface d, int id) {
		d.dismiss();
		binding.resumeButton.performClick();
	}
	@Override
	public void onClick() {
		if (!isFinishing()) {
			Dialog dialog = ScoreCardActivity.progressDialog;
			if (dialog != null && dialog.isShowing())
				ScoreCardActivity.progressDialog.dismiss();
		}
	}
}
