/*
 * Runs a timed multiple-choice quiz: a definition is shown and the player picks the matching term
 * from four options, with up to three tries per question. onCreate reads the word ids and question
 * count from the launching Intent, shuffles them, and hands control to showNextQuestionOrResult.
 * That method either calls showQuestion or, once remeaingQ reaches -1, saves a score card and
 * opens ScoreCardActivity, or offers a replay when every question was skipped. Each question
 * starts a one-second Timer whose ticks run onTimerTick on the UI thread. An option tap, Skip or a
 * timeout decrements remeaingQ and calls showNextQuestionOrResult again after 500 ms. Pause, back
 * and resume share the paused flag and the enabledBeforePause snapshot.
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
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.analytics.SoundPlayer;
import app.binding.FeatureQuizBinding;
import app.callback.ClickActionView;
import app.prefs.NetworkUtils;
import app.res.AttrIds;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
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

public class GuessTheTermMultipleAttemptsQuizActivity extends  ActionBarImplementation implements ClickActionView {
	/**
	 * Set by onPause, pauseQuiz and the back key, and cleared by resumeQuiz or a second back
	 * press. While it is true, timer ticks are dropped, so the countdown freezes. onResume never
	 * clears it, so after leaving and returning the quiz stays frozen until the player resumes.
	 */
	private boolean paused;

	/**
	 * Wrong taps on the current question. It is reset for each new question and after a correct
	 * answer, and incrementScore and recordAttemptCount read it to pick the try tier.
	 */
	private int wrongAttempts=0;
	/**
	 * The third wrong tap ends the question. With four options that leaves only the correct one,
	 * so it is revealed and the word is counted as missed.
	 */
	private int maxAttempts=3;
	/**
	 * Questions answered correctly on the first, second and third try. These are never reset
	 * between questions and are saved with the score card.
	 */
	private int attempt1StreakCount=0, attempt2StreakCount=0, attempt3StreakCount=0;
	/**
	 * Sum of marks over the session; at the end it is divided by totalequestions to give the
	 * average percentage.
	 */
	private double scoreForThisSession = 0;
	/**
	 * Marks for a correct answer after 0, 1 or 2 wrong taps; a question ended by skip, timeout or
	 * three wrong taps earns nothing.
	 */
	private double attempt1Marks=100, attempt2Marks=66.66, attempt3Marks=33.33;


	/**
	 * Gets the id of each question ended by Skip, a timeout or the last wrong try. Its size is the
	 * not-learned count saved with the score card, and it is passed to ScoreCardActivity.
	 */
	private ArrayList<Integer> favoritesId;
	private SoundPlayer sp;
	private FeatureQuizBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		// When SplashActivity.launchState is 0, the activity hands off to the splash screen and
		// finishes before any view or data is set up.
		if(SplashActivity.launchState == 0)
		{
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_guess_the_term_quiz);
		// Kept in layout order, so index i matches correctBtn and the first..fourth option click
		// handlers.
		tv_options_init=new TextView[]{binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour};

		setupActionBar(getString(StringIds2.guess_the_term_title), null, null, true);
		binding.btnSound.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.sound_on));
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_enabled));
		binding.tvTimer.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.timer_background));
		binding.btnPause.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.pause_button));
		binding.btnResume.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.resume_button));
		isHomeScreen = false;
		try {
			Analytics.getInstance(this).logScreen("Guess the term Quiz View");
		} catch (Exception e) {

			e.printStackTrace();

		}
		binding.tvDefinition.setMovementMethod(new ScrollingMovementMethod());

		tv_options = new TextView[4];

		applyThemeColor(this, StringIds.activity_root);

		Intent i = getIntent();
