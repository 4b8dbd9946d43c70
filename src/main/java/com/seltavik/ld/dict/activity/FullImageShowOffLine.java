/*
 * Shows one locally stored image on a transparent window and closes it with an animation. onCreate
 * returns to the splash screen when launchState is 0; otherwise it binds the layout and loads the
 * file named by the "imageurl" extra. Both the close button and the back key run
 * closeWithAnimation, and the activity finishes only when that animation ends.
 */
package com.seltavik.ld.dict.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.FullImageBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.SyncState;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FullImageShowOffLine extends Activity {
    private Bundle extras;
    private FullImageBinding binding;
    private float targetTranslationX;
    private float targetTranslationY;
    /**
     * The scale targets are never assigned, so they keep the float default 0 and the close
     * animation shrinks the image to nothing.
     */
    private float targetScaleX;
    private float targetScaleY;

    /**
     * Picks external app storage when it is mounted, else internal storage. For example, "fr.png"
     * becomes <filesDir>/Country/fr.png. A missing file leaves the view unchanged, and the stream
     * is closed in finally whether decoding succeeds or not.
     */
    private void loadImage(String imageUrl) {
        String outPath;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            outPath = getExternalFilesDir(null).toString();
        } else {
            outPath = getFilesDir().toString();
        }
        outPath += "/Country/" + imageUrl;
        File image = new File(outPath);
        if (image.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(image);
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                binding.fullImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Does not call super, so the back key closes the activity only through the animation's end
     * callback.
     */
    @Override public void onBackPressed() {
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

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFullImageShowOffLine);
        extras = getIntent().getExtras();
        // A transparent window background lets whatever lies behind this activity show around the
        // image.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An absent extra gives "", which points at the Country directory itself; FileInputStream
        // then throws FileNotFoundException, and that exception is caught.
        loadImage(extras.getString("imageurl", ""));

        RelativeLayout imgCloseBtn = findViewById(ViewIds.closeButton);
        imgCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Routes the button through onBackPressed so it uses the same animated close.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void closeWithAnimation() {
        if (binding.fullImage != null) {
            // Integer division centres the pivot, for example a width of 101 gives 50, so the
            // image shrinks toward its middle.
            binding.fullImage.setPivotX(binding.fullImage.getWidth() / 2);
            binding.fullImage.setPivotY(binding.fullImage.getHeight() / 2);
            targetTranslationX = 0;
            targetTranslationY = 0;
            // Clears any offset first, so with zero translation targets the animation changes only
            // the scale.
            binding.fullImage.setTranslationX(0);
            binding.fullImage.setTranslationY(targetTranslationY);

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

                        // Finishing here keeps the activity visible until the 300 ms shrink has
                        // completed.
                        @Override public void onAnimationEnd(Animator animator) {
                            finish();
                        }

                        @Override public void onAnimationCancel(Animator animator) {

                        }

                        @Override public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }
}
