/*
 * Activity base that shows a centred indeterminate spinner and keeps it up for at least 750 ms.
 * showProgress records when the spinner appeared. hideProgress and finishWithResult post their
 * work through postWithMinimumDelay on the shared handler, and a repeat showProgress cancels those
 * pending posts.
 */
package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.LayoutIds;
import app.res.ViewIds;

public abstract class ProgressActivity extends BaseActivity {

    private CircularProgressIndicator progressIndicator;

    private long shownAt = 0;

    private Handler handler = new Handler();

    private void postWithMinimumDelay(Runnable runnable) {
        // Example: shown at 1000 ms and hidden at 1200 ms gives a diff of 200 and a delay of 550
        // ms; hidden at 2000 ms, the delay is 0. While shownAt is 0 the diff is huge, so the
        // action runs at once.
        long diff = System.currentTimeMillis() - shownAt;
        long showForAtLeast = 750; // Milliseconds
        long remainingDelay = Math.max(showForAtLeast - diff, 0);
        handler.postDelayed(runnable, remainingDelay);
    }

    private void finishActivity() {
        finish();
    }

    private void hideProgressIndicator() {
        shownAt = 0;
        progressIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        postWithMinimumDelay(this::hideProgressIndicator);
    }

    @Override
    public void showProgress(int contextTag) {
        if (progressIndicator.getVisibility() == View.VISIBLE) {
            // Already visible: removes every pending hide or finish so the spinner stays. shownAt
            // is kept, so the minimum still counts from the first show.
            handler.removeCallbacksAndMessages(null);
            return;
        }
        shownAt = System.currentTimeMillis();
        progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        // The result is set at once; only finish waits out the minimum display time.
        setResult(resultCode, data);
        postWithMinimumDelay(this::finishActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.progressLayout);
        // The spinner is themed with the configured theme and added centred to the layout's
        // progress container, which must exist in progressLayout.
        progressIndicator = new CircularProgressIndicator(new ContextThemeWrapper(this, getThemeConfig().themeResId));
        progressIndicator.setIndeterminate(true);
        progressIndicator.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        FrameLayout progressContainer = findViewById(ViewIds.progressContainerId);
        progressContainer.addView(progressIndicator, layoutParams);
    }
}