//Get Data From Previous Activity
		quizwordsId = i.getIntegerArrayListExtra("quizwordsid");
		remeaingQ = i.getIntExtra("number_of_qus", 1);
		sItems = i.getStringArrayListExtra("selCatNames");
		quizName = i.getStringExtra("quizName");
		if (quizName == null){
			quizName = "";
		}
		favoritesId = new ArrayList<>();

		candidateWords = new ArrayList<>();
		//All words in the selected categories are candidate words
		candidateWords = WordStore.getInstance().getRandomDistinctEntityIds(sItems);

		for (int j = 0; j < tv_options_init.length; j++) {
			tv_options[j] = tv_options_init[j];
			tv_options[j].setMovementMethod(new ScrollingMovementMethod());

			tv_options[j].setTextColor(this.getResources().getColor(ColorIds.option_text));
			tv_options[j].setBackgroundResource(DrawableIds.option_default);

		}

		sp = new SoundPlayer(GuessTheTermMultipleAttemptsQuizActivity.this);
		// Reset the remaining questions if the card set size is smaller than the card requested
		if(quizwordsId.size() < remeaingQ) {
			remeaingQ = quizwordsId.size();
		}
		binding.tvTotalQuestions.setText("" + remeaingQ);
		Collections.shuffle(quizwordsId);
		totalequestions = remeaingQ;

		// From here remeaingQ doubles as the index into quizwordsId of the current question,
		// counting down from the last index to 0, and -1 means the quiz is over. An empty list
		// gives a total of 0 and an index of -1. The first call then goes straight to the end, and
		// because skippedCount also equals 0, it shows the all-skipped dialog.
		remeaingQ = totalequestions - 1;
		showNextQuestionOrResult();
		binding.btnResume.setOnClickListener(v -> resumeQuiz(v));
		// The sound preference is read only here; toggleSound changes the in-memory flag
		// afterwards.
		sound = NetworkUtils.isSoundEnabled(GuessTheTermMultipleAttemptsQuizActivity.this);
		if(sound)
		{
			binding.btnSound.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.sound_on));
			sp.play(AttrIds.quiz_start);
		}
		else{
			binding.btnSound.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.sound_off));
		}
		binding.btnSound.setOnClickListener(v -> toggleSound(v));

		binding.btnPause.setOnClickListener(v -> pauseQuiz(v));

	}

	@Override
	public void onPause(){
		super.onPause();
		paused=true;
	}

	@Override
	public void onResume(){
		// skip_onresume starts true, so the onResume that follows creation does not pause the
		// quiz. Every later resume shows the pause screen and locks the controls until the player
		// taps resume.
		if(skip_onresume){
			skip_onresume = false;
		} else {
			binding.pauseOverlay.setVisibility(View.VISIBLE);
			binding.pauseLayout.setVisibility(View.VISIBLE);
			disableOptions();
		}
		super.onResume();
	}

	/**
	 * The end branch runs only at exactly -1. Any value below that just stops the timer, and any
	 * value of 0 or more shows the question at that index.
	 */
	private void showNextQuestionOrResult() {
		if (isFinishing() || isDestroyed()) {
			return;
		}
		//wrongAttempts will be set to 0 again for the next card. the streak values will not be cleared.
		wrongAttempts = 0;
		if (remeaingQ == -1) {
			// No more questions to show
			for (int i = 0; i < 4; i++) {
				tv_options[i].setClickable(false);
			}
			binding.btnSkip.setClickable(false);
			binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
			if (t != null) {
				t.cancel();
			}
			// Every question was skipped, so no score is saved. Instead a dialog offers to restart
			// with the same words and settings or to close.
			if (skippedCount == totalequestions ) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(GuessTheTermMultipleAttemptsQuizActivity.this);
				alertDialog.setCancelable(false);
				TextView title = new TextView(this);
				title.setText(StringIds2.all_skipped_title);
				title.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
				title.setPadding(10, 10, 10, 10);
				title.setGravity(Gravity.CENTER);
				title.setTextColor(Color.WHITE);
				title.setTextSize(20);
				alertDialog.setCustomTitle(title);
				String msg = getString(StringIds2.all_skipped_message);
				alertDialog.setMessage(msg);
				alertDialog.setInverseBackgroundForced(true);
				alertDialog.setPositiveButton("Play Again", (dialog, whichButton) -> {

					// The replay starts a new instance of this activity with the current, already
					// shuffled word list, and this instance finishes.
					final Intent intent = new Intent(GuessTheTermMultipleAttemptsQuizActivity.this, GuessTheTermMultipleAttemptsQuizActivity.class);
					intent.putIntegerArrayListExtra("quizwordsid", quizwordsId);
					intent.putExtra("number_of_qus", totalequestions);
					intent.putExtra("quizName", quizName);
					intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
					intent.putStringArrayListExtra("selCatNames", sItems);
					startActivity(intent);
					finish();
				});

				alertDialog.setNegativeButton("Cancel", (dialog, whichButton) -> {
					dialog.dismiss();
					finish();
				});


				// The buttons and message view are looked up after show(), since the dialog has
				// built its views only then. Clearing the transformation method shows the labels
				// as written, without the default capitals.
				Dialog dialog = alertDialog.show();
				Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
				positiveButton.setTransformationMethod(null);
				Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
				negativeButton.setTransformationMethod(null);

				TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);


				dialog.show();

			} else {
				ScoreCardActivity.progressDialog = ProgressDialog.show(this, null, getString(StringIds2.please_wait), true);
				ScoreCardActivity.progressDialog.setCancelable(false);
				ScoreCardActivity.progressDialog.show();
				GuessTheTermMultipleAttemptsQuizActivity interf = new GuessTheTermMultipleAttemptsQuizActivity();
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());
				SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
				String formattedDate = df.format(c.getTime());
				// Example: 10 questions with 3 missed gives learned = 7. The saved missed count,
				// totalequestions - learned, is then 3.
				int learned = totalequestions - favoritesId.size();
				// Average marks per question rounded to two decimals. Example: 3 questions scoring
				// 100, 66.66 and 0 gives 166.66 / 3 = 55.553…, × 100 = 5555.3, rounded to 5555, /
				// 100 = 55.55. Data is then 0.5555, the fraction used to scale the bar.
				double percentage = ((double) Math.round((scoreForThisSession / (double) totalequestions) * 100)) / 100.0;
				double Data = percentage / 100;
				System.out.println(Data);

				// The progress dialog shown above is stored in ScoreCardActivity's static field,
				// and onClick here dismisses it when that callback fires.
				StockDatabase.getInstance().insertScoreCard(formattedDate, attempt1StreakCount, attempt2StreakCount,attempt3StreakCount, (totalequestions - learned), learned, totalequestions, (ScoreCardActivity.barScale * Data), percentage, 1);

				Intent intent = new Intent(GuessTheTermMultipleAttemptsQuizActivity.this, ScoreCardActivity.class);
				intent.putExtra("number_of_qus", totalequestions);
				intent.putExtra("skipped", skippedCount);
				intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
				intent.putExtra("quizName", quizName);
				intent.putIntegerArrayListExtra("quizwordsid", quizwordsId);
				intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
				intent.putIntegerArrayListExtra("favoritesId", favoritesId);
				intent.putStringArrayListExtra("selCatNames", sItems);
				intent.putExtra("interface", interf);
				finish();
				startActivity(intent);
			}
		} else if (remeaingQ >= 0) {

			binding.btnSkip.setEnabled(true);
			binding.btnSkip.setVisibility(View.VISIBLE);
			binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_enabled));
			showQuestion();

		}else {//Past the last question, just stop the countdown
			t.cancel();
		}
	}

	/**
	 * Fills the definition and the four options for quizwordsId[remeaingQ], then restarts the
	 * 40-second countdown.
	 */
	private void showQuestion() {

		//Randomly sort candidate word IDs

		Collections.shuffle(candidateWords);
		// Example: a total of 10 with remeaingQ 9 shows question 1, and remeaingQ 0 shows question
		// 10.
		answeredQuestions = totalequestions - remeaingQ;
		binding.tvQuestionNumber.setText(Integer.toString(answeredQuestions));

		for (int i = 0; i < tv_options_init.length; i++) {
			tv_options[i].setBackgroundResource(DrawableIds.option_default);

		}

		//Get the random place to allot the correct term
		correctBtn = r.nextInt(4);
		String correctTerm = WordStore.getInstance().getEntityName(quizwordsId.get(remeaingQ));


		binding.tvDefinition.scrollTo(0, 0);
		int p=0;
		String fullSentences=WordStore.getInstance().getEntityDefinition(quizwordsId.get(remeaingQ));
		ArrayList<String> splitWords=splitSentences(fullSentences);

		// Sentences are appended while the text so far is under 140 characters, so the result can
		// run past 140. Example: sentences of 100, 60 and 30 characters give 100 + 1 + 60 = 161
		// characters, and the third is dropped.
		String selectedSentence=splitWords.get(0);
		for (int i=1;i<splitWords.size();i++){
			if((selectedSentence.length()<140))
			{
				selectedSentence=selectedSentence+" "+splitWords.get(i);
			}

		}
		selectedSentence=selectedSentence.trim();
		binding.tvDefinition.setText(selectedSentence);

		//p=0 at beginning. p will act as a counter pointing the current place to allot another term

		for (int i = 0; i < 4; i++) {
			if (i == correctBtn) {
				//If i equals the correct choice, set the text as the correct word. correctBtn is never > 3. correct word is always on correctBtn
				tv_options[i].setText(correctTerm);
			} else if(!candidateWords.get(p).equals(quizwordsId.get(remeaingQ))) {
				//If the candidate word is not the correct word, use it
				tv_options[i].setText(WordStore.getInstance().getEntityName(((int) candidateWords.get(p))));
				p++;
			}
			else {//else get the next on the list
				tv_options[i].setText(WordStore.getInstance().getEntityName(((int) candidateWords.get(p + 1))));
				p = p + 2;
			}
		}

		if (t != null) {
			t.cancel();
		}

		// The first tick comes after 500 ms and then one every second, each posted to the UI
		// thread, so option taps and ticks never run at once. Cancelling the previous Timer first
		// keeps only one countdown alive.
		count = 40;
		t = new Timer();
		t.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (!paused) {
					GuessTheTermMultipleAttemptsQuizActivity.this.runOnUiThread(() -> onTimerTick());
				}
			}
		}, 500, 1000);
		//Enable the alternatives
		enabledBeforePause = null;
		for (int i = 0; i < 4; i++) {
			tv_options[i].setEnabled(true);
			tv_options[i].scrollTo(0, 0);
		}

	}

	//Split a definition into sentences
	private ArrayList<String> splitSentences(String fullSentences) {
		ArrayList<String> wordArray = new ArrayList<>();
		while (true) {
			int c;
			c = fullSentences.indexOf(". ");
			if (c!= -1) {
				wordArray.add(fullSentences.substring(0, c + 1).trim());
				fullSentences=fullSentences.substring(c+2).trim();
			}
			else {
				wordArray.add(fullSentences.substring(0).trim());
			}

			if (c==-1)
				break;
		}
		return wordArray;
	}

	//Back resumes a paused quiz; otherwise it pauses and asks whether to exit
	@Override
	public void onBackPressed() {
		// Back while paused resumes the quiz. Otherwise it freezes the quiz behind the overlay,
		// without the pause panel, and asks whether to exit. Answering No then resumes through the
		// resume button.
		if (paused) {
			paused = false;
			enableOptions();
			binding.pauseOverlay.setVisibility(View.INVISIBLE);
			binding.pauseLayout.setVisibility(View.INVISIBLE);
		} else {
			paused = true;
			disableOptions();
			binding.pauseOverlay.setVisibility(View.VISIBLE);
			showExitDialog();
		}

	}

	/**
	 * Restores each control from the snapshot taken by disableOptions. Index 4 holds Skip, and a
	 * null snapshot means every option and Skip are enabled. The snapshot is cleared so that the
	 * next pause records fresh states.
	 */
	void enableOptions() {
		for (int j = 0; j < tv_options.length; j++)
			tv_options[j].setEnabled(enabledBeforePause == null || enabledBeforePause[j]);
		boolean skipEnabled = enabledBeforePause == null || enabledBeforePause[tv_options.length];
		enabledBeforePause = null;
		binding.btnSkip.setEnabled(skipEnabled);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, skipEnabled ? DrawableIds.skip_enabled : DrawableIds.skip_disabled));
		binding.btnSound.setEnabled(true);
		binding.btnPause.setEnabled(true);
	}

	void disableOptions() {
		// The snapshot is taken only when none exists. A second disable while already paused, such
		// as onResume after pauseQuiz, must not overwrite the real states with all-false. Example:
		// after one wrong tap on option 2 it holds [true, true, false, true, false].
		if (enabledBeforePause == null) {
			enabledBeforePause = new boolean[tv_options.length + 1];
			for (int j = 0; j < tv_options.length; j++)
				enabledBeforePause[j] = tv_options[j].isEnabled();
			enabledBeforePause[tv_options.length] = binding.btnSkip.isEnabled();
		}
		for (int j = 0; j < tv_options.length; j++)
			tv_options[j].setEnabled(false);
		binding.btnSkip.setEnabled(false);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		binding.btnSound.setEnabled(false);
		binding.btnPause.setEnabled(false);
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
		// Stops the timer so that no tick touches views after the activity is gone.
		if (t != null) {
			t.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick() {
		if (!isFinishing() && ScoreCardActivity.progressDialog != null && ScoreCardActivity.progressDialog.isShowing()) {
			ScoreCardActivity.progressDialog.dismiss();
		}

	}

	private void incrementScore(){
		// Must run before wrongAttempts is reset, because it reads the tries used on this
		// question. Any count above 2 adds nothing.
		switch(wrongAttempts){
			case 0:
				scoreForThisSession+=attempt1Marks;
				break;
			case 1:
				scoreForThisSession+=attempt2Marks;
				break;
			case 2:
				scoreForThisSession+=attempt3Marks;
				break;
		}
	}

	private void showHintTipOnce() {
		// Checked before wrongAttempts is incremented, so the hint can appear only on the first
		// wrong tap of a question. It is then turned off in the preferences so that it shows once.
		if (NetworkUtils.shouldShowHint(GuessTheTermMultipleAttemptsQuizActivity.this) && wrongAttempts==0) {
			Toast toast = Toast.makeText(GuessTheTermMultipleAttemptsQuizActivity.this, getString(StringIds2.multiple_attempts_hint), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			NetworkUtils.setShowHint(GuessTheTermMultipleAttemptsQuizActivity.this, false);
		}
	}

	private TextView[] tv_options_init, tv_options;

	private int answeredQuestions = 0, skippedCount = 0, correctBtn = -1;
	private int count = 40;
	private Timer t;
	private int remeaingQ = 0, totalequestions = 0;
	private Random r = new Random();
	private ArrayList<Integer> quizwordsId, candidateWords;
	private ArrayList<String> sItems;
	private String quizName;

	/**
	 * True until the first onResume has run; see onResume.
	 */
	private boolean skip_onresume = true;
	private boolean sound = false;
	/**
	 * States of the four options and Skip saved at pause time, or null when nothing is saved.
	 */
	private boolean[] enabledBeforePause;


	/**
	 * Counts as a skip and a missed word, but the correct answer is not highlighted. skippedCount
	 * is compared with the total at the end to detect an all-skipped quiz.
	 */
	private void onSkipClicked(View v) {
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		binding.btnSkip.setEnabled(false);
		skippedCount = skippedCount + 1;
		for (int i = 0; i < tv_options.length; i++) {
			tv_options[i].setEnabled(false);
		}
		favoritesId.add(quizwordsId.get(remeaingQ));
		//Display the answer for 500ms then show a new question, if there is
		t.cancel();
		remeaingQ = remeaingQ - 1;
		new Handler().postDelayed(() -> {
			t.cancel();
			showNextQuestionOrResult();
		}, 500);

	}





	/**
	 * Any tap disables Skip, so an attempted question can no longer be skipped. A wrong tap
	 * disables only that option and leaves the countdown running. A correct tap or the last wrong
	 * try stops the timer and moves on after 500 ms.
	 */
	private void onFourthOptionClicked(View v) {
		binding.btnSkip.setEnabled(false);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		if (correctBtn == 3) {
			for (int i = 0; i < tv_options.length; i++) {
				tv_options[i].setEnabled(false);
			}
			t.cancel();
			// recordAttemptCount and incrementScore both read wrongAttempts, so they must run
			// before it is reset to 0.
			recordAttemptCount();
			incrementScore();
			wrongAttempts=0;
			tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
			if (sound) {
				sp.play(AttrIds.correct);
			}
			remeaingQ = remeaingQ - 1;
			//Display the answer for 500ms then show a new question, if there is
			new Handler().postDelayed(() -> proceedAfterOption3Correct(),500);
			return;
		} else {
			tv_options[3].setBackgroundResource(DrawableIds.option_wrong);
			if (sound) {
				sp.play(AttrIds.wrong);
			}
			tv_options[3].setEnabled(false);
			showHintTipOnce();
			wrongAttempts++;
			// Example: wrong taps on three options reach 3, so the correct option is revealed and
			// the word is added to favoritesId with no marks.
			if (wrongAttempts == maxAttempts) {
				t.cancel();
				tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
				for (int i = 0; i < tv_options.length; i++) {
					tv_options[i].setEnabled(false);
				}
				favoritesId.add(quizwordsId.get(remeaingQ));
				remeaingQ = remeaingQ - 1;
				//Display the answer for 500ms then show a new question, if there is
				new Handler().postDelayed(() -> proceedAfterOption3Exhausted(),500);
				return;
			}
		}
	}

	private void proceedAfterOption3Exhausted() {
		showNextQuestionOrResult();
	}

	private void proceedAfterOption3Correct() {
		showNextQuestionOrResult();
	}

	/**
	 * Same flow as onFourthOptionClicked, for the option at index 2.
	 */
	private void onThirdOptionClicked(View v) {
		binding.btnSkip.setEnabled(false);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		if (correctBtn == 2) {
			for (int i = 0; i < tv_options.length; i++) {
				tv_options[i].setEnabled(false);
			}
			t.cancel();
			recordAttemptCount();
			incrementScore();
			wrongAttempts=0;
			tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
			if (sound) {
				sp.play(AttrIds.correct);
			}
			remeaingQ = remeaingQ - 1;
			//Display the answer for 500ms then show a new question, if there is
			new Handler().postDelayed(() -> proceedAfterOption2Correct(),500);
			return;
		} else {
			tv_options[2].setBackgroundResource(DrawableIds.option_wrong);
			if (sound) {
				sp.play(AttrIds.wrong);
			}
			showHintTipOnce();
			tv_options[2].setEnabled(false);
			wrongAttempts++;
			if (wrongAttempts == maxAttempts) {
				t.cancel();
				tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
				for (int i = 0; i < tv_options.length; i++) {
					tv_options[i].setEnabled(false);
				}
				favoritesId.add(quizwordsId.get(remeaingQ));
				remeaingQ = remeaingQ - 1;
				//Display the answer for 500ms then show a new question, if there is
				new Handler().postDelayed(() -> proceedAfterOption2Exhausted(),500);
				return;
			}
		}
	}

	private void proceedAfterOption2Correct() {
		showNextQuestionOrResult();
	}

	private void proceedAfterOption2Exhausted() {
		showNextQuestionOrResult();
	}

	/**
	 * Same flow as onFourthOptionClicked, for the option at index 1.
	 */
	private void onSecondOptionClicked(View v) {
		binding.btnSkip.setEnabled(false);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		if (correctBtn == 1) {
			for (int i = 0; i < tv_options.length; i++) {
				tv_options[i].setEnabled(false);
			}
			t.cancel();
			recordAttemptCount();
			incrementScore();
			wrongAttempts=0;
			tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
			if (sound) {
				sp.play(AttrIds.correct);
			}
			remeaingQ = remeaingQ - 1;
			//Display the answer for 500ms then show a new question, if there is
			new Handler().postDelayed(() -> proceedAfterOption1Correct(),500);
			return;
		} else {
			tv_options[1].setBackgroundResource(DrawableIds.option_wrong);
			if (sound) {
				sp.play(AttrIds.wrong);
			}
			tv_options[1].setEnabled(false);
			showHintTipOnce();
			wrongAttempts++;
			if (wrongAttempts == maxAttempts) {
				t.cancel();
				tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
				for (int i = 0; i < tv_options.length; i++) {
					tv_options[i].setEnabled(false);
				}
				favoritesId.add(quizwordsId.get(remeaingQ));
				remeaingQ = remeaingQ - 1;
				//Display the answer for 500ms then show a new question, if there is
				new Handler().postDelayed(() -> proceedAfterOption1Exhausted(),500);
				return;
			}
		}
	}

	private void proceedAfterOption1Exhausted() {
		showNextQuestionOrResult();
	}

	private void proceedAfterOption1Correct() {
		showNextQuestionOrResult();
	}

	/**
	 * Same flow as onFourthOptionClicked, for the option at index 0.
	 */
	private void onFirstOptionClicked(View v) {
		binding.btnSkip.setEnabled(false);
		binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
		if (correctBtn == 0) {
			for (int i = 0; i < tv_options.length; i++) {
				tv_options[i].setEnabled(false);
			}
			t.cancel();
			recordAttemptCount();
			incrementScore();
			wrongAttempts=0;
			tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
			if (sound) {
				sp.play(AttrIds.correct);
			}
			remeaingQ = remeaingQ - 1;
			//Display the answer for 500ms then show a new question, if there is
			new Handler().postDelayed(() -> proceedAfterOption0Correct(),500);
			return;
		} else {
			tv_options[0].setBackgroundResource(DrawableIds.option_wrong);
			tv_options[0].setEnabled(false);
			if (sound) {
				sp.play(AttrIds.wrong);
			}
			showHintTipOnce();
			wrongAttempts++;
			if (wrongAttempts == maxAttempts) {
				t.cancel();
				tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
				for (int i = 0; i < tv_options.length; i++) {
					tv_options[i].setEnabled(false);
				}
				favoritesId.add(quizwordsId.get(remeaingQ));
				remeaingQ = remeaingQ - 1;
				//Display the answer for 500ms then show a new question, if there is
				new Handler().postDelayed(() -> proceedAfterOption0Exhausted(),500);
				return;
			}
		}
	}

	private void proceedAfterOption0Correct() {
		showNextQuestionOrResult();
	}

	private void proceedAfterOption0Exhausted() {
		showNextQuestionOrResult();
	}

	/**
	 * Bumps the counter for the try on which the question was answered: 0 wrong taps means the
	 * first try. Any count above 2 changes nothing.
	 */
	private void recordAttemptCount(){
		switch (wrongAttempts){
			case 0:
				attempt1StreakCount++;
				break;
			case 1:
				attempt2StreakCount++;
				break;
			case 2:
				attempt3StreakCount++;
				break;
		}
	}

	//Countdown tick, run on the UI thread every second
	private void onTimerTick(){
		// The countdown reached 0. This ends the question like a third wrong try: the answer is
		// revealed and the word is marked missed, but skippedCount does not change.
		if (count <= 0){
			//Time's up. Alloted time run out. Deactivate the Skip button, disable all alternatives, highlight the correct answer and add the word to review list
			count = 0;
			binding.btnSkip.setEnabled(false);
			binding.btnSkip.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.skip_disabled));
			for (int i = 0; i < tv_options.length; i++) {
				tv_options[i].setEnabled(false);
			}
			tv_options[correctBtn].setBackgroundResource(DrawableIds.option_correct);
			favoritesId.add(quizwordsId.get(remeaingQ));
			t.cancel();
			remeaingQ = remeaingQ - 1;
			//Display the answer for 500ms then show a new question, if there is
			new Handler().postDelayed(() -> proceedAfterTimeout(), 500);

		}
		else {
			// Shows the value and then decrements it, so the display runs 40 down to 1 and the
			// following tick times out. The tick sound plays on the ticks that show 5 through 1.
			binding.tvTimer.setText("" + count);
			count = count - 1;
			if (count < 5) {
				//For the last 5 seconds, play sound effect when the time is ticking
				if (sound) {
					sp.play(AttrIds.tick);
				}
			}
		}
		// Click handlers are attached on every tick. Options and Skip therefore respond only from
		// the first tick, 500 ms after a question is shown.
		tv_options[0].setOnClickListener(this::onFirstOptionClicked);
		tv_options[1].setOnClickListener(this::onSecondOptionClicked);
		tv_options[2].setOnClickListener(this::onThirdOptionClicked);
		tv_options[3].setOnClickListener(this::onFourthOptionClicked);
		binding.btnSkip.setOnClickListener(this::onSkipClicked);
	}

	private void proceedAfterTimeout() {
		showNextQuestionOrResult();
	}

	//Pause the countdown
	private void pauseQuiz(View v) {

		// Snapshots and locks the controls before paused is set, so resumeQuiz can restore exactly
		// what was enabled.
		disableOptions();
		binding.pauseOverlay.setVisibility(View.VISIBLE);
		binding.pauseLayout.setVisibility(View.VISIBLE);
		paused = true;
	}

	//Sound on/off toggle
	private void toggleSound(View v) {
		// Changes only this session's flag; the stored preference read in onCreate is left as it
		// is.
		if (sound) {
			binding.btnSound.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.sound_off));
			sound = false;
		} else {
			binding.btnSound.setBackground(AppCompatResources.getDrawable(GuessTheTermMultipleAttemptsQuizActivity.this, DrawableIds.sound_on));
			sound = true;
		}
	}

	/**
	 * Shares the restore path with the back key: the controls come back from the snapshot, the
	 * overlay is hidden and ticks count again.
	 */
	private void resumeQuiz(View v) {
		enableOptions();
		binding.pauseOverlay.setVisibility(View.INVISIBLE);
		binding.pauseLayout.setVisibility(View.INVISIBLE);
		paused = false;
	}

	/**
	 * Cancellation is turned off, so only Yes or No closes the dialog, and the quiz stays paused
	 * until then.
	 */
	private void showExitDialog() {
		android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(GuessTheTermMultipleAttemptsQuizActivity.this);
		TextView title = new TextView(this);
		title.setText(StringIds2.exit_quiz_title);
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		alertDialog.setCustomTitle(title);
		String msg = getString(StringIds2.exit_quiz_message);
		alertDialog.setMessage(msg);
		alertDialog.setCancelable(false);
		alertDialog.setPositiveButton("Yes", (dialog, whichButton) -> exitQuizConfirmed(dialog, whichButton));

		alertDialog.setNegativeButton("No", (dialog, whichButton) -> resumeFromExitCancel(dialog, whichButton));

		Dialog dialog = alertDialog.show();
		Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
		positiveButton.setTransformationMethod(null);
		Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
		negativeButton.setTransformationMethod(null);

		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);

		dialog.show();
	}

	private void resumeFromExitCancel(DialogInterface dialog, int whichButton) {

			dialog.dismiss();
			// Goes through the resume button's listener, so resumeQuiz restores the controls and
			// clears paused.
			binding.btnResume.performClick();
	}

	private void exitQuizConfirmed(DialogInterface dialog, int whichButton) {
			// Finishes without saving a score card; the timer is cancelled in onDestroy.
			dialog.dismiss();
			finish();
	}
}
