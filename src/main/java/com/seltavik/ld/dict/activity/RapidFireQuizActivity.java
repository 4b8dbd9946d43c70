/*
 * Runs a timed multiple-choice quiz: each question shows a text about a word taken from WordStore
 * with that word blanked out, and the player picks the word from four options before a 40-second
 * countdown ends. onCreate reads the question count, categories and sound setting from the Intent,
 * wires the views and calls nextQuestion. nextQuestion either loads the next question through
 * loadQuestion or, once the count reaches zero, hands the collected questions, answers and missed
 * word ids to the score card screen. loadQuestion starts a java.util.Timer whose ticks run onTick
 * on the UI thread; onTick updates the countdown, handles timeout and reattaches the option and
 * skip click handlers. Every way a question ends decrements questionsRemaining and calls
 * nextQuestion after 500 ms, and a shared paused flag, set by the menu, the back key and onPause,
 * stops ticks from being delivered.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.CircularProgressBar;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.util.WordStore;
import app.util.SyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * setupActionBar, applyThemeColor and isHomeScreen used in onCreate come from
 * ActionBarImplementation.
 */
public class RapidFireQuizActivity extends ActionBarImplementation{
	/**
	 * Id of the word being asked; a value of 0 from WordStore means no question could be picked,
	 * which loadQuestion handles with a dialog.
	 */
	private int currentWordId;
	private Button skipButton;
	private boolean answerEnabled;
	private SharedPreferences prefs;
	private Random random;
	/**
	 * Slot 0 to 3 that holds the right answer for the current question; it is -1 only before the
	 * first question loads.
	 */
	private int correctIndex;
	private TextView questionText;
	private int[] optionTextIds;
	private int[] optionLayoutIds;
	private TextView questionsLeftText;
	private TextView answeredText;
	private Button quitButton;
	private LinearLayout menuLayout;
	private Timer countdownTimer;
	private TextView[] optionTexts;
	private LinearLayout[] optionLayouts;
	private ImageView pauseOverlay;
	/**
	 * Checked by the timer thread before each tick is posted, so while it is true the countdown
	 * holds still.
	 */
	private boolean paused;
	private CircularProgressBar progressBar;
	/**
	 * Ids from WordStore used to fill the three wrong options; replaced on every loadQuestion.
	 */
	private ArrayList wordIds;
	/**
	 * Questions still to ask; each end of a question (right answer, final wrong answer, timeout,
	 * skip) decrements it once before nextQuestion runs.
	 */
	private int questionsRemaining;
	private int totalQuestions;
	private int answeredCount;
	/**
	 * Seconds shown on the countdown; loadQuestion resets it to maxSeconds, so the starting 10 is
	 * overwritten before the first tick.
	 */
	private int secondsLeft = 10;
	private int maxSeconds = 40;
	private int skippedCount;
	private ArrayList questionTexts;
	/**
	 * Ids of words answered wrongly, skipped or timed out, sent to the score card as favoritesId.
	 */
	private ArrayList favoriteIds;
	private TextView timerText;
	private ImageView[] optionImages;
	private Button soundButton;
	private Button menuButton;
	private int[] optionImageIds;
	/**
	 * Text of the chosen option for each click, or Not Attempted on a skip or timeout; if this
	 * list is empty at the end, the quiz restarts instead of showing the score card.
	 */
	private ArrayList userAnswers;
	private ArrayList rightAnswers;
	private ImageView hintImage;
	private Button questionNumberButton;
	private ArrayList quizWordIds;
	private String quizType;
	private ArrayList categoryNames;
	private boolean firstResume = true;
	private boolean soundOn = false;
	private String imageDirPath;
	/**
	 * Wrong clicks on the current question; countAttempt and addScore read it to pick the try
	 * bucket, and both a correct answer and nextQuestion reset it.
	 */
	private int attemptsOnQuestion = 0;
	/**
	 * Wrong clicks allowed before a question ends; onCreate sets the value actually in effect.
	 */
	private int maxAttempts = 3;
	private int firstTryCount = 0;
	private int secondTryCount = 0;
	private int thirdTryCount = 0;
	/**
	 * Sum of the per-question points below: a right answer earns 100, 66.66 or 33.33 depending on
	 * how many wrong clicks came before it.
	 */
	private double score = 0;
	private double firstTryPoints = 100;
	private double secondTryPoints = 66.66;
	private double thirdTryPoints = 33.33;
	private boolean showToast = false;
	/**
	 * True only from the end of loadQuestion until the next nextQuestion call; the back key uses
	 * it to decide whether answers may be re-enabled on resume.
	 */
	private boolean questionActive;
	private SoundPlayer soundPlayer;

