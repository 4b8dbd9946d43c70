package app.resources.theme;

/**
 * A host screen's theme and whether it is locked to portrait.
 */
public class ThemeConfig {
    public final int themeResId;
    public final boolean lockPortrait;

    public ThemeConfig(int themeResId, boolean lockPortrait) {
        this.themeResId = themeResId;
        this.lockPortrait = lockPortrait;
    }
}
