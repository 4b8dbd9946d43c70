/*
 * Shows one item from the shared feed list as a banner at a random height on an otherwise empty
 * screen. If the list is missing or short, a feed load is started, and the banner appears only
 * when more than 10 items are present. The banner closes on a header tap, on a banner tap that
 * opens the item in NewsDetailWebViewActivity, or on its own after 15 seconds. finish removes the
 * pending auto-close so it cannot run a second time.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.analytics.ScreenVisibilityTracker;
import app.binding.TextRowsBinding;
import app.data.PurchaseRecord;
import app.res.LayoutIds;
import app.ui.FeedLoader;
import app.util.SyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FlyerActivity extends Activity {

    private TextRowsBinding binding;

    private Handler handler;

    /**
     * Auto-close task posted in onCreate; it stays null when no banner is shown.
     */
    private Runnable hideRunnable;

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Passes item 0's purchase token as the "url" extra. It is the same item whose caption and
     * value were displayed.
     */
    private void onAdClicked(ArrayList theBannerList, View v) {
        Intent browserIntent = new Intent(this,
            NewsDetailWebViewActivity.class);
        browserIntent.putExtra("url",
            ((PurchaseRecord) theBannerList.get(0)).getPurchaseToken());
        startActivity(browserIntent);
        finish();
    }

    private void onAutoHide() {
        finish();
    }
    /**
     * Screen size in dp, rounded to whole units.
     */
    private int screenWidthDp;
    private int screenHeightDp;
    /**
     * Screen size converted back to pixels from the rounded dp. heightPx is reduced in
     * showAdAtRandomPosition, which onCreate calls once.
     */
    private int widthPx;
    private int heightPx;

    /**
     * Sizes the banner to full width and a fifth of the height, then picks a random top edge. For
     * a height of 2000 px the banner is 400 px, the usable range shrinks to 2000 - 400 - 66 =
     * 1534, and y is drawn from 0 to 1533. A y below 400 / 7 = 57 is pushed down by 400.
     */
    private void showAdAtRandomPosition() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        int adHeightPx = heightPx / 5;
        int adWidthPx = widthPx * 1;
        ViewGroup.LayoutParams adLayoutParams =
            binding.contentLayout.getLayoutParams();
        adLayoutParams.height = adHeightPx;
        adLayoutParams.width = adWidthPx;
        heightPx = heightPx
            - adHeightPx - adHeightPx / 6;
        System.out.println("Device height =  " + heightPx);
        System.out.println("Device width =  " + widthPx);
        Random randomPosition = new Random();
        int yIndex = randomPosition.nextInt(heightPx);
        System.out.println("Y original =  " + yIndex);
        if (yIndex < adHeightPx / 7)
            yIndex = yIndex + adHeightPx;
        System.out.println("Y shown =  " + yIndex);
        binding.contentLayout.setX(0);
        binding.contentLayout.setY(yIndex);
    }

    /**
     * Divides pixels by densityDpi / 160. For example, 1080 px at 480 dpi is 1080 / 3 = 360 dp.
     */
    public float toDp(float valuePx, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        float density = dpi / 160f;
        return valuePx / density;
    }

    @Override
    public void finish() {
        // Without this, the 15-second auto-close could still fire after a close or banner tap.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this, LayoutIds.activityFlyer);

        if (SyncState.isConnectedOrNotify(this,
                Boolean.valueOf(false), null)) {
            // A feed load is started only when the connectivity check passes.
            ArrayList banners = ActionBarImplementation.feedItems;
            // A feed load is requested when the shared list is missing or has 10 items or fewer.
            // The flyer below shows only with more than 10.
            if (banners == null) {
                new FeedLoader().loadFeedItems();
            } else if (banners.size() <= 10) {
                new FeedLoader().loadFeedItems();
            }
        }

        System.out.println("jai baba ki");
        System.out.println("jai baba ki");
        System.out.println("jai baba ki");
        System.out.println("jai baba ki");

        binding.headerRow.setOnClickListener(v -> this.onCloseClicked(v));

        // Both layouts start hidden. contentLayout becomes visible only in showAdAtRandomPosition,
        // so with 10 items or fewer neither one is shown.
        binding.contentLayout.setVisibility(View.GONE);
        binding.rowLayout.setVisibility(View.GONE);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        screenWidthDp = size.x;
        screenHeightDp = size.y;

        screenHeightDp = Math.round(toDp(screenHeightDp, this));
        screenWidthDp = Math.round(toDp(screenWidthDp, this));

        // Converts the rounded dp back to pixels. A 1080 px width at density 3 gives 360 dp and
        // then 1080 px again.
        widthPx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenWidthDp,
            getResources().getDisplayMetrics());
        heightPx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenHeightDp,
            getResources().getDisplayMetrics());

        Random oddOrEvenChecker = new Random();
        int randomValue = oddOrEvenChecker.nextInt(2);

        if (SyncState.isConnectedOrNotify(this,
                Boolean.valueOf(false), null)) {

            ArrayList banners = ActionBarImplementation.feedItems;
            if (banners != null) {
                if (banners.size() > 10) {
                    ArrayList theBannerList = banners;
                    // theBannerList is the same object as ActionBarImplementation.feedItems, so
                    // the shuffle reorders the shared list. Item 0 fills the caption, the value
                    // and the click target.
                    Collections.shuffle(theBannerList);
                    binding.captionText.setText(((PurchaseRecord) theBannerList.get(0)).getOrderId());
                    binding.valueText.setText(((PurchaseRecord) theBannerList.get(0)).getSkuPrefix());
                    binding.contentLayout.setOnClickListener(v -> this.onAdClicked(theBannerList, v));
                    showAdAtRandomPosition();
                    try {
                        // The handler is created on the UI thread and is used to close the screen
                        // after 15 seconds.
                        handler = new Handler();
                        hideRunnable = () -> this.onAutoHide();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    handler.postDelayed(hideRunnable, 1000 * 15);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports that the screen is no longer visible; onStart reports it with true.
        ScreenVisibilityTracker tracker = new ScreenVisibilityTracker(this, false);
        tracker.track();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ScreenVisibilityTracker tracker = new ScreenVisibilityTracker(this, true);
        tracker.track();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