	/**
	 * Runs once per second on the UI thread while not paused. It draws the remaining time, plays a
	 * tick for the last seconds, ends the question on timeout, and reattaches the click handlers
	 * for the four options and skip. setOnClickListener replaces the earlier handler, so each view
	 * keeps one active handler.
	 */
	private void onTick() {
		timerText.setVisibility(View.INVISIBLE);
		// Clamp so the progress never goes above 100 percent.
		if (secondsLeft > maxSeconds) {
			secondsLeft = maxSeconds;
		}

		// Progress is the remaining share of maxSeconds as a percentage: with 40 seconds max and
		// 30 left, 2.5 * 30 = 75.
		double reduceFactor = 100.0 / maxSeconds;
		double secondsLeftCopy = secondsLeft;
		double sweepValue = secondsLeftCopy * reduceFactor;

		progressBar.setProgress((int) sweepValue);
		progressBar.setTitle("" + secondsLeft);

		// Timeout: the question ends as unanswered, the right option is revealed and the word is
		// recorded as missed.
		if (secondsLeft <= 0) {
			
			disableAnswers();
			
			secondsLeft = 0;

			timerText.setText("" + secondsLeft);
			progressBar.setTitle("" + secondsLeft);

			skipButton.setEnabled(false);
			skipButton.setBackground(AppCompatResources.getDrawable(
					RapidFireQuizActivity.this, DrawableIds.skipDisabled));
			
			for (int i = 0; i < optionLayouts.length; i++) {
				optionLayouts[i].setEnabled(false);
			}

			optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
			optionTexts[correctIndex].setTextColor(getResources().getColor(
					ColorIds.highlightText));

			
			favoriteIds.add(currentWordId);

			// Stop the ticks before moving on, so this branch cannot run again for the same
			// question.
			countdownTimer.cancel();
			questionsRemaining--;
			userAnswers.add("Not Attempted");

			// The half-second delay keeps the revealed answer on screen before loadQuestion resets
			// the options.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					nextQuestion();
				}
			}, 500);

		} else {
			// The value is shown before it is decremented, so the first tick shows maxSeconds and
			// the tick after the one showing 1 reaches the timeout branch.
			timerText.setText("" + secondsLeft);
			progressBar.setTitle("" + secondsLeft);
			
			// The tick sound plays when the shown value was 5 or less, that is on the ticks
			// showing 5, 4, 3, 2 and 1.
			if(--secondsLeft < 5 && soundOn){				
				soundPlayer.play(SoundIds.tick);
			}
		}

		

		// Handler for option slot 0. Each click first disables skip and records the clicked text;
		// a wrong slot is marked and disabled, and the right slot ends the question with scoring.
		optionLayouts[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackground(AppCompatResources.getDrawable(
						RapidFireQuizActivity.this, DrawableIds.skipDisabled));
				userAnswers.add(optionTexts[0].getText().toString());
				// Wrong choice: mark this slot, play the wrong sound, add the word to the missed
				// list and count the attempt.
				if (correctIndex != 0) {

					optionLayouts[0].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[0].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					
					optionLayouts[0].setEnabled(false);
					
					if(soundOn){
						soundPlayer.play(SoundIds.wrong);
					}
					showQuizToast();
					favoriteIds.add(currentWordId);
					attemptsOnQuestion++;
					// Out of attempts: stop the clock, reveal the right slot, lock all options and
					// move on; no score is added on this path.
					if (attemptsOnQuestion >= maxAttempts) {
						countdownTimer.cancel();
						disableAnswers();
						optionTexts[correctIndex].setTextColor(getResources().getColor(
								ColorIds.highlightText));
						optionLayouts[correctIndex]
								.setBackgroundResource(DrawableIds.optionCorrect);
						for(int i=0;i<optionLayouts.length;i++){
							optionLayouts[i].setEnabled(false);
						}
						
						questionsRemaining--;
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {

								nextQuestion();
							}
						}, 500);
						
					}
				}

				else {
					// Right choice: lock every option and stop the clock first, so no further
					// clicks or countdown changes happen during the 500 ms delay.
					disableAnswers();
					for(int i=0;i<optionLayouts.length;i++){
						optionLayouts[i].setEnabled(false);
					}
					
					countdownTimer.cancel();
					// countAttempt and addScore read attemptsOnQuestion, so they must run before
					// it is reset to 0.
					countAttempt();
					addScore();
					attemptsOnQuestion = 0;

					optionTexts[correctIndex].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[correctIndex]
							.setBackgroundResource(DrawableIds.optionCorrect);
					
					if(soundOn){
						soundPlayer.play(SoundIds.correct);
					}
					
					
					questionsRemaining--;
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {

							nextQuestion();
						}
					}, 500);

				}

			}
		});

		// Same flow as slot 0, comparing correctIndex with 1.
		optionLayouts[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackground(AppCompatResources.getDrawable(
						RapidFireQuizActivity.this, DrawableIds.skipDisabled));
				userAnswers.add(optionTexts[1].getText().toString());
				if (correctIndex != 1) {

					optionLayouts[1].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[1].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[1].setEnabled(false);
					
					if(soundOn){
						soundPlayer.play(SoundIds.wrong);
					}
					showQuizToast();
					favoriteIds.add(currentWordId);
					attemptsOnQuestion++;
					if (attemptsOnQuestion >= maxAttempts) {
						countdownTimer.cancel();
						disableAnswers();
						optionLayouts[correctIndex]
								.setBackgroundResource(DrawableIds.optionCorrect);
						optionTexts[correctIndex].setTextColor(getResources().getColor(
								ColorIds.highlightText));
						for(int i=0;i<optionLayouts.length;i++){
							optionLayouts[i].setEnabled(false);
						}
						
						questionsRemaining--;
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {

								nextQuestion();
							}
						}, 500);
						
					}
				}

				else {
					disableAnswers();
					for(int i=0;i<optionLayouts.length;i++){
						optionLayouts[i].setEnabled(false);
					}
					
					countdownTimer.cancel();
					countAttempt();
					addScore();
					attemptsOnQuestion = 0;

					optionTexts[correctIndex].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[correctIndex]
							.setBackgroundResource(DrawableIds.optionCorrect);
					
					if(soundOn){
						soundPlayer.play(SoundIds.correct);
					}
					
					
					questionsRemaining--;
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {

							nextQuestion();
						}
					}, 500);

				}

			}
		});
		// Same flow for slot 2.
		optionLayouts[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipButton.setBackground(AppCompatResources.getDrawable(
						RapidFireQuizActivity.this, DrawableIds.skipDisabled));
				skipButton.setEnabled(false);

				userAnswers.add(optionTexts[2].getText().toString());

				if (correctIndex != 2) {
					optionLayouts[2].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[2].setTextColor(getResources()
							.getColor(ColorIds.highlightText));
					
					if(soundOn){
						soundPlayer.play(SoundIds.wrong);
					}
					
					showQuizToast();
					optionLayouts[2].setEnabled(false);
					favoriteIds.add(currentWordId);
					attemptsOnQuestion++;
					if (attemptsOnQuestion >= maxAttempts) {
						countdownTimer.cancel();
						disableAnswers();
						optionTexts[correctIndex].setTextColor(getResources().getColor(
								ColorIds.highlightText));
						optionLayouts[correctIndex]
								.setBackgroundResource(DrawableIds.optionCorrect);
						for(int i=0;i<optionLayouts.length;i++){
							optionLayouts[i].setEnabled(false);
						}
						
						questionsRemaining--;
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {

								nextQuestion();
							}
						}, 500);
						
					}
					
				} else {
					disableAnswers();
					for(int i=0;i<optionLayouts.length;i++){
						optionLayouts[i].setEnabled(false);
					}
					
					countdownTimer.cancel();
					countAttempt();
					addScore();
					attemptsOnQuestion = 0;

					optionTexts[correctIndex].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[correctIndex]
							.setBackgroundResource(DrawableIds.optionCorrect);
					
					if(soundOn){
						soundPlayer.play(SoundIds.correct);
					}
					
					
					questionsRemaining--;
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {

							nextQuestion();
						}
					}, 500);

				}
			}
		});

		// Same flow for slot 3.
		optionLayouts[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackground(AppCompatResources.getDrawable(
						RapidFireQuizActivity.this, DrawableIds.skipDisabled));
				userAnswers.add(optionTexts[3].getText().toString());
				if (correctIndex != 3) {

					optionTexts[3].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[3].setBackgroundResource(DrawableIds.optionWrong);
					
					if(soundOn){
						soundPlayer.play(SoundIds.wrong);
					}
					
					optionLayouts[3].setEnabled(false);
					showQuizToast();
					favoriteIds.add(currentWordId);

					attemptsOnQuestion++;

					if (attemptsOnQuestion >= maxAttempts) {
						countdownTimer.cancel();
						disableAnswers();
						
						optionTexts[correctIndex].setTextColor(getResources().getColor(
								ColorIds.highlightText));
						optionLayouts[correctIndex]
								.setBackgroundResource(DrawableIds.optionCorrect);
						for(int i=0;i<optionLayouts.length;i++){
							optionLayouts[i].setEnabled(false);
						}
						
						questionsRemaining--;
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {

								nextQuestion();
							}
						}, 500);
						
					}
				}

				else {
					disableAnswers();
					for(int i=0;i<optionLayouts.length;i++){
						optionLayouts[i].setEnabled(false);
					}
					
					countdownTimer.cancel();
					countAttempt();
					addScore();
					attemptsOnQuestion = 0;

					optionTexts[correctIndex].setTextColor(getResources().getColor(
							ColorIds.highlightText));
					optionLayouts[correctIndex]
							.setBackgroundResource(DrawableIds.optionCorrect);
					
					if(soundOn){
						soundPlayer.play(SoundIds.correct);
					}
					
					
					questionsRemaining--;
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {

							nextQuestion();
						}
					}, 500);

				}

			}
		});

		// Skip ends the question as unanswered: it is counted in skippedCount, recorded as Not
		// Attempted, and the word is added to the missed list.
		skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			
				userAnswers.add("Not Attempted");
				
				skipButton.setBackground(AppCompatResources.getDrawable(
						RapidFireQuizActivity.this, DrawableIds.skipDisabled));
				skipButton.setEnabled(false);
				skippedCount++;
				
				for(int i=0;i<optionLayouts.length;i++){
					optionLayouts[i].setEnabled(false);
				}
				
				favoriteIds.add(currentWordId);

				
				countdownTimer.cancel();
				questionsRemaining--;
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Cancelling an already cancelled java.util.Timer has no effect, so this
						// second cancel is harmless.
						countdownTimer.cancel();
						nextQuestion();
					}
				}, 500);
				
			}
		});

	}

	
	/**
	 * Builds a string of length underscores, for example 4 gives ____; a length of 0 or less gives
	 * an empty string.
	 */
	private String makeBlanks(int length) {
		String value = "";
		
		for(int i=0;i<length;i++){
			value=value+"_";
		}
		
		return value;
	}

	/**
	 * Shown by the back key while pausing. The dialog cannot be cancelled, so the player must
	 * choose: Yes stops the timer and closes the quiz, and No resumes through the quit button's
	 * handler.
	 */
	private void showExitDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		
		TextView title = new TextView(this);
		title.setText(StringIds.exitTitle);
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitle));
		
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		

		alertDialog.setCustomTitle(title);

		alertDialog.setCancelable(false);

		alertDialog.setMessage(StringIds.exitMessage);

		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (countdownTimer != null)
							countdownTimer.cancel();
						RapidFireQuizActivity.this.finish();
					}
				});

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						quitButton.performClick();

					}
				});

		Dialog dialog = alertDialog.show();
		// Clearing the transformation method shows the button text as written, without any
		// all-caps transform from the theme.
		Button btn1 = (Button) dialog.findViewById(android.R.id.button1);
		btn1.setTransformationMethod(null);
		Button btn2 = (Button) dialog.findViewById(android.R.id.button2);
		btn2.setTransformationMethod(null);
		TextView textView = (TextView) dialog.findViewById(android.R.id.message);
		textView.setGravity(Gravity.CENTER);
		dialog.show();

	}

	/**
	 * Runs after every question. The early return keeps the 500 ms delayed calls from starting a
	 * new question or screen once the activity is closing.
	 */
	private void nextQuestion() {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		questionActive = false;
		attemptsOnQuestion = 0;
		// All questions used: if any answer was recorded, go to the score card with the full
		// history; if none, relaunch this activity with the requested count, which is 5 when the
		// extra is missing.
		if (questionsRemaining <= 0) {
			disableAnswers();
			if (userAnswers.size()>0) {
				
				Intent intent = new Intent(RapidFireQuizActivity.this,
						TimeAttackScoreCardActivity.class);
				// The lists are passed as they are: questionTexts and rightAnswers get one entry
				// per loaded question, and userAnswers one per click, skip or timeout.
				intent.putExtra("number_of_qus", totalQuestions);
				intent.putExtra("skipped", skippedCount);
				intent.putExtra("fromPage", "RapidFire");
				intent.putExtra("questionsAll", questionTexts);
				intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				intent.putExtra("rightAnswersAll", rightAnswers);
				intent.putExtra("userAnswersAll", userAnswers);

				intent.putIntegerArrayListExtra("favoritesId", favoriteIds);
				intent.putExtra("playagain",
						getIntent().getIntExtra("playagain", 0));
				intent.putExtra("quizType",
						getIntent().getStringExtra("quizType"));
				intent.putStringArrayListExtra("selCatNames", categoryNames);
				intent.putExtra("sound", soundOn);

				finish();
				startActivity(intent);
			} else {
				Intent intent = new Intent(RapidFireQuizActivity.this,
						RapidFireQuizActivity.class);

				intent.putExtra("number_of_qus",
						getIntent().getIntExtra("number_of_qus", 5));
				intent.putExtra("sound", soundOn);
				intent.putStringArrayListExtra("selCatNames", categoryNames);
				startActivity(intent);
				finish();
			}
			
		} else {
			skipButton.setEnabled(false);
			loadQuestion();
		}
	}

	/**
	 * Prepares one question: picks a word, blanks it out of its text, fills the four options with
	 * the answer in a random slot, and starts a fresh countdown. It returns early with a dialog
	 * when WordStore yields id 0.
	 */
	private void loadQuestion() {
		disableAnswers();
		if(countdownTimer!=null){
			countdownTimer.cancel();
		}
		
		Collections.shuffle(wordIds);
		// Questions already ended: with 10 total and 7 remaining, 3 are shown as answered and the
		// number button shows 4.
		answeredCount = totalQuestions - questionsRemaining;

		questionNumberButton.setText("" + (answeredCount + 1));

		answeredText.setText(Integer.toString(answeredCount));

		for (int i = 0; i < optionTextIds.length; i++) {
			optionLayouts[i].setBackgroundResource(DrawableIds.optionDefault);
			optionTexts[i].setText("");
			optionImages[i].setVisibility(View.INVISIBLE);
		}

		questionText.setText("The Image Belongs to which company?");
		answerEnabled = true;

		random.nextInt(4);
		
		// Without selected categories any unused word is taken; otherwise the pick is limited to
		// categoryNames.
		if (categoryNames == null) {
			currentWordId = WordStore.getInstance().getRandomUnusedEntity();
		} else {
			currentWordId = WordStore.getInstance().getRandomGameEntity(categoryNames);

		}
		
		final int copy = currentWordId;
		
		// Id 0 means no word is available; the dialog's Ok ends the quiz through finishQuiz, and
		// the options stay disabled until then.
		if (copy == 0) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setCancelable(false);
			TextView title = new TextView(this);
			title.setText("Uh Oh!");
			title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitle));
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
			title.setTextSize(20);

			alertDialog.setCustomTitle(title);

			alertDialog.setCancelable(false);

			alertDialog.setMessage("Insufficient Questions in this Category!");

			alertDialog.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finishQuiz();
						}
					});

			Dialog dialog = alertDialog.show();
			Button btn1 = (Button) dialog.findViewById(android.R.id.button1);
			btn1.setTransformationMethod(null);
			TextView textView = (TextView) dialog.findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER);
			dialog.show();
			
			return;
		} else {
			// Added only for a real word, so quizWordIds holds one id for each question actually
			// shown.
			quizWordIds.add(copy);
		}

		String answerName = WordStore.getInstance().getEntityName(currentWordId);
		String propertyName = WordStore.getInstance().getEntityDefinitionPart(currentWordId, answerName);
		
		wordIds = null;
		
		
		// Candidate ids for the wrong options, which may include the current word; the option loop
		// below skips it.
		wordIds=WordStore.getInstance().getRandomEntityIds(currentWordId);
		skipButton.setEnabled(true);
		skipButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.skipEnabled));
		// The right slot is picked uniformly from 0 to 3.
		correctIndex = random.nextInt((3) + 1) + 0;
		
			hintImage.setVisibility(View.GONE);
			questionText.scrollTo(0, 0);
			
				ArrayList<String> words;
				String sentence = propertyName;
				new ArrayList<String>();
				
				// Blank out the answer and every word starting with a part of it
				sentence=sentence.replaceAll(Pattern.quote(answerName), makeBlanks(answerName.length()));
				words = splitWords(sentence);
				ArrayList<String> list = splitWords(answerName);
				
				for (int i = 0; i < words.size(); i++) {
					
					for(int j=0;j<list.size();j++){
						
						// Answer words of one character are ignored, so a single letter does not
						// blank every word starting with it. Matching is by prefix and ignores
						// case: for the answer Blue Whale, the words Whales and blue become ______
						// and ____.
						if(list.get(j).length()>1)
						if(words.get(i).toLowerCase().startsWith(list.get(j).toLowerCase())){
							
							
							String abc = words.get(i).toString();
							String current = "";
							for(int x = 0; x<abc.length(); x++)
								current= current+"_";
							words.set(i,current);
							
						}
						
					}
					
				}
				
				// Rejoining leaves one trailing space, which trim removes later.
				sentence = "";
				for(int i = 0; i<words.size(); i++){
					sentence = sentence + words.get(i)+" ";
					
				}
				
				
				// Sentences are added to the question until it both contains a blank and is at
				// least 120 characters long; the rest are dropped after that. For a first sentence
				// of 130 characters that contains a blank, only that sentence is shown.
				ArrayList splittedWords = splitSentences(sentence);
				String str1 = splittedWords.get(0).toString();
				
				for(int i =1;i<splittedWords.size();i++){
					if(str1.contains("__") && str1.length()>=120){
					}else{
					str1 = str1+" "+splittedWords.get(i).toString();
					}
				}
				str1=str1.trim();
				
				questionText.setText(str1);
				questionTexts.add(str1);
				// l walks wordIds for the three wrong slots, and when the id at l is the current
				// word, the next id is used and l moves by 2. With wordIds [7, 12, 9], current 12
				// and correctIndex 1, the slots get 7, the answer, 9, then wordIds[3]. So wordIds
				// needs three ids, plus one more when the current id is among those read.
				int l = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctIndex) {
						optionTexts[i].setText(answerName);
						rightAnswers.add(answerName);
					} else {

						if (!(wordIds.get(l).equals((currentWordId)))) {

							optionTexts[i].setText(WordStore.getInstance().getEntityName((Integer) wordIds.get(l)));
							l++;
						} else {
							optionTexts[i].setText(WordStore.getInstance().getEntityName((Integer) wordIds.get(l + 1)));
							l = l + 2;
						}
					}
				}
			
		

		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// Each question gets a new Timer with the full time; the previous one is cancelled just
		// above.
		secondsLeft = maxSeconds;
		countdownTimer = new Timer();

		// First tick after 500 ms, then every 1000 ms. The task runs on the Timer's own thread,
		// checks paused there and posts onTick to the UI thread, because views may only be touched
		// from that thread.
		countdownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (!paused) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onTick();
						}
					});
				}
			}
		}, 500, 1000);

		for (int i = 0; i < 4; i++) {
			optionLayouts[i].setEnabled(true);
			optionTexts[i].scrollTo(0, 0);
			optionTexts[i].setTextColor(getResources().getColor(ColorIds.optionText));
		}

		

		skipButton.setEnabled(true);
		skipButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.skipEnabled));

		// If the player paused during loading, the question appears with answers locked and the
		// countdown held.
		if (paused) {
			disableAnswers();
		} else {
			enableAnswers();
		}
		questionActive = true;

	}
	

	/**
	 * Ends the quiz early from the insufficient-questions dialog, with the same two outcomes as
	 * the end of nextQuestion: the score card when any answer exists, otherwise a relaunch.
	 */
	private void finishQuiz() {
		if(countdownTimer!=null){
			countdownTimer.cancel();
		}
		
		disableAnswers();
		if (userAnswers.size()>0) {
			
			Intent intent = new Intent(RapidFireQuizActivity.this,
					TimeAttackScoreCardActivity.class);
			intent.putExtra("number_of_qus", totalQuestions);
			intent.putExtra("skipped", skippedCount);
			intent.putExtra("fromPage", "RapidFire");
			intent.putExtra("questionsAll", questionTexts);
			intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
			intent.putExtra("rightAnswersAll", rightAnswers);
			intent.putExtra("userAnswersAll", userAnswers);

			intent.putIntegerArrayListExtra("favoritesId", favoriteIds);
			intent.putExtra("playagain",
					getIntent().getIntExtra("playagain", 0));

			intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
			intent.putStringArrayListExtra("selCatNames", categoryNames);
			intent.putExtra("sound", soundOn);

			finish();
			startActivity(intent);
		} else {
			Intent intent = new Intent(RapidFireQuizActivity.this,
					RapidFireQuizActivity.class);

			intent.putExtra("number_of_qus",
					getIntent().getIntExtra("number_of_qus", 5));
			intent.putExtra("sound", soundOn);
			intent.putStringArrayListExtra("selCatNames", categoryNames);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Splits on spaces and trims each piece; runs of spaces collapse because the remainder is
	 * trimmed after each cut. For "a  b " the result is [a, b], and an empty string gives one
	 * empty entry.
	 */
	private ArrayList splitWords(String str) {
		String word;
		String tmp;
		ArrayList words = new ArrayList();
		int space;

		do {
			space = str.indexOf(" ");
			if (space != -1) {
				word = str.substring(0, space).trim();
				words.add(word);
				tmp = str.substring(space + 1);
				str = tmp.trim();
			} else {
				words.add(str.substring(0).trim());
			}

		} while (space != -1);

		return words;
	}
	
	/**
	 * Splits at each period followed by a space and keeps the period: "One. Two. Three" gives
	 * [One., Two., Three]. A text without ". " gives a single entry.
	 */
	private ArrayList splitSentences(String str) {
		String word;
		String tmp;
		ArrayList words = new ArrayList();
		int space;

		do {
			space = str.indexOf(". ");
			if (space != -1) {
				word = str.substring(0, space+1).trim();
				words.add(word);
				tmp = str.substring(space + 2);
				str = tmp.trim();
				str = str.substring(0).trim();
			} else {
				words.add(str.substring(0).trim());
			}

		} while (space != -1);

		return words;
	}


	/**
	 * Shows a one-time hint toast on the first wrong click of a question, only when showToast is
	 * true; the preference is committed as false so the toast does not appear again.
	 */
	private void showQuizToast() {
		if (showToast) {
			if (prefs.getBoolean("showQuizToast", true) && attemptsOnQuestion==0)
				{ 											// Display toast
			      Toast toast =  Toast.makeText(getApplicationContext(), StringIds.quizToast, Toast.LENGTH_LONG);
			     toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("showQuizToast", false);
				editor.commit();
			}
		}
	}

	/**
	 * Counts right answers by try number: 0 prior wrong clicks is a first try, 1 a second try, 2 a
	 * third try; higher values are not counted.
	 */
	private void countAttempt() {
		switch (attemptsOnQuestion) {
		case (0):
			firstTryCount++;
			break;
		case (1):
			secondTryCount++;
			break;
		case (2):
			thirdTryCount++;
			break;
		}

	}

	/**
	 * Adds points for the same try buckets as countAttempt; a right answer after three or more
	 * wrong clicks adds nothing.
	 */
	private void addScore() {
		switch (attemptsOnQuestion) {
		case (0):
			score = score + firstTryPoints;
			break;
		case (1):
			score = score + secondTryPoints;
			break;
		case (2):
			score = score + thirdTryPoints;
			break;
		}

	}
	
	/**
	 * Locks the options, skip, sound and menu buttons; used while a question resolves, while
	 * paused and between questions.
	 */
	void disableAnswers() {
		for (int i = 0; i < optionLayouts.length; i++) {
			optionLayouts[i].setEnabled(false);

		}
		skipButton.setEnabled(false);
		skipButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.skipDisabled));
		
		soundButton.setEnabled(false);
		menuButton.setEnabled(false);
	}

	
	/**
	 * Unlocks the same set of controls; onBackPressed calls it only when questionActive is true.
	 */
	void enableAnswers() {
		for (int i = 0; i < optionLayouts.length; i++) {
			optionLayouts[i].setEnabled(true);

		}
		
		
		skipButton.setEnabled(true);
		skipButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.skipEnabled));
		
		soundButton.setEnabled(true);
		menuButton.setEnabled(true);
	}


	@Override
	public void onBackPressed() {
		// Back toggles the pause state. Answers are re-enabled only if a question is on screen.
		if (paused) {
			if (questionActive) {
				enableAnswers();
			}
			paused = false;

			pauseOverlay.setVisibility(View.INVISIBLE);
			menuLayout.setVisibility(View.INVISIBLE);
		

		} else {
			// Pausing from the back key shows only the overlay and the exit dialog, not the menu
			// layout.
			disableAnswers();
			pauseOverlay.setVisibility(View.VISIBLE);
			paused = true;
			showExitDialog();
		}
		
	}	

	/**
	 * Sets up views and state, then starts the first question before attaching the quit, sound and
	 * menu handlers; all of this runs on the UI thread, so no click can arrive in between.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    SyncState.installCrashHandler();
	    
	    // A launch state of 0 sends the app back to the splash screen and stops here, before any
	    // views are set up.
	    if (SplashActivity.launchState == 0) {
	        SyncState.navigateToSplash(this);
	        finish();
	        return;
	    }
		
		setContentView(LayoutIds.rapidFireQuiz);
		setupActionBar(getResources().getString(StringIds.rapidFireQuiz),null, null, true);
		isHomeScreen=false;

		
		
		optionTextIds = new int[] { ViewIds.optionText1, ViewIds.optionText2, ViewIds.optionText3,
				ViewIds.optionText4 };
		optionLayoutIds = new int[] { ViewIds.optionLayout1, ViewIds.optionLayout2, ViewIds.optionLayout3,
				ViewIds.optionLayout4 };
		optionImageIds = new int[] { ViewIds.optionImage1, ViewIds.optionImage2, ViewIds.optionImage3,ViewIds.optionImage4 };
		correctIndex = -1;

		questionText = (TextView) findViewById(ViewIds.questionText);
		questionText.setMovementMethod(new ScrollingMovementMethod());
		questionText.setEnabled(true);
		
		questionsLeftText = (TextView) findViewById(ViewIds.totalQuestionsText);
		answeredText = (TextView) findViewById(ViewIds.answeredText);

		timerText = (TextView) findViewById(ViewIds.timerText);

		quitButton = (Button) findViewById(ViewIds.quitButton);

		menuLayout = (LinearLayout) findViewById(ViewIds.menuLayout);
		pauseOverlay = (ImageView) findViewById(ViewIds.pauseOverlay);

		skipButton = (Button) findViewById(ViewIds.skipButton);

		optionTexts = new TextView[4];

		optionLayouts = new LinearLayout[4];
		optionImages = new ImageView[4];

		random = new Random();
		soundButton = (Button) findViewById(ViewIds.soundButton);

		menuButton = (Button) findViewById(ViewIds.menuButton);

		hintImage = (ImageView) findViewById(ViewIds.hintImage);

		questionNumberButton = (Button) findViewById(ViewIds.questionNumberButton);

		questionTexts = new ArrayList();
		userAnswers = new ArrayList();
		rightAnswers = new ArrayList();
		quizWordIds = new ArrayList();
		categoryNames = new ArrayList();

		progressBar = (CircularProgressBar) findViewById(ViewIds.progressBar);
		progressBar.setProgress(100);

		progressBar.setBackground(AppCompatResources.getDrawable(RapidFireQuizActivity.this,
				DrawableIds.progressBackground));

		soundButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.soundOn));

		menuButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.menuButton));

		skipButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.skipEnabled));

		quitButton.setBackground(AppCompatResources.getDrawable(
				RapidFireQuizActivity.this, DrawableIds.quitButton));
		
		applyThemeColor(this, ViewIds.container);

		Intent intent = getIntent();
		questionsRemaining = intent.getIntExtra("number_of_qus", 1);

		categoryNames = intent.getStringArrayListExtra("selCatNames");

		quizType = intent.getStringExtra("quizType");
		if (quizType == null) {
			quizType = "";
		}

		showToast = false;
		// With showToast false, showQuizToast stays silent; with maxAttempts 0, each question ends
		// on its first wrong click.
		maxAttempts = 0;

		favoriteIds = new ArrayList();
		wordIds = new ArrayList();

		prefs = getSharedPreferences("myPref", MODE_PRIVATE);

		// An external path, when set, is used instead of the internal one; in both cases
		// /dbimages/ is appended.
		if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
			imageDirPath = prefs.getString("internalDbPath", "");
		} else {
			imageDirPath = prefs.getString("externalDbPath", "");
		}
		imageDirPath = imageDirPath + "/dbimages/";

		for (int i = 0; i < optionTextIds.length; i++) {
			optionLayouts[i] = (LinearLayout) findViewById(optionLayoutIds[i]);
			optionTexts[i] = (TextView) findViewById(optionTextIds[i]);
			optionImages[i] = (ImageView) findViewById(optionImageIds[i]);

			optionTexts[i].setTextColor(getResources().getColor(ColorIds.optionText));
			optionTexts[i].setSelected(true);

		}

		soundPlayer = new SoundPlayer(this);
		
		// This read, which defaults to 0, replaces the value read earlier in this method; with no
		// count extra, nextQuestion goes straight to its end branch and relaunches with a count of
		// 5.
		questionsRemaining = getIntent().getIntExtra("number_of_qus", 0);
		questionsLeftText.setText("" + questionsRemaining);
		totalQuestions = questionsRemaining;

		nextQuestion();
		
		// Resumes from the pause menu: clearing paused lets ticks through again, and the controls
		// are unlocked.
		quitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				paused = false;
				enableAnswers();
				pauseOverlay.setVisibility(View.INVISIBLE);
				menuLayout.setVisibility(View.INVISIBLE);

			}
		});

		// The Intent's sound flag takes priority; the stored preference is only the fallback, and
		// true is the final default.
		soundOn = getIntent().getBooleanExtra("sound", prefs.getBoolean("sound", true));
		

		if (soundOn) {

			soundButton
					.setBackground(AppCompatResources.getDrawable(
							RapidFireQuizActivity.this, DrawableIds.soundOn));
			
			soundPlayer.play(SoundIds.start);
			
		} else {

			soundButton
					.setBackground(AppCompatResources.getDrawable(
							RapidFireQuizActivity.this, DrawableIds.soundOff));

		}

		// Toggles sound for this quiz only; the preference is not written.
		soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundOn) {

					soundOn = false;
					soundButton
							.setBackground(AppCompatResources.getDrawable(
									RapidFireQuizActivity.this,
									DrawableIds.soundOff));

				} else {
					soundOn = true;
					soundButton
							.setBackground(AppCompatResources.getDrawable(
									RapidFireQuizActivity.this,
									DrawableIds.soundOn));

				}

			}
		});





		// Pauses and shows the menu with the overlay; the countdown holds because paused is true.
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				disableAnswers();
				pauseOverlay.setVisibility(View.VISIBLE);
				menuLayout.setVisibility(View.VISIBLE);
				paused = true;

			}
		});

		
	}

	@Override
	public void onDestroy() {
		// Cancelling stops the Timer thread from posting ticks to a destroyed activity.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();

		// Leaving the screen pauses the countdown.
		paused = true;

	}

	@Override
	public void onResume() {

		// The first resume follows onCreate and keeps the quiz running. Later resumes show the
		// pause menu and lock the controls, with paused still set by onPause, so the player
		// resumes with the quit button or the back key.
		if (firstResume) {
			firstResume = false;
		} else {
			pauseOverlay.setVisibility(View.VISIBLE);
			menuLayout.setVisibility(View.VISIBLE);
			disableAnswers();
		}

		super.onResume();

	}

	@Override
	protected void onStart() {
		// Analytics failures are printed and ignored, so a failure does not stop onStart from
		// completing.
		try {
			Analytics.getInstance(this).logScreen("Rapid Fire Quiz View");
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
