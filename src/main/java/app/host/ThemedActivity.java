/*
 * Activity base that applies the configured theme, optionally locks portrait orientation, and
 * swaps fragments into a container.
 */
package app.host;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.res.AnimationIds;
import app.res.ThemeIds;

public abstract class ThemedActivity extends BaseActivity {

    private void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base theme first and the configured theme second, so the configured one is
        // applied on top.
        setTheme(ThemeIds.baseTheme);
        setTheme(getThemeConfig().themeResId);

        if (getThemeConfig().lockPortrait) {
            lockPortrait();
        }
    }

    protected void addFragment(Fragment fragment, int containerId, String fragmentTag) {
        addFragmentWithOptions(fragment, containerId, fragmentTag, false, false);
    }

    /**
     * replace removes whatever fragment is already in the container. With addToHistory, Back
     * restores it; otherwise Back cannot undo the swap. commit schedules the change rather than
     * running it immediately.
     */
    protected void addFragmentWithOptions(Fragment fragment, int containerId, String fragmentTag, boolean animate, boolean addToHistory) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (animate) {
            transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);
        }

        transaction.replace(containerId, fragment, fragmentTag);

        if (addToHistory) {
            transaction.addToBackStack(null).commit();
        } else {
            transaction.disallowAddToBackStack().commit();
        }
    }

}
