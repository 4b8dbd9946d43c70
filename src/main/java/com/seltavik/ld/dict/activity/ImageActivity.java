/*
 * Shows a horizontal strip of titles, each with a marker image, above a grid of entries loaded for
 * the selected title. onCreate reads the title list from WordStore and builds one column per
 * title, or a single fixed column when the intent carries fromFavPage. It then starts an
 * ImageLoadTask for the first title. Tapping a column recentres the strip, resets the markers,
 * marks the tapped one and starts a new load. Each task fills the shared images field in the
 * background, and renderImages puts it in the grid on the main thread, with a progress dialog
 * shown from the start of each load until its result appears.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ImageRecyclerAdapter;
import app.analytics.Analytics;
import app.util.WordStore;
import app.util.SyncState;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;
import java.util.Objects;

public class ImageActivity extends ActionBarImplementation {

    /**
     * Title of the most recently tapped column, used as the query for the load that tap starts.
     */
    private String selectedTitle;
    /**
     * Written by ImageLoadTask on its background thread and read by renderImages after
     * onPostExecute, so it holds a complete result only once a load has finished.
     */
    ArrayList images;
    private ArrayList titles;
    private ImageLoadTask loadTask = null;
    private ViewPager viewPager;
    /**
     * Marker views in column order. They are filled only in the per-title branch of onCreate, so
     * in the fromFavPage layout clearImageSelection has nothing to reset.
     */
    private ArrayList imageViews;
    private HorizontalScrollView scrollView;
    private LinearLayout itemContainer;

    private ProgressDialog progressDialog;
    /**
     * screenWidth comes from a stored preference and is 0 if that was never written;
     * quarterScreenWidth is a quarter of it by integer division.
     */
    private int screenWidth, quarterScreenWidth;
    private SharedPreferences preferences;


    /**
     * Converts dp to pixels by scaling with densityDpi/160 and truncating toward zero. For
     * example, 6 dp at 420 dpi gives 6 × 2.625 = 15.75, returned as 15.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Integer.parseInt("" + (int) (dp * (displayMetrics.densityDpi / 160f)));
        return px;
    }


    /** Shows the loaded entries (name and image) in the grid; a tap does nothing. */
    public void renderImages() {
        RecyclerView grid = findViewById(ViewIds.timelineGrid);
        // A new adapter is built on every call, so each finished load replaces the whole grid
        // content.
        grid.setAdapter(new ImageRecyclerAdapter(this, images, (view, position) -> { }));
    }

    @Override
    protected void onStart() {
        // Logging runs before super.onStart, and any exception from it is printed and ignored so
        // the screen still starts.
        try {
            Analytics.getInstance(this).logScreen("Timeline");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here and nulling the field also makes a load that finishes later skip its UI
        // work, because onImagesLoaded returns when the dialog is null.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Sets every marker in imageViews to the unselected drawable. The click handler calls this
     * before marking the tapped column, so one marker ends up selected.
     */
    public void clearImageSelection() {

        for (int i = 0; i < imageViews.size(); i++) {

            ImageView img = (ImageView) imageViews.get(i);
            img.setImageResource(DrawableIds.marker_unselected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Until the splash screen has run (launchState 0), the activity hands over to it and
        // finishes before any layout is set.
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }


        // The rest of onCreate reads titles.get(0), so the list must hold at least one title; an
        // empty list throws IndexOutOfBoundsException.
        titles = WordStore.getInstance().getDistinctAttribute4();



        ((String) titles.get(0)).trim();

        setContentView(LayoutIds.image_layout);

        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        screenWidth = preferences.getInt("screenWidth", 0);
        quarterScreenWidth = screenWidth / 4;

        setupActionBar("Timeline", null, null,true);


        applyThemeColor(this, ViewIds.text_transparentRound);

        // Throws NullPointerException if the layout has no view with this id, so such a layout
        // fails at once.
        Objects.requireNonNull(findViewById(ViewIds.zepplin));

        scrollView = (HorizontalScrollView)findViewById(ViewIds.Image_Scroll_View);
        itemContainer = (LinearLayout) findViewById(ViewIds.linearLayoutItem3);

        progressDialog = null;
        // ProgressDialog.show is static, so calling it through the null field still creates, shows
        // and returns a new dialog, which is then stored.
        progressDialog = progressDialog.show(this, null, getText(StringIds.loading_message), true);
        progressDialog.setCancelable(true);
        progressDialog.show();

        //Loading Images
        ImageLoadTask loadImages = new ImageLoadTask();
        // The first title, trimmed, is loaded immediately so the grid has content before any tap;
        // its column is the one preset to selected below.
        loadImages.execute(new String[]{((String) titles.get(0)).trim()});

        imageViews = new ArrayList();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Full display width in pixels, used for the left margin in the fromFavPage column and for
        // the centring arithmetic in the click handlers.
        final int width = size.x;

        // With fromFavPage, one fixed column with a selected marker is shown and no click listener
        // is set; the load task then reads a different WordStore list instead of searching by
        // title.
        if (getIntent().getBooleanExtra("fromFavPage", false)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            int a = width/2;

            TextView titleView = new TextView(this);
            ImageView imageView = new ImageView(this);

            imageView.setImageResource(DrawableIds.marker_selected);

            LinearLayout.LayoutParams three = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            three.setMargins(a, 0, 0, 0);

            imageView.setLayoutParams(three);

            titleView.setLayoutParams(three);

            titleView.setText("EduBank");
            titleView.setTextColor(Color.WHITE);


            ViewGroup.MarginLayoutParams five = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Horizontal margins are 30 raw pixels, while the top margin is converted from 6 dp
            // through dpToPx.
            five.setMargins(30, dpToPx(6), 30, 0);
            linearLayout.addView(titleView, five);
            // Adding with five replaces the params set earlier on both views, so five's margins
            // are the ones in effect.
            linearLayout.addView(imageView, five);

            itemContainer.addView(linearLayout);
        } else {
            // One vertical column per title, in list order; index 0 starts selected to match the
            // initial load.
            for (int i = 0; i < titles.size(); i++) {
                TextView titleView = new TextView(this);
                ImageView imageView = new ImageView(this);

                imageViews.add(imageView);

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                titleView.setTextColor(getResources().getColor(ColorIds.WHITE));

                if (i == 0) {
                    imageView.setImageResource(DrawableIds.marker_selected);
                } else {
                    imageView.setImageResource(DrawableIds.marker_unselected);
                }

                titleView.setText(((String)titles.get(i)).trim());

                ViewGroup.MarginLayoutParams two = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                two.setMargins(30, dpToPx(6), 30, 0);

                linearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each tap shows a new dialog and starts another task; the field keeps
                        // only the latest dialog.
                        progressDialog = null;
                        progressDialog = progressDialog.show(ImageActivity.this, null, getText(StringIds.loading_message), true);
                        progressDialog.setCancelable(true);
                        progressDialog.show();

                        // Scrolls so the column's left edge sits w pixels from the viewport's
                        // left, centring a column as wide as its title. With width 1080, title
                        // width 200 and left 1500, w is 440 and the strip scrolls to 1060.
                        int w=(width-titleView.getWidth())/2;
                        int sx = linearLayout.getLeft()-w;
                        scrollView.scrollTo(sx, linearLayout.getTop());
                        clearImageSelection();

                        // The title is taken from the text view, which already holds the trimmed
                        // string.
                        selectedTitle = titleView.getText().toString();
                        imageView.setImageResource(DrawableIds.marker_selected);

                        ImageLoadTask loadImages = new ImageLoadTask();
                        loadImages.execute(new String[]{selectedTitle});
                    }


                });

                linearLayout.addView(titleView, two);
                linearLayout.addView(imageView, two);

                itemContainer.addView(linearLayout);
            }
        }
    }

    /**
     * Raw AsyncTask. doInBackground forwards to loadImages off the main thread, and onPostExecute
     * forwards to onImagesLoaded on it, casting params and result to the types those helpers take.
     */
    public class ImageLoadTask extends AsyncTask {


        /**
         * Only the first argument is used. The intent flag chooses between the WordStore
         * favourites list and a search by title, and the list goes into the outer images field
         * rather than being returned, hence the null result.
         */
        protected Integer loadImages(String... IDList) {

            String title=IDList[0];
            if (getIntent().getBooleanExtra("fromFavPage", false)) {
                images=WordStore.getInstance().getUspEntries();
            } else {

                images = WordStore.getInstance().searchUspByAttribute4(title);
            }


            return null;

        }

        protected void onImagesLoaded(Integer result) {
            // Once the activity is destroyed, the dialog has been dismissed and cleared, so a late
            // result is dropped here.
            if (progressDialog == null) {
                return;
            }
            viewPager = null;
            renderImages();

            progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return (Object) loadImages((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onImagesLoaded((Integer) result);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }
    }
}
