/*
 * Base fragment that must be hosted by a BaseActivity. onCreate checks the host and keeps it, and
 * theme lookup and screen switching are delegated to that host, so neither works before onCreate.
 * The ProgressView methods are left to subclasses.
 */
package app.host;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseUser;

import app.resources.ScreenSpec;
import app.resources.theme.ThemeConfig;

public abstract class HelperFragment extends Fragment implements ProgressView {

    private BaseActivity helperActivity;

    public ThemeConfig getThemeConfig() {
        return helperActivity.getThemeConfig();
    }

    public void showFragment(FirebaseUser user, ScreenSpec screenSpec, String contextTag) {
        helperActivity.showFragment(user, screenSpec, contextTag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity fragmentActivity = getActivity();
        // Fails fast here rather than later, because every delegating method dereferences
        // helperActivity.
        if (!(fragmentActivity instanceof BaseActivity)) {
            throw new IllegalStateException("Cannot use this fragment without the helper activity");
        }
        helperActivity = (BaseActivity) fragmentActivity;
    }

}
