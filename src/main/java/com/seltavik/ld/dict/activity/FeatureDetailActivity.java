/*
 * Shows one term from a list of term ids passed in the launching intent, filling an expandable
 * list with that term's non-null title/description pairs from WordStore plus an optional image,
 * with previous and next buttons to step through the ids. Two speech modes share the TextToSpeech
 * engine and the segmentIndex cursor: the audio toggle reads the current term once, segment by
 * segment, while auto play reads every remaining term in turn, calling showTerm when a term's
 * segments run out. Both modes poll on a Handler every 800 ms and queue the next segment only once
 * the engine has gone quiet. The engine is created 10 ms after onCreate, and ttsReady blocks both
 * modes until its init callback succeeds. Pausing stops speech, cancels both polling loops and
 * returns the controls to idle.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.adapters.FeatureExpandableAdapter;
import app.analytics.Analytics;
import binding.FeatureDetailBinding;
import app.callback2.ToggleListener;
import app.util.WordStore;
import app.util.SyncState;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.Locale;

public class FeatureDetailActivity extends ActionBarImplementation implements ToggleListener {

	private boolean isPremiumUser;
	private FeatureDetailBinding binding;
	private Handler audioHandler;
	private TextToSpeech tts;
	/**
	 * Ids of the terms this screen pages through; termPosition indexes into this list.
	 */
	private ArrayList<Integer> termIds;
	private int termPosition;
	private String dbImagePath;
	private String termText;
	private String title;
	private String imageUrl;
	/**
	 * Index of the next title/description pair to speak; speakNextSegment advances it, and
	 * showTerm and the start of each speech mode reset it to 0.
	 */
	private int segmentIndex;
	private Handler autoPlayHandler;
	private Runnable audioRunnable;
	private Handler initHandler;
	/**
	 * After showTerm this holds exactly one description per entry in titles, in the same order.
	 */
	private ArrayList descriptions;
	StringBuilder speechBuffer = null;
	private ArrayList titles;
	private int unusedCount = 0;
	private int unusedTotal = 0;
	/**
	 * Set by both speech modes; when true, showTerm also queues speech for the term it loads.
	 */
	private boolean isAutoPlaying = false;
	private boolean wasPaused = false;
	private Runnable autoPlayRunnable;
	/**
	 * Stays false until the engine's init callback reports success, so early clicks on either
	 * speech button do nothing.
	 */
	private boolean ttsReady = false;
	private ArrayList unusedList = new ArrayList();
	private boolean wasResumed = false;
	private boolean firstLoad = true;
	private boolean imageLoading = false;
	private Runnable initRunnable;
	private String unusedText = null;
	private String dataSetName = null;

	/**
	 * Steps back one term; at position 0 it does nothing.
	 */
	private void goPrevious(View view){
		if (termPosition <= 0)
			return;
		termPosition--;
		updateNavButtons();
		showTerm(termPosition);
	}

	/**
	 * Ends auto play at once: flushes queued speech, cancels the polling runnable and restores the
	 * buttons. updateControls runs last so enablement matches the position, e.g. at position 0 it
	 * disables previous again after it was enabled above.
	 */
	private void stopAutoPlay(View view){
		getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		isAutoPlaying = false;
		tts.stop();
		binding.stopAutoPlayButton.setVisibility(View.INVISIBLE);
		binding.autoPlayButton.setVisibility(View.VISIBLE);
		binding.autoPlayButton.setEnabled(true);
		autoPlayHandler.removeCallbacks(autoPlayRunnable);
		binding.audioToggle.setBackground(AppCompatResources.getDrawable(this, DrawableIds.audioIdle));
		binding.audioToggle.setEnabled(true);
		binding.previousButton.setEnabled(true);
		binding.nextButton.setEnabled(true);
		updateControls();
	}

	/**
	 * Runs once the engine finishes its asynchronous setup; any status other than ERROR selects US
	 * English and marks the engine ready.
	 */
	private void onTtsInit(int status) {
		if (status != TextToSpeech.ERROR) {
			tts.setLanguage(Locale.US);
			ttsReady = true;
		}
	}

	/**
	 * Setup is asynchronous, so ttsReady stays false until onTtsInit runs; the pending init
	 * runnable is then cleared from initHandler.
	 */
	private void initTts() {
		tts = new TextToSpeech(this, status -> onTtsInit(status));
		initHandler.removeCallbacks(initRunnable);
	}

	/**
	 * Returning true consumes the group click, so tapping a header never collapses or expands its
	 * group.
	 */
	private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) { return true; }

	/**
	 * The image is hidden first, so a term with no image name (null or empty) leaves it hidden;
	 * only a non-empty name is handed to the inherited loader.
	 */
	private void loadImage(String imageName){
		imageLoading = false;
		binding.featureImage.setVisibility(View.GONE);
		if(imageName != null && !imageName.equalsIgnoreCase("") && binding.featureImage != null){
			loadImage(this, "https://storage.googleapis.com/edutainment_ventures/", imageName, binding.featureImage);
		}

	}

	/**
	 * Enables both buttons, then disables whichever end the position sits at; with a single term
	 * both end disabled.
	 */
	private void updateNavButtons() {
		binding.nextButton.setEnabled(true);
		binding.nextButton.setBackground(AppCompatResources.getDrawable(this , DrawableIds.nextEnabled));
		binding.previousButton.setEnabled(true);
		binding.previousButton.setBackground(AppCompatResources.getDrawable(this ,DrawableIds.previousEnabled));

		if(termPosition == 0){
			binding.previousButton.setEnabled(false);
			binding.previousButton.setBackground(AppCompatResources.getDrawable(this ,DrawableIds.previousDisabled));
		}
		if(termPosition == (termIds.size()-1)){
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this , DrawableIds.nextDisabled));
		}
	}

	/**
	 * Queues the title and then the description at segmentIndex, expands and scrolls to that
	 * group, then advances segmentIndex. Callers check segmentIndex against titles.size() first.
	 */
	private void speakNextSegment() {
		speechBuffer = new StringBuilder("");
		tts.speak((String) titles.get(segmentIndex), TextToSpeech.QUEUE_ADD, null);
		String lssReplaceString;
		String desC = (String) descriptions.get(segmentIndex);
		// Entries containing "|" are read only up to the first "|"
		if(desC.contains("|")){
			String[] tempArray = null;
			// Several parts are separated by "#@#"; the extra separator appended first yields no
			// extra piece, since split drops trailing empty strings. E.g. "a|x#@#b" becomes
			// "a|x#@#b#@#", splits into "a|x" and "b", and the buffer becomes "a ,b,".
			if(desC.contains("#@#")){
				desC= desC+"#@#";
				tempArray = desC.split("#@#");
			}else{
				tempArray = new String[1];
				tempArray[0] = desC;
			}
			for (int r= 0; r<tempArray.length; r++){
				if(tempArray[r].contains("|")){
					String rString = tempArray[r];
					lssReplaceString = rString.substring(0, rString.indexOf("|"));
					speechBuffer.append(lssReplaceString+" ,");
				}else{
					speechBuffer.append(tempArray[r]+",");
				}
			}
		}
		// The filtered buffer is spoken only when a "|" was present; otherwise the stored
		// description is spoken whole.
		if(desC.contains("|")){
			tts.speak(speechBuffer.toString(), TextToSpeech.QUEUE_ADD, null);
		}else{
			tts.speak((String) descriptions.get(segmentIndex), TextToSpeech.QUEUE_ADD, null);
		}
		binding.featureList.expandGroup(segmentIndex);
		binding.featureList.setSelectedGroup(segmentIndex);
		segmentIndex++;
	}

	/**
	 * Loads the term's name, the data set's column titles and the term's row of values, then
	 * rebuilds the adapter with every group expanded. When auto play is running it queues the term
	 * name and first segment so the polling runnable can carry on from there. The image is loaded
	 * last.
	 */
	private void showTerm(int position) {
		segmentIndex = 0;
		binding.featureList.setVisibility(View.VISIBLE);
		termText = WordStore.getInstance().getUspNameValue(termIds.get(position), dataSetName);
		binding.featureImage.setVisibility(View.GONE);
		binding.termTitle.setText(termText);
		titles = null;
		titles = WordStore.getInstance().getUspValues(dataSetName);
		descriptions = null;
		descriptions = WordStore.getInstance().getUspRow(termIds.get(position), dataSetName);
		ArrayList temp_titles_list = new ArrayList();
		ArrayList temp_descriptions_list = new ArrayList();
		// Drops columns whose value is null so the two lists stay parallel, and turns "~~" into
		// line breaks. E.g. titles [A,B,C] with row ["x",null,"y"] give titles [A,C] and
		// descriptions ["x","y"]. The row needs at least as many entries as titles.
		for(int i =0;i<titles.size(); i++){
			if(descriptions.get(i) != null){
				temp_titles_list.add((String) titles.get(i));
				temp_descriptions_list.add(((String) descriptions.get(i)).replaceAll("~~", "\n"));
			}
		}
		titles = temp_titles_list;
		descriptions = temp_descriptions_list;
		FeatureExpandableAdapter listAdapter = new FeatureExpandableAdapter(this, titles, descriptions);
		binding.featureList.setAdapter(listAdapter);
		binding.featureList.setOnGroupClickListener((parent, v, groupPosition, id) -> allowGroupClick(parent, v, groupPosition, id));
		binding.featureList.setSelection(0);
		for (int i=0; i<listAdapter.getGroupCount(); i++) {
			binding.featureList.expandGroup(i);
		}
		if(isAutoPlaying){
			tts.speak(termText, TextToSpeech.QUEUE_ADD, null);
			speakNextSegment();
		}
		imageUrl = "";
		imageUrl = WordStore.getInstance().getUspImage(termIds.get(position), dataSetName);
		loadImage(imageUrl);
	}

	/**
	 * Hides the paging and auto play buttons when there is a single term and shows them otherwise,
	 * leaving the stop button as it is. It then enables previous only past position 0 and next
	 * only before the last id; e.g. with 3 ids at position 2, previous is on and next is off.
	 */
	private void updateControls() {
		if(termIds.size() == 1){
			binding.previousButton.setVisibility(View.INVISIBLE);
			binding.nextButton.setVisibility(View.INVISIBLE);
			binding.autoPlayButton.setVisibility(View.GONE);
			binding.stopAutoPlayButton.setVisibility(View.GONE);
		}else{
			binding.previousButton.setVisibility(View.VISIBLE);
			binding.nextButton.setVisibility(View.VISIBLE);
			binding.autoPlayButton.setVisibility(View.VISIBLE);
		}
		if(termPosition>0){
			binding.previousButton.setEnabled(true);
			binding.previousButton.setBackground(AppCompatResources.getDrawable(this ,DrawableIds.previousEnabled));
		}else{
			binding.previousButton.setEnabled(false);
			binding.previousButton.setBackground(AppCompatResources.getDrawable(this ,DrawableIds.previousDisabled));
		}
		if(termPosition+1<termIds.size()){
			binding.nextButton.setEnabled(true);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this , DrawableIds.nextEnabled));
		}else{
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(AppCompatResources.getDrawable(this ,DrawableIds.nextDisabled));
		}
	}

	/**
	 * Ignored while auto play is running; otherwise passes the current image URL under the
	 * "imageurl" key.
	 */
	private void openFullScreen(View view){
		if(isAutoPlaying){return;}
		Bundle b = new Bundle();
		b.putString("imageurl", imageUrl);
		Intent in = new Intent(this, FullScreenViewActivity.class);
		in.putExtras(b);
		startActivity(in);
	}

	/**
	 * Advances one term, updating the buttons before the list is rebuilt for the new position.
	 */
	private void goNext(View view){
		if(termPosition >= termIds.size()){
			return;
		}
		termPosition++;
		updateNavButtons();
		showTerm(termPosition);
	}

	@Override
	public void onBackPressed() {
		// Premium is checked first, so premium users never get an ad. For others who opened this
		// screen at least twice, an interstitial is tried; if showInterstitialAd returns true, the
		// counter resets and the back press is consumed, otherwise normal back handling runs.
		if((!NetworkUtils.isPremium(this) && NetworkUtils.getOpenCount(this)>=2&&showInterstitialAd(this))){
			NetworkUtils.setOpenCount(this, 0);
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyncState.installCrashHandler();
		// Launch state 0 sends the user to the splash screen and finishes before any layout is
		// inflated or any speech is set up.
		if (SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, LayoutIds.featureDetail);
		isPremiumUser = NetworkUtils.isPremium(this);
		// Images are looked up under "/dbimages/" in the external directory, or in the internal
		// directory when the external one is an empty string.
		if (NetworkUtils.getExternalDir(this).equalsIgnoreCase("")) {
			this.dbImagePath = NetworkUtils.getInternalDir(this);
		} else {
			this.dbImagePath = NetworkUtils.getExternalDir(this);
		}
		dbImagePath += "/dbimages/";
		try {
			Analytics.getInstance(this).logEvent("Civil Marvels Detail Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Counts opens of this screen; onBackPressed reads and resets this counter.
		int timesOpened = NetworkUtils.getOpenCount(this);
		timesOpened += 1;
		NetworkUtils.setOpenCount(this, timesOpened);
		binding.termTitle.setMovementMethod(new ScrollingMovementMethod());
		binding.autoPlayButton.setBackground(AppCompatResources.getDrawable(this , DrawableIds.autoPlayEnabled));
		binding.controlBar.setBackground(AppCompatResources.getDrawable(this , DrawableIds.controlBarBackground));
		binding.headerLayout.measure(0, 0);
		((RelativeLayout) findViewById(StringIds.contentLayout)).measure(0, 0);
		binding.featureImage.measure(0, 0);
		// The image becomes a square whose side is the screen height minus 81.5% of it, treated as
		// dp. E.g. height 2000 gives 1630, so 370 dp, which is 740 px at density 2.0.
		int height = NetworkUtils.getScreenHeight(this);
		double renderer = height * 0.815;
		int myheight = (int) renderer;
		int actual_Height = height - myheight;
		System.out.println("Height= "+actual_Height);
		int newImageHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				actual_Height,
				getResources().getDisplayMetrics()
		);
		binding.featureImage.getLayoutParams().height = newImageHeight;
		binding.featureImage.getLayoutParams().width = newImageHeight;
		applyThemeColor(this, StringIds.screenLayout);
		// Reads the id list, the start position (default 0), the data set name and the title from
		// the intent; updateControls and showTerm need termIds set first, since both read its
		// size.
		Intent in = getIntent();
		termIds = new ArrayList<Integer>();
		termIds = in.getIntegerArrayListExtra("usp_detail_term_ids");
		termPosition = in.getIntExtra("usp_detail_term_pos", 0);
		dataSetName = in.getStringExtra("usp_data_set_name");
		title = in.getStringExtra("usp_detail_title");
		setupActionBar(title, null, null, true);
		updateControls();
		showTerm(termPosition);
		// Checked means idle. A ToggleButton flips its state before the click listener runs, so
		// inside the listener checked means the user just turned audio off, and unchecked means
		// start.
		binding.audioToggle.setChecked(true);
		binding.audioToggle.setBackground(AppCompatResources.getDrawable(this , DrawableIds.audioIdle));
		binding.featureImage.setOnClickListener(view -> openFullScreen(view));
		binding.nextButton.setOnClickListener(view -> goNext(view));
		binding.previousButton.setOnClickListener(view -> goPrevious(view));
		binding.audioToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ttsReady) { return; }
				ToggleButton toggleButton = (ToggleButton) v;
				// Turning audio off stops speech, restores the auto play and paging buttons and
				// cancels the polling loop if one exists.
				if (toggleButton.isChecked()) {
					getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					binding.audioToggle.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.audioIdle));
					tts.stop();
					binding.autoPlayButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.autoPlayEnabled));
					binding.autoPlayButton.setEnabled(true);
					binding.previousButton.setEnabled(true);
					binding.nextButton.setEnabled(true);
					isAutoPlaying = false;
					updateControls();
					if(audioHandler != null && audioRunnable != null){
						audioHandler.removeCallbacks(audioRunnable);
					}

				} else {
					try {
						// Keeps the screen on while reading; the flag is cleared when reading ends
						// or is stopped.
						getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						Analytics.getInstance(FeatureDetailActivity.this).logEvent("Audio Clicked");
					} catch (Exception e) {
						e.printStackTrace();
					}
					isAutoPlaying = true;
					binding.autoPlayButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.autoPlayDisabled));
					binding.autoPlayButton.setEnabled(false);
					binding.previousButton.setEnabled(false);
					binding.nextButton.setEnabled(false);
					if(termIds.size() == 1){
						binding.previousButton.setVisibility(View.INVISIBLE);
						binding.nextButton.setVisibility(View.INVISIBLE);
					}else{
						binding.previousButton.setVisibility(View.VISIBLE);
						binding.nextButton.setVisibility(View.VISIBLE);
					}
					binding.previousButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.previousDisabled));
					binding.nextButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.nextDisabled));
					binding.audioToggle.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
							, DrawableIds.audioPlaying));
					// Queues the displayed title, resets the cursor and queues the first segment;
					// the polling runnable starts 1 ms later.
					String titleToSpeak = binding.termTitle.getText().toString();
					tts.speak(titleToSpeak, TextToSpeech.QUEUE_ADD, null);
					segmentIndex = 0;
					speakNextSegment();
					audioHandler = new Handler();
					// Every 800 ms, if the engine is silent, it speaks the next segment; once
					// every segment of this term has been spoken it restores idle controls and
					// re-checks the toggle. It never moves on to another term.
					audioRunnable = new Runnable() {
						@Override
						public void run() {
							if (!tts.isSpeaking()) {
								if(segmentIndex >= titles.size()){
									getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									tts.stop();
									isAutoPlaying = false;
									binding.audioToggle.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
											, DrawableIds.audioIdle));
									binding.audioToggle.setChecked(true);
									// Returning without reposting is what ends the loop;
									// removeCallbacks also clears any pending post.
									audioHandler.removeCallbacks(audioRunnable);
									binding.autoPlayButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
											, DrawableIds.autoPlayEnabled));
									binding.autoPlayButton.setEnabled(true);
									binding.previousButton.setEnabled(true);
									binding.nextButton.setEnabled(true);
									updateControls();
									return;
								}
								speakNextSegment();
							}
							audioHandler.postDelayed(this, 800L);
						}
					};
					audioHandler.postDelayed(audioRunnable, 1L);
				}
			}
		});
		// Starts reading every term from the current one to the end of the list. The screen-on
		// flag is set before the ready check and cleared again if the engine is not ready; a press
		// while reading is already running is ignored.
		binding.autoPlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					Analytics.getInstance(FeatureDetailActivity.this).logEvent("Autoplay Clicked");
				}catch(Exception e){
					e.printStackTrace();
				}
				if(!ttsReady){
					getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					return;
				}
				if(isAutoPlaying){
					return;
				}
				// Cancels any earlier loop and flushes its speech before a new loop starts.
				if(autoPlayHandler != null){
					if(autoPlayRunnable != null){
						autoPlayHandler.removeCallbacks(autoPlayRunnable);
					}
					if(tts != null){
						tts.stop();
					}
				}
				binding.autoPlayButton.setEnabled(false);
				binding.autoPlayButton.setVisibility(View.INVISIBLE);
				binding.stopAutoPlayButton.setVisibility(View.VISIBLE);
				// Disables the audio toggle so the two speech modes cannot run at the same time.
				binding.audioToggle.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
						, DrawableIds.audioDisabled));
				binding.audioToggle.setEnabled(false);
				binding.previousButton.setEnabled(false);
				binding.nextButton.setEnabled(false);
				if(termIds.size() == 1){
					binding.previousButton.setVisibility(View.INVISIBLE);
					binding.nextButton.setVisibility(View.INVISIBLE);
				}else{
					binding.previousButton.setVisibility(View.VISIBLE);
					binding.nextButton.setVisibility(View.VISIBLE);
				}
				binding.previousButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
						, DrawableIds.previousDisabled));
				binding.nextButton.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
						, DrawableIds.nextDisabled));
				// Only the title is queued here; the first segment is queued by the runnable once
				// the engine is silent.
				segmentIndex = 0;
				tts.speak(binding.termTitle.getText().toString(), TextToSpeech.QUEUE_ADD, null);
				isAutoPlaying = true;
				autoPlayHandler = new Handler();
				// On each 800 ms tick while the engine is silent: a cleared flag ends the loop,
				// remaining segments are spoken one at a time, and otherwise showTerm moves to the
				// next term and queues its name and first segment. After the last term it restores
				// idle controls. E.g. 3 terms starting at position 1 reads terms 1 and 2, then
				// stops.
				autoPlayRunnable = new Runnable() {
					@Override
					public void run() {
						if (!tts.isSpeaking()) {
							if(!isAutoPlaying){
								tts.stop();
								isAutoPlaying = false;
								autoPlayHandler.removeCallbacks(autoPlayRunnable);
								return;
							}
							if(segmentIndex < titles.size()){
								speakNextSegment();
							}else{
								if((termPosition+1)<termIds.size()){
									termPosition++;
									showTerm(termPosition);
								}else{
									getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									binding.stopAutoPlayButton.setVisibility(View.INVISIBLE);
									binding.autoPlayButton.setVisibility(View.VISIBLE);
									binding.autoPlayButton.setEnabled(true);
									autoPlayHandler.removeCallbacks(autoPlayRunnable);
									binding.audioToggle.setBackground(AppCompatResources.getDrawable(FeatureDetailActivity.this
											, DrawableIds.audioIdle));
									binding.audioToggle.setEnabled(true);
									binding.previousButton.setEnabled(true);
									binding.nextButton.setEnabled(true);
									updateControls();
									isAutoPlaying = false;
									tts.stop();
									return;
								}
							}
						}else{
							// A flag cleared while speech is still playing also ends the loop
							// without waiting for silence.
							if(!isAutoPlaying){
								autoPlayHandler.removeCallbacks(autoPlayRunnable);
								tts.stop();
								return;
							}
						}
						autoPlayHandler.postDelayed(this, 800L);
					}
				};
				autoPlayHandler.postDelayed(autoPlayRunnable, 1L);
			}
		});
		binding.stopAutoPlayButton.setOnClickListener(view -> stopAutoPlay(view));
		// Engine creation is deferred 10 ms through initHandler.
		try {
			initHandler = new Handler();
			initRunnable = () -> initTts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initHandler.postDelayed(initRunnable, 10L);
	}

	@Override
	protected void onDestroy() {
		// Stops and releases the engine; tts is null when onCreate returned early for the splash
		// redirect, because the deferred init was never posted.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		// Leaving the screen ends either speech mode: speech stops, both loops are cancelled, the
		// toggle goes back to checked and idle, and isAutoPlaying is cleared.
		if (tts != null) {
			tts.stop();
		}
		binding.stopAutoPlayButton.setVisibility(View.INVISIBLE);
		binding.autoPlayButton.setVisibility(View.VISIBLE);
		binding.autoPlayButton.setBackground(AppCompatResources.getDrawable(this , DrawableIds.autoPlayEnabled));
		if(audioHandler != null && audioRunnable != null){
			audioHandler.removeCallbacks(audioRunnable);
		}

		if(autoPlayHandler != null && autoPlayRunnable != null){
			autoPlayHandler.removeCallbacks(autoPlayRunnable);
		}

		binding.audioToggle.setBackground(AppCompatResources.getDrawable(this , DrawableIds.audioIdle));
		binding.audioToggle.setEnabled(true);
		binding.audioToggle.setChecked(true);
		binding.autoPlayButton.setEnabled(true);
		updateControls();
		isAutoPlaying = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		wasResumed = false;
		wasPaused = false;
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
	public void onToggled(boolean adClosed) {
		if (adClosed) {
			finish();
		}
	}

}
