/*
 * Fragment version of the activity spinner, with the same 750 ms minimum and the same
 * cancel-on-reshow rule. It also shows and hides the whole progress container, which it finds
 * inside the fragment's own view.
 */
package app.host;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.ViewIds;

public class ProgressFragment extends HelperFragment {

    private CircularProgressIndicator progressIndicator;

    protected FrameLayout progressContainer;

    private long shownAt = 0;

    private Handler handler = new Handler();

    private void hideProgressIndicator() {
        shownAt = 0;
        progressIndicator.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Protected so subclasses can delay their own actions by the same rule; anything posted here
     * is removed by a showProgress that finds the spinner already visible.
     */
    protected void postWithMinimumDelay(Runnable runnable) {
        long diff = System.currentTimeMillis() - shownAt;
        long showForAtLeast = 750; // Milliseconds
        long remainingDelay = Math.max(showForAtLeast - diff, 0);
        handler.postDelayed(runnable, remainingDelay);
    }

    @Override
    public void hideProgress() {
        postWithMinimumDelay(this::hideProgressIndicator);
    }

    @Override
    public void showProgress(int contextTag) {
        // Valid only after onViewCreated has created the indicator and found the container;
        // earlier calls throw NullPointerException.
        if (progressIndicator.getVisibility() == View.VISIBLE) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        shownAt = System.currentTimeMillis();
        progressIndicator.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        progressIndicator = new CircularProgressIndicator(new ContextThemeWrapper(getContext(), getThemeConfig().themeResId));
        progressIndicator.setIndeterminate(true);
        progressIndicator.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The fragment's view must contain a FrameLayout with this id, otherwise addView below
        // throws.
        progressContainer = view.findViewById(ViewIds.progressContainerId);
        progressContainer.addView(progressIndicator, layoutParams);
    }

}
