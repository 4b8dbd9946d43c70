/*
 * Runs a timed four-option image quiz in which one wrong pick, or the countdown reaching zero,
 * ends the run and sends its lists and counters to TimeAttackScoreCardActivity. Each question
 * flows nextQuestion → loadQuestion → QuizLoader: the background step picks a word id, its
 * distractors and its image file, and the UI step fills the options around a random correct slot
 * and starts a one-second Timer that drives onTick. onTick redraws the countdown and reattaches
 * the option and skip listeners. A correct pick or a skip schedules the next question after 500
 * ms. overlayShown is the shared pause flag, set by pause, back, hints and onPause, and the timer
 * skips ticks while it is true.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.CircularProgressBar;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.drawable.ButtonDrawables;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.SoundIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.util.WordStore;
import app.util.SyncState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SuddenDeathQuizActivity extends ActionBarImplementation {

	private Button nextButton, soundButton, pauseButton, resumeButton, roundButton;
	private LinearLayout[] optionLayouts;
	private LinearLayout overlayLayout;
	private ImageView overlayImage;
	private TextView[] optionTexts;
	private TextView questionText, timerText, totalText, remainingText;
	private CircularProgressBar timerProgress;
	/**
	 * True from the moment QuizLoader has filled a question's options until nextQuestion starts
	 * the next one. Resuming re-enables the options only while it is set.
	 */
	private boolean answerPending;
	/**
	 * One Timer per question. onPostExecute cancels the previous one before scheduling a new one,
	 * and every end path cancels it so no tick reaches a finished screen.
	 */
	private Timer questionTimer;
	private SoundPlayer soundPlayer;
	private File imageFile;
	private Random random = new Random();
	/**
	 * quizWordIds and allQuizTypes each gain one entry per loaded question. favoriteIds and
	 * wrongQuizTypes each gain one entry per wrong pick or timeout, so the pairs stay
	 * index-aligned for the score card. optionPool holds the current question's distractor ids.
	 */
	private ArrayList optionPool, answeredIds, quizWordIds, allQuizTypes, favoriteIds, wrongQuizTypes, selectedCategories;
	private String dbImagesPath, quizType;
	/**
	 * While overlayShown is true the timer task posts no ticks, so the countdown freezes.
	 * skipFirstResume lets the onResume that follows onCreate pass without showing the pause
	 * overlay.
	 */
	private boolean soundEnabled = false, firstQuestion, overlayShown, skipFirstResume = true;
	/**
	 * correctIndex is the option slot (0 to 3) holding the right answer. attemptIndex counts wrong
	 * picks on the current question, and maxAttempts is the count at which a question is lost.
	 */
	private int currentWordId, correctIndex = -1, answeredCount, attemptIndex = 0, maxAttempts = 3;
	/**
	 * secondsLeft is the live countdown, reset to maxSeconds per question. The three *Correct
	 * counters tally right answers by how many misses preceded them.
	 */
	private int total, remainingQuestions, secondsLeft = 40, easyCorrect = 0, mediumCorrect = 0, hardCorrect = 0, answeredTotal, skippedCount;
	/**
	 * Points per correct answer, chosen by attemptIndex: 100 with no earlier miss, 66.66 after
	 * one, 33.33 after two.
	 */
	private double score = 0, easyPoints = 100, mediumPoints = 66.66, hardPoints = 33.33;
	private int pendingCount = 0, stepSize = 10;
	/**
	 * gameMode 1 is the flags quiz, which reads usp records and images under /Country/. Any other
	 * value uses entity records and /dbimages/.
	 */
	private int maxSeconds = 40, gameMode = 0;
	private String lastMessage = null;

	private ImageView questionImage;
	private Button hintButton;
	private Bitmap currentBitmap;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * elapsedSeconds counts ticks and is reported as the total quiz time. questionNumber is the
	 * 1-based number of the question being shown.
	 */
	private int elapsedSeconds = 0, questionNumber = 0;

	/**
	 * Index-aligned with optionLayoutIds, so entry i of each names the text and container of
	 * option i.
	 */
	private int[] optionTextIds = { ViewIds.option1Text, ViewIds.option2Text, ViewIds.option3Text, ViewIds.option4Text };
	private int[] optionLayoutIds = { ViewIds.option1Layout, ViewIds.option2Layout, ViewIds.option3Layout, ViewIds.option4Layout };
	private int[] unusedIds = { ViewIds.option1Icon, ViewIds.option2Icon, ViewIds.option3Icon, ViewIds.option4Icon };

	/**
	 * Set true per question in loadQuestion. Once a hint stage clears it, enableOptions leaves the
	 * hint button disabled for the rest of that question.
	 */
	private boolean hintAvailable = true;

	/**
	 * timePenalty is taken off secondsLeft for a skip or wrong pick, and timeBonus is added for a
	 * correct pick. hintsUsed is the hint stage reached on the current question.
	 */
	private int timePenalty = 5, timeBonus = 3, hintsUsed, hintsUsedInQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If launchState is 0 the activity sends the user to the splash screen and returns before
		// setContentView, so no view below is touched.
		SyncState.installCrashHandler();
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		setContentView(LayoutIds.suddenDeathQuiz);

		isHomeScreen = Boolean.FALSE;
		questionText = (TextView) findViewById(ViewIds.questionText);
		questionText.setMovementMethod(new ScrollingMovementMethod());
		questionText.setVisibility(LinearLayout.GONE);

		totalText = (TextView) findViewById(ViewIds.totalText);
		remainingText = (TextView) findViewById(ViewIds.remainingText);
		timerText = (TextView) findViewById(ViewIds.timerText);
		resumeButton = (Button) findViewById(ViewIds.resumeButton);
		overlayLayout = (LinearLayout) findViewById(ViewIds.overlayLayout);
		overlayImage = (ImageView) findViewById(ViewIds.overlayImage);
		nextButton = (Button) findViewById(ViewIds.nextButton);
		optionTexts = new TextView[4];
		optionLayouts = new LinearLayout[4];
		soundButton = (Button) findViewById(ViewIds.soundButton);
		pauseButton = (Button) findViewById(ViewIds.pauseButton);
		questionImage = (ImageView) findViewById(ViewIds.questionImage);
		hintButton = (Button) findViewById(ViewIds.hintButton);
		roundButton = (Button) findViewById(ViewIds.roundButton);
		quizWordIds = new ArrayList();
		allQuizTypes = new ArrayList();
		favoriteIds = new ArrayList();
		wrongQuizTypes = new ArrayList();
		selectedCategories = new ArrayList();
		timerProgress = (CircularProgressBar) findViewById(ViewIds.timerProgress);
		// A full ring (100) stands for the whole maxSeconds budget before the first tick.
		timerProgress.setProgress(100);
		timerProgress.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.timerBackground));
		soundButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.soundOn));
		pauseButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.pauseButton));
		nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextButtonEnabled));
		resumeButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.resumeButton));

		// Both resets run before the first nextQuestion, whose loader draws ids from the same
		// WordStore.
		WordStore.getInstance().resetEntityUsed();
		WordStore.getInstance().resetUspUsed();

		loadBannerAd(this, ViewIds.adContainer);

		// read quiz settings

		Intent intent = getIntent();
		// The count read here is replaced by 50 further down, so every run holds 50 questions.
		remainingQuestions = intent.getIntExtra("number_of_qus", 1);
		// May be null when the caller passed no categories. The loader then uses
		// getRandomImageEntity instead of getRandomTimeAttackEntity.
		selectedCategories = intent.getStringArrayListExtra("selCatNames");
		quizType = intent.getStringExtra("quizType");
		gameMode = intent.getIntExtra("quizGamePlay", 0);
		if (gameMode == 1)
			setupActionBar("Flags of the World: Sudden Death", null, null, true);
		else
			setupActionBar("Who is this Model? : Sudden Death", null, null, true);
		if (quizType == null)
			quizType = "";

		firstQuestion = false;
		// With maxAttempts at 0, attemptIndex >= maxAttempts holds after the very first wrong
		// pick, so a single miss ends the run.
		maxAttempts = 0;

		answeredIds = new ArrayList<Integer>();
		optionPool = new ArrayList();
		prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);

		// A non-empty external path wins over the internal one. QuizLoader recomputes dbImagesPath
		// from the storage state before each image lookup, so this value is overwritten.
		if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
			dbImagesPath = prefs.getString("internalDbPath", "");
		} else {
			dbImagesPath = prefs.getString("externalDbPath", "");
		}
		dbImagesPath = dbImagesPath + "/dbimages/";

		for (int i = 0; i < optionTextIds.length; i++) {
			optionLayouts[i] = (LinearLayout) findViewById(optionLayoutIds[i]);
			optionTexts[i] = (TextView) findViewById(optionTextIds[i]);
			optionTexts[i].setTextColor(getResources().getColor(ColorIds.optionText));
		}

		// initialize sound
		soundPlayer = new SoundPlayer(this);

		remainingQuestions = 50;

		totalText.setText("" + remainingQuestions);

		// total stays 50 while remainingQuestions counts down, so total - remainingQuestions gives
		// the answered count shown in loadQuestion.
		total = remainingQuestions;

		// The loader's onPostExecute is posted to the main thread, so it runs only after onCreate
		// returns. The sound setting and listeners below are therefore in place before the first
		// tick.
		nextQuestion();
		resumeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Options come back only if a question is on screen, and the overlay is dropped so
				// the timer task resumes posting ticks.
				if (answerPending) {
					enableOptions();
				}
				overlayShown = false;
				overlayImage.setVisibility(View.INVISIBLE);
				overlayLayout.setVisibility(View.INVISIBLE);
			}
		});
		soundEnabled = prefs.getBoolean("sound", true);
		// An explicit "sound" extra, such as the one Play Again passes, overrides the stored
		// preference.
		soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);
		if (soundEnabled) {
			soundButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.soundOn));
			soundPlayer.play(SoundIds.start);
		} else {
			soundButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.soundOff));
		}
		// The toggle changes only the in-memory flag; the "sound" preference is not written.
		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (soundEnabled) {
					soundEnabled = false;
					soundButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.soundOff));
				} else {
					soundEnabled = true;
					soundButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.soundOn));
				}
			}
		});

		// Pausing does not cancel the Timer. Setting overlayShown makes the task skip its ticks,
		// so secondsLeft holds its value until resume.
		pauseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableOptions();
				overlayImage.setVisibility(View.VISIBLE);
				overlayLayout.setVisibility(View.VISIBLE);
				overlayShown = true;
			}
		});
		hintButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showHint();
			}
		});
	}

	@Override
	public void onBackPressed() {

		// Back toggles the pause state. With the overlay up it acts like the resume button;
		// otherwise it freezes the quiz and asks whether to leave.
		if (overlayShown) {
			if (answerPending) {
				enableOptions();
			}
			overlayShown = false;
			overlayImage.setVisibility(View.INVISIBLE);
			overlayLayout.setVisibility(View.INVISIBLE);
		} else {
			disableOptions();
			overlayImage.setVisibility(View.VISIBLE);
			overlayShown = true;
			confirmExit();
		}
	}

	/**
	 * Splits each question load in two: doInBackground queries WordStore for the word, distractors
	 * and image file and stores them in activity fields, then onPostExecute reads those fields on
	 * the main thread to build the screen.
	 */
	class QuizLoader extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// A returned id of 0 means no question could be drawn, and onPostExecute then shows
			// the "Uh Oh!" dialog.
			if (gameMode == 1) {
				currentWordId = WordStore.getInstance().getRandomUnusedUsp(gameMode, questionNumber);
			} else {
				if (selectedCategories == null)
					currentWordId = WordStore.getInstance().getRandomImageEntity(gameMode, questionNumber);
				else
					currentWordId = WordStore.getInstance().getRandomTimeAttackEntity(selectedCategories);
			}

			if (currentWordId != 0) {
				quizWordIds.add(currentWordId);
				// Distractors come from the usp table in flag mode and from entities otherwise.
				// onPostExecute needs at least three of them, read in list order.
				optionPool = null;
				if (gameMode == 1) {
					optionPool = WordStore.getInstance().getRandomUspIds(currentWordId);
				} else {
					optionPool = WordStore.getInstance().getRandomEntityIds(currentWordId);
				}
				if (currentBitmap != null)
					currentBitmap = null;
				// Recorded once per loaded question, in step with quizWordIds.
				allQuizTypes.add(0);
				String imageName = gameMode == 1 ? WordStore.getInstance().getUspAttribute26(currentWordId) : WordStore.getInstance().getEntityImage(currentWordId);
				Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
				if (isSDPresent)
					SuddenDeathQuizActivity.this.dbImagesPath = SuddenDeathQuizActivity.this.getExternalFilesDir(null).toString();
				else
					SuddenDeathQuizActivity.this.dbImagesPath = SuddenDeathQuizActivity.this.getFilesDir().toString();
				// The image path is the external files dir when storage is mounted, else the
				// internal files dir, followed by /Country/ (flags) or /dbimages/ (terms) and the name.
				imageFile = new File(SuddenDeathQuizActivity.this.dbImagesPath + (gameMode == 1 ? "/Country/" : "/dbimages/") + imageName);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (currentWordId != 0) {
				answerPending = true;
				nextButton.setEnabled(true);
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonEnabled));
				// The correct answer lands in a random slot 0 to 3. The other slots take
				// optionPool entries in order: with correctIndex 2, slots 0 and 1 get pool[0] and
				// pool[1], and slot 3 gets pool[2].
				correctIndex = SuddenDeathQuizActivity.this.random.nextInt(4);

				// When the image file is missing, questionImage keeps its previous picture and
				// currentBitmap stays null, because doInBackground cleared it.
				if (imageFile.exists()) {
					Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
					questionImage.setImageBitmap(myBitmap);
					currentBitmap = myBitmap;
				}
				int poolIndex = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctIndex) {
						if (gameMode == 1) {
							optionTexts[i].setText(WordStore.getInstance().getAttribute1Name(currentWordId));
						} else {
							optionTexts[i].setText(WordStore.getInstance().getEntityName(currentWordId));
						}
					} else {
						if (gameMode == 1) {
							optionTexts[i].setText(WordStore.getInstance().getAttribute1Name((int) optionPool.get(poolIndex)));
						} else {
							optionTexts[i].setText(WordStore.getInstance().getEntityName((int) optionPool.get(poolIndex)));
						}
						poolIndex++;
					}
				}
				if (questionTimer != null)
					questionTimer.cancel();
				// Each question restarts the countdown at maxSeconds (40), whatever secondsLeft
				// held before.
				secondsLeft = maxSeconds;

				questionTimer = new Timer();
				// The task runs on the Timer's own thread, so onTick is posted to the UI thread.
				// The first tick comes after 500 ms and then one per second.
				questionTimer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						if (!overlayShown) {
							runOnUiThread(new Runnable() {
								public void run() {
									onTick();
								}
							});
						}
					}
				}, 500, 1000L);
				for (int i = 0; i < 4; i++) {
					optionLayouts[i].setEnabled(true);
					optionTexts[i].scrollTo(0, 0);
					optionTexts[i].setTextColor(getResources().getColor(ColorIds.optionText));
				}

				nextButton.setEnabled(true);
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonEnabled));
				// If a pause, hint or onPause raised the overlay while the question loaded, the
				// options stay disabled until resume.
				if (overlayShown) {
					disableOptions();
				} else {
					enableOptions();
				}
			} else {
				// No word id was available. The non-cancelable dialog's only button goes to the
				// score card, which ends the run.
				AlertDialog.Builder builder = new AlertDialog.Builder(SuddenDeathQuizActivity.this);
				builder.setCancelable(false);
				TextView titleView = new TextView(SuddenDeathQuizActivity.this);
				titleView.setText("Uh Oh!");

				titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
				titleView.setPadding(10, 10, 10, 10);
				titleView.setGravity(Gravity.CENTER);
				titleView.setTextColor(Color.WHITE);
				titleView.setTextSize(20.0F);

				builder.setCustomTitle(titleView);
				builder.setCancelable(false);
				builder.setMessage(StringIds.noQuestionMessage);
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showScoreCard();
					}
				});
				Dialog d = builder.show();
				// A null transformation method keeps the button label in its given case instead of
				// the theme's all-caps.
				Button b = (Button) d.findViewById(android.R.id.button1);
				b.setTransformationMethod(null);
				TextView textView = (TextView) d.findViewById(android.R.id.message);
				textView.setGravity(Gravity.CENTER);
				d.show();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Stops the Timer thread so it no longer posts ticks to a destroyed activity.
		if (questionTimer != null)
			questionTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Freezes the countdown while the screen is hidden. onResume later shows the pause
		// overlay, so the player resumes explicitly.
		overlayShown = true;
	}

	/**
	 * Runs once per second on the UI thread. It shows secondsLeft and then decrements it, so a
	 * fresh question shows 40 on the first tick and 39 is stored. At zero it reveals the answer,
	 * records a loss and ends the run. It also reattaches all option and skip listeners on every
	 * tick, so they exist only from a question's first tick onward.
	 */
	private void onTick() {

		elapsedSeconds++;
		timerText.setVisibility(View.INVISIBLE);

		// Click and bonus additions can push secondsLeft past the budget, so it is capped here
		// before the ring is drawn.
		if (secondsLeft > maxSeconds)
			secondsLeft = maxSeconds;

		// Converts seconds to a percentage of the budget: 30 of 40 seconds gives 30 × 2.5 = 75.
		timerProgress.setProgress((int) (secondsLeft * (100.0 / maxSeconds)));
		timerProgress.setTitle(secondsLeft + "");
		// Timeout counts as a loss: the correct option is highlighted, and the id goes into
		// answeredIds, favoriteIds and wrongQuizTypes (0 in flag mode, 1 otherwise) before the
		// score card opens.
		if (secondsLeft <= 0) {
			disableOptions();
			secondsLeft = 0;
			timerText.setText(secondsLeft + "");
			timerProgress.setTitle(secondsLeft + "");
			nextButton.setEnabled(false);
			nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextButtonDisabled));
			for (int i = 0; i < this.optionLayouts.length; i++) {
				this.optionLayouts[i].setEnabled(false);
			}
			this.optionLayouts[this.correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
			this.optionTexts[this.correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
			answeredIds.add(currentWordId);
			questionTimer.cancel();
			remainingQuestions--;
			favoriteIds.add(currentWordId);
			if (gameMode == 1)
				wrongQuizTypes.add(0);
			else
				wrongQuizTypes.add(1);
			showScoreCard();
		} else {
			timerText.setText(secondsLeft + "");
			timerProgress.setTitle(secondsLeft + "");
			secondsLeft--;
			// The tick sound plays for the final seconds, once secondsLeft has dropped below 5
			// after the decrement.
			if (secondsLeft < 5) {
				if (soundEnabled)
					this.soundPlayer.play(SoundIds.tick);
			}
		}

		// The four option handlers are identical apart from their slot index. Each click adds one
		// to answeredTotal and one second to secondsLeft before checking the answer.
		this.optionLayouts[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				answeredTotal++;
				secondsLeft += 1;
				nextButton.setEnabled(false);
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonDisabled));
				// Wrong pick: the slot is marked and disabled, recordWrongAnswer applies the
				// penalty, and attemptIndex rises. Because maxAttempts is 0, the check below
				// always reveals the answer and ends the run.
				if (correctIndex != 0) {
					optionLayouts[0].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[0].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[0].setEnabled(false);
					showFirstQuestionToast();
					recordWrongAnswer();
					attemptIndex++;
					if (attemptIndex >= maxAttempts) {
						disableOptions();
						optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
						optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
						for (int i = 0; i < optionLayouts.length; i++) {
							optionLayouts[i].setEnabled(false);
						}
						remainingQuestions--;
						showScoreCard();
					}
				} else {
					// Right pick: the timer stops, the tier counters and score use attemptIndex
					// before it is reset, and the next question loads 500 ms later so the
					// highlight stays visible.
					disableOptions();
					for (int i = 0; i < optionLayouts.length; i++) {
						optionLayouts[i].setEnabled(false);
					}
					questionTimer.cancel();
					countModeCorrect();
					addModeScore();
					attemptIndex = 0;
					secondsLeft += timeBonus;
					optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
					optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					if (soundEnabled)
						soundPlayer.play(SoundIds.correct);
					remainingQuestions--;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							nextQuestion();
						}
					}, 500);
				}
			}
		});
		this.optionLayouts[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				answeredTotal++;
				secondsLeft += 1;
				nextButton.setEnabled(false);
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonDisabled));
				if (correctIndex != 1) {
					optionLayouts[1].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[1].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[1].setEnabled(false);
					recordWrongAnswer();
					showFirstQuestionToast();
					attemptIndex++;
					if (attemptIndex >= maxAttempts) {
						disableOptions();
						optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
						optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
						for (int i = 0; i < optionLayouts.length; i++) {
							optionLayouts[i].setEnabled(false);
						}
						remainingQuestions--;
						showScoreCard();
					}
				} else {
					disableOptions();
					for (int i = 0; i < optionLayouts.length; i++) {
						optionLayouts[i].setEnabled(false);
					}
					questionTimer.cancel();
					countModeCorrect();
					addModeScore();
					attemptIndex = 0;
					secondsLeft += timeBonus;
					optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
					if (soundEnabled)
						soundPlayer.play(SoundIds.correct);
					remainingQuestions--;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							nextQuestion();
						}
					}, 500);
				}
			}
		});
		this.optionLayouts[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				answeredTotal++;
				secondsLeft += 1;
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonDisabled));
				nextButton.setEnabled(false);
				if (correctIndex != 2) {
					optionLayouts[2].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[2].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					showFirstQuestionToast();
					optionLayouts[2].setEnabled(false);
					attemptIndex++;
					recordWrongAnswer();
					if (attemptIndex >= maxAttempts) {
						disableOptions();
						optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
						optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
						for (int i = 0; i < optionLayouts.length; i++) {
							optionLayouts[i].setEnabled(false);
						}
						remainingQuestions--;
						showScoreCard();
					}
				} else {
					disableOptions();
					for (int i = 0; i < optionLayouts.length; i++) {
						optionLayouts[i].setEnabled(false);
					}
					questionTimer.cancel();
					countModeCorrect();
					addModeScore();
					attemptIndex = 0;
					secondsLeft += timeBonus;
					optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
					if (soundEnabled)
						soundPlayer.play(SoundIds.correct);
					remainingQuestions--;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							nextQuestion();
						}
					}, 500);
				}
			}
		});
		this.optionLayouts[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				answeredTotal++;
				secondsLeft += 1;
				nextButton.setEnabled(false);
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonDisabled));
				if (correctIndex != 3) {
					optionLayouts[3].setBackgroundResource(DrawableIds.optionWrong);
					optionTexts[3].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[3].setEnabled(false);
					showFirstQuestionToast();
					recordWrongAnswer();
					attemptIndex++;
					if (attemptIndex >= maxAttempts) {
						disableOptions();
						optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
						optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
						for (int i = 0; i < optionLayouts.length; i++) {
							optionLayouts[i].setEnabled(false);
						}
						remainingQuestions--;
						showScoreCard();
					}
				} else {
					disableOptions();
					for (int i = 0; i < optionLayouts.length; i++) {
						optionLayouts[i].setEnabled(false);
					}
					questionTimer.cancel();
					countModeCorrect();
					addModeScore();
					attemptIndex = 0;
					secondsLeft += timeBonus;
					optionTexts[correctIndex].setTextColor(getResources().getColor(ColorIds.optionHighlightText));
					optionLayouts[correctIndex].setBackgroundResource(DrawableIds.optionCorrect);
					if (soundEnabled)
						soundPlayer.play(SoundIds.correct);
					remainingQuestions--;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							nextQuestion();
						}
					}, 500);
				}
			}
		});

		// Skipping is not a loss: it counts a skip, puts the id in answeredIds only, takes
		// timePenalty off secondsLeft and moves on after 500 ms.
		this.nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextButton.setBackground(ButtonDrawables.getDrawable(SuddenDeathQuizActivity.this, DrawableIds.nextButtonDisabled));
				nextButton.setEnabled(false);
				skippedCount++;
				disableOptions();
				for (int i = 0; i < optionLayouts.length; i++) {
					optionLayouts[i].setEnabled(false);
				}
				answeredIds.add(currentWordId);
				secondsLeft -= timePenalty;
				questionTimer.cancel();
				remainingQuestions--;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						questionTimer.cancel();
						nextQuestion();
					}
				}, 500);
			}
		});

	}

	/**
	 * Tallies a correct answer into a tier by attemptIndex (0, 1 or 2). Any other value adds
	 * nothing.
	 */
	private void countModeCorrect() {
		switch (this.attemptIndex) {
			case 0:
				this.easyCorrect += 1;
				break;
			case 1:
				this.mediumCorrect += 1;
				break;
			case 2:
				this.hardCorrect += 1;
				break;
		}
	}

	/**
	 * Adds the tier's points: for example, two right answers with no misses give score 200.
	 */
	private void addModeScore() {
		switch (this.attemptIndex) {
			case 0:
				this.score += this.easyPoints;
				break;
			case 1:
				this.score += this.mediumPoints;
				break;
			case 2:
				this.score += this.hardPoints;
				break;
		}
	}

	/**
	 * Locks every control, including sound and pause. Callers that disable the option layouts
	 * again right after get the same result.
	 */
	void disableOptions() {

		int i = 0;
		for (; i < optionLayouts.length; i++) {
			optionLayouts[i].setEnabled(false);
		}
		nextButton.setEnabled(false);
		nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextButtonDisabled));
		soundButton.setEnabled(false);
		pauseButton.setEnabled(false);
		hintButton.setEnabled(false);
		hintButton.setBackgroundResource(DrawableIds.hintDisabled);
	}

	/**
	 * Reverses disableOptions, except that the hint button comes back only while hintAvailable is
	 * true.
	 */
	void enableOptions() {

		int i = 0;
		for (; i < optionLayouts.length; i++) {
			optionLayouts[i].setEnabled(true);
		}
		nextButton.setEnabled(true);
		nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextButtonEnabled));
		soundButton.setEnabled(true);
		pauseButton.setEnabled(true);
		if (hintAvailable) {
			hintButton.setEnabled(true);
			hintButton.setBackgroundResource(DrawableIds.hintEnabled);
		}
	}

	private void nextQuestion() {
		// Delayed posts from answer and skip handlers can arrive after the run has finished, so a
		// finishing or destroyed activity loads nothing.
		if (isFinishing() || isDestroyed()) {
			return;
		}

		disableOptions();
		questionNumber++;
		roundButton.setText(questionNumber + "");
		// Every started question raises answeredTotal, so by the time showScoreCard runs it is
		// above zero and the score card branch is taken.
		answeredTotal++;
		answerPending = false;
		attemptIndex = 0;
		if (questionNumber < 0) {
			showScoreCard();
		} else {
			nextButton.setEnabled(true);
			nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextButtonEnabled));
			nextButton.setVisibility(View.VISIBLE);
			loadQuestion();
		}
	}

	private void loadQuestion() {
		disableOptions();
		if (questionTimer != null) {
			questionTimer.cancel();
		}
		// This shuffles the previous question's pool, which is empty before the first load. The
		// loader then replaces optionPool.
		Collections.shuffle(this.optionPool);
		// Answered count shown to the player: with total 50 and 47 remaining, the screen shows 3.
		answeredCount = (total - remainingQuestions);
		remainingText.setText(Integer.toString(answeredCount));
		for (int i = 0; i < optionTextIds.length; i++) {
			optionLayouts[i].setBackgroundResource(DrawableIds.optionDefault);
			optionTexts[i].setText("");
		}
		questionText.setText("Guess the Company");

		// Hint state is per question: availability and stage restart here.
		hintAvailable = true;
		hintsUsed = 0;

		new QuizLoader().execute(new Void[0]);
	}

	/**
	 * Ends the run. With answers recorded it forwards the counters and lists to the score card
	 * screen; otherwise it offers to play again or leave.
	 */
	private void showScoreCard() {
		// The run is over however it ended, so the countdown stops here.
		if (questionTimer != null)
			questionTimer.cancel();

		if (answeredTotal > 0) {
			Intent intent = new Intent(this, TimeAttackScoreCardActivity.class);
			intent.putExtra("fromPage", "SuddenDeath");
			intent.putExtra("number_of_qus", this.questionNumber);
			intent.putExtra("quizTotalTime", this.elapsedSeconds);
			intent.putExtra("skipped", this.skippedCount);
			intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
			intent.putIntegerArrayListExtra("quizwordsid", this.quizWordIds);
			intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
			intent.putIntegerArrayListExtra("favoritesId", this.favoriteIds);
			intent.putIntegerArrayListExtra("wrongQuizType", this.wrongQuizTypes);
			intent.putIntegerArrayListExtra("allQuizType", this.allQuizTypes);
			intent.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
			intent.putStringArrayListExtra("selCatNames", selectedCategories);
			intent.putExtra("sound", this.soundEnabled);
			// finish runs before startActivity, so this quiz leaves the back stack and the score
			// card replaces it.
			finish();
			startActivity(intent);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			TextView titleView = new TextView(this);
			titleView.setText(StringIds.noAnswersTitle);
			titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
			titleView.setPadding(10, 10, 10, 10);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20.0F);
			builder.setCustomTitle(titleView);
			builder.setMessage(StringIds.noAnswersMessage);
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Play Again restarts this screen with only the sound extra, so the mode,
					// categories and quiz type fall back to their defaults.
					Intent intent = new Intent(SuddenDeathQuizActivity.this, SuddenDeathQuizActivity.class);
					intent.putExtra("sound", soundEnabled);
					startActivity(intent);
					finish();
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			});
			Dialog d = builder.show();
			Button b = (Button) d.findViewById(android.R.id.button1);
			b.setTransformationMethod(null);
			b = (Button) d.findViewById(android.R.id.button2);
			b.setTransformationMethod(null);
			TextView textView = (TextView) d.findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER);
			d.show();
		}
	}

	private void showFirstQuestionToast() {
		// Shown at most once per install: the "showQuizToast" preference is cleared right after
		// the toast appears, and it appears only when firstQuestion is set and no miss came before
		// on this question.
		if (this.firstQuestion && this.prefs.getBoolean("showQuizToast", true) && this.attemptIndex == 0) {
			Toast toast = Toast.makeText(getApplicationContext(), StringIds.quizToast, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			SharedPreferences.Editor editor = this.prefs.edit();
			editor.putBoolean("showQuizToast", false);
			editor.commit();
		}
	}

	/**
	 * Records a wrong pick. favoriteIds and wrongQuizTypes each get one entry so they stay
	 * aligned, and timePenalty (5) is taken off secondsLeft.
	 */
	private void recordWrongAnswer() {
		if (soundEnabled)
			soundPlayer.play(SoundIds.wrong);
		favoriteIds.add(currentWordId);
		if (gameMode == 1)
			wrongQuizTypes.add(0);
		else
			wrongQuizTypes.add(1);
		secondsLeft -= timePenalty;
		answeredIds.add(currentWordId);
	}

	/**
	 * Spends hint credits from the "Quille" preference (default 5) and shows the stage's clue in a
	 * dialog. overlayShown freezes the countdown while the dialog is open, and its Ok button
	 * resumes through the resume button. An exception thrown before the commit below leaves the
	 * stored credits unchanged.
	 */
	private void showHint() {

		overlayImage.setVisibility(View.VISIBLE);

		try {
			if (!overlayShown) {
				overlayShown = true;
			}

			int credits = prefs.getInt("Quille", 5);

			if (credits > 0) {

				// In flag mode (1) the question is a usp_master country: it has no scientific
				// name, and its category is its continent.
				String id = gameMode == 1 ? null : WordStore.getInstance().getScientificName(currentWordId);
				String category = gameMode == 1
						? (String) WordStore.getInstance().getUspRow(currentWordId, "Country").get(WordStore.getInstance().getUspValues("Country").indexOf("Continent"))
						: WordStore.getInstance().getEntityCategory(currentWordId);

				String title = "";
				String clue = "";

				// hintsUsed counts hints on this question and picks the stage: 1 gives the
				// category, 2 the name, 3 the final clue.
				hintsUsed++;

				if (hintsUsed == 1) {
					title = getString(StringIds.hintTitle);

					// Each message states the credits left after this hint is paid for: with 5
					// credits the text says 4 and 4 is stored.
					credits--;
					clue = getString(StringIds.hintCategoryPrefix) + " " + category + " "
							+ getString(StringIds.hintsLeftSuffix) + " " + credits + ".";

					// Outside flag mode, a run with exactly one selected category goes straight to
					// the name clue. That costs two credits in total (5 gives 3) and closes hints
					// for the question. With no name, hints close after the category clue.
					if (gameMode != 1) {

						if (selectedCategories.size() == 1) {

							if (id != null) {
								credits--;
								title = getString(StringIds.hintTitle);
								clue = getString(StringIds.hintNamePrefix) + " " + WordStore.getInstance().getScientificName(currentWordId) + " "
										+ getString(StringIds.hintsLeftSuffix) + " " + credits + ".";
							}
							hintButton.setEnabled(false);
							hintButton.setBackgroundResource(DrawableIds.hintDisabled);
							hintAvailable = false;

						}
						if (id == null) {
							hintButton.setEnabled(false);
							hintButton.setBackgroundResource(DrawableIds.hintDisabled);
							hintAvailable = false;
						}
					}

				} else if (hintsUsed == 2) {

					// Second stage: the name clue costs one credit. In flag mode there is no name,
					// so this stage instead charges two credits, shows the final clue and blurs
					// the picture.
					if (id != null) {
						credits--;
						title = getString(StringIds.hintTitle);
						clue = getString(StringIds.hintNamePrefix) + " " + WordStore.getInstance().getScientificName(currentWordId) + " "
								+ getString(StringIds.hintsLeftSuffix) + " " + credits + ".";
					}

					if (gameMode == 1) {

						if (id == null) {
							credits -= 2;
							title = getString(StringIds.hintTitle);
							clue = getString(StringIds.hintFinalPrefix) + " " + credits + ".";

							questionImage.setImageBitmap(blurBitmap(SuddenDeathQuizActivity.this, currentBitmap, 5));
							hintButton.setEnabled(false);
							hintButton.setBackgroundResource(DrawableIds.hintDisabled);
							hintAvailable = false;
						}

					} else {

						hintButton.setEnabled(false);
						hintButton.setBackgroundResource(DrawableIds.hintDisabled);
						hintAvailable = false;
					}

				} else if (hintsUsed == 3) {

					// The final stage takes two credits: 4 on entry shows and stores 2. Credits
					// can drop below zero; any value at or below zero leads to the no-hints dialog.
					credits -= 2;
					title = getString(StringIds.hintTitle);
					clue = getString(StringIds.hintFinalPrefix) + " " + credits + ".";

					hintButton.setEnabled(false);
					hintButton.setBackgroundResource(DrawableIds.hintDisabled);
					hintAvailable = false;

				}

				// The credit count is written before the dialog opens, so leaving the screen while
				// the dialog is up does not refund the hint.
				prefsEditor = prefs.edit();
				prefsEditor.putInt("Quille", credits);
				prefsEditor.commit();

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);

				TextView titleView = new TextView(this);
				titleView.setText(title);
				titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
				titleView.setPadding(10, 10, 10, 10);
				titleView.setGravity(Gravity.CENTER);
				titleView.setTextColor(Color.WHITE);
				titleView.setTextSize(20.0F);

				builder.setCustomTitle(titleView);
				builder.setMessage(clue);

				// Captures the stage for the listener, which stores stage + 1 under "quizHint":
				// after a first hint it stores 2.
				final int crd = hintsUsed;
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						overlayImage.setVisibility(View.GONE);
						// Clicking resume hides the overlay and re-enables options if a question
						// is pending. The hint button comes back only while hintAvailable is still
						// true.
						resumeButton.performClick();
						dialog.dismiss();
						if (overlayShown) {
							overlayShown = false;
						}

						if (gameMode == 1) {

							if (hintsUsed == 3) {
								hintButton.setEnabled(false);
								hintAvailable = false;
								hintButton.setBackgroundResource(DrawableIds.hintDisabled);
								overlayImage.setVisibility(View.GONE);
								questionImage.setImageBitmap(blurBitmap(SuddenDeathQuizActivity.this, currentBitmap, 5));
							}

						} else {

							if (hintsUsed == 2) {
								hintButton.setEnabled(false);
								hintAvailable = false;
								hintButton.setBackgroundResource(DrawableIds.hintDisabled);
							}

						}

						prefsEditor = prefs.edit();
						prefsEditor.putInt("quizHint", crd + 1);
						prefsEditor.commit();
					}
				});

				Dialog d = builder.show();
				Button b = (Button) d.findViewById(android.R.id.button1);
				b.setTransformationMethod(null);
				TextView textView = (TextView) d.findViewById(android.R.id.message);
				textView.setGravity(Gravity.CENTER);
				d.show();
			} else {
				// With no credits left the dialog only explains this; nothing is charged or
				// stored.
				String clue = getString(StringIds.noHintsTitle);
				String clueTxt = getString(StringIds.noHintsMessage);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				TextView titleView = new TextView(this);
				titleView.setText(clue);
				titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
				titleView.setPadding(10, 10, 10, 10);
				titleView.setGravity(Gravity.CENTER);
				titleView.setTextColor(Color.WHITE);
				titleView.setTextSize(20.0F);
				builder.setCustomTitle(titleView);
				builder.setMessage(clueTxt);
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						overlayImage.setVisibility(View.GONE);
						resumeButton.performClick();
						dialog.dismiss();
					}
				});
				Dialog d = builder.show();
				Button b = (Button) d.findViewById(android.R.id.button1);
				b.setTransformationMethod(null);
				TextView textView = (TextView) d.findViewById(android.R.id.message);
				textView.setGravity(Gravity.CENTER);
				d.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blurs a copy of the bitmap with RenderScript's intrinsic Gaussian blur and returns a new
	 * ARGB_8888 bitmap. The input is left unchanged. The radius must lie in RenderScript's
	 * accepted range of above 0 up to 25; the callers pass 5.
	 */
	public Bitmap blurBitmap(Context context, Bitmap inputBitmap, int blurRadius) {

		Bitmap outputBitmap;

		try {
			// The U8_4 blur needs four bytes per pixel, so the input is first copied to ARGB_8888.
			// If the copy throws, the original bitmap is used.
			inputBitmap = copyToArgb(inputBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		RenderScript rs = RenderScript.create(context);
		Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
		Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

		ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		scriptIntrinsicBlur.setInput(input);
		scriptIntrinsicBlur.setRadius(blurRadius);
		scriptIntrinsicBlur.forEach(output);
		output.copyTo(outputBitmap);
		// Releases the RenderScript context created for this one call; the result has already been
		// copied into outputBitmap.
		rs.destroy();
		return outputBitmap;
	}

	/**
	 * Copies through an int pixel array of width × height entries, so a 100 × 80 image uses 8000
	 * ints. The pixels are rewritten into a new ARGB_8888 bitmap of the same size.
	 */
	private static Bitmap copyToArgb(Bitmap src) {
		int[] pixels = new int[src.getWidth() * src.getHeight()];
		src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		dst.setPixels(pixels, 0, dst.getWidth(), 0, 0, dst.getWidth(), dst.getHeight());
		return dst;
	}

	/**
	 * Non-cancelable, so the player must choose. Yes stops the timer and closes the quiz without a
	 * score card; No resumes through the resume button.
	 */
	private void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		TextView titleView = new TextView(this);
		titleView.setText(StringIds.exitTitle);
		titleView.setPadding(10, 10, 10, 10);
		titleView.setGravity(Gravity.CENTER);
		titleView.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(20.0F);
		builder.setCustomTitle(titleView);
		builder.setCancelable(false);
		builder.setMessage(StringIds.exitMessage);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (questionTimer != null)
					questionTimer.cancel();
				finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				resumeButton.performClick();
			}
		});
		Dialog d = builder.show();
		Button b = (Button) d.findViewById(android.R.id.button1);
		b.setTransformationMethod(null);
		b = (Button) d.findViewById(android.R.id.button2);
		b.setTransformationMethod(null);
		TextView textView = (TextView) d.findViewById(android.R.id.message);
		textView.setGravity(Gravity.CENTER); // setting here for message
		d.show();
	}

	@Override
	public void onResume() {
		// The first onResume follows onCreate and shows no overlay. Every later one shows the
		// pause overlay and locks the controls, which pairs with onPause having set overlayShown.
		if (skipFirstResume) {
			skipFirstResume = false;
		} else {
			overlayImage.setVisibility(View.VISIBLE);
			overlayLayout.setVisibility(View.VISIBLE);
			disableOptions();
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Logs a screen name by mode. Any analytics exception is printed and swallowed so it
		// cannot stop the activity from starting.
		try {
			if (gameMode == 1)
				Analytics.getInstance(this).logScreen("Sudden Death Player Image Quiz View");
			else
				Analytics.getInstance(this).logScreen("Sudden Death Image Quiz View");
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
