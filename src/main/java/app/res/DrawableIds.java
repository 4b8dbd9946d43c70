/*
 * Gives named handles to drawable ids for icons, toggle states, quiz buttons and backgrounds, read
 * from R.drawable when the class is first initialized. Two runs of fixed integer literals follow.
 * The class holds no logic, so choosing between an on/off pair such as favouriteOnIcon and
 * favouriteOffIcon happens in whatever code reads them. Many names are aliases of one resource.
 * Because no field is final, each alias is an independent variable that can be reassigned without
 * affecting the others.
 */
package app.res;

import com.seltavik.ld.dict.R;

/**
 * Abstract, with only static fields and no methods, so it serves purely as a namespace for ids.
 */
public abstract class DrawableIds{
    public static int marker_selected = R.drawable.marker_selected;
    public static int marker_unselected = R.drawable.marker_unselected;
    public static int favouriteOnIcon = R.drawable.favourite_on_icon;
    public static int favouriteOffIcon = R.drawable.favourite_off_icon;
    public static int search_icon = R.drawable.search_icon;
    public static int peopleIcon = R.drawable.people_icon;
    public static int experimentIcon = R.drawable.experiment_icon;
    public static int eventIcon = R.drawable.event_icon;
    public static int inventionIcon = R.drawable.invention_icon;
    public static int countryIcon = R.drawable.country_icon;
    /**
     * leftButtonOn and leftButtonOff hold the same ids as favoriteSelected and favoriteUnselected
     * declared below.
     */
    public static int leftButtonOn = R.drawable.favorite_selected;
    public static int leftButtonOff = R.drawable.favorite_unselected;
    /**
     * rightButtonOn and rightButtonOff reuse the autoplay_on and autoplay_off drawables, matching
     * autoplayOn and autoplayOff.
     */
    public static int rightButtonOn = R.drawable.autoplay_on;
    public static int rightButtonOff = R.drawable.autoplay_off;
    /**
     * nextToggleOn and nextToggleOff hold R.drawable.previous_on and previous_off, the same values
     * as previousOn and previousOff. When tracing which image appears, go by the drawable name on
     * the right, not the field name.
     */
    public static int nextToggleOn = R.drawable.previous_on;
    public static int nextToggleOff = R.drawable.previous_off;
    /**
     * audioToggleOn/Off resolve to the play_on and play_off drawables, while playToggleOn/Off
     * below resolve to audio_on and audio_off, so the two pairs are crossed relative to their
     * names.
     */
    public static int audioToggleOn = R.drawable.play_on;
    public static int audioToggleOff = R.drawable.play_off;
    public static int playToggleOn = R.drawable.audio_on;
    public static int playToggleOff = R.drawable.audio_off;
    /**
     * playToggleAlternate and audioPlaying share R.drawable.audio_playing, a third image alongside
     * the on and off pair.
     */
    public static int playToggleAlternate = R.drawable.audio_playing;
    public static int panelBackgroundDark = R.drawable.panel_background_dark;
    public static int panelBackgroundLight = R.drawable.panel_background_light;
    public static int BACKGROUND_WALLPAPER1 = R.drawable.background_wallpaper1;
    public static int favoriteSelected = R.drawable.favorite_selected;
    public static int favoriteUnselected = R.drawable.favorite_unselected;
    public static int playOn = R.drawable.play_on;
    public static int playOff = R.drawable.play_off;
    public static int autoplayOn = R.drawable.autoplay_on;
    public static int autoplayOff = R.drawable.autoplay_off;
    public static int previousOn = R.drawable.previous_on;
    public static int previousOff = R.drawable.previous_off;
    public static int audioOn = R.drawable.audio_on;
    public static int audioOff = R.drawable.audio_off;
    public static int previous = R.drawable.previous_arrow;
    public static int next = R.drawable.next_arrow;
    /**
     * option_default, optionBackground, optionDefaultBackground, listRowBackground,
     * strikeItemBackground and optionDefault all resolve to R.drawable.option_default.
     */
    public static int option_default = R.drawable.option_default;
    public static int optionBackground = R.drawable.option_default;
    public static int optionDefaultBackground = R.drawable.option_default;
    /**
     * Three names here plus optionCorrect further down share R.drawable.correct. The same
     * three-plus-one pattern holds for R.drawable.wrong, with optionWrong as the later alias.
     */
    public static int option_correct = R.drawable.correct;
    public static int optionCorrectBackground = R.drawable.correct;
    public static int correctAnswerBackground = R.drawable.correct;
    public static int option_wrong = R.drawable.wrong;
    public static int optionWrongBackground = R.drawable.wrong;
    public static int wrongAnswerBackground = R.drawable.wrong;
    /**
     * skip_enabled, skip, skipButtonBackground, skipEnabled and nextButtonEnabled all use
     * btn_bg_isthereaquestionpic. Their disabled counterparts, skip_disabled, skipDisabled and
     * nextButtonDisabled, all use btn_skip_disabled.
     */
    public static int skip_enabled = R.drawable.btn_bg_isthereaquestionpic;
    public static int skip = R.drawable.btn_bg_isthereaquestionpic;
    public static int skipButtonBackground = R.drawable.btn_bg_isthereaquestionpic;
    public static int skip_disabled = R.drawable.btn_skip_disabled;
    /**
     * The sound on and off names form groups sharing button_sound and button_sound_disabled.
     * soundOn and soundOff further down are two more aliases of the same pair.
     */
    public static int sound_on = R.drawable.button_sound;
    public static int soundOnIcon = R.drawable.button_sound;
    public static int soundOnButton = R.drawable.button_sound;
    public static int sound_off = R.drawable.button_sound_disabled;
    public static int soundOffIcon = R.drawable.button_sound_disabled;
    public static int soundOffButton = R.drawable.button_sound_disabled;
    /**
     * timer_background and headerBackground share quiz_timer_bg with timerBackground,
     * timerRingBackground and progressBackground below, so five names point at one image.
     */
    public static int timer_background = R.drawable.quiz_timer_bg;
    public static int headerBackground = R.drawable.quiz_timer_bg;
    /**
     * Six names, including menuButton further down, hold quiz_pause. Six more, starting on the
     * resume line below and including quitButton, hold quiz_resume.
     */
    public static int pause_button = R.drawable.quiz_pause;
    public static int pause = R.drawable.quiz_pause;
    public static int pauseBackground = R.drawable.quiz_pause;
    public static int resume_button = R.drawable.quiz_resume;
    public static int resumeBackground = R.drawable.quiz_resume;
    public static int playButtonBackground = R.drawable.quiz_resume;
    /**
     * imagePlaceholder and placeholderImage are two names for quiz_placeholder.
     */
    public static int imagePlaceholder = R.drawable.quiz_placeholder;
    public static int placeholderImage = R.drawable.quiz_placeholder;
    /**
     * growthUp and growthDown are a separate arrow pair; no other field in the class points at
     * these drawables.
     */
    public static int growthUp = R.drawable.growth_up_arrow;
    public static int growthDown = R.drawable.growth_down_arrow;
    public static int selectedItemBackground = R.drawable.selected_tab_bg;
    public static int listRowBackground = R.drawable.option_default;
    /**
     * The audioIdle, audioPlaying and audioDisabled triple is separate from the audioOn/audioOff
     * pair above, which resolve to audio_on and audio_off.
     */
    public static int audioIdle = R.drawable.audio_idle;
    public static int audioPlaying = R.drawable.audio_playing;
    public static int audioDisabled = R.drawable.audio_disabled;
    /**
     * The enabled/disabled drawables for autoplay, next and previous are different resources from
     * the on/off ones above. For example, autoPlayEnabled is autoplay_enabled, not autoplay_on.
     */
    public static int autoPlayEnabled = R.drawable.autoplay_enabled;
    public static int autoPlayDisabled = R.drawable.autoplay_disabled;
    public static int nextEnabled = R.drawable.next_enabled;
    public static int nextDisabled = R.drawable.next_disabled;
    public static int previousEnabled = R.drawable.previous_enabled;
    public static int previousDisabled = R.drawable.previous_disabled;
    public static int controlBarBackground = R.drawable.control_bar_background;
    public static int defaultImage = R.drawable.default_image;
    public static int strikeItemBackground = R.drawable.option_default;
    /**
     * searchIcon repeats the id already held by search_icon, so both names resolve to
     * R.drawable.search_icon.
     */
    public static int searchIcon = R.drawable.search_icon;
    public static int itemBackground = R.drawable.item_background;
    public static int optionDefault = R.drawable.option_default;
    public static int optionCorrect = R.drawable.correct;
    public static int optionWrong = R.drawable.wrong;
    public static int skipEnabled = R.drawable.btn_bg_isthereaquestionpic;
    public static int nextButtonEnabled = R.drawable.btn_bg_isthereaquestionpic;
    public static int skipDisabled = R.drawable.btn_skip_disabled;
    public static int nextButtonDisabled = R.drawable.btn_skip_disabled;
    public static int soundOn = R.drawable.button_sound;
    public static int soundOff = R.drawable.button_sound_disabled;
    /**
     * hintEnabled and hintIcon share quiz_hint, and hintDisabled and hintIconDisabled share
     * quiz_hint_disabled.
     */
    public static int hintEnabled = R.drawable.quiz_hint;
    public static int hintIcon = R.drawable.quiz_hint;
    public static int hintDisabled = R.drawable.quiz_hint_disabled;
    public static int hintIconDisabled = R.drawable.quiz_hint_disabled;
    public static int timerBackground = R.drawable.quiz_timer_bg;
    public static int timerRingBackground = R.drawable.quiz_timer_bg;
    public static int progressBackground = R.drawable.quiz_timer_bg;
    public static int pauseButton = R.drawable.quiz_pause;
    public static int pauseButtonBackground = R.drawable.quiz_pause;
    public static int menuButton = R.drawable.quiz_pause;
    public static int resumeButton = R.drawable.quiz_resume;
    public static int resumeButtonBackground = R.drawable.quiz_resume;
    public static int quitButton = R.drawable.quiz_resume;
    /**
     * select_all_off/on and uncheckedIcon/checkedIcon are two independent on/off pairs, each
     * backed by its own drawables.
     */
    public static int select_all_off = R.drawable.select_all_off;
    public static int select_all_on = R.drawable.select_all_on;
    public static int checkedIcon = R.drawable.checked_icon;
    public static int uncheckedIcon = R.drawable.unchecked_icon;
    public static int toggleRowBackground = R.drawable.toggle_row_background;
    /**
     * darkRowBackground and lightRowBackground mirror the Dark/Light split of panelBackgroundDark
     * and panelBackgroundLight above, each name pointing at its own drawable.
     */
    public static int darkRowBackground = R.drawable.dark_row_background;
    public static int lightRowBackground = R.drawable.light_row_background;
    public static int firstItemIcon = R.drawable.first_item_icon;
    public static int secondItemIcon = R.drawable.second_item_icon;
    public static int appResource = R.drawable.app_small_icon;

