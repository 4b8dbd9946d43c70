/*
 * Shows the result screen after a quiz. It reads the quiz settings and word ids from the launching
 * intent, loads the recent score records for the quiz's mode from StockDatabase, and draws one
 * stacked bar column per record. It also works out a growth figure that compares the mean
 * percentage of all records with the mean of all but the last. onCreate runs the whole setup and
 * ends in renderBars, whose layout pass writes the growth text back through saveGrowth and reloads
 * the records list that the tab handlers later read through showAttempt. The add-to-EduBank dialog
 * saves either every quiz word or the de-duplicated favoritesId list as a new category, and Play
 * again starts the screen picked by quizScreen and closes this one. Back presses count toward an
 * in-app review prompt before closing.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.analytics.Analytics;
import app.adapters.TextListAdapter;
import app.binding.ScoreCardBinding;
import app.callback.ClickActionView;
import app.data.WordDetail;
import app.prefs.NetworkUtils;
import app.drawable.ButtonDrawables;
import app.util.SyncState;
import app.util.StockDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

/**
 * Mode 1 records are loaded when quizType matches Type1 and carry first, second and third attempt
 * counts plus wrong answers; mode 0 records show right and wrong counts only. The layout holds
 * five attempt columns and tabs, attempt1 through attempt5, matched to record indexes 0 to 4.
 */
public class ScoreCardActivity extends ActionBarImplementation{

