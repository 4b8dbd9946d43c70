package app.res;

import com.seltavik.ld.dict.R;

/**
 * Style ids: the sign-in dialog's theme and the dark and light themes of the rewarded-ad
 * progress dialog.
 */
public abstract class ThemeIds {
    public static int baseTheme = R.style.AppTheme;
    public static int darkDialogTheme = R.style.RewardedDialogDark;
    public static int lightDialogTheme = R.style.RewardedDialogLight;
    public static int dialogTheme = R.style.SignInDialogTheme;
    public static int dark = R.style.RewardedDialogDark;
    public static int light = R.style.RewardedDialogLight;
}
