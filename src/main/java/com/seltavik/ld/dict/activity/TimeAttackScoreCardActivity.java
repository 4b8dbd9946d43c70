/*
 * Shows the results screen after a quiz and picks one of three layouts from the "fromPage" extra:
 * "TimeAttack" lists attempted words alongside the missed ones, "RapidFire" lists each question
 * with the user's answer and the right answer, and any other value is the sudden-death layout,
 * which keeps a best score in preferences. onCreate copies the intent extras into fields such as
 * quizWordIds, favoritesIds, quizTypes, incorrectCount and sourcePage, and the click handlers
 * reuse them later. The favorite button saves the de-duplicated word ids as a new category, and
 * retry resets WordStore's used-word state and relaunches the matching quiz with the same
 * categories and settings. onBackPressed counts presses through NetworkUtils and, at the
 * threshold, asks for an in-app review instead of finishing.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.CountryFlagAdapter;
import app.adapters.HighlightFlagAdapter;
import app.adapters.TripleTextAdapter;
import app.analytics.Analytics;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class TimeAttackScoreCardActivity extends ActionBarImplementation {

	private TextView totalCountLabel;
	private TextView timeLabel;
	private TextView scoreLabel;
	private TextView resultLabel;
	private ImageView favoriteButton;
	private TextView bestLabel;
	private TextView attemptsLabel;
	private ImageView infoIcon;
	private ImageView retryButton;
	private TextView quizPremiumLabel;
	private Button featuredButton;
	private LinearLayout bannerLayout;
	private RelativeLayout moreGamesLayout;

	private ListView resultsList;

	private SharedPreferences prefs;	

	/**
	 * In TimeAttack its size is subtracted from the attempts to get the score. In RapidFire its
	 * size is shown directly as the score under the "Correct" label.
	 */
	private ArrayList favoritesIds;
	private ArrayList quizWordIds;
	private ArrayList quizTypes;
	/**
	 * Comes from the "quizGamePlay" extra, default 0. It is passed to both list adapters, and on
	 * retry the value 1 resets the face-recognition used set instead of the entity used set.
	 */
	int gamePlayMode = 0;

	/**
	 * Passed to saveQuizHistory as "others", which records total minus this as the incorrect
	 * count. It stays 0 in RapidFire, so every question is recorded as incorrect there, and in the
	 * sudden-death branch it is size - 1, so exactly 1 is recorded.
	 */
	private int incorrectCount;
	/**
	 * Read in onCreate and again in the retry handler, so both choose the same mode from the same
	 * string.
	 */
	private String sourcePage = "";

	/**
	 * These three lists are filled only in the RapidFire branch and feed its three-column list.
	 */
	private ArrayList questionsList;
	private ArrayList userAnswers, rightAnswers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		// When SplashActivity.launchState is 0 the screen hands off to navigateToSplash and finishes. The
		// early return keeps the steps below from touching views that were never inflated.
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}

		// The layout is inflated only after the launch-state check, so every findViewById below
		// sees an inflated layout.
		setContentView(LayoutIds.timeAttackScoreCard);
		setupActionBar("Scorecard", null, null, true);
		isHomeScreen = false;
		// "myPref" is the same preference file the other screens in this package read for the
		// premium and theme keys.
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);

		featuredButton = (Button) findViewById(StringIds.featuredButton);

		if (prefs.getBoolean("ispremium", false)) {
			featuredButton.setVisibility(View.GONE);
		}

		setupToolbar(TimeAttackScoreCardActivity.this, StringIds.toolbar);
		totalCountLabel = (TextView) findViewById(StringIds.totalCountText);
		timeLabel = (TextView) findViewById(StringIds.timeText);
		scoreLabel = (TextView) findViewById(StringIds.scoreText);
		infoIcon = (ImageView) findViewById(StringIds.infoIcon);
		retryButton = (ImageView) findViewById(StringIds.retryButton);
		quizPremiumLabel = (TextView) findViewById(StringIds.quizPremiumText);
		resultsList = (ListView) findViewById(StringIds.resultsList);
		attemptsLabel = (TextView) findViewById(StringIds.attemptsText);
		resultLabel = (TextView) findViewById(StringIds.resultText);
		bestLabel = (TextView) findViewById(StringIds.bestText);
		favoriteButton = (ImageView) findViewById(StringIds.favoriteButton);
		bannerLayout = (LinearLayout) findViewById(StringIds.bannerLayout);
		moreGamesLayout = (RelativeLayout) findViewById(StringIds.moreGamesLayout);

		sourcePage = getIntent().getStringExtra("fromPage");
		gamePlayMode = getIntent().getIntExtra("quizGamePlay", 0);
		favoriteButton.setVisibility(View.VISIBLE);

		// Every branch below overwrites this text with a list size, so this value only shows until
		// the branch runs.
		totalCountLabel.setText("" + getIntent().getIntExtra("number_of_qus", 0));
		// Only the TimeAttack branch keeps this time text. RapidFire and sudden-death reuse the
		// label for a count.
		timeLabel.setText(getIntent().getIntExtra("quizTotalTime", 0) + " sec");

		// The premium check runs again here, so the button ends up visible only when "ispremium"
		// is false.
		if (!prefs.getBoolean("ispremium", false)) {
			featuredButton.setVisibility(View.VISIBLE);
		} else {
			featuredButton.setVisibility(View.GONE);
		}
		// The banner is hidden for every mode on this screen.
		bannerLayout.setVisibility(View.GONE);

		if (sourcePage.equalsIgnoreCase("TimeAttack")) {

			attemptsLabel.setText("All Attempts");

			// Both id lists arrive as ArrayList<Integer> extras from the quiz screen that started
			// this one.
			favoritesIds = getIntent().getIntegerArrayListExtra("favoritesId");
			quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
			totalCountLabel.setText(""+quizWordIds.size());
			quizTypes = getIntent().getIntegerArrayListExtra("allQuizType");


			// favoritesId holds the missed words, so the score is attempts minus misses: 10
			// attempted and 3 missed gives 7.
			incorrectCount = quizWordIds.size() - favoritesIds.size();
			scoreLabel.setText((quizWordIds.size()-favoritesIds.size())+"");

			// The adapter gets all attempted ids and their types together with the missed ids, so
			// it can mark the misses within the full list.
			HighlightFlagAdapter adapter = new HighlightFlagAdapter(
					TimeAttackScoreCardActivity.this,
					quizWordIds,
					quizTypes,
					favoritesIds,
					gamePlayMode);

			resultsList.setAdapter(adapter);



		}else if(sourcePage.equalsIgnoreCase("RapidFire")){

			quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");

			resultLabel.setText("Correct");
			attemptsLabel.setText("All Attempts");
			favoritesIds = getIntent().getIntegerArrayListExtra("favoritesId");
			questionsList =	getIntent().getStringArrayListExtra("questionsAll");

			scoreLabel.setText(favoritesIds.size()+"");
			totalCountLabel.setText(questionsList.size()+"");
			timeLabel.setText((questionsList.size()-favoritesIds.size())+"");

			// The questions, user answers and right answers are three parallel lists that the
			// adapter reads side by side.
			userAnswers = getIntent().getStringArrayListExtra("userAnswersAll");
			rightAnswers =	getIntent().getStringArrayListExtra("rightAnswersAll");

			resultsList.setAdapter(new TripleTextAdapter(TimeAttackScoreCardActivity.this, questionsList, userAnswers, rightAnswers));


		} 	else {

			attemptsLabel.setText("All Attempts");
			bestLabel.setText("Best");
			resultLabel.setText("Current");

			quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
			quizTypes = getIntent().getIntegerArrayListExtra("allQuizType");


			totalCountLabel.setText(""+quizWordIds.size());
			// The score leaves out the last question and the skipped ones: 8 with 2 skipped gives 5.
			final int score = getIntent().getIntExtra("number_of_qus", 0) - 1 - getIntent().getIntExtra("skipped", 0);
			timeLabel.setText(""+score);
			// saveQuizHistory then records total - (size - 1) = 1 incorrect answer, which is the
			// question that ended the run.
			incorrectCount = quizWordIds.size() - 1;
			// The best score is kept under "bestprevious". With a stored 6 and a current 5, the
			// label shows 6 and nothing is written. With a current 7, or a tie, the label shows
			// the current score and it is stored. commit() writes synchronously before the list is
			// built.
			final int bestPreScore = prefs.getInt("bestprevious", 0);
			if (bestPreScore > score){
				scoreLabel.setText(bestPreScore+"");
			} else {

				scoreLabel.setText(score+"");

				SharedPreferences.Editor pr =  prefs.edit();
				pr.putInt("bestprevious", score);
				pr.commit();

			}

			CountryFlagAdapter adapter = new CountryFlagAdapter(
					TimeAttackScoreCardActivity.this, 
					quizWordIds,
					quizTypes,
					gamePlayMode);

			resultsList.setAdapter(adapter);
		}

		// MoreGameActivity starts only when isConnectedOrNotify returns true.
		moreGamesLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(SyncState.isConnectedOrNotify(TimeAttackScoreCardActivity.this, true, null)){
					Intent more = new Intent(TimeAttackScoreCardActivity.this, MoreGameActivity.class);
					startActivity(more);
				}
			}
		});

		// Premium users get the external store page in a custom tab after a connectivity check,
		// and the click is logged. Everyone else is sent to PremiumActivity, tagged with this
		// screen as the source.
		featuredButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if (prefs.getBoolean("ispremium", false)) {

					if(SyncState.isConnectedOrNotify(TimeAttackScoreCardActivity.this, true, null)){
						SyncState.openCustomTab(TimeAttackScoreCardActivity.this,
								"https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
						Analytics.getInstance(TimeAttackScoreCardActivity.this).logEvent("user_action", "Featured clicked", "Other apps");					
					}

				} else {
					Intent intent = new Intent(TimeAttackScoreCardActivity.this, PremiumActivity.class);
					intent.putExtra("title", "Main Premium");
					intent.putExtra("fromPage", "ScoreCard Activity");
					startActivity(intent);
				}
			}
		});


		favoriteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ArrayList<String> myFavoritesWordsAll = new ArrayList<String>();

				myFavoritesWordsAll.add("Add all attempts to favorites");
				// The word ids are saved as a new category inside showFavoritesDialog. Hiding the
				// button afterwards stops a second press from saving the same quiz as a second
				// category.
				showFavoritesDialog(quizWordIds);

				favoriteButton.setVisibility(View.GONE);
			}
		});

		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The button is disabled for 1200 ms so a fast double tap cannot start two quiz
				// activities before finish() takes effect.
				retryButton.setEnabled(false);
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				  @Override
				  public void run() {
				    retryButton.setEnabled(true);
				  }
				}, 1200); 
				Intent intent = null;

				// Before relaunching, each mode clears WordStore's used-word state so the new run
				// can draw words again. In TimeAttack and sudden-death, gamePlayMode 1 picks the
				// face-recognition set. RapidFire always clears the entity set and forwards its
				// question count, defaulting to 5.
				if (sourcePage.equalsIgnoreCase("TimeAttack")) {
					if(gamePlayMode == 1) {
						WordStore.getInstance().resetFaceRecognitionUsed();
					} else {
						WordStore.getInstance().resetEntityUsed();
					}
					intent = new Intent(TimeAttackScoreCardActivity.this, TimeAttackQuizActivity.class);
				} else if(sourcePage.equalsIgnoreCase("RapidFire")) {
					WordStore.getInstance().resetEntityUsed();
					intent = new Intent(TimeAttackScoreCardActivity.this, RapidFireQuizActivity.class);					
					intent.putExtra("number_of_qus",getIntent().getIntExtra("number_of_qus", 5));
				} else {
					if(gamePlayMode == 1) {
						WordStore.getInstance().resetFaceRecognitionUsed();
					} else {
						WordStore.getInstance().resetEntityUsed();
					}
					intent = new Intent(TimeAttackScoreCardActivity.this, SuddenDeathQuizActivity.class);
				}

				
				// These extras are forwarded so the new run uses the same play mode, categories
				// and sound setting, and finish() takes the scorecard off the back stack.
				intent.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
				intent.putIntegerArrayListExtra("selCatIds", (getIntent().getIntegerArrayListExtra("selCatIds")));
				intent.putStringArrayListExtra("selCatNames", (getIntent().getStringArrayListExtra("selCatNames")));
				intent.putExtra("sound", getIntent().getBooleanExtra("sound", false));
							
				startActivity(intent);
				finish();
			}								
		});

		quizPremiumLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TimeAttackScoreCardActivity.this, PremiumActivity.class);
				intent.putExtra("title", "Quiz Premium");
				intent.putExtra("fromPage", "Scorecard Page");
				startActivity(intent);

			}
		});

		infoIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog appears only when no network is available. With a connection the tap
				// does nothing.
				if(!SyncState.isNetworkAvailable(TimeAttackScoreCardActivity.this)){
					AlertDialog.Builder alert = new AlertDialog.Builder(
							TimeAttackScoreCardActivity.this);

					final TextView title = new TextView(TimeAttackScoreCardActivity.this);
					// You Can Customise your Title here
					title.setText(StringIds2.noConnectionTitle);  
					title.setPadding(10, 10, 10, 10);
					title.setGravity(android.view.Gravity.CENTER);
					title.setBackgroundColor(TimeAttackScoreCardActivity.this.getResources().getColor(ColorIds.titleBackground));
					title.setTextColor(Color.WHITE);
					title.setTextSize(20);

					alert.setCustomTitle(title);
					alert.setMessage(StringIds2.noConnectionMessage);
					alert.setCancelable(false);					
					alert.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					});

					Dialog dialog = alert.show();
					((Button)dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);

					TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
					messageText.setGravity(android.view.Gravity.CENTER);

					dialog.show();
				}
			}
		});    
	}


	/**
	 * The quiz is saved before the dialog opens, so it stays saved whichever button the user
	 * picks. "Show EduBank" opens FavoritesActivity and closes this screen, "Ok" only dismisses,
	 * and "Rename" opens EditDialogActivity for the saved category.
	 */
	private void showFavoritesDialog(ArrayList wordIds) {
		Analytics.getInstance(TimeAttackScoreCardActivity.this).logScreen("Favorites Button Clicked");
		// Example: ids [4, 7, 4] save as [4, 7], but the total written is still 3, because it is
		// taken from the field before de-duplication.
		saveQuizHistory(removeDuplicates(wordIds), quizWordIds.size(), incorrectCount);
		AlertDialog.Builder alert = new AlertDialog.Builder(
				TimeAttackScoreCardActivity.this);
		alert.setCancelable(false);

		final TextView title = new TextView(TimeAttackScoreCardActivity.this);
		// You Can Customise your Title here
		title.setText(StringIds2.favoritesDialogTitle);  
		title.setPadding(10, 10, 10, 10);
		title.setGravity(android.view.Gravity.CENTER);
		title.setBackgroundColor(TimeAttackScoreCardActivity.this.getResources().getColor(ColorIds.titleBackground));
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		alert.setCustomTitle(title);


		alert.setMessage(StringIds2.favoritesDialogMessage);

		alert.setInverseBackgroundForced(true);
		alert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		alert.setPositiveButton("Show EduBank", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(
						TimeAttackScoreCardActivity.this, FavoritesActivity.class);
				intent.putExtra("fromPage", "Scorecard Page");
				startActivity(intent);
				finish();
			}
		});
		// The list just saved holds the newest category id, as in insertCatWords.
		alert.setNeutralButton("Rename", (dialog, which) -> startActivity(new Intent(this, EditDialogActivity.class)
				.putExtra("catId", StockDatabase.getInstance().nextCategoryId() - 1)));

		Dialog dialog = alert.show();
		((Button)dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
		((Button)dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);

		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		messageText.setGravity(android.view.Gravity.CENTER);

		dialog.show();

	}

	/**
	 * The kept items stay in their first-seen order, and an empty list returns an empty list.
	 */
	private ArrayList removeDuplicates(ArrayList list) {
		// Store unique items in result.
		ArrayList result = new ArrayList();

		// Record encountered items in HashSet.
		HashSet set = new HashSet();

		// Loop over argument list.
		for (Object item : list) {

			// If the item is not in set, add it to the list and the set.
			if (!set.contains(item)) {
				result.add(item);
				set.add(item);
			}
		}
		return result;
	}

	/**
	 * Save quiz into category
	 */
	public void saveQuizHistory(ArrayList quizWordIds,int total, int others){
		String title = "";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
		Date date = new Date();

		title = "Quiz :  " + sdf.format(date);
		String description = "Total questions : " + total + ", Incorrect Answers : " + (total - others) + ", Favorited";

		StockDatabase.getInstance().insertCategory(title, description);
		StockDatabase.getInstance().insertCatWords(quizWordIds);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Example: presses that find the counter at 1, 2 and 3 each add one and finish. A press
		// that finds 4 or more resets it to 0 and prompts. A press that finds 0 prompts only while
		// the first-prompt flag is set, and otherwise counts to 1 and finishes. The prompt
		// branches do not call finish(), so the screen stays open.
		final int number = NetworkUtils.getLaunchCount(TimeAttackScoreCardActivity.this);

		if (number >= 4) {			
			NetworkUtils.setLaunchCount(TimeAttackScoreCardActivity.this, 0);
			NetworkUtils.setRatePromptShown(TimeAttackScoreCardActivity.this, true);
			SyncState.promptInAppReview(TimeAttackScoreCardActivity.this, "scoreCard");
			System.out.println("Appirater call after 5 times");

		} else if (NetworkUtils.getLaunchCount(TimeAttackScoreCardActivity.this) == 0) {

			if (NetworkUtils.isFirstRatePrompt(TimeAttackScoreCardActivity.this)) {

				NetworkUtils.setLaunchCount(TimeAttackScoreCardActivity.this, 0);
				NetworkUtils.setRatePromptShown(TimeAttackScoreCardActivity.this, true);
				NetworkUtils.setFirstRatePrompt(TimeAttackScoreCardActivity.this, false);
				SyncState.promptInAppReview(TimeAttackScoreCardActivity.this, "scoreCard");
				System.out.println("Appirater call in first times");

			} else {
				NetworkUtils.setLaunchCount(TimeAttackScoreCardActivity.this,
						NetworkUtils.getLaunchCount(TimeAttackScoreCardActivity.this) +1 );					
				System.out.println("Appirater call add one in call.");
				finish();
			}

		} else {

			NetworkUtils.setLaunchCount(TimeAttackScoreCardActivity.this,
					NetworkUtils.getLaunchCount(TimeAttackScoreCardActivity.this) +1 );					
			System.out.println("Appirater call add one in call.");
			finish();
		}				
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case 112:
			// An empty result array, which is what a cancelled request returns, is treated the
			// same as a denial.
			if (grantResults.length <= 0
					|| grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(
						this,
						"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onStart() {
		prefs.getBoolean("ispremium", false);
		// Analytics errors are printed and swallowed, so logging cannot stop the screen from
		// starting.
		try {
			Analytics.getInstance(this).logScreen("Scorecard Page");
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