	/**
	 * Screen width in dp from NetworkUtils; at 320 or less all five attempt labels drop to text
	 * size 8.
	 */
	public int screenWidthDp = 0;
	/**
	 * Questions answered: number_of_qus minus the skipped extra, so 10 questions with 2 skipped
	 * gives 8; used as the total question count when a list is saved.
	 */
	private int scoredCount = 0;
	private int numberOfQuestions = 0;
	private String quizName;
	private String quizType;
	private int skippedCount = 0;
	/**
	 * Repeat-tap guards. premiumClickedNow is shared by the premium and more-games buttons, so
	 * once either has started an activity both stay blocked; onResume clears both flags.
	 */
	private Boolean sharedClicked=false, premiumClickedNow=false;
	/**
	 * Total layout weight that one record's bar parts share; barWeight scales every fraction by
	 * it, so a full column has weight 0.85, not 1.
	 */
	public static float barScale=0.85f;
	private ScoreCardBinding binding;
	/**
	 * Created with the activity on the main thread, so it posts clearAnimationTask to the main
	 * looper.
	 */
	private Handler handler = new Handler();
	private final int timeoutMs=1000;
	public static ProgressDialog progressDialog;
	/**
	 * Recent score records for this quiz mode, cast to WordDetail on every read; indexes 0 to 4
	 * match the tabs, and saveGrowth replaces the whole list.
	 */
	private ArrayList attempts;
	/**
	 * Scratch field: a new params object is built for each bar before it is set, so no two views
	 * share one instance.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Ids of every word in the quiz; passed unchanged to the next quiz by Play again and saved by
	 * the first dialog choice.
	 */
	private ArrayList quizWordIds;
	/**
	 * Ids from the favoritesId extra. They may repeat, which uniqueIds drops before saving, while
	 * showFavoritesDialog counts the raw size as the incorrect answers.
	 */
	private ArrayList favoriteIds;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		// A launchState of 0 sends the user to the splash screen and finishes before any view is
		// built; finishing inside onCreate makes Android skip onStart, which reads binding.
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
		} else {
			// Analytics failures are printed and ignored so they cannot stop the screen from
			// opening.
			try {
				Analytics.getInstance(this).logEvent(
						"Scorecard Page");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Every binding access below depends on this call having run first.
			binding = DataBindingUtil.setContentView(this,R.layout.activity_score_card);
			isHomeScreen = false;
			setupToolbar(this, R.id.toolbar);
			//screen dynamic size
			screenWidthDp = NetworkUtils.getScreenWidthDp(this);

			quizName = getIntent().getStringExtra("quizName");
			quizType=getIntent().getStringExtra("quizType");

			// The add button starts visible; negativeClick hides it once a list has been saved.
			binding.addToEduBankButton.setVisibility(View.VISIBLE);
			binding.shareButton.setVisibility(View.GONE);

			// Every background comes from ButtonDrawables. growthArrow starts on the up arrow,
			// which the layout passes and showAttempt later replace or hide.
			binding.firstCountText.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.score_count_bg));
			binding.secondCountText.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.score_count_bg));
			binding.thirdCountText.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.score_count_bg));
			binding.wrongCountText.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.score_count_bg));
			binding.declineBar.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.decline_bar_bg));
			binding.growthBar.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.growth_bar_bg));
			binding.scoreBar.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.score_bar_bg));
			binding.playAgainButton.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.play_again_bg));
			binding.addToEduBankButton.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.add_to_edubank_bg));
			binding.growthArrow.setBackground(ButtonDrawables.getDrawable(ScoreCardActivity.this, R.drawable.growth_up_arrow));

			loadBannerAd(ScoreCardActivity.this, R.id.banner_ad_container);
			// The ad container is shown only for non-premium users; onStart also shrinks it to
			// zero height for premium ones.
			if(!NetworkUtils.isPremium(this)) {
				binding.adContainer.setVisibility(View.VISIBLE);
			}else{
				binding.adContainer.setVisibility(View.GONE);
			}
			binding.extraPanel.setVisibility(View.GONE);

			binding.attempt1Label.setGravity(Gravity.CENTER);
			binding.attempt2Label.setGravity(Gravity.CENTER);
			binding.attempt3Label.setGravity(Gravity.CENTER);
			binding.attempt4Label.setGravity(Gravity.CENTER);
			binding.attempt5Label.setGravity(Gravity.CENTER);

			if (screenWidthDp <= 320) {
				binding.attempt1Label.setTextSize(8);
				binding.attempt2Label.setTextSize(8);
				binding.attempt3Label.setTextSize(8);
				binding.attempt4Label.setTextSize(8);
				binding.attempt5Label.setTextSize(8);
			}
			// Type1 loads mode 1 records and shows three legends; any other type loads mode 0
			// records with a single Right legend. trimScores runs for the same mode only after the
			// load, so the list in hand was read before trimming.
			if(getIntent().getStringExtra("quizType").equalsIgnoreCase(getString(R.string.Type1))) {
				attempts = StockDatabase.getInstance().getRecentScores(1);
				StockDatabase.getInstance().trimScores(1);
				binding.firstLegend.setText("First");
				binding.secondLegend.setVisibility(View.VISIBLE);
				binding.thirdLegend.setVisibility(View.VISIBLE);
				setupActionBar(getString(R.string.quizScoreCard)+getString(R.string.Type1), null, null,true);
			}else {
				attempts = StockDatabase.getInstance().getRecentScores(0);
				StockDatabase.getInstance().trimScores(0);
				binding.firstLegend.setText("Right");
				binding.secondLegend.setVisibility(View.GONE);
				binding.thirdLegend.setVisibility(View.GONE);
				setupActionBar(getString(R.string.quizScoreCard)+getString(R.string.Type2), null, null,true);
			}
			// number_of_qus defaults to 0 when it is absent; scoredCount is then 0 minus skipped,
			// and Play again is hidden.
			numberOfQuestions = getIntent().getIntExtra("number_of_qus", 0);
			scoredCount = numberOfQuestions - getIntent().getIntExtra("skipped", 0);
			quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
			favoriteIds = getIntent().getIntegerArrayListExtra("favoritesId");

			if (numberOfQuestions <= 0) {
				binding.playAgainButton.setVisibility(View.GONE);
			}

			//premium click
			binding.premiumButton.setOnClickListener(v -> onPremiumClick(v));

			//more game click
			binding.moreGamesButton.setOnClickListener(v -> onMoreGamesClick(v));

			//play again click
			binding.playAgainButton.setOnClickListener(v -> onPlayAgainClick(v));

			//Scores of attempt1
			binding.attempt1Tab.setOnClickListener(v -> onAttempt0Click(v));

			//Scores of attempt2
			binding.attempt2Tab.setOnClickListener(v -> onAttempt1Click(v));

			//Scores of attempt3
			binding.attempt3Tab.setOnClickListener(v -> onAttempt2Click(v));

			//Scores of attempt4
			binding.attempt4Tab.setOnClickListener(v -> onAttempt3Click(v));

			// Tab n calls showAttempt(n - 1); tapping a tab that has no record does nothing
			// because showAttempt checks the index.
			binding.attempt5Tab.setOnClickListener(v -> onAttempt4Click(v));

			// Bars are drawn after every listener is set. The same pass saves the growth text and
			// reloads attempts.
			renderBars();

			//add favorite events
			binding.addToEduBankButton.setOnClickListener(v -> showAddToEduBankDialog(v));

			//share the app
			binding.shareButton.setOnClickListener(v -> shareApp(v));

			((ClickActionView) getIntent().getSerializableExtra("interface")).onClick();
		}
	}

	/**
	 * Tab 1 shows record 0; the next four handlers keep the same offset of one.
	 */
	private void onAttempt0Click(View v) {
        showAttempt(0);
	}

	private void onAttempt1Click(View v) {
        showAttempt(1);
	}

	private void onAttempt2Click(View v) {
        showAttempt(2);
	}

	private void onAttempt3Click(View v) {
        showAttempt(3);
	}

	private void onAttempt4Click(View v) {
        showAttempt(4);
	}

	@Override
	protected void onResume() {
		// Clearing the guards here lets the premium, more-games and share buttons work again when
		// the user comes back from a screen they opened.
		premiumClickedNow =false;
		sharedClicked =false;
		super.onResume();
	}

	@Override
	protected void onStart() {

		// INVISIBLE alone would keep the banner's space, so the height is also set to 0. Because
		// this check runs on every start, a premium state that changed while another screen was in
		// front takes effect on return.
		if (NetworkUtils.isPremium(this)) {
			binding.adContainer.setVisibility(View.INVISIBLE);
			int heigH = 0;
			binding.adContainer.getLayoutParams().height = heigH;
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Ignores indexes at or past the list size, so tapping tab 5 with three records does nothing.
	 * Otherwise it highlights the tab and fills the title, wrong count and stored growth text. The
	 * stored direction picks the arrow: 0 hides it, -1 shows the down arrow and any other value
	 * shows the up arrow.
	 */
	private void showAttempt(int idx) {
		if (idx < attempts.size()) {
			highlightTab(idx);
			binding.attemptTitle.setText(((WordDetail) attempts.get(idx)).getTitle());
			binding.wrongCountText.setText("" + ((WordDetail) attempts.get(idx)).getWrongCount());
			binding.growthText.setText(((WordDetail) attempts.get(idx)).getGrowthText());
			boolean showArrow = false;
			if (((WordDetail) attempts.get(idx)).getGrowthDirection() == 0) {
                binding.growthArrow.setVisibility(View.INVISIBLE);
			} else {
				showArrow = true;
				if (((WordDetail) attempts.get(idx)).getGrowthDirection() == -1) {
                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_down_arrow));
                    binding.growthArrow.setVisibility(View.VISIBLE);
				} else {
                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_up_arrow));
                    binding.growthArrow.setVisibility(View.VISIBLE);
				}
			}
			// Mode 1 fills all three attempt counts; other modes fill only the first count, with
			// the right answers. The blink runs only when there is more than one record to switch
			// between.
			if (((WordDetail) attempts.get(idx)).getQuizMode() == 1) {
                binding.firstCountText.setText("" + ((WordDetail) attempts.get(idx)).getFirstAttemptCount());
                binding.secondCountText.setText("" + ((WordDetail) attempts.get(idx)).getSecondAttemptCount());
                binding.thirdCountText.setText("" + ((WordDetail) attempts.get(idx)).getThirdAttemptCount());
				if (attempts.size() > 1) {
					animateScoreViews(true, showArrow);
				}
			} else {
                binding.firstCountText.setText("" + ((WordDetail) attempts.get(idx)).getRightCount());
				if (attempts.size() > 1) {
					animateScoreViews(false, showArrow);
				}
			}
		}
	}

	/**
	 * A single animation instance drives every view so they blink in step: 1000 ms per cycle,
	 * repeated twice, for up to three cycles. isGuessTerm adds the second and third count views,
	 * and the arrow blinks only when it is shown.
	 */
	private void animateScoreViews(boolean isGuessTerm, boolean animateArrow) {
		Animation a;
		a = AnimationUtils.loadAnimation(this, R.anim.score_blink);
		a.setDuration(1000);
		a.setRepeatCount(2);
        binding.wrongCountText.startAnimation(a);
        binding.firstCountText.startAnimation(a);
        binding.attemptTitle.startAnimation(a);
		if(animateArrow)
            binding.growthArrow.startAnimation(a);
        binding.growthText.startAnimation(a);

		if(isGuessTerm) {
            binding.secondCountText.startAnimation(a);
            binding.thirdCountText.startAnimation(a);
		}
		// Removing the pending task first stops a clear queued by an earlier tap from cutting the
		// new blink short. The new task clears the same set of views 1000 ms later, about when the
		// first cycle ends.
		handler.removeCallbacks(clearAnimationTask);
		clearAnimationTask = () -> clearAnimations(isGuessTerm);
		handler.removeCallbacks(clearAnimationTask);
		handler.postDelayed(clearAnimationTask, 1000);
	}

	/**
	 * Holds the last posted clear so the next blink can cancel it; it is null until the first
	 * blink.
	 */
	private Runnable clearAnimationTask;

	/**
	 * Stops the blink on the views animateScoreViews started. The flag must match the one used
	 * there so the second and third count views are cleared too; the arrow is cleared whether or
	 * not it blinked.
	 */
	private void clearAnimations(boolean multipleAttempts) {
        binding.wrongCountText.clearAnimation();
        binding.firstCountText.clearAnimation();
        binding.attemptTitle.clearAnimation();
        binding.growthArrow.clearAnimation();
        binding.growthText.clearAnimation();

		if(multipleAttempts) {
            binding.secondCountText.clearAnimation();
            binding.thirdCountText.clearAnimation();
		}
	}

	/**
	 * Clears the background and padding of all five tabs, then gives the chosen tab the selected
	 * background and 4 px padding on every side except the bottom. An index outside 0 to 4 leaves
	 * no tab selected.
	 */
	private void highlightTab(int idx) {
        binding.attempt1Tab.setBackgroundResource(0);
        binding.attempt2Tab.setBackgroundResource(0);
        binding.attempt3Tab.setBackgroundResource(0);
        binding.attempt4Tab.setBackgroundResource(0);
        binding.attempt5Tab.setBackgroundResource(0);
        binding.attempt1Tab.setPadding(0, 0, 0, 0);
        binding.attempt2Tab.setPadding(0, 0, 0, 0);
        binding.attempt3Tab.setPadding(0, 0, 0, 0);
        binding.attempt4Tab.setPadding(0, 0, 0, 0);
        binding.attempt5Tab.setPadding(0, 0, 0, 0);
		switch (idx) {
		case 0:
            binding.attempt1Tab.setBackgroundResource(R.drawable.selected_tab_bg);
            binding.attempt1Tab.setPadding(4, 4, 4, 0);
			break;

		case 1:
            binding.attempt2Tab.setBackgroundResource(R.drawable.selected_tab_bg);
            binding.attempt2Tab.setPadding(4, 4, 4, 0);
			break;

		case 2:
            binding.attempt3Tab.setBackgroundResource(R.drawable.selected_tab_bg);
            binding.attempt3Tab.setPadding(4, 4, 4, 0);
			break;

		case 3:
            binding.attempt4Tab.setBackgroundResource(R.drawable.selected_tab_bg);
            binding.attempt4Tab.setPadding(4, 4, 4, 0);
			break;

		case 4:
            binding.attempt5Tab.setBackgroundResource(R.drawable.selected_tab_bg);
            binding.attempt5Tab.setPadding(4, 4, 4, 0);
			break;

		}
	}

	private void renderBars() {
		// Reads quizType from the intent again, matching the choice in onCreate: Type1 draws
		// four-part columns through layoutGrowthBars, and any other type draws two-part columns
		// through layoutScoredBars.
		if(getIntent().getStringExtra("quizType").equalsIgnoreCase(getString(R.string.Type1)))
		layoutGrowthBars();
		else
		layoutScoredBars();
	}

    /**
     * Opens FavoritesActivity tagged with the source page and finishes, so Back from the list does
     * not return here.
     */
    private void positiveClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        Intent mybank = new Intent(ScoreCardActivity.this,FavoritesActivity.class);
        mybank.putExtra("fromPage", "Scorecard Page");
        startActivity(mybank);
        finish();
    }

    /**
     * Hiding the add button after Ok keeps the same quiz from being saved a second time from this
     * screen.
     */
    private void negativeClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        binding.addToEduBankButton.setVisibility(View.GONE);
    }

    /**
     * Saves the chosen ids as a new list first, then tells the user. With cancelable false, the
     * dialog closes only through one of its buttons, not through Back or an outside tap.
     */
    private void showFavoritesDialog(ArrayList ids) {
		Analytics.getInstance(this).logEvent("Favorites Button Clicked");

    	ArrayList uniqueArray = uniqueIds(ids);
        // The correct count is scoredCount minus the raw favoriteIds size, whichever id list was
        // picked. So 10 answered with 3 favorites gives 7, and the saved text reports 3 incorrect.
        int correctCount = scoredCount - favoriteIds.size();
        saveAttempts(uniqueArray, scoredCount, correctCount);

		AlertDialog.Builder builder = new AlertDialog.Builder(ScoreCardActivity.this);
        builder.setCancelable(false);
        TextView myMsg = new TextView(this);
        myMsg.setText(R.string.favorites_dialog_title);
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setBackgroundColor(getResources().getColor(R.color.dialog_title_bg));
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20);
        builder.setCustomTitle(myMsg);
        
        builder.setMessage(R.string.favorites_dialog_message);

		builder.setInverseBackgroundForced(true);
        // Android puts the negative button in button2 and the positive one in button1; the lookups
        // below rely on that.
        builder.setNegativeButton("Ok", (dialog, id) -> negativeClick(dialog, id));
		
        builder.setPositiveButton("Show EduBank", (dialog, id) -> positiveClick(dialog, id));
        // The list just saved holds the newest category id, as in insertCatWords.
        builder.setNeutralButton("Rename", (dialog, id) -> startActivity(new Intent(this, EditDialogActivity.class)
                .putExtra("catId", StockDatabase.getInstance().nextCategoryId() - 1)));


		// The button and message views exist only after show() builds the dialog, so the lookups
		// come after it. A null transformation method shows the labels in the case they were
		// written, not the theme's default such as all caps.
		final AlertDialog alertDialog = builder.show();
		final Button buttonPositive = (Button) alertDialog.findViewById(android.R.id.button1);
		buttonPositive.setTransformationMethod(null);
		final Button buttonNegative = (Button) alertDialog.findViewById(android.R.id.button2);
		buttonNegative.setTransformationMethod(null);
		// The message is centered through its view because the builder offers no gravity setting
		// for it.
		TextView positiveMsg = (TextView) alertDialog.findViewById(android.R.id.message);
        positiveMsg.setGravity(Gravity.CENTER);
		alertDialog.show();
	}

	// removes duplicate ids, keeping the first occurrence order
	private ArrayList uniqueIds(ArrayList ids) {
    	// Elements must be Integer or the cast fails; an empty input gives an empty list.
    	ArrayList list = new ArrayList();
    	// The set answers the seen-before test while the list keeps the order, so 5, 3, 5, 2 gives
    	// 5, 3, 2.
    	HashSet s= new HashSet();
		Iterator i= ids.iterator();
		while(i.hasNext()) {
			Integer t= (Integer) i.next();
			if(s.contains(t))
				continue;
			list.add(t);
			s.add(t);
		}
    	return list;
	}

	/**
	 * Creates a category named by the current time and described by its totals, then adds the
	 * given word ids to it. The incorrect count is qCount minus cAnsCount, so 10 and 7 give
	 * Incorrect Answers : 3.
	 */
	public void saveAttempts(ArrayList favoritesId, int qCount, int cAnsCount) {

    	// Locale.US keeps the digits and separators of the timestamp fixed whatever the device
    	// language.
    	String name = "Quiz :  "+ new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new java.util.Date());
    	String desp = "Total questions : " + qCount +", Incorrect Answers : " + (qCount - cAnsCount) + ", Favorited";

		// The category goes in before its words; the Rename button takes the newest category id as
		// this list.
		StockDatabase.getInstance().insertCategory(name, desp);
		StockDatabase.getInstance().insertCatWords(favoritesId);
	}
	
	/**
	 * Draws each record's column, then recomputes the growth summary over all records. The present
	 * figure is the mean percentage of every record and the old figure the mean of all but the
	 * last, each rounded to two decimals. The views are overwritten on each pass, so the final
	 * pass leaves the title, growth text and highlighted tab. Only indexes 0 to 4 get columns, but
	 * later records still count toward the means.
	 */
	private void layoutScoredBars() {
        for (int i = 0; i < attempts.size(); ++i) {
            switch (i) {
            case 0:
                renderScoredBars(binding.attempt1FirstBar, binding.attempt1WrongBar, binding.attempt1Label, i);
                break;
            case 1:
                renderScoredBars(binding.attempt2FirstBar, binding.attempt2WrongBar, binding.attempt2Label, i);
                break;
            case 2:
                renderScoredBars(binding.attempt3FirstBar, binding.attempt3WrongBar, binding.attempt3Label, i);
                break;
            case 3:
                renderScoredBars(binding.attempt4FirstBar, binding.attempt4WrongBar, binding.attempt4Label, i);
                break;
            case 4:
                renderScoredBars(binding.attempt5FirstBar, binding.attempt5WrongBar, binding.attempt5Label, i);
                break;
            }
            // Example: percentages 60, 70 and 80 give an old mean of (60 + 70) / 2 = 65 and a
            // present mean of 210 / 3 = 70.
            double sumOfPerQuiz = 0.0;
            double sumOfPerQuizForOld = 0.0;
            for (int j = 0; j <attempts.size(); j++) {
                if(j < (attempts.size() -1)) {
                    sumOfPerQuizForOld = sumOfPerQuizForOld + ((WordDetail) attempts.get(j)).getPercentage();
                }
                sumOfPerQuiz = sumOfPerQuiz + ((WordDetail) attempts.get(j)).getPercentage();
            }
            float presentPerQuiz = (float) Math.round((sumOfPerQuiz / (double) attempts.size()) * 100.0) / 100.0f;
            // With more than one record, the integer parts of the two means decide the case: equal
            // gives Growth 0% with no arrow, a higher present mean shows growth, and a lower one
            // shows a decline. The bar weights are the means divided by 100.
            if (attempts.size() > 1) {
                double avgOfOldQuizPercentage = (double) Math.round((sumOfPerQuizForOld / (double) (attempts.size() -1)) * 100.0) / 100.0;
                float oldQuizPerc = (float) avgOfOldQuizPercentage / 100.0f;
                // In the equal case only the score bar is resized, to the old mean; the growth and
                // decline bars keep whatever weights they had.
                if((int) avgOfOldQuizPercentage == (int) presentPerQuiz){

                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    binding.growthText.setText("Growth 0%");
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth 0%", 0,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                    binding.growthArrow.setVisibility(View.INVISIBLE);
                }else if ((int) avgOfOldQuizPercentage < (int) presentPerQuiz){

                    //Old Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    //Present Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.growthBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    //Growth Percentage
                    int growthInt = (int) (presentPerQuiz - avgOfOldQuizPercentage);
                    // In the 65 to 70 example the score bar takes 0.65, the growth bar 0.70 and
                    // the text reads Growth 5%. The int cast drops the fraction, so 65.5 to 70
                    // gives 4.
                    binding.growthText.setText("Growth " + growthInt + "%");
                    // The growth is saved, with direction 1, only on the last pass and for the
                    // last record. saveGrowth then reloads attempts and the loop ends, so the
                    // reload affects later reads such as showAttempt.
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth " + growthInt + "%", 1,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_up_arrow));
                }else{
                    //Present Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                    // On a decline the score bar shows the present mean and the decline bar the
                    // old one. With old 70 and present 64.5, the weights are 0.645 and 0.70, the
                    // text reads Growth 5% and direction -1 is saved.
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    //Old Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.declineBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    //Growth Percentage
                    int growthInt = (int) (avgOfOldQuizPercentage - presentPerQuiz);
                    binding.growthText.setText("Growth " + growthInt + "%");

                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_down_arrow));
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth " + growthInt + "%", -1,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                }
                System.out.println("oldQuizPerc="+oldQuizPerc);
            } else {
                //Present Percentage

                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                layoutParams.gravity = Gravity.CENTER;
                binding.scoreBar.setLayoutParams(layoutParams);

                binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                int scoredInt = (int) presentPerQuiz;
                binding.growthText.setText("Scored " + scoredInt + "%");
                binding.growthArrow.setVisibility(View.INVISIBLE);
                if (i == attempts.size() - 1) {
                    saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Scored " + scoredInt + "%", 0,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                }
            }
            System.out.println("presentPerc="+sumOfPerQuiz);
            System.out.println("presentPercQuiz="+presentPerQuiz);
            System.out.println("avgPercOfOld="+sumOfPerQuizForOld);
        }
	}
	
	/**
	 * Works out the same growth summary as layoutScoredBars, but each column is drawn by
	 * renderAttemptBars with first, second and third attempt parts plus wrong answers.
	 */
	private void layoutGrowthBars() {
        for (int i = 0; i < attempts.size(); ++i) {
            switch (i) {
                case 0:
                    renderAttemptBars(binding.attempt1FirstBar, binding.attempt1SecondBar, binding.attempt1ThirdBar, binding.attempt1WrongBar, binding.attempt1Label, i);
                    break;
                case 1:
                    renderAttemptBars(binding.attempt2FirstBar, binding.attempt2SecondBar, binding.attempt2ThirdBar, binding.attempt2WrongBar, binding.attempt2Label, i);
                    break;
                case 2:
                    renderAttemptBars(binding.attempt3FirstBar, binding.attempt3SecondBar, binding.attempt3ThirdBar, binding.attempt3WrongBar, binding.attempt3Label, i);
                    break;
                case 3:
                    renderAttemptBars(binding.attempt4FirstBar, binding.attempt4SecondBar, binding.attempt4ThirdBar, binding.attempt4WrongBar, binding.attempt4Label, i);
                    break;
                case 4:
                    renderAttemptBars(binding.attempt5FirstBar, binding.attempt5SecondBar, binding.attempt5ThirdBar, binding.attempt5WrongBar, binding.attempt5Label, i);
                    break;
            }
            double sumOfPerQuiz = 0.0;
            double sumOfPerQuizForOld = 0.0;
            for (int j = 0; j <attempts.size(); j++) {
                if(j < (attempts.size() -1)) {
                    sumOfPerQuizForOld = sumOfPerQuizForOld + ((WordDetail) attempts.get(j)).getPercentage();
                }
                sumOfPerQuiz = sumOfPerQuiz + ((WordDetail) attempts.get(j)).getPercentage();
            }
            float presentPerQuiz = (float) Math.round((sumOfPerQuiz / (double) attempts.size()) * 100.0) / 100.0f;
            if (attempts.size() > 1) {
                double avgOfOldQuizPercentage = (double) Math.round((sumOfPerQuizForOld / (double) (attempts.size() -1)) * 100.0) / 100.0;
                float oldQuizPerc = (float) avgOfOldQuizPercentage / 100.0f;
                // The case rules and weights match layoutScoredBars: the integer parts of the old
                // and present means pick equal, growth or decline.
                if((int) avgOfOldQuizPercentage == (int) presentPerQuiz){

                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    binding.growthText.setText("Growth 0%");
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth 0%", 0,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                    binding.growthArrow.setVisibility(View.INVISIBLE);
                }else if ((int) avgOfOldQuizPercentage < (int) presentPerQuiz){

                    //Old Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    //Present Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.growthBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    //Growth Percentage
                    int growthInt = (int) (presentPerQuiz - avgOfOldQuizPercentage);
                    binding.growthText.setText("Growth " + growthInt + "%");
                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_up_arrow));
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth " + growthInt + "%", 1,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                }else{
                    //Present Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.scoreBar.setLayoutParams(layoutParams);

                    //Old Percentage
                    layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, oldQuizPerc);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.declineBar.setLayoutParams(layoutParams);

                    binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                    //Growth Percentage
                    int growthInt = (int) (avgOfOldQuizPercentage - presentPerQuiz);
                    binding.growthText.setText("Growth " + growthInt + "%");

                    binding.growthArrow.setBackground(ButtonDrawables.getDrawable(this, R.drawable.growth_down_arrow));
                    if (i == attempts.size() - 1) {
                        saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Growth " + growthInt + "%", -1,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                    }
                }
                System.out.println("oldQuizPerc="+oldQuizPerc);
            } else {
                //Present Percentage

                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, presentPerQuiz / 100.0f);
                layoutParams.gravity = Gravity.CENTER;
                binding.scoreBar.setLayoutParams(layoutParams);

                binding.attemptTitle.setText(((WordDetail)attempts.get(i)).getTitle());

                int scoredInt = (int) presentPerQuiz;
                binding.growthText.setText("Scored " + scoredInt + "%");
                // With one record the only pass is also the last, so saving without the index
                // check gives the same result as layoutScoredBars.
                saveGrowth(((WordDetail) attempts.get(attempts.size() - 1)).getId(), "Scored " + scoredInt + "%", 0,((WordDetail) attempts.get(attempts.size() - 1)).getQuizMode());
                binding.growthArrow.setVisibility(View.INVISIBLE);
            }
            System.out.println("presentPerc="+sumOfPerQuiz);
            System.out.println("presentPercQuiz="+presentPerQuiz);
            System.out.println("avgPercOfOld="+sumOfPerQuizForOld);
		}
	}

	// stores the growth text of an attempt and reloads the recent scores
	private void saveGrowth(int id, String growthText, int direction, int quizMode) {
		// The list is read again for the record's mode, so attempts holds the updated growth text
		// and direction that showAttempt displays.
		StockDatabase.getInstance().updateScoreGrowth(id, growthText, direction);
		attempts = StockDatabase.getInstance().getRecentScores(quizMode);
	}
	
	/**
	 * Takes the fraction s over t, rounds it to two decimals and scales it by barScale: 3 of 4
	 * gives 0.75 × 0.85 = 0.6375. An s of 0 with a t of 0 gives 0, because Math.round of NaN is 0.
	 */
	private float barWeight(int s, int t) {
		return (float) (Math.round((s / (double) t) * 100) / 100.0) * barScale;
	}

	/**
	 * bar1 shows right answers and bar2 wrong ones. When both exist, right takes barWeight(right,
	 * total) and wrong the rest of barScale: 6 right and 4 wrong of 10 give 0.51 and 0.34. With no
	 * wrong answers right fills 0.85, with no right answers wrong fills 0.85, and with neither
	 * both are 0.
	 */
	private void renderScoredBars(TextView bar1, TextView bar2, TextView textView, int idx) {
        float score = 0;
		float score1 = 0.0f, score2 = 0.0f;
		if ((score = ((WordDetail) attempts.get(idx)).getRightCount()) > 0) {
			if (((WordDetail) attempts.get(idx)).getWrongCount() > 0) 
				score2 = barWeight(((WordDetail) attempts.get(idx)).getRightCount(), ((WordDetail) attempts.get(idx)).getTotalCount());
			else 
				score2 = barScale;
        }

		if ((score = ((WordDetail) attempts.get(idx)).getWrongCount()) > 0) {
            score1 = barScale - score2;
		} else {
			score1 = 0.0f;
		}

        // Width matches the parent and height is 0, so the weight alone sets each bar's height in
        // its column.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, score2);
        layoutParams.gravity = Gravity.CENTER;
		bar1.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, score1);
        layoutParams.gravity = Gravity.CENTER;
		bar2.setLayoutParams(layoutParams);
        
        // The shared count views end up showing the last column drawn; showAttempt refreshes them
        // on tab taps.
        binding.firstCountText.setText("" + ((WordDetail) attempts.get(idx)).getRightCount());
        binding.wrongCountText.setText("" + ((WordDetail) attempts.get(idx)).getWrongCount());

		textView.setText(((WordDetail) attempts.get(idx)).getTitle());
        
        highlightTab(idx);
	}

	/**
	 * Sizes four stacked parts from the first, second and third attempt counts and the wrong
	 * answers, each as barWeight of the total. It then fills the shared count views and the column
	 * label and highlights the tab.
	 */
	private void renderAttemptBars(TextView bar1, TextView bar2, TextView bar3, TextView bar4, TextView textView, int idx) {

		float s1 = barWeight(((WordDetail) attempts.get(idx)).getFirstAttemptCount(), ((WordDetail) attempts.get(idx)).getTotalCount());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s1);
        layoutParams.gravity= Gravity.CENTER;
		bar1.setLayoutParams(layoutParams);
		
		float s2 = barWeight(((WordDetail) attempts.get(idx)).getSecondAttemptCount(), ((WordDetail) attempts.get(idx)).getTotalCount());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s2);
        layoutParams.gravity= Gravity.CENTER;
		bar2.setLayoutParams(layoutParams);

		float s3 = barWeight(((WordDetail) attempts.get(idx)).getThirdAttemptCount(), ((WordDetail) attempts.get(idx)).getTotalCount());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s3);
        layoutParams.gravity= Gravity.CENTER;
		bar3.setLayoutParams(layoutParams);

		float s4 = barWeight(((WordDetail) attempts.get(idx)).getWrongCount(), ((WordDetail) attempts.get(idx)).getTotalCount());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s4);
        layoutParams.gravity= Gravity.CENTER;
		bar4.setLayoutParams(layoutParams);
        
        binding.firstCountText.setText("" + ((WordDetail) attempts.get(idx)).getFirstAttemptCount());
        binding.secondCountText.setText("" + ((WordDetail) attempts.get(idx)).getSecondAttemptCount());
        binding.thirdCountText.setText("" + ((WordDetail) attempts.get(idx)).getThirdAttemptCount());
        binding.wrongCountText.setText("" + ((WordDetail) attempts.get(idx)).getWrongCount());
        
        highlightTab(idx);
		
		textView.setText("" + ((WordDetail) attempts.get(idx)).getTitle());

		// the remaining weight up to barScale goes to the last non-empty bar
		float sA = barScale - (s1 + s2 + s3 + s4);
		// Rounding can leave the sum short of barScale: counts of 1, 1, 1 and 0 out of 3 give
		// 0.2805 each, a sum of 0.8415, and the 0.0085 left over goes to the third bar because the
		// wrong bar is 0. All zeros send the whole 0.85 to bar1, and a sum above barScale is left
		// as it is.
		if (sA > 0) {
			if (s4 != 0) {
				s4 += sA;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s4);
                layoutParams.gravity= Gravity.CENTER;
				bar4.setLayoutParams(layoutParams);
			} else if (s3 != 0) {
				s3 += sA;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s3);
                layoutParams.gravity= Gravity.CENTER;
				bar3.setLayoutParams(layoutParams);
			} else if (s2 != 0) {
				s2 += sA;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s2);
                layoutParams.gravity= Gravity.CENTER;
				bar2.setLayoutParams(layoutParams);
			} else {
				s1 += sA;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, s1);
                layoutParams.gravity= Gravity.CENTER;
				bar1.setLayoutParams(layoutParams);
			}
		}
	}

    /**
     * Counts back presses toward an in-app review prompt and always closes the screen. A counter
     * of 4 or more resets to 0 and prompts. A counter of 0 prompts only while the first-prompt
     * flag is set, and clears that flag; every other press adds one. After a prompt the counter
     * runs 0, 1, 2, 3, 4 over the next presses, and the fifth press prompts again.
     */
    @Override
    public void onBackPressed() {
        if(NetworkUtils.getRateCounter(this)>=4) {
            NetworkUtils.setRateCounter(this, 0);
            NetworkUtils.setRatePromptShown(this, true);
            SyncState.promptInAppReview(this, "scoreCard");
            System.out.println("Appirater call after 5 times");
        }else if(NetworkUtils.getRateCounter(this)==0) {
            if (NetworkUtils.isFirstRatePrompt(this)) {
                NetworkUtils.setRateCounter(this, 0);
                NetworkUtils.setRatePromptShown(this, true);
                NetworkUtils.setFirstRatePrompt(this, false);
                SyncState.promptInAppReview(this, "scoreCard");
                System.out.println("Appirater call in first times");
            } else {
                NetworkUtils.setRateCounter(this, NetworkUtils.getRateCounter(this) + 1);
                System.out.println("Appirater call add one in call.");
            }
        }else{
            NetworkUtils.setRateCounter(this, NetworkUtils.getRateCounter(this) + 1);
            System.out.println("Appirater call add one in call.");
        }
        finish();
    }

	/**
	 * Opens the premium screen only when a network is available and shows the no-internet toast
	 * otherwise. Setting premiumClickedNow blocks a second tap until onResume.
	 */
	private void onPremiumClick(View view){
		if(premiumClickedNow == false) {
			if (SyncState.isNetworkAvailable(this)) {
				Intent roomPremiumIntent = new Intent(ScoreCardActivity.this, PremiumActivity.class);
				roomPremiumIntent.putExtra("title","Quiz Premium");
				roomPremiumIntent.putExtra("fromPage", "Scorecard Page");
				startActivity(roomPremiumIntent);
				premiumClickedNow = true;
				Analytics.getInstance(this).logEvent("user_action", "premium clicked", "from scorecard");
			} else {
				SyncState.showToastMessage(this, getResources().getString(R.string.no_internet), 1);
			}
		}
	}

	/**
	 * Opens the more-games screen only when isConnectedOrNotify returns true, and sets the same
	 * flag as the premium button.
	 */
	private void onMoreGamesClick(View view){
		if(premiumClickedNow == false) {
			if (SyncState.isConnectedOrNotify(this, true, null)) {
				Analytics.getInstance(this).logEvent("user_action", "More games clicked", "from scorecard");
				startActivity(new Intent(ScoreCardActivity.this, MoreGameActivity.class));
				premiumClickedNow = true;
			}
		}
	}

	/**
	 * Always offers Add all. The incorrect-only row appears only when the distinct favorite count
	 * lies between 1 and one less than the quiz word count: 3 distinct favorites out of 10 words
	 * give two rows, while 0 or 10 give one.
	 */
	private void showAddToEduBankDialog(View view) {
		ArrayList list = new ArrayList();
		list.add("Add all attempts to EduBank");
		if ((uniqueIds(favoriteIds).size() < quizWordIds.size()) && (uniqueIds(favoriteIds).size() > 0)) {
            list.add("Add incorrect attempts to EduBank");
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(ScoreCardActivity.this); 
	    builder.setCancelable(true);
	    TextView myMsg = new TextView(this);
	    myMsg.setText("Add to EduBank");
	    myMsg.setPadding(10, 10, 10, 10);
	    myMsg.setGravity(Gravity.CENTER);
	    myMsg.setBackgroundColor(getResources().getColor(R.color.dialog_title_bg));
	    myMsg.setTextColor(Color.WHITE);
	    myMsg.setTextSize(20);
	    builder.setCustomTitle(myMsg);
	    TextListAdapter textAdapter = new TextListAdapter(ScoreCardActivity.this, list);
	    // The tapped row index goes to onAddChoiceSelected, so the row order here decides which
	    // ids each choice saves.
	    builder.setAdapter(textAdapter, (dialog, which) -> onAddChoiceSelected(dialog, which));
	    AlertDialog alert = builder.show();
	    alert.show();
	}

    /**
     * Row 0 saves every quiz word id and row 1 only favoriteIds; any other index does nothing.
     */
    private void onAddChoiceSelected(DialogInterface dialog, int which){
        switch (which) {
            case 0:
                showFavoritesDialog(quizWordIds);
                break;
            case 1:
                showFavoritesDialog(favoriteIds);
                break;
        }
    }

	/**
	 * Sends a plain-text store link built from this package name through the system chooser, with
	 * a subject made of three string resources. It runs only when sharedClicked is false and
	 * isConnectedOrNotify returns true.
	 */
	private void shareApp(View view){
		if(sharedClicked == false) {
			if (SyncState.isConnectedOrNotify(this, true, null)) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.android_term) + " " + getString(R.string.app_category_name) + getString(R.string.quiz));
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Sharing Options"));
			}
		}
	}

	/**
	 * Posted by onPlayAgainClick to run 1000 ms after a tap, undoing its disable.
	 */
	private void enablePlayAgain(){
		binding.playAgainButton.setEnabled(true);
	}

	/**
	 * The quiz screen that quizName picks, for Play again and for the quiz list of
	 * SelectQuizTypeAndCatActivity. Fill in the blanks and Guess the term with Type2 go to their
	 * single-attempt quiz; any other type goes to the multiple-attempts quiz.
	 */
	static Class<?> quizScreen(Context context, String quizName, String quizType) {
		// Only a case-insensitive match with Type2 counts as single-attempt, so a null quizType
		// picks the multiple-attempts screen, while a null quizName throws at the first
		// comparison. The last four quiz names ignore the type, and a name with no match returns
		// null.
		boolean singleAttempt = context.getString(R.string.Type2).equalsIgnoreCase(quizType);
		if (quizName.equalsIgnoreCase(context.getString(R.string.fill_in_blanks))) {
			return singleAttempt ? FillTheBlankQuizActivity.class : FillTheBlankMultipleAttemptsQuizActivity.class;
		} else if (quizName.equalsIgnoreCase(context.getString(R.string.multiple_choice_questions))) {
			return singleAttempt ? GuessTheTermQuiz.class : GuessTheTermMultipleAttemptsQuizActivity.class;
		} else if (quizName.equalsIgnoreCase(context.getString(R.string.name_image))) {
			return IdentifyNameFromImageQuizActivity.class;
		} else if (quizName.equalsIgnoreCase(context.getString(R.string.odd_one_out))) {
			return OddOneOutQuizActivity.class;
		} else if (quizName.equalsIgnoreCase(context.getString(R.string.flag_quiz))) {
			return FlagQuizActivity.class;
		} else if (quizName.equalsIgnoreCase(context.getString(R.string.feature_quiz_title))) {
			return FeatureQuizActivity.class;
		}
		return null;
	}

	/**
	 * Disables the button for one second against repeat taps, then starts the chosen quiz with the
	 * same words, question count, categories and sound setting, and finishes this screen.
	 */
	private void onPlayAgainClick(View view){
		binding.playAgainButton.setEnabled(false);
		new Handler().postDelayed(()->enablePlayAgain(),1000);
		Analytics.getInstance(ScoreCardActivity.this).logEvent (
				"PlayAgain Clicked");
		Intent resetIntent = new Intent(ScoreCardActivity.this, quizScreen(this, quizName, quizType));
		resetIntent.putIntegerArrayListExtra("quizwordsid",
				quizWordIds);
		resetIntent.putExtra("number_of_qus", numberOfQuestions);
		// playagain rises by one per replay and wraps after 3: a missing value or 0 gives 1, and 3
		// gives 1 again, so it cycles 1, 2, 3.
		if((getIntent().getIntExtra("playagain",0)+1) >3 ){
			resetIntent.putExtra("playagain",1);
		}else{
			resetIntent.putExtra("playagain",(getIntent().getIntExtra("playagain",0)+1));
		}
		resetIntent.putExtra("quizName",quizName);
		// quizType is forwarded from the intent and holds the same value as the quizType field.
		resetIntent.putExtra("quizType",getIntent().getStringExtra("quizType"));
		resetIntent.putStringArrayListExtra("selCatNames",getIntent().getStringArrayListExtra("selCatNames"));
		resetIntent.putIntegerArrayListExtra("selCatIds", getIntent().getIntegerArrayListExtra("selCatIds"));
		resetIntent.putExtra("sound",getIntent().getBooleanExtra("sound",false));
		startActivity(resetIntent);
		finish();
	}

}
