/*
 * Shows one entry from a list of term ids passed in the launching intent: its headword, an
 * optional image read from app storage, and titled sections in an expandable list, all of which
 * can be read aloud with TextToSpeech. onCreate reads the intent, renders the start position
 * through showTerm, wires the previous, next, single-entry audio, auto-play and stop buttons, and
 * creates the speech engine 10 ms later; ttsReady keeps both audio buttons inert until that engine
 * initialises. Playback is driven by Handler runnables that poll every 800 ms and, whenever the
 * engine is idle, call speakNextItem, which consumes titles and details at speakIndex.
 * isAudioPlaying is shared by every playback path, and onPause cancels both polls and resets the
 * controls to idle.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import app.adapters.FeatureExpandableAdapter;
import app.analytics.Analytics;
import databinding.CountryDetailBinding;
import app.callback2.ToggleListener;
import app.prefs.NetworkUtils;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.drawable.ButtonDrawables;
import app.util.WordStore;
import app.util.SyncState;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class CountryDetail extends ActionBarImplementation implements ToggleListener {

	/**
	 * Index into termIds of the entry on screen; showTerm, the navigation buttons and auto-play
	 * all read and move it.
	 */
	private int termPosition;

	StringBuilder speechBuilder = null;

	private int totalCount = 0;

	private int headerHeight = 0;

	/**
	 * Integer term ids from the intent; every WordStore lookup in showTerm uses the id at
	 * termPosition.
	 */
	private ArrayList termIds;
	private String title;


	private String headword;
	/**
	 * Section titles and their detail texts, kept as parallel lists of equal length after showTerm
	 * filters them, so one index addresses both.
	 */
	private ArrayList titles;
	private ArrayList details ;

	/**
	 * True while either single-entry audio or auto-play runs; the poll runnables check it to
	 * decide whether to continue, and the image click and auto-play button refuse to act while it
	 * is set.
	 */
	private boolean isAudioPlaying = false;

	private String imageName;
	private TextToSpeech tts;
	private boolean isPremium;

	private CountryDetailBinding binding;

	private String countryDirPath;
	/**
	 * Index of the next section speakNextItem will read; reset to 0 whenever a new entry is shown
	 * or playback starts.
	 */
	private int speakIndex;
	private String pageName;

	private ArrayList pendingItems = new ArrayList();
	private Handler autoPlayHandler;
	private Runnable autoPlayRunnable;
	private Handler audioHandler;
	private Runnable audioRunnable;
	private Handler initHandler;
	private Runnable initRunnable;

	private String lastQuery = null;
	private String dataSetName = null;

	private boolean isResuming = false;

	private boolean imageLoading = false;

	// Speaks the current section title and its detail; for entries containing '|' only the part before it is read.
	private void speakNextItem() {
		// Rebuilt on each call so the spoken text holds only the current section's pieces.
		speechBuilder = new StringBuilder("");
		tts.speak((String) titles.get(speakIndex), TextToSpeech.QUEUE_ADD, null);
		String f = (String) details.get(speakIndex);
		if(f.contains("|")){
			String a[];
			// Appending one more "#@#" before splitting adds no element, because split drops
			// trailing empty strings; for "a|x#@#b" the pieces are "a|x" and "b", and the spoken
			// text becomes "a ,b,".
			if(f.contains("#@#")){
				f=f+"#@#";
				a = f.split("#@#");
			}else{
				a = new String[1];
				a[0]=f;
			}
			for(int i=0;i<a.length;i++){
				if(a[i].contains("|")){
					String wd = a[i].substring(0,a[i].indexOf("|"));;
					speechBuilder.append(wd+" ,");
				}else{
					speechBuilder.append(a[i]+",");
				}
			}
		}
		// A detail without '|' is queued verbatim; otherwise the trimmed pieces built above are
		// queued after the title.
		if(f.contains("|")){
			tts.speak(speechBuilder.toString(), TextToSpeech.QUEUE_ADD, null);
		}else{
			tts.speak((String) details.get(speakIndex), TextToSpeech.QUEUE_ADD, null);
		}

		// Expands and scrolls to the section being read so the list follows the voice.
		binding.expandableList.expandGroup(speakIndex);
		binding.expandableList.setSelectedGroup(speakIndex);
		// Advanced after speaking, so the pollers compare speakIndex with titles.size() to detect
		// that every section has been read; callers must keep speakIndex inside titles before
		// calling.
		speakIndex ++;
	}

	@Override
	public void onBackPressed() {
		// Free users who have opened this screen at least twice get an interstitial on back, and
		// the counter restarts at 0 only when the ad is shown; for example a count of 1 becomes 2
		// in onCreate, so the next back press tries the ad.
		if(!NetworkUtils.isPremium(this) && NetworkUtils.getLaunchCount(this) >= 2 && showInterstitialAd(this)) {

			NetworkUtils.setLaunchCount(this, 0);
		}else {

			CountryDetail.super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SyncState.installCrashHandler();

		// Without a completed splash launch the screen redirects and finishes before any view is
		// bound, so nothing below runs.
		if(SplashActivity.launchState == 0) {
			SyncState.navigateToSplash(this);
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_fullscreen_view_new);

		isPremium = NetworkUtils.isPremium(this);
		int law_count = NetworkUtils.getLaunchCount(this);
		law_count++;
		NetworkUtils.setLaunchCount(this, law_count);

		binding.headwordText.setMovementMethod(new ScrollingMovementMethod());
		binding.autoPlayButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.autoPlayEnabled));

		// measure(0, 0) uses unspecified specs, giving a measured height before the first layout
		// pass; getHeight would still be 0 here.
		binding.headerLayout.measure(0, 0);
		RelativeLayout detailLayout = (RelativeLayout) findViewById(StringIds.contentLayout);
		detailLayout.measure(0, 0);

		binding.imageView.measure(0, 0);

		int w = NetworkUtils.getScreenWidth(this);
		binding.headerLayout.getHeight();
		headerHeight = binding.headerLayout.getMeasuredHeight();

		// The image side is the screen width minus 81.5% of it, treated as dp; for a width of
		// 1080, x is 880 and height is 200, which at density 2.625 becomes 525 px.
		int x = (int)(w * 0.815);
		int height = w - x;

		System.out.println("Height= "+height);

		new LinearLayout.LayoutParams(height, height);
		int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());

		binding.imageView.getLayoutParams().height = h;
		binding.imageView.getLayoutParams().width = h;

		setupToolbar(this, StringIds.stringLowerT);

		Intent intent = getIntent();
		 termIds = new ArrayList();
		// termIds comes wholly from this extra; the code below expects it to hold at least
		// termPosition + 1 ids.
		termIds = intent.getIntegerArrayListExtra("usp_detail_term_ids");
		termPosition = intent.getIntExtra("usp_detail_term_pos", 0);
		dataSetName = intent.getStringExtra("usp_data_set_name");
		title = intent.getStringExtra("usp_detail_title");

		setupActionBar(title, null, null, true);
		updateNavButtons();
		showTerm(termPosition);
		// In this screen a checked toggle means idle; a click unchecks it to start audio, and
		// stopping sets it back to checked.
		binding.audioToggle.setChecked(true);
		binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));


		binding.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While audio plays the image cannot be opened; otherwise only the image file name
				// is handed to the full-image screen.
				if(isAudioPlaying){
					return;
				}
				Bundle bundleForImg=new Bundle();
				bundleForImg.putString("imageurl", imageName);
				Intent intentForImage=new Intent(CountryDetail.this,FullImageShowOffLine.class);
				intentForImage.putExtras(bundleForImg);
				startActivity(intentForImage);
			}
		});

		binding.nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (termPosition < termIds.size()) {
					termPosition = termPosition + 1;
					// Button states are refreshed before showTerm loads the new entry.
					refreshNavButtons();
					showTerm(termPosition);
				}
			}
		});

		binding.prevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (termPosition > 0) {
					termPosition = termPosition - 1;
					refreshNavButtons();
					showTerm(termPosition);
				}
			}
		});

		binding.audioToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks before the speech engine reports success are ignored.
				if(!ttsReady){
					return;
				}
				boolean isChecked = ((ToggleButton) v).isChecked();
				// After the click, checked means the user switched audio off: speech stops,
				// controls are re-enabled and the pending poll is cancelled.
				if(isChecked){
					CountryDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));
					tts.stop();
					binding.autoPlayButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.autoPlayEnabled));
					binding.autoPlayButton.setEnabled(true);
					binding.prevButton.setEnabled(true);
					binding.nextButton.setEnabled(true);
					isAudioPlaying = false;
					updateNavButtons();
					if(audioHandler != null && audioRunnable != null){
						audioHandler.removeCallbacks(audioRunnable);
					}
				}else{
					try {
						CountryDetail.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						Analytics.getInstance(CountryDetail.this).logEvent("Audio Clicked");
					} catch (Exception e) {
						e.printStackTrace();
					}

					isAudioPlaying = true;

					binding.autoPlayButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.autoPlayDisabled));
					binding.autoPlayButton.setEnabled(false);
					binding.prevButton.setEnabled(false);
					binding.nextButton.setEnabled(false);
					// With a single entry there is nowhere to navigate, so the arrows are hidden
					// instead of only being disabled.
					if(termIds.size() == 1){
						binding.prevButton.setVisibility(View.INVISIBLE);
						binding.nextButton.setVisibility(View.INVISIBLE);
						}else{
						binding.prevButton.setVisibility(View.VISIBLE);
						binding.nextButton.setVisibility(View.VISIBLE);}

					binding.prevButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.previousDisabled));
					binding.nextButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.nextDisabled));
					binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioPlaying));

					// The headword is queued first; speakNextItem then queues section 0 right
					// away, leaving speakIndex at 1 for the poll.
					tts.speak(binding.headwordText.getText().toString(), TextToSpeech.QUEUE_ADD, null);
					speakIndex = 0;

					speakNextItem();

					audioHandler = new Handler();
					// Polls every 800 ms, first after 1 ms, and reads the next section whenever
					// the engine is silent; once all sections are read it restores the idle
					// controls and rechecks the toggle so the next click starts over.
					audioRunnable = new Runnable() {

						@Override
						public void run() {
							if(!tts.isSpeaking()){
								if (speakIndex >= titles.size()) {
									CountryDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									tts.stop();
									isAudioPlaying = false;
									binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));
									binding.audioToggle.setChecked(true);
									audioHandler.removeCallbacks(audioRunnable);
									binding.autoPlayButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.autoPlayEnabled));
									binding.autoPlayButton.setEnabled(true);
									binding.prevButton.setEnabled(true);
									binding.nextButton.setEnabled(true);
									updateNavButtons();
									return;
								}else{
									speakNextItem();
								}

							}
							audioHandler.postDelayed(this, 800);
						}
					};
					audioHandler.postDelayed(audioRunnable, 1);
				}
			}
		});

		binding.autoPlayButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					CountryDetail.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					Analytics.getInstance(CountryDetail.this).logEvent("Autoplay Clicked");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Does nothing before the engine is ready or while audio already plays; the
				// keep-screen-on flag just added is cleared only in the not-ready case, so a
				// running session keeps it.
				if(!ttsReady ||isAudioPlaying){
					if(!isAudioPlaying){
						CountryDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
					return;
				}
				// Cancels any earlier auto-play poll and pending speech so two runs never overlap.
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
				binding.stopButton.setVisibility(View.VISIBLE);
				binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioDisabled));
				binding.audioToggle.setEnabled(false);
				binding.prevButton.setEnabled(false);
				binding.nextButton.setEnabled(false);
				if(termIds.size() == 1){
					binding.prevButton.setVisibility(View.INVISIBLE);
					binding.nextButton.setVisibility(View.INVISIBLE);
				}else{
					binding.prevButton.setVisibility(View.VISIBLE);
					binding.nextButton.setVisibility(View.VISIBLE);
					}
				binding.prevButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.previousDisabled));
				binding.nextButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.nextDisabled));
				// Only the headword is spoken here; the poll reads section 0 on its first idle
				// check.
				speakIndex = 0;
				tts.speak(binding.headwordText.getText().toString(),
						TextToSpeech.QUEUE_ADD, null);
				isAudioPlaying = true;
				autoPlayHandler = new Handler();
				// Reads every section, then moves to the next entry through showTerm, which itself
				// speaks the new headword and first section while isAudioPlaying is set; after the
				// last entry the idle controls return. Starting at position 0 of 3 entries,
				// entries 0, 1 and 2 are read and playback ends with termPosition at 2.
				autoPlayRunnable = new Runnable() {

					@Override
					public void run() {
						if(!tts.isSpeaking()){
							if(!isAudioPlaying){
								tts.stop();
								isAudioPlaying = false;
								autoPlayHandler.removeCallbacks(autoPlayRunnable);
								return;
							}
							if (speakIndex < titles.size()) {
								speakNextItem();
							}else{
								if(termPosition + 1 < termIds.size()){
									termPosition = termPosition + 1;
									showTerm(termPosition);
								}else{
									CountryDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									binding.stopButton.setVisibility(View.INVISIBLE);
									binding.autoPlayButton.setVisibility(View.VISIBLE);
									binding.autoPlayButton.setEnabled(true);
									autoPlayHandler.removeCallbacks(autoPlayRunnable);
									binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));
									binding.audioToggle.setEnabled(true);
									binding.prevButton.setEnabled(true);
									binding.nextButton.setEnabled(true);
									updateNavButtons();
									isAudioPlaying = false;
									tts.stop();
									return;
								}
							}
						}else{
							// Even while speech is still running, a cleared flag from stop or
							// pause ends the loop at once.
							if(!isAudioPlaying){
								autoPlayHandler.removeCallbacks(autoPlayRunnable);
								tts.stop();
								return;
							}
						}
						autoPlayHandler.postDelayed(this, 800);
					}
				};
				autoPlayHandler.postDelayed(autoPlayRunnable, 1);
			}
		});

		binding.stopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CountryDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				// The flag is cleared first so a poll already queued exits on its next run; the
				// stop button is shown only after auto-play has created autoPlayHandler.
				isAudioPlaying = false;
				tts.stop();
				binding.stopButton.setVisibility(View.INVISIBLE);
				binding.autoPlayButton.setVisibility(View.VISIBLE);
				binding.autoPlayButton.setEnabled(true);
				autoPlayHandler.removeCallbacks(autoPlayRunnable);
				binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));
				binding.audioToggle.setEnabled(true);
				binding.prevButton.setEnabled(true);
				binding.nextButton.setEnabled(true);
				updateNavButtons();
			}
		});

		try {
			initHandler = new Handler();
			initRunnable = new Runnable() {

				@Override
				public void run() {
					// The engine is created on the main thread shortly after onCreate; only a
					// non-error init sets the US locale and ttsReady.
					tts = new TextToSpeech(CountryDetail.this, new TextToSpeech.OnInitListener() {
						@Override
						public void onInit(int status) {
							if (status != TextToSpeech.ERROR) {
								tts.setLanguage(Locale.US);
								ttsReady = true;
							}
						}
					});

					initHandler.removeCallbacks(initRunnable);
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
		initHandler.postDelayed(initRunnable, 10);
	}

	private void updateNavButtons() {
		// A single entry hides the arrows and both auto-play and stop; the enabled states below
		// still follow the position.
		if(termIds.size() == 1){
			binding.prevButton.setVisibility(View.INVISIBLE);
			binding.nextButton.setVisibility(View.INVISIBLE);
			binding.autoPlayButton.setVisibility(View.GONE);
			binding.stopButton.setVisibility(View.GONE);
		}else{
			binding.prevButton.setVisibility(View.VISIBLE);
			binding.nextButton.setVisibility(View.VISIBLE);
			binding.autoPlayButton.setVisibility(View.VISIBLE);
		}

		if(termPosition > 0){
			binding.prevButton.setEnabled(true);
			binding.prevButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.previousEnabled));
		}else{
			binding.prevButton.setEnabled(false);
			binding.prevButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.previousDisabled));
		}

		// Next is enabled only when another id follows; with 3 ids and termPosition 2, previous is
		// enabled and next is disabled.
		if((termPosition + 1) < termIds.size()){
			binding.nextButton.setEnabled(true);
			binding.nextButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.nextEnabled));
		}else{
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.nextDisabled));
		}
	}

	private void showTerm(final int position) {

		speakIndex = 0;

		binding.expandableList.setVisibility(View.VISIBLE);
		// Headword, section titles for the data set, row details and image name are all fetched
		// from WordStore by the id at this position.
		headword = WordStore.getInstance().getUspNameValue((Integer) termIds.get(position), dataSetName);
		binding.imageView.setVisibility(View.GONE);;

		binding.headwordText.setText(headword);
		titles = null;
		titles = WordStore.getInstance().getUspValues(dataSetName);
		details = null;
		details = WordStore.getInstance().getUspRow((Integer) termIds.get(position), dataSetName);

		ArrayList ti = new ArrayList();
		ArrayList dd = new ArrayList();

		// Keeps only the sections whose detail is present and turns "~~" into line breaks; titles
		// [A, B, C] with details [x, null, "p~~q"] become [A, C] and [x, "p\nq"]. The loop runs
		// over titles, so the row must have at least as many entries.
		for(int n=0;n<titles.size();n++){
			if(details.get(n)!=null){
				ti.add((String) titles.get(n));
				String dt = (String)details.get(n);
				String b = dt.replaceAll("~~", "\n");
				dd.add(b);
			}
		}
		titles = ti;
		details = dd;
		FeatureExpandableAdapter featureexpandableadapter = new FeatureExpandableAdapter(this, titles, details);
		binding.expandableList.setAdapter(featureexpandableadapter);
		binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
				// Consuming group clicks keeps every section permanently expanded.
				return true;
			}
		});

		binding.expandableList.setSelection(0);
		for (int i = 0; i < featureexpandableadapter.getGroupCount(); i++){
			binding.expandableList.expandGroup(i);
		}

		// During auto-play a newly shown entry starts reading immediately, with speakIndex already
		// reset to 0 above.
		if(isAudioPlaying){
			tts.speak(headword, TextToSpeech.QUEUE_ADD, null);
			speakNextItem();
			}
		imageName = "";
		imageName = WordStore.getInstance().getUspImage((Integer) termIds.get(position), dataSetName);
		loadImage(imageName);
	}

	private void loadImage(String imageName) {
		imageLoading=false;
		binding.imageView.setVisibility(View.GONE);
		// The image view starts hidden and stays hidden when the entry has no image name.
		if (imageName == null || imageName.equalsIgnoreCase("")) {
			return;
		}
		if (binding.imageView !=null) {
			binding.imageView.setVisibility(View.VISIBLE);
		}

		if (binding.imageView != null) {
			String state = Environment.getExternalStorageState();
			// Images are looked up under "Country/" in external app storage when it is mounted,
			// otherwise in internal app storage.
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				countryDirPath = getExternalFilesDir(null).toString();
			}
			else {
				countryDirPath = getFilesDir().toString();
			}

			File image = new File(countryDirPath + "/" + "Country/" + imageName);
			if(image.exists()) {
				try {
					FileInputStream fileInputStreamReader = null;
					fileInputStreamReader = new FileInputStream(image);

					// Decoding runs synchronously on the main thread; a missing file leaves the
					// view hidden.
					Bitmap bitmap =
							BitmapFactory.decodeStream(fileInputStreamReader);
					binding.imageView.setImageBitmap(bitmap);
					try {
						fileInputStreamReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else {
				binding.imageView.setVisibility(View.GONE);

			}}
	}

	private boolean ttsReady = false;


	@Override
	protected void onDestroy() {
		// Stops and releases the speech engine along with the activity.
		if(tts != null){
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	private boolean wasPaused = false;

	@Override
	public void onPause() {
		// Leaving the screen ends any playback: speech stops, both polls are cancelled and every
		// control returns to its idle look, so playback restarts from the beginning on return.
		if(tts!=null){
			tts.stop();
		}
		binding.stopButton.setVisibility(View.INVISIBLE);
		binding.autoPlayButton.setVisibility(View.VISIBLE);
		binding.autoPlayButton.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.autoPlayEnabled));
		if(audioHandler != null && audioRunnable != null){
			audioHandler.removeCallbacks(audioRunnable);
		}

		if(autoPlayHandler != null && autoPlayRunnable != null){
			autoPlayHandler.removeCallbacks(autoPlayRunnable);
		}
		binding.audioToggle.setBackground(ButtonDrawables.getDrawable(CountryDetail.this, DrawableIds.audioIdle));
		binding.audioToggle.setEnabled(true);
		binding.audioToggle.setChecked(true);
		binding.autoPlayButton.setEnabled(true);
		updateNavButtons();
		isAudioPlaying = false;

		super.onPause();
	}

	@Override
	protected void onResume() {
		isResuming = false;
		wasPaused = false;
		super.onResume();

	}

	@Override
	protected void onStart() {
		try {

			// Failures while logging the page event are caught so they never block starting the
			// screen.
			Analytics.getInstance(this).logEvent(pageName + " Page");
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void refreshNavButtons() {
		// Enables both arrows, then disables the one at each end of the list; with a single id
		// both end up disabled.
		binding.nextButton.setEnabled(true);
		binding.nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextEnabled));
		binding.prevButton.setEnabled(true);
		binding.prevButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.previousEnabled));
		if (termPosition == 0) {
			binding.prevButton.setEnabled(false);
			binding.prevButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.previousDisabled));
		}
		if (termPosition == termIds.size() - 1) {
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackground(ButtonDrawables.getDrawable(this, DrawableIds.nextDisabled));
		}
	}

	@Override
	public void onToggled(boolean enabled) {

		// Closes this screen when the toggle callback reports enabled.
		if(enabled)
			finish();
	}

}