    /**
     * The fixed literals start here: drawableA through drawableZ, one per letter and 26 in all,
     * with values not linked to R, so they do not follow any renumbering of R.drawable.
     */
    public static int drawableA = 2131231153;
    public static int drawableB = 2131231154;
    public static int drawableC = 2131231170;
    public static int drawableD = 2131231171;
    public static int drawableE = 2131231174;
    public static int drawableF = 2131231176;
    public static int drawableG = 2131231180;
    public static int drawableH = 2131231181;
    public static int drawableI = 2131231182;
    public static int drawableJ = 2131231183;
    public static int drawableK = 2131231186;
    public static int drawableL = 2131231191;
    public static int drawableM = 2131231192;
    public static int drawableN = 2131231206;
    public static int drawableO = 2131231217;
    public static int drawableP = 2131231218;
    public static int drawableQ = 2131231220;
    public static int drawableR = 2131231225;
    public static int drawableS = 2131231226;
    public static int drawableT = 2131231241;
    public static int drawableU = 2131231242;
    public static int drawableV = 2131231244;
    public static int drawableW = 2131231249;
    public static int drawableX = 2131231252;
    public static int drawableY = 2131231262;
    public static int drawableZ = 2131231263;

    /**
     * In the lower-case run, drawableLowerA to drawableLowerQ each have a 0-suffixed partner,
     * while R to Z have none, giving 43 fields. In each pair the 0-suffixed literal is the larger,
     * e.g. drawableLowerA is 2131230881 against drawableLowerA0 at 2131231268.
     */
    public static int drawableLowerA = 2131230881;
    public static int drawableLowerA0 = 2131231268;
    public static int drawableLowerB = 2131230883;
    public static int drawableLowerB0 = 2131231278;
    public static int drawableLowerC = 2131230888;
    public static int drawableLowerC0 = 2131231288;
    public static int drawableLowerD = 2131230889;
    public static int drawableLowerD0 = 2131231290;
    public static int drawableLowerE = 2131230890;
    public static int drawableLowerE0 = 2131231291;
    public static int drawableLowerF = 2131230891;
    public static int drawableLowerF0 = 2131231297;
    public static int drawableLowerG = 2131230892;
    public static int drawableLowerG0 = 2131231298;
    public static int drawableLowerH = 2131230893;
    public static int drawableLowerH0 = 2131231299;
    public static int drawableLowerI = 2131230894;
    public static int drawableLowerI0 = 2131231305;
    public static int drawableLowerJ = 2131230895;
    public static int drawableLowerJ0 = 2131231306;
    public static int drawableLowerK = 2131230896;
    public static int drawableLowerK0 = 2131231317;
    public static int drawableLowerL = 2131230928;
    public static int drawableLowerL0 = 2131231322;
    public static int drawableLowerM = 2131230955;
    public static int drawableLowerM0 = 2131231333;
    public static int drawableLowerN = 2131230963;
    public static int drawableLowerN0 = 2131231335;
    public static int drawableLowerO = 2131230965;
    public static int drawableLowerO0 = 2131231336;
    public static int drawableLowerP = 2131230986;
    public static int drawableLowerP0 = 2131231337;
    public static int drawableLowerQ = 2131230987;
    public static int drawableLowerQ0 = 2131231338;
    public static int drawableLowerR = 2131230990;
    /**
     * From drawableLowerR onward there is no 0 partner. The bare values keep rising with the
     * letter, from 2131230990 here up to drawableLowerZ at 2131231097.
     */
    public static int drawableLowerS = 2131230996;
    public static int drawableLowerT = 2131230997;
    public static int drawableLowerU = 2131231031;
    public static int drawableLowerV = 2131231032;
    public static int drawableLowerW = 2131231055;
    public static int drawableLowerX = 2131231070;
    public static int drawableLowerY = 2131231071;
    public static int drawableLowerZ = 2131231097;
}
