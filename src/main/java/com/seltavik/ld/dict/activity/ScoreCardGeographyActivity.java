/*
 * Shows the score card after a quiz. onCreate loads recent score records from StockDatabase into
 * scoreItems, binds the views and calls populateBars, which draws one stacked bar per record and
 * compares the average of all ratings with the average of the older ones. The result is shown as
 * growth text and an arrow icon, then written back through recordGrowth, which also reloads
 * scoreItems. Tapping a row calls showItemDetail, which reads the same list. Play again relaunches
 * the matching quiz with the same words, and back presses drive a counter that decides when to ask
 * for an in-app review.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.analytics.Analytics;
import app.data.WordDetail;
import app.prefs.NetworkUtils;
import app.res.AnimationIds;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.SyncState;
import app.util.StockDatabase;

import java.util.ArrayList;

public class ScoreCardGeographyActivity extends ActionBarImplementation {
	/**
	 * Five bars, one per score row 0 to 4, each split into up to four stacked parts; the two-part
	 * layout uses only Part1 and Part4 of each bar.
	 */
	private TextView bar0Part1;
	private TextView bar0Part2;
	private TextView bar0Part3;
	private TextView bar0Part4;
	private TextView bar1Part1;
	private TextView bar1Part2;
	private TextView bar1Part3;
	private TextView bar1Part4;
	private TextView bar2Part1;
	private TextView bar2Part2;
	private TextView bar2Part3;
	private TextView bar2Part4;
	private TextView bar3Part1;
	private TextView bar3Part2;
	private TextView bar3Part3;
	private TextView bar3Part4;
	private TextView bar4Part1;
	private TextView bar4Part2;
	private TextView bar4Part3;
	private TextView bar4Part4;
	private RelativeLayout premiumBanner;
	private ImageView downIcon;
	private ImageView neutralIcon;
	private TextView growthBadge;
	private TextView modeLabel;
	/**
	 * Scratch holder for layout parameters, overwritten before every use; each assignment is a new
	 * object, so views never share one instance.
	 */
	private LinearLayout.LayoutParams layoutParamsCache;
	private Button playAgainButton;
	/**
	 * quizName and quizType come from the launching intent and are forwarded unchanged when the
	 * player chooses to play again.
	 */
	private String quizName;
	private String quizType;
	private Button infoButton;
	private RelativeLayout premiumOverlay;
	private TextView nameText;
	private TextView growthText;
	private TextView valueFourText;
	private TextView valueThreeText;
	private TextView valueTwoText;
	private TextView valueOneText;
	/**
	 * Whatever dialog this static field holds when onCreate finishes is dismissed there, so the
	 * score card appears without it.
	 */
	public static ProgressDialog progressDialog;
	/**
	 * Read from preferences with a default of 0, so an unknown width counts as a narrow screen and
	 * gets the small label text below.
	 */
	public int screenWidth = 0;
	private ImageView upIcon;
	private Button hiddenButton1;
	/**
	 * Number of questions minus skipped ones; 10 questions with 3 skipped gives 7.
	 */
	private int answeredCount = 0;
	private int questionCount = 0;
	private LinearLayout firstRow;
	private LinearLayout secondRow;
	private TextView scoreLabel0;
	private TextView scoreLabel1;
	private TextView scoreLabel2;
	private TextView scoreLabel3;
	private TextView scoreLabel4;
	/**
	 * Both flags are reset in onResume. premiumOpened stops repeated taps from starting several
	 * premium screens before this one pauses.
	 */
	private Boolean premiumOpened = false;
	private Boolean dialogShown = false;
	private SharedPreferences prefs;

	/**
	 * Stores the label and trend (0 unchanged or first score, 1 up, -1 down) for the word, then
	 * replaces scoreItems with a fresh getRecentScores query. The last argument goes straight into
	 * getRecentScores, in the position where onCreate passes 1 for the multiple-attempts type and
	 * 0 otherwise.
	 */
	private void recordGrowth(int wordId, String label, int trend, int limit) {
		StockDatabase.getInstance().updateScoreGrowth(wordId, label, trend);
		scoreItems = StockDatabase.getInstance().getRecentScores(limit);
	}

	/**
	 * Holds the pending clear-animation runnable so that a new tap can cancel the previous one
	 * before posting its own.
	 */
	private Runnable task;
	private Handler handler = new Handler();

	/**
	 * Pulses the detail texts after a row tap. All views share one Animation object, so they pulse
	 * in step. showThree adds the two middle values used by the four-part layout, and hasTrend
	 * adds the arrow badge.
	 */
	private void animateGrowth(final boolean showThree, final boolean hasTrend) {
		Animation animation = AnimationUtils.loadAnimation(this,
				AnimationIds.pulse);
		animation.setDuration(1000);
		// A repeat count of 2 allows three 1000 ms passes, but the clear posted 1000 ms later
		// below stops them after roughly the first one.
		animation.setRepeatCount(2);
		valueFourText.startAnimation(animation);
		valueOneText.startAnimation(animation);
		nameText.startAnimation(animation);
		if (hasTrend) {
			growthBadge.startAnimation(animation);
		}
		growthText.startAnimation(animation);
		if (showThree) {
			valueTwoText.startAnimation(animation);
			valueThreeText.startAnimation(animation);
		}
		// Cancels a clear still pending from an earlier tap, so an old runnable cannot stop the
		// animation that was just started.
		handler.removeCallbacks(task);
		task = new Runnable() {
			@Override
			public void run() {
				valueFourText.clearAnimation();
				valueOneText.clearAnimation();
				nameText.clearAnimation();
				// The badge is cleared even when it was not animated; clearing a view with no
				// animation leaves it as it is.
				growthBadge.clearAnimation();
				growthText.clearAnimation();
				if (showThree) {
					valueTwoText.clearAnimation();
					valueThreeText.clearAnimation();
				}
			}
		};
		handler.removeCallbacks(task);
		handler.postDelayed(task, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();

		// When SplashActivity.launchState is 0, the screen hands over to the splash and returns before
		// setContentView, so no view field is set. Android skips onStart and onResume for an
		// activity finished inside onCreate, so onStart can rely on prefs.
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(ScoreCardGeographyActivity.this);
			ScoreCardGeographyActivity.this.finish();
			return;
		}
		setContentView(LayoutIds.activityScoreCardGeography);
		isHomeScreen = false;
		// Preferences are kept in a field because onStart reads the premium flag from them.
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		setupToolbar(this, StringIds.toolbar);
		screenWidth = prefs.getInt("screenWidth", 0);
		premiumBanner = (RelativeLayout) findViewById(StringIds.premiumBanner);
		premiumOverlay = (RelativeLayout) findViewById(StringIds.premiumOverlay);
		Intent intent = getIntent();
		quizName = intent.getStringExtra("quizName");
		quizType = intent.getStringExtra("quizType");

		playAgainButton = (Button) findViewById(StringIds.playAgainButton);
		hiddenButton1 = (Button) findViewById(StringIds.hiddenButton);
		// Both extra buttons start hidden; nothing in this screen makes them visible again.
		hiddenButton1.setVisibility(View.GONE);
		infoButton = (Button) findViewById(StringIds.infoButton);
		infoButton.setVisibility(View.GONE);

		downIcon = (ImageView) findViewById(StringIds.downIcon);
		neutralIcon = (ImageView) findViewById(StringIds.neutralIcon);
		upIcon = (ImageView) findViewById(StringIds.upIcon);
		growthBadge = (TextView) findViewById(StringIds.growthBadge);
		itemRow0 = (LinearLayout) findViewById(StringIds.itemRow0);
		itemRow1 = (LinearLayout) findViewById(StringIds.itemRow1);
		itemRow2 = (LinearLayout) findViewById(StringIds.itemRow2);
		itemRow3 = (LinearLayout) findViewById(StringIds.itemRow3);
		itemRow4 = (LinearLayout) findViewById(StringIds.itemRow4);
		nameText = (TextView) findViewById(StringIds.nameText);
		valueOneText = (TextView) findViewById(StringIds.valueOneText);
		valueTwoText = (TextView) findViewById(StringIds.valueTwoText);
		valueThreeText = (TextView) findViewById(StringIds.valueThreeText);
		valueFourText = (TextView) findViewById(StringIds.valueFourText);
		modeLabel = (TextView) findViewById(StringIds.modeLabel);
		growthText = (TextView) findViewById(StringIds.growthText);
		bar0Part1 = (TextView) findViewById(StringIds.bar0Part1);
		bar0Part2 = (TextView) findViewById(StringIds.bar0Part2);
		bar0Part3 = (TextView) findViewById(StringIds.bar0Part3);
		bar0Part4 = (TextView) findViewById(StringIds.bar0Part4);
		bar1Part1 = (TextView) findViewById(StringIds.bar1Part1);
		bar1Part2 = (TextView) findViewById(StringIds.bar1Part2);
		bar1Part3 = (TextView) findViewById(StringIds.bar1Part3);
		bar1Part4 = (TextView) findViewById(StringIds.bar1Part4);
		bar2Part1 = (TextView) findViewById(StringIds.bar2Part1);
		bar2Part2 = (TextView) findViewById(StringIds.bar2Part2);
		bar2Part3 = (TextView) findViewById(StringIds.bar2Part3);
		bar2Part4 = (TextView) findViewById(StringIds.bar2Part4);
		bar3Part1 = (TextView) findViewById(StringIds.bar3Part1);
		bar3Part2 = (TextView) findViewById(StringIds.bar3Part2);
		bar3Part3 = (TextView) findViewById(StringIds.bar3Part3);
		bar3Part4 = (TextView) findViewById(StringIds.bar3Part4);
		bar4Part1 = (TextView) findViewById(StringIds.bar4Part1);
		bar4Part2 = (TextView) findViewById(StringIds.bar4Part2);
		bar4Part3 = (TextView) findViewById(StringIds.bar4Part3);
		bar4Part4 = (TextView) findViewById(StringIds.bar4Part4);
		setupToolbar(this,
				StringIds.headerLayout);
		firstRow = (LinearLayout) findViewById(StringIds.firstRow);
		secondRow = (LinearLayout) findViewById(StringIds.secondRow);
		scoreLabel0 = (TextView) findViewById(StringIds.scoreLabel0);
		scoreLabel1 = (TextView) findViewById(StringIds.scoreLabel1);
		scoreLabel2 = (TextView) findViewById(StringIds.scoreLabel2);
		scoreLabel3 = (TextView) findViewById(StringIds.scoreLabel3);
		scoreLabel4 = (TextView) findViewById(StringIds.scoreLabel4);
		// Row labels are centred under their bars, and on screens 320 wide or less, including the
		// default 0, they drop to 8 sp.
		scoreLabel0.setGravity(Gravity.CENTER);
		scoreLabel1.setGravity(Gravity.CENTER);
		scoreLabel2.setGravity(Gravity.CENTER);
		scoreLabel3.setGravity(Gravity.CENTER);
		scoreLabel4.setGravity(Gravity.CENTER);
		if (screenWidth <= 320) {
			scoreLabel0.setTextSize(8);
			scoreLabel1.setTextSize(8);
			scoreLabel2.setTextSize(8);
			scoreLabel3.setTextSize(8);
			scoreLabel4.setTextSize(8);
		}

		// The quiz type chooses the database mode, the label text and whether the two extra rows
		// show. populateBars makes the same comparison to pick the bar style, so the two checks
		// must stay in agreement.
		if (getIntent().getStringExtra("quizType").equalsIgnoreCase(
				getString(StringIds2.quizTypeMultipleAttempts))) {
			// Both database calls take 1 for the multiple-attempts type here and 0 in the else
			// branch.
			scoreItems = StockDatabase.getInstance().getRecentScores(1);
			StockDatabase.getInstance().trimScores(1);
			modeLabel.setText("First");
			firstRow.setVisibility(View.VISIBLE);
			secondRow.setVisibility(View.VISIBLE);
			setupActionBar("Scorecard : " + getString(StringIds2.quizTypeMultipleAttempts),
					null, null, true);
		} else {
			scoreItems = StockDatabase.getInstance().getRecentScores(0);
			StockDatabase.getInstance().trimScores(0);
			modeLabel.setText("Right");
			firstRow.setVisibility(View.GONE);
			secondRow.setVisibility(View.GONE);
			setupActionBar("Scorecard : " + getString(StringIds2.quizTypeSingleAttempt),
					null, null, true);
		}
		hiddenButton1.setVisibility(View.GONE);
		// Missing extras default to 0, so a launch without number_of_qus hides play again below.
		questionCount = getIntent().getIntExtra("number_of_qus", 0);
		answeredCount = questionCount - getIntent().getIntExtra("skipped", 0);
		// The word ids are kept only to be passed back to the quiz when play again is tapped.
		quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
		favoriteIds = getIntent().getIntegerArrayListExtra("favoritesId");
		if (questionCount <= 0) {
			playAgainButton.setVisibility(View.GONE);
		}

		premiumOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first tap after onResume opens the premium screen; later taps do
				// nothing until the activity resumes again.
				if(!premiumOpened){
					Intent myIntent = new Intent(ScoreCardGeographyActivity.this,
							PremiumActivity.class);
					myIntent.putExtra("title", "Quiz Premium");
					myIntent.putExtra("fromPage", "Scorecard Page");
					startActivity(myIntent);
					premiumOpened = true;
				}
			}
		});

		playAgainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled for 1200 ms so that a double tap cannot start two quiz
				// activities.
				playAgainButton.setEnabled(false);
				(new Handler()).postDelayed(new Runnable() {
			        @Override
			        public void run() { 
			            playAgainButton.setEnabled(true); 
			        }
			    }, 1200);
				Analytics.getInstance(ScoreCardGeographyActivity.this).logEvent("PlayAgain Clicked");
				Intent i = null;
				// Fill-the-blank always opens the multiple-attempts activity, and guess-the-term
				// is the only quiz split by quiz type. Flag and odd-one-out each have a single
				// activity.
				if (quizName.equalsIgnoreCase(getString(StringIds2.quizNameFillTheBlank))) {
					i = new Intent(ScoreCardGeographyActivity.this,
							FillTheBlankMultipleAttemptsQuizActivity.class);
				} else if (quizName.equalsIgnoreCase(getString(StringIds2.quizNameGuessTheTerm))) {
					if (quizType.equalsIgnoreCase(getString(StringIds2.quizTypeSingleAttempt))) {
						i = new Intent(ScoreCardGeographyActivity.this, GuessTheTermQuiz.class);
					} else {
						i = new Intent(ScoreCardGeographyActivity.this,
								GuessTheTermMultipleAttemptsQuizActivity.class);
					}

				} else if (quizName.equalsIgnoreCase(getString(StringIds2.quizNameFlag))) {
					i = new Intent(ScoreCardGeographyActivity.this,
							FlagQuizActivity.class);
				} else if (quizName.equalsIgnoreCase(getString(StringIds2.quizNameOddOneOut))) {
					i = new Intent(ScoreCardGeographyActivity.this,
							OddOneOutQuizActivity.class);
				}
				i.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				i.putExtra("number_of_qus", questionCount);
				// The incoming play-again count is raised by one and wraps after 3: 0 becomes 1, 2
				// becomes 3, and 3 becomes 1 again.
				if (getIntent().getIntExtra("playagain", 0) + 1 > 3) {
					i.putExtra("playagain", 1);
				} else {
					i.putExtra("playagain",
							getIntent().getIntExtra("playagain", 0) + 1);
				}
				i.putExtra("quizName", quizName);
				i.putExtra("quizType",
						getIntent().getStringExtra("quizType"));
				i.putIntegerArrayListExtra("selCatIds", getIntent()
						.getIntegerArrayListExtra("selCatIds"));
				i.putStringArrayListExtra("selCatNames", getIntent().getStringArrayListExtra("selCatNames"));
				startActivity(i);
				// Finishing here means back from the new quiz does not return to this old score
				// card.
				finish();
			}
		});

		// Each row shows details for its own index; showItemDetail ignores rows beyond the number
		// of loaded scores.
		itemRow0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemDetail(0);
			}
		});

		itemRow1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemDetail(1);
			}
		});

		itemRow2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemDetail(2);
			}
		});

		itemRow3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemDetail(3);
			}
		});

		itemRow4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showItemDetail(4);
			}
		});

		// This must run after scoreItems is loaded and every bar, label and row view is bound,
		// because the layout methods use all of them.
		populateBars();

		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the offline case produces a dialog here; with a network connection a tap
				// does nothing.
				if (!dialogShown) {
					if (!SyncState.isNetworkAvailable(ScoreCardGeographyActivity.this)) {
						AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
								ScoreCardGeographyActivity.this);
						TextView textView = new TextView(ScoreCardGeographyActivity.this);
						textView.setText(StringIds2.noConnectionTitle);
						int p = 10;
						textView.setPadding(p, p, p, p);
						textView.setGravity(Gravity.CENTER);
						textView.setBackgroundColor(getResources().getColor(
								ColorIds.dialogTitleBackground));
						textView.setTextColor(Color.WHITE);
						textView.setTextSize(20);
						dialogBuilder.setCustomTitle(textView);
						dialogBuilder
								.setMessage(StringIds2.noConnectionMessage);
						dialogBuilder.setCancelable(false);
						dialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});

						Dialog d = dialogBuilder.show();

						// Clearing the transformation method removes any text transformation, such
						// as a theme's all-caps, so the button shows OK as written.
						Button b = (Button) d.findViewById(android.R.id.button1);
						b.setTransformationMethod(null);

						TextView mess = (TextView) d
								.findViewById(android.R.id.message);
						mess.setGravity(Gravity.CENTER);
						d.show();
					}
				}
			}
		});
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * Total layout weight that the parts of every bar add up to. It is public and static, so a
	 * change affects every bar in every instance.
	 */
	public static float mBarWidthMultiplier = 0.85f;

	/**
	 * Multiple-attempts version. Each record gets a four-part bar, and the growth summary is
	 * computed over the whole list. Only the pass for the last index writes through recordGrowth.
	 */
	private void populateFullBars() {
		// Only indexes 0 to 4 have bar views; for later items the switch draws nothing but the
		// growth steps still run.
		for (int i = 0; i < scoreItems.size(); i++) {
			switch (i) {
			case 0:
				layoutFourPartBar(bar0Part1, bar0Part2, bar0Part3, bar0Part4,
						scoreLabel0, i);
				break;
			case 1:
				layoutFourPartBar(bar1Part1, bar1Part2, bar1Part3, bar1Part4,
						scoreLabel1, i);
				break;
			case 2:
				layoutFourPartBar(bar2Part1, bar2Part2, bar2Part3, bar2Part4,
						scoreLabel2, i);
				break;
			case 3:
				layoutFourPartBar(bar3Part1, bar3Part2, bar3Part3, bar3Part4,
						scoreLabel3, i);
				break;
			case 4:
				layoutFourPartBar(bar4Part1, bar4Part2, bar4Part3, bar4Part4,
						scoreLabel4, i);
				break;
			}

			// These sums do not depend on i, so every pass computes the same averages; only the
			// word shown changes with i.
			double presentPerc = 0;
			double avgPercOfOld = 0;
			for (int j = 0; j < scoreItems.size(); j++) {
				if (j < scoreItems.size() - 1)
					avgPercOfOld += scoreItems.get(j).getRating();
				// sum over all quizzes, including the current one
				presentPerc += scoreItems.get(j).getRating();
			}
			// Average of all ratings rounded to two decimals. With ratings 50 and 80 (the last
			// being the newest), presentPercQuiz is 65.0 and oldAvgPerc is 50.0, giving Growth
			// 15%.
			float presentPercQuiz = (float) Math.round((presentPerc / scoreItems.size()) * 100) / 100;
			if (scoreItems.size() > 1) {
				double oldAvgPerc = Math.round((avgPercOfOld / (scoreItems.size() - 1)) * 100) / 100.0;
				// Converts the old average from percent to a 0 to 1 layout weight for the icons,
				// so 50.0 becomes 0.5.
				float oldQuizPerc = (float) oldAvgPerc / 100;
				// Only the integer parts are compared, so averages of 70.4 and 70.9 count as no
				// change.
				if ((int) oldAvgPerc == (int) presentPercQuiz) {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					growthText.setText("Growth 0%");
					// Only the last pass writes to the database, so the stored label matches the
					// values the loop finished on.
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth 0%",
								0,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
					growthBadge.setVisibility(View.INVISIBLE);
				} else if ((int) oldAvgPerc < (int) presentPercQuiz) {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz / 100);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					upIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					// The difference is truncated toward zero: 65.0 minus 50.9 gives 14.
					int g = (int) (presentPercQuiz - oldAvgPerc);
					growthText.setText("Growth " + g + "%");
					growthBadge
							.setBackgroundResource(DrawableIds.growthUp);
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth " + g + "%",
								1,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
				} else {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz / 100);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					downIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					int g = (int) (oldAvgPerc - presentPercQuiz);
					growthText.setText("Growth " + g + "%");
				
					growthBadge
							.setBackgroundResource(DrawableIds.growthDown);
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth " + g + "%",
								-1,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
				}
				System.out.println("oldQuizPerc=" + oldQuizPerc);
			} else {
				layoutParamsCache = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz);
				layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
				neutralIcon.setLayoutParams(layoutParamsCache);
				nameText.setText(scoreItems.get(i).getWordText());
				int g = (int) presentPercQuiz;
				growthText.setText("Scored " + g + "%");
				int w = scoreItems.get(scoreItems.size() - 1).getWordId();
				String t = "Scored " + g + "%";
				recordGrowth(
						w,
						t,
						0,
						scoreItems.get(scoreItems.size() - 1).getVersion());
				growthBadge.setVisibility(View.INVISIBLE);
			}
			System.out.println("presentPerc=" + presentPerc);
			System.out.println("presentPercQuiz=" + presentPercQuiz);
			System.out.println("avgPercOfOld=" + avgPercOfOld);
		}
	}

	/**
	 * Single-attempt version of populateFullBars. It uses two-part bars and the same growth
	 * calculation, and writes through recordGrowth only on the last pass.
	 */
	private void populateSimpleBars() {
		for (int i = 0; i < scoreItems.size(); i++) {
			switch (i) {
			case 0:
				layoutTwoPartBar(bar0Part1, bar0Part4, scoreLabel0, i);
				break;
			case 1:
				layoutTwoPartBar(bar1Part1, bar1Part4, scoreLabel1, i);
				break;
			case 2:
				layoutTwoPartBar(bar2Part1, bar2Part4, scoreLabel2, i);
				break;
			case 3:
				layoutTwoPartBar(bar3Part1, bar3Part4, scoreLabel3, i);
				break;
			case 4:
				layoutTwoPartBar(bar4Part1, bar4Part4, scoreLabel4, i);
				break;
			}

			double presentPerc = 0;
			double avgPercOfOld = 0;
			for (int j = 0; j < scoreItems.size(); j++) {
				if (j < scoreItems.size() - 1)
					avgPercOfOld += scoreItems.get(j).getRating();
				// sum over all quizzes, including the current one
				presentPerc += scoreItems.get(j).getRating();
			}
			float presentPercQuiz = (float) Math.round((presentPerc / scoreItems.size()) * 100) / 100;
			if (scoreItems.size() > 1) {
				double oldAvgPerc = Math.round((avgPercOfOld / (scoreItems.size() - 1)) * 100) / 100.0;
				float oldQuizPerc = (float) oldAvgPerc / 100;
				if ((int) oldAvgPerc == (int) presentPercQuiz) {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					growthText.setText("Growth 0%");
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth 0%",
								0,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
					growthBadge.setVisibility(View.INVISIBLE);
				} else if ((int) oldAvgPerc < (int) presentPercQuiz) {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz / 100);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					upIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					int g = (int) (presentPercQuiz - oldAvgPerc);
					growthText.setText("Growth " + g + "%");
					
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth " + g + "%",
								1,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
					growthBadge
							.setBackgroundResource(DrawableIds.growthUp);
				} else {
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz / 100);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					neutralIcon.setLayoutParams(layoutParamsCache);
					layoutParamsCache = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					downIcon.setLayoutParams(layoutParamsCache);
					nameText.setText(scoreItems.get(i).getWordText());
					int g = (int) (oldAvgPerc - presentPercQuiz);
					growthText.setText("Growth " + g + "%");
					growthBadge
							.setBackgroundResource(DrawableIds.growthDown);
					if (i == scoreItems.size() - 1) {
						recordGrowth(
								scoreItems.get(scoreItems.size() - 1).getWordId(),
								"Growth " + g + "%",
								-1,
								scoreItems.get(scoreItems.size() - 1).getVersion());
					}
				}
				System.out.println("oldQuizPerc=" + oldQuizPerc);
			} else {
				layoutParamsCache = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, presentPercQuiz);
				layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
				neutralIcon.setLayoutParams(layoutParamsCache);
				nameText.setText(scoreItems.get(i).getWordText());
				int g = (int) presentPercQuiz;
				growthText.setText("Scored " + g + "%");
				growthBadge.setVisibility(View.INVISIBLE);
				// With one record, i is 0, which is also the last index, so this guarded call
				// behaves like the unguarded one in populateFullBars.
				if (i == scoreItems.size() - 1) {
					recordGrowth(
							scoreItems.get(scoreItems.size() - 1).getWordId(),
							"Scored " + g + "%",
							0,
							scoreItems.get(scoreItems.size() - 1).getVersion());
				}
			}
			System.out.println("presentPerc=" + presentPerc);
			System.out.println("presentPercQuiz=" + presentPercQuiz);
			System.out.println("avgPercOfOld=" + avgPercOfOld);
		}
	}

	/**
	 * Turns a count into a share of mBarWidthMultiplier, rounded to two decimals first: a value of
	 * 3 with rank 4 gives 0.75 × 0.85 = 0.6375. A value and rank of 0 give NaN, which Math.round
	 * turns into 0.
	 */
	private float toBarWidth(int value, int rank) {
		double pct = (double) value / rank;
		pct = Math.round(pct * 100);
		pct = pct / 100;
		return (float) pct * mBarWidthMultiplier;
	}

	/**
	 * The quiz-type test must match the one in onCreate, which already loaded scoreItems in the
	 * matching mode.
	 */
	private void populateBars() {
		String qType = getIntent().getStringExtra("quizType");
		if (qType.equalsIgnoreCase(getString(StringIds2.quizTypeMultipleAttempts))) {
			populateFullBars();
		} else {
			populateSimpleBars();
		}
	}

	/**
	 * Loaded in onCreate and replaced by recordGrowth; every layout and detail method indexes into
	 * it.
	 */
	private ArrayList<WordDetail> scoreItems;
	private ArrayList<Integer> quizWordIds;
	private ArrayList<Integer> favoriteIds;
	private LinearLayout itemRow0;
	private LinearLayout itemRow1;
	private LinearLayout itemRow2;
	private LinearLayout itemRow3;
	private LinearLayout itemRow4;

	/**
	 * Shows one record in the detail area. The sourceId chooses the arrow badge, and the version
	 * chooses between three-value and one-value detail.
	 */
	private void showItemDetail(int i) {
		if (i >= scoreItems.size())
			return;
		highlightItem(i);
		nameText.setText(scoreItems.get(i).getWordText());
		valueFourText.setText("" + scoreItems.get(i).getPriority());
		growthText.setText(scoreItems.get(i).getPronunciation());
		boolean hasTrend = false;
		// A sourceId of 0 hides the badge, -1 shows the down arrow, and any other value shows the
		// up arrow.
		if (scoreItems.get(i).getSourceId() == 0) {
			growthBadge.setVisibility(View.INVISIBLE);
		} else if (scoreItems.get(i).getSourceId() == -1) {
			hasTrend = true;
			growthBadge.setBackgroundResource(DrawableIds.growthDown);
			growthBadge.setVisibility(View.VISIBLE);
		} else {
			hasTrend = true;
			growthBadge.setBackgroundResource(DrawableIds.growthUp);
			growthBadge.setVisibility(View.VISIBLE);
		}
		// Version 1 fills the two middle values and animates them; any other version leaves them
		// as they were and sets only the first value from the group id.
		if (scoreItems.get(i).getVersion() == 1) {
			valueOneText.setText("" + scoreItems.get(i).getPartOfSpeechId());
			valueTwoText.setText("" + scoreItems.get(i).getDictionaryId());
			valueThreeText.setText("" + scoreItems.get(i).getSortOrder());
			// The pulse is skipped when the list holds only one record.
			if (scoreItems.size() > 1) {
				animateGrowth(true, hasTrend);
			}
		} else {
			valueOneText.setText("" + scoreItems.get(i).getGroupId());
			if (scoreItems.size() > 1) {
				animateGrowth(false, hasTrend);
			}
		}
	}

	/**
	 * Highlights the selected item row and resets previous/others.
	 */
	private void highlightItem(int i) {
		// Every row is reset first so that only the chosen one stays highlighted. Padding is
		// cleared as well, because the selected style adds 4 px on the top and sides; an index
		// outside 0 to 4 leaves all rows plain.
		itemRow0.setBackgroundResource(0);
		itemRow1.setBackgroundResource(0);
		itemRow2.setBackgroundResource(0);
		itemRow3.setBackgroundResource(0);
		itemRow4.setBackgroundResource(0);
		itemRow0.setPadding(0, 0, 0, 0);
		itemRow1.setPadding(0, 0, 0, 0);
		itemRow2.setPadding(0, 0, 0, 0);
		itemRow3.setPadding(0, 0, 0, 0);
		itemRow4.setPadding(0, 0, 0, 0);
		switch (i) {
		case 0:
			itemRow0.setBackgroundResource(DrawableIds.selectedItemBackground);
			itemRow0.setPadding(4, 4, 4, 0);
			break;
		case 1:
			itemRow1.setBackgroundResource(DrawableIds.selectedItemBackground);
			itemRow1.setPadding(4, 4, 4, 0);
			break;
		case 2:
			itemRow2.setBackgroundResource(DrawableIds.selectedItemBackground);
			itemRow2.setPadding(4, 4, 4, 0);
			break;
		case 3:
			itemRow3.setBackgroundResource(DrawableIds.selectedItemBackground);
			itemRow3.setPadding(4, 4, 4, 0);
			break;
		case 4:
			itemRow4.setBackgroundResource(DrawableIds.selectedItemBackground);
			itemRow4.setPadding(4, 4, 4, 0);
			break;
		}
	}

	/**
	 * Sizes the four stacked parts of one bar from four counts, each divided by the record's rank,
	 * and fills the detail texts. It highlights the row, so after a populate loop the last drawn
	 * bar's row and values remain on screen.
	 */
	private void layoutFourPartBar(TextView part1, TextView part2,
			TextView part3, TextView part4, TextView label, int i) {
		float n1 = toBarWidth(scoreItems.get(i).getPartOfSpeechId(), scoreItems.get(i).getRank());
		// A height of 0 with a weight makes each part take its share of the bar's length by weight
		// rather than by content.
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n1);
		
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		part1.setLayoutParams(layoutParamsCache);
		float n2 = toBarWidth(scoreItems.get(i).getDictionaryId(), scoreItems.get(i).getRank());
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n2);
	 
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		part2.setLayoutParams(layoutParamsCache);
		float n3 = toBarWidth(scoreItems.get(i).getSortOrder(), scoreItems.get(i).getRank());
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n3);
		
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		part3.setLayoutParams(layoutParamsCache);
		float n4 = toBarWidth(scoreItems.get(i).getPriority(), scoreItems.get(i).getRank());
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n4);
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		
		part4.setLayoutParams(layoutParamsCache);
		valueOneText.setText("" + scoreItems.get(i).getPartOfSpeechId()); 
		valueTwoText.setText("" + scoreItems.get(i).getDictionaryId());
		valueThreeText.setText("" + scoreItems.get(i).getSortOrder());
		valueFourText.setText("" + scoreItems.get(i).getPriority());

		highlightItem(i);
		label.setText("" + scoreItems.get(i).getWordText());
		float padFix = 0;
		// give any leftover width to the last non-empty part
		if (n1 + n2 + n3 + n4 != mBarWidthMultiplier) {
			padFix = mBarWidthMultiplier - (n1 + n2 + n3 + n4);
			if (padFix > 0) {
				if (n4 != 0) {
					layoutParamsCache = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 0,
							n4 + padFix);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					part4.setLayoutParams(layoutParamsCache);
				} else if (n3 != 0) {
					layoutParamsCache = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 0,
							n3 + padFix);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					part3.setLayoutParams(layoutParamsCache);
				} else if (n2 != 0) {
					layoutParamsCache = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 0,
							n2 + padFix);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					part2.setLayoutParams(layoutParamsCache);
				} else {
					layoutParamsCache = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 0,
							n1 + padFix);
					layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
					part1.setLayoutParams(layoutParamsCache);
				}
			}
		}
	}

	/**
	 * Two-part bar. part1 holds the group-id share, and part2 takes whatever is left of
	 * mBarWidthMultiplier, but only when the priority is above 0.
	 */
	private void layoutTwoPartBar(TextView part1, TextView part2,
			TextView label, int i) {
		int g = scoreItems.get(i).getGroupId();
		float n1 = 0, n2 = 0;

		// Group 3, priority 1 and rank 4 give n1 0.6375 and n2 0.2125. A positive group with
		// priority 0 fills part1 completely, and a group of 0 leaves part1 empty.
		if (g > 0) {
			if (scoreItems.get(i).getPriority() > 0) {
				n1 = toBarWidth(scoreItems.get(i).getGroupId(), scoreItems.get(i).getRank());
			} else {
				n1 = mBarWidthMultiplier;
			}
		}
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n1);
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		part1.setLayoutParams(layoutParamsCache);

		// With priority 0, part2 stays 0; when the group is also 0, the whole bar is empty.
		if (scoreItems.get(i).getPriority() > 0) {
			n2 = mBarWidthMultiplier - n1;
		}
		layoutParamsCache = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, n2);
		layoutParamsCache.gravity = Gravity.CENTER_HORIZONTAL;
		part2.setLayoutParams(layoutParamsCache);
		valueOneText.setText("" + scoreItems.get(i).getGroupId());
		valueFourText.setText("" + scoreItems.get(i).getPriority());
		label.setText(scoreItems.get(i).getWordText());
		highlightItem(i);
	}

	@Override
	public void onBackPressed() {
		// Each ordinary back press adds one to the counter. Starting from 0, four presses reach 4,
		// and the fifth shows the review prompt and resets the counter. Back always leaves the
		// score card, whether or not the prompt appeared.
		if (NetworkUtils.getRateCounter(ScoreCardGeographyActivity.this) >= 4) {

			// The counter goes back to 0 before the prompt, so the next round of back presses
			// counts from the start.
			NetworkUtils.setRateCounter(ScoreCardGeographyActivity.this, 0);
			NetworkUtils.setRatePromptShown(ScoreCardGeographyActivity.this, true);
			SyncState.promptInAppReview(ScoreCardGeographyActivity.this, "scoreCard");
			System.out.println("Appirater call after 5 times");
		} else if (NetworkUtils.getRateCounter(ScoreCardGeographyActivity.this) == 0) {
			// On the very first back press with the counter at 0, the prompt appears at once and
			// the first-time flag is cleared, so later presses only count.
			if (NetworkUtils.isFirstRatePrompt(ScoreCardGeographyActivity.this)) {
				NetworkUtils.setRateCounter(ScoreCardGeographyActivity.this, 0);
				NetworkUtils.setRatePromptShown(ScoreCardGeographyActivity.this, true);
				NetworkUtils.setFirstRatePrompt(ScoreCardGeographyActivity.this, false);
				SyncState.promptInAppReview(ScoreCardGeographyActivity.this, "scoreCard");
				System.out.println("Appirater call in first times");
			} else {
				NetworkUtils.setRateCounter(ScoreCardGeographyActivity.this,
						NetworkUtils.getRateCounter(ScoreCardGeographyActivity.this) + 1);
				System.out.println("Appirater call add one in call.");
			}

		} else {
			NetworkUtils.setRateCounter(ScoreCardGeographyActivity.this,
					NetworkUtils.getRateCounter(ScoreCardGeographyActivity.this) + 1);
			System.out.println("Appirater call add one in call.");
		}
		// Back always leaves the score card; it never goes back into the finished quiz from here.
		finish();
	}

	@Override
	protected void onResume() {
		// Resetting on resume lets the premium overlay and the info dialog work again after the
		// user comes back from another screen.
		premiumOpened=false;
		dialogShown=false;
		super.onResume();
	}

	@Override
	protected void onStart() {

		// Premium users lose the banner. Besides hiding it, its height is set to 0, because
		// INVISIBLE alone would still keep its space in the layout.
		if (prefs.getBoolean("ispremium", false)) {
			premiumBanner.setVisibility(View.INVISIBLE);
			premiumBanner.getLayoutParams().height = 0;
		}
		// An analytics failure is only printed, so it cannot stop the screen from starting.
		try {
			Analytics.getInstance(ScoreCardGeographyActivity.this).logEvent("Scorecard Page");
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
