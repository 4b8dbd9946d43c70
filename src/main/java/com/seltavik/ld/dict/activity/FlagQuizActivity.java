/*
 * Runs a timed four-choice quiz where a flag image is shown and the player taps the matching name,
 * then stores a score card and opens the score screen. onCreate reads the word ids and question
 * count from the launching intent, shuffles the ids and sets currentIndex to count - 1.
 * loadQuestion fills each question and starts a one-second Timer whose ticks run onTick on the UI
 * thread. An answer, skip or timeout cancels that timer, decrements currentIndex and posts
 * advanceQuestion 500 ms later; at -1 advanceQuestion ends the quiz. The paused flag, shared by
 * the help overlay, the back button and the lifecycle callbacks, freezes the countdown, while
 * disableOptions and enableOptions save and restore which controls were enabled.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import com.seltavik.ld.dict.R;
import app.util.WordStore;
import app.util.StockDatabase;
import app.util.SyncState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

// Timed multiple-choice quiz: pick the country name that matches the shown flag.
public class FlagQuizActivity extends ActionBarImplementation {

	/**
	 * Source for correctIndex, which puts the right answer in one of the four slots at random.
	 */
	private Random random = new Random();
	/**
	 * Recreated by loadQuestion for each question after the previous one is cancelled.
	 */
	private Timer myTimer;
	private String quizType;
	/**
	 * quizWordIds holds the shuffled word ids, read at index currentIndex. selCatIds is only
	 * passed on to the next screen. answeredIds gets the id on each wrong tap, timeout and skip,
	 * so it can hold an id more than once after several wrong taps.
	 */
	private ArrayList quizWordIds, selCatIds, answeredIds;
	private TextView timerText, totalText, questionNumberText, questionText;
	private Button skipButton, resumeButton, soundButton, helpButton;
	private ImageView flagImage, pauseImage;
	/**
	 * streak counts wrong taps on the current question and picks the score tier. currentIndex
	 * counts down from totalQuestions - 1 to the end marker -1. attemptLimit is how many wrong
	 * taps end a question: 3 when scored, 0 in practice, so practice ends on the first miss.
	 * secondsLeft is reset to timeLimit for each question.
	 */
	private int correctIndex = -1, streak = 0, currentIndex = 0, totalQuestions = 0, answeredCount = 0, attemptLimit = 3,
			firstTryCount = 0, secondTryCount = 0, thirdTryCount = 0, secondsLeft = 40, skippedCount = 0,
			timeLimit = 40;
	private TextView[] optionViews;
	/**
	 * paused stops the timer task from posting ticks. firstResume lets the onResume that follows
	 * onCreate pass without showing the pause overlay.
	 */
	private boolean scoredMode = false, paused = false, firstResume = true, soundEnabled = false;

	/**
	 * Points added for a correct answer on the first, second or third try; scoreTotal sums them
	 * over the quiz.
	 */
	private double scoreTotal = 0.0, firstTryScore = 100.0, secondTryScore = 66.66, thirdTryScore = 33.33;
	private LinearLayout overlayLayout;
	/**
	 * Base folder for flag images, chosen again for each question from the storage state.
	 */
	private String storageDir;
	private SharedPreferences preferences;
	private SoundPlayer sp;
	// Enabled state of the four options and skip, kept while the controls are locked.
	private boolean[] savedStates = new boolean[5];
	/**
	 * True while savedStates holds a snapshot for enableOptions to restore; when false,
	 * enableOptions turns every option on.
	 */
	private boolean statesSaved = false;

	/**
	 * Layout ids of the four answer slots; index i here is the same index i in optionViews and in
	 * correctIndex.
	 */
	private int[] optionIds = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };

	/**
	 * Runs once per second on the UI thread while not paused. It shows the remaining seconds and
	 * counts down; at zero it reveals the answer, records the question as missed and moves on.
	 * With timeLimit 40 the ticks show 40 down to 1, and the tap sound plays on the ticks that
	 * show 5 to 1. The next tick, about 40.5 s after loadQuestion, times out.
	 */
	private void onTick() {
		if (secondsLeft <= 0) { // no more seconds remaining
			secondsLeft = 0;

			skipButton.setEnabled(false);
			skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
			for (int i = 0; i < optionViews.length; i++)
				optionViews[i].setEnabled(false);

			// The correct slot is highlighted so the player sees the answer before the next
			// question loads.
			optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
			answeredIds.add((Integer) quizWordIds.get(currentIndex));
			myTimer.cancel();

			// Each way a question ends decrements currentIndex and posts advanceQuestion 500 ms
			// later, leaving time to see the result; advanceQuestion treats -1 as the end of the
			// quiz.
			currentIndex -= 1;
			new Handler().postDelayed(new Runnable() {
				public void run() {
					advanceQuestion();
				}
			}, 500);
		} else {
			timerText.setText(secondsLeft + "");
			secondsLeft -= 1;
			if (secondsLeft < 5) { // at 5 seconds or fewer, play the tick sound
									// effect
				if (soundEnabled) {
					sp.play(R.raw.tap);
				}
			}
		}

		// The five click listeners are attached again on every tick, so they first exist after the
		// first tick, 500 ms after loadQuestion. They read correctIndex and currentIndex at the
		// moment of the click.
		optionViews[0].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
				// Wrong tap: the slot is marked and disabled so it cannot be tapped twice, and the
				// question id is added to answeredIds.
				if (correctIndex != 0) {
					optionViews[0].setBackgroundResource(R.drawable.wrong);
					optionViews[0].setEnabled(false);
					if (soundEnabled) {
						sp.play(R.raw.wrong);
					}
					// Called before streak grows, so showQuizToast sees 0 only on the first miss
					// of a question.
					showQuizToast();
					answeredIds.add((Integer) quizWordIds.get(currentIndex));

					streak += 1;
					// In practice mode attemptLimit is 0, so the first miss ends the question. In
					// scored mode the third miss ends it, which uses up the three wrong slots.
					if (streak >= attemptLimit) {
						myTimer.cancel();
						optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
						for (int i = 0; i < optionViews.length; i++)
							optionViews[i].setEnabled(false);
						currentIndex -= 1;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								advanceQuestion();
							}
						}, 500);
					}
				} else {
					// correct
					for (int i = 0; i < optionViews.length; i++)
						optionViews[i].setEnabled(false);
					myTimer.cancel();

					// countAttempt and addScore must run before streak is reset, because both pick
					// the tier from the number of misses; for example, one miss then a hit adds
					// 66.66 and counts as a second try.
					countAttempt();
					addScore();
					streak = 0;
					optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
					if (soundEnabled) {
						sp.play(R.raw.success);
					}
					currentIndex -= 1;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							advanceQuestion();
						}
					}, 500);
				}
			}
		});
		optionViews[1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
				if (correctIndex != 1) {
					optionViews[1].setBackgroundResource(R.drawable.wrong);
					optionViews[1].setEnabled(false);
					if (soundEnabled) {
						sp.play(R.raw.wrong);
					}
					showQuizToast();

					answeredIds.add((Integer) quizWordIds.get(currentIndex));

					streak += 1;
					if (streak >= attemptLimit) {
						myTimer.cancel();
						optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
						for (int i = 0; i < optionViews.length; i++)
							optionViews[i].setEnabled(false);
						currentIndex -= 1;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								advanceQuestion();
							}
						}, 500);
					}
				} else {
					// correct
					for (int i = 0; i < optionViews.length; i++)
						optionViews[i].setEnabled(false);
					myTimer.cancel();

					countAttempt();
					addScore();
					streak = 0;
					optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
					if (soundEnabled) {
						sp.play(R.raw.success);
					}
					currentIndex -= 1;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							advanceQuestion();
						}
					}, 500);
				}
			}
		});
		// Slot 2 disables itself after the sound and toast rather than before; the outcome is the
		// same as for the other slots.
		optionViews[2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
				skipButton.setEnabled(false);
				if (correctIndex != 2) {
					optionViews[2].setBackgroundResource(R.drawable.wrong);
					if (soundEnabled) {
						sp.play(R.raw.wrong);
					}
					showQuizToast();

					optionViews[2].setEnabled(false);
					answeredIds.add((Integer) quizWordIds.get(currentIndex));

					streak += 1;
					if (streak >= attemptLimit) {
						myTimer.cancel();
						optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
						for (int i = 0; i < optionViews.length; i++)
							optionViews[i].setEnabled(false);
						currentIndex -= 1;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								advanceQuestion();
							}
						}, 500);
					}
				} else {
					// correct
					for (int i = 0; i < optionViews.length; i++)
						optionViews[i].setEnabled(false);
					myTimer.cancel();

					countAttempt();
					addScore();
					streak = 0;
					optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
					if (soundEnabled) {
						sp.play(R.raw.success);
					}
					currentIndex -= 1;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							advanceQuestion();
						}
					}, 500);
				}
			}
		});
		optionViews[3].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipButton.setEnabled(false);
				skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
				if (correctIndex != 3) {
					optionViews[3].setBackgroundResource(R.drawable.wrong);
					if (soundEnabled) {
						sp.play(R.raw.wrong);
					}
					optionViews[3].setEnabled(false);
					showQuizToast();
					answeredIds.add((Integer) quizWordIds.get(currentIndex));

					streak += 1;
					if (streak >= attemptLimit) {
						myTimer.cancel();
						optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
						for (int i = 0; i < optionViews.length; i++)
							optionViews[i].setEnabled(false);
						currentIndex -= 1;
						new Handler().postDelayed(new Runnable() {
							public void run() {
								advanceQuestion();
							}
						}, 500);
					}
				} else {
					// correct
					for (int i = 0; i < optionViews.length; i++)
						optionViews[i].setEnabled(false);
					myTimer.cancel();

					countAttempt();
					addScore();
					streak = 0;
					optionViews[correctIndex].setBackgroundResource(R.drawable.correct);
					if (soundEnabled) {
						sp.play(R.raw.success);
					}

					currentIndex -= 1;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							advanceQuestion();
						}
					}, 500);
				}
			}
		});
		// Skip adds to skippedCount and answeredIds but never to the score; any option tap
		// disables skip for the rest of the question.
		skipButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
				skipButton.setEnabled(false);
				skippedCount++;
				for (int i = 0; i < optionViews.length; i++)
					optionViews[i].setEnabled(false);

				answeredIds.add((Integer) quizWordIds.get(currentIndex));

				myTimer.cancel();

				currentIndex -= 1;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						myTimer.cancel();
						advanceQuestion();
					}
				}, 500);
			}
		});
	}

	/**
	 * Sends the user back to the splash screen when SplashActivity.launchState is 0. Otherwise it
	 * wires the views, reads the quiz setup from the intent and loads the first question.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
		} else {
			setContentView(R.layout.layout_quiz_fillblanks_withhelp);
			isHomeScreen = false;

			questionText = (TextView) findViewById(R.id.question_text);
			questionText.setMovementMethod(new ScrollingMovementMethod());
			questionText.setVisibility(View.INVISIBLE);

			flagImage = (ImageView) findViewById(R.id.flag_image);
			flagImage.setVisibility(View.VISIBLE);

			totalText = (TextView) findViewById(R.id.total);

			questionNumberText = (TextView) findViewById(R.id.question_number_text);

			timerText = (TextView) findViewById(R.id.timer);

			resumeButton = (Button) findViewById(R.id.resume);

			overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
			pauseImage = (ImageView) findViewById(R.id.pauseImg);

			skipButton = (Button) findViewById(R.id.skipbtn);
			optionViews = new TextView[4];

			soundButton = (Button) findViewById(R.id.soundbtn);

			helpButton = (Button) findViewById(R.id.helpbtn);

			loadBannerAd(this, R.id.banner_default_sq);

			Intent intent = getIntent();
			// The intent supplies the word ids, the requested question count (default 1) and the
			// selected category ids.
			quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
			currentIndex = intent.getIntExtra("number_of_qus", 1);
			selCatIds = intent.getIntegerArrayListExtra("selCatIds");

			// Quiz type; the practice type runs unscored.
			quizType = intent.getStringExtra("quizType");
			if (quizType == null) {
				quizType = "";
			}
			if (quizType.equalsIgnoreCase(getString(R.string.factsfromgeog))) {
				// Practice mode - no scoring
				scoredMode = false;
				attemptLimit = 0;
			} else {
				scoredMode = true;
				attemptLimit = 3;
			}
			setupActionBar("Flags of the World", null, null, true);
			answeredIds = new ArrayList();

			preferences = getSharedPreferences("myPref", MODE_PRIVATE);
			for (int i = 0; i < optionIds.length; i++) {
				optionViews[i] = (TextView) findViewById(optionIds[i]);
				optionViews[i].setMovementMethod(new ScrollingMovementMethod());
				optionViews[i].setTextColor(getResources().getColor(R.color.white));
			}
			sp = new SoundPlayer(this);

			// The count is clamped to the number of ids; for example, 10 requested from 7 ids
			// gives a 7-question quiz.
			if (quizWordIds.size() < currentIndex) {
				currentIndex = quizWordIds.size();
			}
			totalText.setText("" + currentIndex);

			// Shuffling and then reading indices totalQuestions - 1 down to 0 takes a random
			// subset when there are more ids than questions, for example indices 9 to 0 of 30
			// shuffled ids.
			Collections.shuffle(quizWordIds);
			totalQuestions = currentIndex;
			currentIndex = totalQuestions - 1;

			// The first question loads before soundEnabled is read below. Its first tick is posted
			// to the UI thread 500 ms later, so it runs after onCreate returns.
			advanceQuestion();

			resumeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Resume restores the controls saved by disableOptions and lets ticks run
					// again.
					enableOptions();
					pauseImage.setVisibility(View.INVISIBLE);
					overlayLayout.setVisibility(View.INVISIBLE);
					paused = false;
				}
			});

			// An intent extra overrides the stored sound preference, which defaults to on.
			soundEnabled = getIntent().getBooleanExtra("sound", preferences.getBoolean("sound", true));
			if (soundEnabled) {
				soundButton.setBackgroundResource(R.drawable.button_sound);
				sp.play(R.raw.beep);
			} else {
				soundButton.setBackgroundResource(R.drawable.button_sound_disabled);
			}

			// Toggling changes only this quiz's flag; the preference is not written.
			soundButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (soundEnabled) {
						soundEnabled = false;
						soundButton.setBackgroundResource(R.drawable.button_sound_disabled);

					} else {
						soundEnabled = true;
						soundButton.setBackgroundResource(R.drawable.button_sound);

					}
				}
			});
			helpButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Help acts as a pause: the controls are locked, the overlay is shown and the
					// countdown is frozen until resume is tapped.
					disableOptions();
					pauseImage.setVisibility(View.VISIBLE);
					overlayLayout.setVisibility(View.VISIBLE);
					paused = true;
				}
			});
		}

	}

	/**
	 * Asks whether to leave the quiz; the dialog cannot be cancelled, so one button must be
	 * chosen. Yes stops the timer and finishes. No goes through the resume button's handler, which
	 * hides the overlay and restores the controls.
	 */
	private void showExitDialog() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(FlagQuizActivity.this);
		TextView tv = new TextView(this);
		tv.setText(R.string.exit_app);
		tv.setPadding(10, 10, 10, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(getResources().getColor(R.color.colorLowerL));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);
		alertDialog.setCustomTitle(tv);
		alertDialog.setCancelable(false);

		alertDialog.setMessage(R.string.ay);

		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				myTimer.cancel();
				finish();
			}
		});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				resumeButton.performClick();
			}
		});

		Dialog alert = alertDialog.show();
		// android.R.id.button1 is the positive button and button2 the negative one. Clearing their
		// transformation method shows the labels as given instead of transformed by the theme.
		Button nbutton = (Button) alert.findViewById(android.R.id.button1);
		nbutton.setTransformationMethod(null);
		Button pbutton = (Button) alert.findViewById(android.R.id.button2);
		pbutton.setTransformationMethod(null);
		TextView messageText = (TextView) alert.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		alert.show();
	}

	/**
	 * Moves to the question at currentIndex, or ends the quiz when it is -1.
	 */
	private void advanceQuestion() {
		// This runs from delayed Handler posts, which can fire after the user has left, so it does
		// nothing for a finishing or destroyed activity.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		// Each question starts with no misses.
		streak = 0;

		if (currentIndex == -1) { // end
			// setClickable(false) blocks taps whatever enabled state the last question left
			// behind.
			for (int i = 0; i < 4; i++)
				optionViews[i].setClickable(false);
			skipButton.setClickable(false);
			skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
			if (myTimer != null) {
				myTimer.cancel();
			}

			// If at least one question was not skipped, the results are stored and the score card
			// opens. If every question was skipped, the play-again dialog below is shown instead
			// and nothing is stored.
			if (skippedCount != totalQuestions) {

				// The loading dialog is stored in a static field of ScoreCardGeographyActivity and
				// is not dismissed in this class.
				ScoreCardGeographyActivity.progressDialog = ProgressDialog.show(FlagQuizActivity.this, null,
						getString(R.string.loading), true);
				ScoreCardGeographyActivity.progressDialog.setCancelable(false);
				ScoreCardGeographyActivity.progressDialog.show();

				Calendar cal = Calendar.getInstance();
				System.out.println("Current time => " + cal.getTime());

				// Day and short month name in the default locale, for example 07,Mar.
				SimpleDateFormat sdf = new SimpleDateFormat("dd,MMM");
				String formattedDate = sdf.format(cal.getTime());

				// Scored: wordsPracticed is the number answered correctly, and the average is
				// scoreTotal per question rounded to two places. For example, with 3 questions
				// (one hit on the first try, one on the second, one missed), 166.66 / 3 =
				// 55.553... is stored as 55.55. The bar value is 0.5555 times mBarWidthMultiplier,
				// and the last argument is 1.
				if (scoredMode) {
					int wordsPracticed = firstTryCount + secondTryCount + thirdTryCount;
					double averagePercentScore = Math.round(scoreTotal / (double) totalQuestions * 100) / 100.0d;
					double relavanceScore = averagePercentScore / 100;
					System.out.println(relavanceScore);

					StockDatabase.getInstance()
							.insertScoreCard(formattedDate, firstTryCount, secondTryCount, thirdTryCount,
									totalQuestions - wordsPracticed, wordsPracticed, totalQuestions,
									relavanceScore * ScoreCardGeographyActivity.mBarWidthMultiplier, averagePercentScore, 1);

				} else {
					// Practice: the first miss, a timeout or a skip ends a question, so each
					// missed question leaves exactly one id and the rest count as correct. The bar
					// value uses a fixed divisor of 25: 7 correct of 10 gives 7 / 25 = 0.28 times
					// mBarWidthMultiplier. 7 / 10 = 0.7 is stored as the integer 70, and the last
					// argument is 0.
					int wordsCorrect = totalQuestions - answeredIds.size();
					double averagePercentScore = Math.round(((double) wordsCorrect / (double) 25) * 100)
							/ 100.0d;
					double relavanceScore = Math
							.round(((double) wordsCorrect / (double) totalQuestions) * 100) / 100.0d;
					System.out.println(averagePercentScore);

					StockDatabase.getInstance()
							.insertScoreCard(formattedDate, 0, 0, 0, totalQuestions - wordsCorrect, wordsCorrect,
									totalQuestions, averagePercentScore * ScoreCardGeographyActivity.mBarWidthMultiplier,
									(int) Math.round(relavanceScore * 100), 0);

				}
				// Everything the score card and a later replay need is passed on; answeredIds goes
				// out under the key favoritesId.
				Intent intent = new Intent(this, ScoreCardGeographyActivity.class);
				intent.putExtra("number_of_qus", totalQuestions);
				intent.putExtra("skipped", skippedCount);
				intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
				intent.putExtra("quizName", getIntent().getStringExtra("quizName"));
				intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
				intent.putIntegerArrayListExtra("favoritesId", answeredIds);
				intent.putIntegerArrayListExtra("selCatIds", selCatIds);
				intent.putStringArrayListExtra("selCatNames", getIntent().getStringArrayListExtra("selCatNames"));
				intent.putExtra("sound", getIntent().getBooleanExtra("sound", preferences.getBoolean("sound", true)));
				intent.putExtra("page", true);
				finish();

				startActivity(intent);
			} else {
				// All questions skipped: the dialog offers to restart with the same ids and count,
				// or to leave.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(FlagQuizActivity.this);
				alertDialog.setCancelable(false);
				TextView tv = new TextView(this);
				tv.setText(R.string.congratulations);
				tv.setBackgroundColor(getResources().getColor(R.color.colorLowerL));
				tv.setPadding(10, 10, 10, 10);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(Color.WHITE);
				tv.setTextSize(20);

				alertDialog.setCustomTitle(tv);

				alertDialog.setMessage(R.string.playagain);

				alertDialog.setInverseBackgroundForced(true);

				alertDialog.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// Play Again starts a new FlagQuizActivity, which shuffles the same ids
						// again.
						Intent playAgainintent = new Intent(FlagQuizActivity.this,
								FlagQuizActivity.class);
						playAgainintent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
						playAgainintent.putExtra("number_of_qus", totalQuestions);
						playAgainintent.putExtra("quizName", getIntent().getStringExtra("quizName"));
						playAgainintent.putExtra("quizType", getIntent().getStringExtra("quizType"));
						playAgainintent.putIntegerArrayListExtra("selCatIds", selCatIds);
						playAgainintent.putStringArrayListExtra("selCatNames",
								getIntent().getStringArrayListExtra("selCatNames"));
						playAgainintent.putExtra("sound",
								getIntent().getBooleanExtra("sound", preferences.getBoolean("sound", true)));
						playAgainintent.putExtra("page", true);
						startActivity(playAgainintent);
						finish();

					}
				});
				alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});

				Dialog alert = alertDialog.show();
				Button nbutton = (Button) alert.findViewById(android.R.id.button1);
				nbutton.setTransformationMethod(null);
				Button pbutton = (Button) alert.findViewById(android.R.id.button2);
				pbutton.setTransformationMethod(null);
				TextView messageText = (TextView) alert.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				alert.show();

			}
		} else if (currentIndex < -1) { // already past the end
			// Reached only when currentIndex has been decremented below -1 after the end was
			// handled; it stops the timer and does nothing else.
			myTimer.cancel();
			return;
		} else {
			// Skip is turned on for the new question before loadQuestion takes its snapshot and
			// restores the controls.
			skipButton.setEnabled(true);
			skipButton.setBackgroundResource(R.drawable.btn_bg_isthereaquestionpic);
			skipButton.setVisibility(View.VISIBLE);
			loadQuestion();
		}
	}

	/**
	 * Shows the question at currentIndex: the flag image, the correct name in a random slot and
	 * three other names. It then starts the countdown timer and turns the controls on unless
	 * paused.
	 */
	private void loadQuestion() {

		// Locks the controls while the slots are refilled. If no snapshot is pending, this records
		// the previous question's states, which are overwritten further down.
		disableOptions();

		// Question number shown to the player: with 10 questions, currentIndex 9 shows 1 and
		// currentIndex 0 shows 10.
		answeredCount = totalQuestions - currentIndex;
		questionNumberText.setText(Integer.toString(answeredCount));

		for (int i = 0; i < optionIds.length; i++)
			optionViews[i].setBackgroundResource(R.drawable.option_default);

		correctIndex = random.nextInt(4);

		// The right answer comes from the word's attribute 1, and the flag file name from its
		// trimmed attribute 26.
		String flagName = WordStore.getInstance().getAttribute1((Integer) quizWordIds.get(currentIndex));
		questionText.scrollTo(0, 0);

		new ArrayList();
		String descriptions = WordStore.getInstance().getTrimmedAttribute26((Integer) quizWordIds.get(currentIndex));

		// Images come from the app's external files folder when external storage is mounted,
		// otherwise from its internal files folder, in a Country subfolder.
		if (Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)))
			storageDir = getExternalFilesDir(null).toString();
		else
			storageDir = getFilesDir().toString();

		File imageFile = new File(storageDir + "/Country/" + descriptions);
		if (imageFile.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
			flagImage.setImageBitmap(bitmap);
		} else {
			// A missing file leaves the flag blank instead of keeping the previous flag.
			flagImage.setImageDrawable(null);
		}

		// Answer options
		// Set one option to the correct answer
		// Set the others to random options
		for (int i = 0; i < 4; i++) {
			if (i == correctIndex) {
				optionViews[i].setText(flagName);
			} else {
				// Each wrong slot gets its own getRandomAttribute1 call for the current word id.
				optionViews[i].setText(WordStore.getInstance()
						.getRandomAttribute1((Integer) quizWordIds.get(currentIndex)));
			}
		}
		// Cancels the previous countdown before a new one is created.
		if (myTimer != null)
			myTimer.cancel();
		secondsLeft = timeLimit;
		myTimer = new Timer();
		// The first tick comes 500 ms after loading, then one every second. TimerTask runs on the
		// timer's own thread, so onTick is posted to the UI thread. Ticks are dropped while
		// paused, which freezes secondsLeft.
		myTimer.scheduleAtFixedRate(new TimerTask() {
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
			optionViews[i].setEnabled(true);
			optionViews[i].scrollTo(0, 0);
		}
		// enableOptions, below or when a pause ends, turns on the new question's four options and skip.
		Arrays.fill(savedStates, true);
		statesSaved = true;
		// With statesSaved already true, disableOptions keeps the all-true snapshot, so a later
		// resume enables the new question's controls.
		if (paused) {
			disableOptions();
		} else {
			enableOptions();
		}
	}

	/**
	 * Shows the try-again hint only once across quizzes: after it appears, the preference is set
	 * to false and committed synchronously, so later misses skip it.
	 */
	private void showQuizToast() {
		// Show toast on first failure in quiz mode
		if (scoredMode) {
			if (preferences.getBoolean("showQuizToast", true)) {
				if (streak == 0) {
					Toast toast = Toast.makeText(getApplicationContext(), R.string.q_again, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("showQuizToast", false);
					editor.commit();
				}
			}
		}
	}

	/**
	 * Tallies a correct answer by the number of misses before it: 0, 1 or 2 count as the first,
	 * second or third try, and other values are not counted.
	 */
	private void countAttempt() {
		switch (streak) {
		case 0: {
			firstTryCount += 1;
			break;
		}
		case 1: {
			secondTryCount += 1;
			break;
		}
		case 2: {
			thirdTryCount += 1;
			break;
		}
		}
	}

	/**
	 * Adds the points for the same streak; for example, streaks 0, 1 and 2 across three questions
	 * add 100 + 66.66 + 33.33 = 199.99.
	 */
	private void addScore() {
		switch (streak) {
		case 0: {
			scoreTotal += firstTryScore;
			break;
		}
		case 1: {
			scoreTotal += secondTryScore;
			break;
		}
		case 2: {
			scoreTotal += thirdTryScore;
			break;
		}
		}
	}

	/**
	 * Locks the four options, skip, sound and help. The enabled states of the options and skip are
	 * saved only when no snapshot is pending. So a second call, such as onResume after a help
	 * pause, keeps the states from before the first call.
	 */
	void disableOptions() {
		if (!statesSaved) {
			for (int i = 0; i < 4; i++)
				savedStates[i] = optionViews[i].isEnabled();
			savedStates[4] = skipButton.isEnabled();
			statesSaved = true;
		}
		for (int i = 0; i < 4; i++) {
			optionViews[i].setEnabled(false);
		}
		skipButton.setEnabled(false);
		skipButton.setBackgroundResource(R.drawable.btn_skip_disabled);
		soundButton.setEnabled(false);
		helpButton.setEnabled(false);
	}

	/**
	 * Restores the options and skip from the snapshot, or enables all of them when there is none,
	 * then drops the snapshot. Skip's background changes only when skip is enabled, so a skip that
	 * stays disabled keeps the look set by disableOptions.
	 */
	void enableOptions() {
		for (int i = 0; i < 4; i++) {
			optionViews[i].setEnabled(!statesSaved || savedStates[i]);
		}
		if (!statesSaved || savedStates[4]) {
			skipButton.setEnabled(true);
			skipButton.setBackgroundResource(R.drawable.btn_bg_isthereaquestionpic);
		}
		statesSaved = false;
		soundButton.setEnabled(true);
		helpButton.setEnabled(true);
	}

	/**
	 * Back while paused resumes the quiz. Otherwise it pauses, shows the pause image and asks
	 * whether to exit; answering No resumes again.
	 */
	@Override
	public void onBackPressed() {

		if (paused) {
			enableOptions();
			pauseImage.setVisibility(View.INVISIBLE);
			overlayLayout.setVisibility(View.INVISIBLE);
			paused = false;
		} else {
			disableOptions();
			pauseImage.setVisibility(View.VISIBLE);
			paused = true;
			showExitDialog();
		}
	}

	/**
	 * Setting paused stops ticks, so the countdown does not run while the activity is in the
	 * background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	/**
	 * The first resume after onCreate passes. Each later one shows the pause overlay and locks the
	 * controls, leaving paused (set by onPause) on until the resume button is tapped.
	 */
	@Override
	public void onResume() {

		if (firstResume) {
			firstResume = false;
		} else {
			pauseImage.setVisibility(View.VISIBLE);
			overlayLayout.setVisibility(View.VISIBLE);
			disableOptions();
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Analytics errors are caught and printed so the screen still starts.
		try {
			Analytics.getInstance(this).logScreen("Quiz Play View");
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
