/*
 * Gives readable names to color ids so callers can pick colors without naming R directly. The
 * R-backed fields are read once, when the class is first used. The literal fields at the end are
 * fixed in source. No field is final, so any code can reassign one, and none can serve as a switch
 * case label.
 */
package app.res;

import com.seltavik.ld.dict.R;

public abstract class ColorIds{
    public static int WHITE = R.color.white;
    public static int notificationColor = R.color.notification_color;
    /**
     * linkText (R.color.link_text) and linkColor (R.color.link_color) are different entries, while
     * childText and childTextColor below share child_text_color.
     */
    public static int linkText = R.color.link_text;
    public static int childText = R.color.child_text_color;
    public static int rowOdd = R.color.event_row_odd;
    public static int rowEven = R.color.event_row_even;
    /**
     * option_text, optionTextColor, defaultText, optionText and optionTextDefault all hold
     * R.color.quiz_option_text. Reassigning optionText, for example, leaves the other four still
     * at quiz_option_text, because each alias is its own variable.
     */
    public static int option_text = R.color.quiz_option_text;
    public static int optionTextColor = R.color.quiz_option_text;
    public static int correctOption = R.color.quiz_option_correct;
    public static int wrongOption = R.color.quiz_option_wrong;
    public static int defaultOption = R.color.quiz_option_default;
    public static int linkColor = R.color.link_color;
    public static int childTextColor = R.color.child_text_color;
    public static int groupTextColor = R.color.group_text_color;
    public static int defaultText = R.color.quiz_option_text;
    /**
     * dialogTitle, dialogTitleBackground and titleBackground share R.color.dialog_title_bg, which
     * is a separate entry from R.color.dialog_title_background held by dialog_title_background
     * below.
     */
    public static int dialogTitle = R.color.dialog_title_bg;
    public static int dialogTitleBackground = R.color.dialog_title_bg;
    public static int titleBackground = R.color.dialog_title_bg;
    public static int optionText = R.color.quiz_option_text;
    public static int optionTextDefault = R.color.quiz_option_text;
    /**
     * highlightText, optionHighlightText and optionTextHighlight are three names for
     * R.color.quiz_option_highlight.
     */
    public static int highlightText = R.color.quiz_option_highlight;
    public static int optionHighlightText = R.color.quiz_option_highlight;
    public static int optionTextHighlight = R.color.quiz_option_highlight;
    public static int header_text_color = R.color.header_text_color;
    public static int toolbar = R.color.toolbar;
    public static int dialog_title_background = R.color.dialog_title_background;
    public static int darkThemeText = R.color.dark_theme_text;
    public static int lightThemeText = R.color.light_theme_text;
    public static int customTabToolbar = R.color.custom_tab_toolbar;
    public static int customTabSecondary = R.color.custom_tab_secondary;
    public static int toastTextDark = R.color.toast_text_dark;
    public static int toastTextLight = R.color.toast_text_light;
    public static int toastBackgroundDark = R.color.toast_background_dark;
    public static int toastBackgroundLight = R.color.toast_background_light;

    /**
     * From here the values are integer literals rather than R lookups, so if R's color entries are
     * renumbered these 23 fields keep their old numbers.
     */
    public static int colorLowerA = 2131099693;
    public static int colorLowerB = 2131099723;
    public static int colorLowerC = 2131099724;
    public static int colorLowerD = 2131099725;
    public static int colorLowerE = 2131099726;
    public static int colorLowerF = 2131099742;
    public static int colorLowerG = 2131099794;
    public static int colorLowerH = 2131099795;
    public static int colorLowerI = 2131099814;
    public static int colorLowerJ = 2131099816;
    public static int colorLowerK = 2131099817;
    public static int colorLowerL = 2131099820;
    public static int colorLowerM = 2131099821;
    public static int colorLowerN = 2131099827;
    public static int colorLowerO = 2131099844;
    public static int colorLowerP = 2131100523;
    public static int colorLowerQ = 2131100536;
    public static int colorLowerR = 2131100577;
    public static int colorLowerS = 2131100578;
    public static int colorLowerT = 2131100579;
    public static int colorLowerU = 2131100580;
    public static int colorLowerV = 2131100587;
    public static int colorLowerW = 2131100588;
}
