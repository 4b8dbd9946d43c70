package app.host;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;

import app.res.ThemeIds;
import app.resources.ScreenSpec;
import app.resources.theme.ThemeConfig;

/**
 * Base of the host screens: the theme config comes from the starting intent (extras "theme" and
 * "lockPortrait"; default the base theme, any orientation).
 */
public abstract class BaseActivity extends AppCompatActivity implements ProgressView {

    public ThemeConfig getThemeConfig() {
        return new ThemeConfig(getIntent().getIntExtra("theme", ThemeIds.baseTheme), getIntent().getBooleanExtra("lockPortrait", false));
    }

    /** The flow is done for this user: the screen returns RESULT_OK. */
    public void showFragment(FirebaseUser user, ScreenSpec screenSpec, String contextTag) {
        finishWithResult(RESULT_OK, new Intent());
    }

    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
