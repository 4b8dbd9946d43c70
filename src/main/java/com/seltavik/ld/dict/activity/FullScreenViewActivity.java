/*
 * Shows a remotely hosted image full screen on a transparent window and closes it with an
 * animation. After the splash check, it loads the image only when the network is available;
 * otherwise the image view keeps what the layout gives it. The close button and the back key both
 * lead to closeWithAnimation, which finishes the activity when the animation ends.
 */
package com.seltavik.ld.dict.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.FullScreenBinding;
import app.prefs.NetworkUtils;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.SyncState;

import com.seltavik.ld.dict.archit.SplashActivity;

public class FullScreenViewActivity extends Activity {
    private Bundle extras;
    private FullScreenBinding binding;
    private float targetTranslationX;
    private float targetTranslationY;
    /**
     * Never assigned, so the scale targets stay 0 and closing shrinks the image away completely.
     */
    private float targetScaleX;
    private float targetScaleY;

    /**
     * The clicked view is ignored; the click simply follows the back-key path.
     */
    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void closeWithAnimation() {
        if (binding.fullImage != null) {
            // Centres the pivot so the scale animation collapses the image toward its middle.
            binding.fullImage.setPivotX(binding.fullImage.getWidth() / 2);
            binding.fullImage.setPivotY(binding.fullImage.getHeight() / 2);
            targetTranslationX = 0;
            targetTranslationY = 0;
            binding.fullImage.setTranslationX(0);
            binding.fullImage.setTranslationY(targetTranslationY);

            // Runs for 300 ms with an accelerating curve, so the shrink speeds up toward its end.
            binding.fullImage.animate()
                    .setDuration(300)
                    .scaleX(targetScaleX)
                    .scaleY(targetScaleY)
                    .translationX(targetTranslationX)
                    .translationY(targetTranslationY)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animator) {

                        }

                        @Override public void onAnimationEnd(Animator animator) {
                            // finish() waits for the animation end, so the image stays on screen
                            // until the shrink completes.
                            finish();
                        }

                        @Override public void onAnimationCancel(Animator animator) {

                        }

                        @Override public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }

    @Override public void onBackPressed() {
        // Skips super, so the only way back out is the animation's end callback.
        closeWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFullScreenView);
        extras = getIntent().getExtras();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Without a connection no load is attempted, and the close button still works.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Passes the base address, the "imageurl" extra (empty when absent) and the target
            // view to the shared loader.
            ActionBarImplementation.loadImage(this, "https://storage.example/images/", extras.getString("imageurl", ""), binding.fullImage);
        }

        RelativeLayout imgCloseBtn = findViewById(ViewIds.closeButton);
        imgCloseBtn.setOnClickListener(view -> onCloseClicked(view));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
