/*
 * Collects view ids from R.id and text ids from R.string under one class, followed by a large
 * table of integer literals named by letter and digit. Despite the class name, most R-backed
 * fields hold R.id view identifiers, and only those assigned from R.string hold text resources.
 * All values are read once at class initialization and kept in non-final static ints, so any code
 * may reassign one, and none can be a switch case label. Many names alias one resource, and each
 * alias is its own variable.
 */
package app.res;

import com.seltavik.ld.dict.R;

/**
 * Abstract holder with no methods. Reading any field triggers class initialization, which
 * evaluates every R reference and literal in this class in declaration order.
 */
public abstract class StringIds{
    /**
     * loading_message and pleaseWait further down are two names for R.string.loading_message.
     */
    public static int loading_message = R.string.loading_message;
    /**
     * Each home* field holds an R.id value sharing its stem, e.g. homeStartButton is
     * R.id.home_start_button and homeVersionText is R.id.home_version_text.
     */
    public static int homeTitleText = R.id.home_title_text;
    public static int homeLogoImage = R.id.home_logo_image;
    public static int homeTopLayout = R.id.home_top_layout;
    public static int homeHeaderLayout = R.id.home_header_layout;
    public static int homeStartButton = R.id.home_start_button;
    public static int homeSubtitleText = R.id.home_subtitle_text;
    public static int homeCaptionText = R.id.home_caption_text;
    public static int homeQuizButton = R.id.home_quiz_button;
    public static int homeSettingsButton = R.id.home_settings_button;
    public static int homeFooterLayout = R.id.home_footer_layout;
    public static int homeInfoText = R.id.home_info_text;
    public static int homeLabelText = R.id.home_label_text;
    public static int homeVersionText = R.id.home_version_text;
    public static int homeMessageText = R.id.home_message_text;
    /**
     * The four option-text ids are declared in the order second, fourth, third, first, so their
     * position in this class does not match option order. Code that gathers them must select them
     * by name.
     */
    public static int secondOptionText = R.id.second_option_text;
    public static int fourthOptionText = R.id.fourth_option_text;
    public static int thirdOptionText = R.id.third_option_text;
    public static int firstOptionText = R.id.first_option_text;
    public static int homeBannerImage = R.id.home_banner_image;
    public static int homeMenuLayout = R.id.home_menu_layout;
    public static int homeMoreButton = R.id.home_more_button;
    /**
     * favouriteIcon here is an R.id view identifier, unlike DrawableIds.favouriteOnIcon and
     * favouriteOffIcon, which are images. Putting one where the other is expected passes a valid
     * int of the wrong resource type.
     */
    public static int wordText = R.id.word_text;
    public static int favouriteIcon = R.id.favourite_icon;
    public static int wordContainer = R.id.word_container;
    /**
     * defaultScreenTitle is R.string.people_title, a text resource placed in the middle of a run
     * of view ids.
     */
    public static int defaultScreenTitle = R.string.people_title;
    public static int gridItemTitle = R.id.grid_item_title;
    public static int gridItemImage = R.id.grid_item_image;
    public static int dividerLine = R.id.divider_line;
    /**
     * The drawer* fields are R.id values. drawerList and drawerExpandableList are distinct ids, so
     * a lookup by one will not match a view that carries the other.
     */
    public static int drawerHeader = R.id.drawer_header;
    public static int navigationLayout = R.id.navigation_layout;
    public static int drawerList = R.id.drawer_list;
    public static int footerLayout = R.id.footer_layout;
    public static int optionsLayout = R.id.options_layout;
    public static int mainContent = R.id.main_content;
    public static int shadowView = R.id.shadow_view;
    public static int drawerDivider = R.id.drawer_divider;
    public static int drawerMenuLayout = R.id.drawer_menu_layout;
    public static int drawerHeaderLayout = R.id.drawer_header_layout;
    public static int drawerFooterLayout = R.id.drawer_footer_layout;
    public static int drawerContentLayout = R.id.drawer_content_layout;
    public static int drawerExpandableList = R.id.drawer_expandable_list;
    public static int drawerListLayout = R.id.drawer_list_layout;
    public static int drawerLogoImage = R.id.drawer_logo_image;
    public static int controlsLayout = R.id.controls_layout;
    public static int playerLayout = R.id.player_layout;
    public static int bottomShadow = R.id.bottom_shadow;
    /**
     * The four social *Layout fields each hold a distinct R.id named after the field in snake
     * case.
     */
    public static int facebookLayout = R.id.facebook_layout;
    public static int twitterLayout = R.id.twitter_layout;
    public static int instagramLayout = R.id.instagram_layout;
    public static int tumblrLayout = R.id.tumblr_layout;
    /**
     * The geo_ ids start here. Their Java names drop the prefix, so premiumBanner maps to
     * R.id.geo_premium_banner and nameText to R.id.geo_name_text.
     */
    public static int premiumBanner = R.id.geo_premium_banner;
    public static int premiumOverlay = R.id.geo_premium_overlay;
    public static int playAgainButton = R.id.geo_play_again_button;
    public static int hiddenButton = R.id.geo_hidden_button;
    public static int infoButton = R.id.geo_info_button;
    /**
     * downIcon, neutralIcon and upIcon are three separate view ids, declared next to growthBadge
     * and growthText.
     */
    public static int downIcon = R.id.geo_down_icon;
    public static int neutralIcon = R.id.geo_neutral_icon;
    public static int upIcon = R.id.geo_up_icon;
    public static int growthBadge = R.id.geo_growth_badge;
    public static int nameText = R.id.geo_name_text;
    /**
     * valueOneText to valueFourText are four value text ids numbered one to four in both the field
     * and the R name.
     */
    public static int valueOneText = R.id.geo_value_one_text;
    public static int valueTwoText = R.id.geo_value_two_text;
    public static int valueThreeText = R.id.geo_value_three_text;
    public static int valueFourText = R.id.geo_value_four_text;
    public static int modeLabel = R.id.geo_mode_label;
    public static int growthText = R.id.geo_growth_text;
    public static int headerLayout = R.id.geo_header_layout;
    public static int firstRow = R.id.geo_first_row;
    public static int secondRow = R.id.geo_second_row;
    /**
     * There are five rows, itemRow0 to itemRow4. Row n uses itemRown, scoreLabeln and barnPart1 to
     * barnPart4, six ids per row and 30 in total. For example, row 2 is itemRow2, scoreLabel2 and
     * bar2Part1 to bar2Part4.
     */
    public static int itemRow0 = R.id.geo_item_row0;
    public static int scoreLabel0 = R.id.geo_score_label0;
    public static int bar0Part1 = R.id.geo_bar0_part1;
    public static int bar0Part2 = R.id.geo_bar0_part2;
    public static int bar0Part3 = R.id.geo_bar0_part3;
    public static int bar0Part4 = R.id.geo_bar0_part4;
    public static int itemRow1 = R.id.geo_item_row1;
    public static int scoreLabel1 = R.id.geo_score_label1;
    public static int bar1Part1 = R.id.geo_bar1_part1;
    public static int bar1Part2 = R.id.geo_bar1_part2;
    public static int bar1Part3 = R.id.geo_bar1_part3;
    public static int bar1Part4 = R.id.geo_bar1_part4;
    public static int itemRow2 = R.id.geo_item_row2;
    public static int scoreLabel2 = R.id.geo_score_label2;
    public static int bar2Part1 = R.id.geo_bar2_part1;
    public static int bar2Part2 = R.id.geo_bar2_part2;
    public static int bar2Part3 = R.id.geo_bar2_part3;
    public static int bar2Part4 = R.id.geo_bar2_part4;
    public static int itemRow3 = R.id.geo_item_row3;
    public static int scoreLabel3 = R.id.geo_score_label3;
    public static int bar3Part1 = R.id.geo_bar3_part1;
    public static int bar3Part2 = R.id.geo_bar3_part2;
    public static int bar3Part3 = R.id.geo_bar3_part3;
    public static int bar3Part4 = R.id.geo_bar3_part4;
    public static int itemRow4 = R.id.geo_item_row4;
    public static int scoreLabel4 = R.id.geo_score_label4;
    public static int bar4Part1 = R.id.geo_bar4_part1;
    public static int bar4Part2 = R.id.geo_bar4_part2;
    public static int bar4Part3 = R.id.geo_bar4_part3;
    public static int bar4Part4 = R.id.geo_bar4_part4;
    /**
     * activity_root holds R.id.quiz_root, not an id named activity_root, so search for quiz_root
     * when looking for it in layouts.
     */
    public static int activity_root = R.id.quiz_root;
    /**
     * singleAttemptQuizType is R.string.Type2, a text resource whose R name shares no stem with
     * the field name.
     */
    public static int singleAttemptQuizType = R.string.Type2;
    public static int featureQuizTitle = R.string.feature_quiz_title;
    /**
     * The exit texts appear under several names. exitDialogTitle, quitTitle and exitTitle resolve
     * to quiz_exit_title, and exitDialogMessage, quitMessage and exitMessage resolve to
     * quiz_exit_message.
     */
    public static int exitDialogTitle = R.string.quiz_exit_title;
    public static int quitTitle = R.string.quiz_exit_title;
    public static int exitDialogMessage = R.string.quiz_exit_message;
    public static int quitMessage = R.string.quiz_exit_message;
    /**
     * loadingScore, loadingScoreMessage and scoreProgressMessage are three names for
     * quiz_loading_score.
     */
    public static int loadingScore = R.string.quiz_loading_score;
    public static int loadingScoreMessage = R.string.quiz_loading_score;
    public static int scoreProgressMessage = R.string.quiz_loading_score;
    /**
     * allSkippedTitle and allSkippedMessage share their ids with noScoreTitle/noScoreMessage and
     * noAnswersTitle/noAnswersMessage below, so three title names and three message names point at
     * two strings.
     */
    public static int allSkippedTitle = R.string.quiz_all_skipped_title;
    public static int allSkippedMessage = R.string.quiz_all_skipped_message;
    /**
     * attemptsTip, attemptHintMessage and mistakeWarning are one string, quiz_attempts_tip.
     */
    public static int attemptsTip = R.string.quiz_attempts_tip;
    public static int attemptHintMessage = R.string.quiz_attempts_tip;
    public static int mistakeWarning = R.string.quiz_attempts_tip;
    /**
     * alertTitle and noConnectionTitle share quiz_no_connection_title. noInternetMessage and
     * noConnectionMessage share quiz_no_connection_message, which is a different entry from
     * noInternet further down (R.string.no_internet_message).
     */
    public static int alertTitle = R.string.quiz_no_connection_title;
    public static int noConnectionTitle = R.string.quiz_no_connection_title;
    public static int noInternetMessage = R.string.quiz_no_connection_message;
    public static int noConnectionMessage = R.string.quiz_no_connection_message;
    /**
     * hintMessage is quiz_hint_category_prefix, the same id as hintCategoryPrefix below, not a
     * separate message string.
     */
    public static int hintMessage = R.string.quiz_hint_category_prefix;
    /**
     * hintsLeftPrefix has two suffix partners below, hintsLeftSuffix and hintsRemainingSuffix,
     * which both hold quiz_hints_left_suffix.
     */
    public static int hintsLeftPrefix = R.string.quiz_hints_left_prefix;
    public static int hintLimitMessage = R.string.quiz_hint_limit_message;
    public static int contentLayout = R.id.content_layout;
    /**
     * screenLayout and screenContainer further down both hold R.id.screen_container.
     */
    public static int screenLayout = R.id.screen_container;
    public static int listText = R.id.list_text;
    /**
     * toolbarLayout holds R.id.focus_holder and separatorView holds R.id.background_view. Trace
     * these by the R name, which differs from the field name.
     */
    public static int toolbarLayout = R.id.focus_holder;
    public static int separatorView = R.id.background_view;
    public static int fastScroller = R.id.fast_scroller;
    /**
     * The row* fields map to quiz_row_* ids for an image, a number, a title, a first value, a
     * second value and a layout id around the second value.
     */
    public static int rowImage = R.id.quiz_row_image;
    public static int rowNumber = R.id.quiz_row_number;
    public static int rowTitle = R.id.quiz_row_title;
    public static int rowFirstValue = R.id.quiz_row_first_value;
    public static int rowSecondValue = R.id.quiz_row_second_value;
    public static int rowSecondValueLayout = R.id.quiz_row_second_value_layout;
    public static int screenContainer = R.id.screen_container;
    /**
     * rapidFireQuiz is an R.string title like featureQuizTitle above, even though both sit among
     * R.id fields.
     */
    public static int rapidFireQuiz = R.string.rapid_fire_quiz_title;
    public static int exitTitle = R.string.quiz_exit_title;
    public static int exitMessage = R.string.quiz_exit_message;
    /**
     * quizToast and quizToastMessage share quiz_first_wrong_toast.
     */
    public static int quizToast = R.string.quiz_first_wrong_toast;
    public static int quizToastMessage = R.string.quiz_first_wrong_toast;
    public static int hintTitle = R.string.quiz_hint_title;
    public static int hintCategoryPrefix = R.string.quiz_hint_category_prefix;
    public static int hintsRemainingSuffix = R.string.quiz_hints_left_suffix;
    public static int hintsLeftSuffix = R.string.quiz_hints_left_suffix;
    public static int hintNamePrefix = R.string.quiz_hint_name_prefix;
    /**
     * hintBlurMessage and hintFinalPrefix are the same id, quiz_hint_blur_message, although one is
     * named as a message and the other as a prefix.
     */
    public static int hintBlurMessage = R.string.quiz_hint_blur_message;
    public static int hintFinalPrefix = R.string.quiz_hint_blur_message;
    /**
     * noHintsTitle and noHintsMessage are separate entries from hintLimitMessage above.
     */
    public static int noHintsTitle = R.string.quiz_no_hints_title;
    public static int noHintsMessage = R.string.quiz_no_hints_message;
    public static int noScoreTitle = R.string.quiz_all_skipped_title;
    public static int noScoreMessage = R.string.quiz_all_skipped_message;
    public static int noAnswersTitle = R.string.quiz_all_skipped_title;
    public static int noAnswersMessage = R.string.quiz_all_skipped_message;
    /**
     * noMoreQuestions and noQuestionMessage share quiz_no_more_questions.
     */
    public static int noMoreQuestions = R.string.quiz_no_more_questions;
    public static int noQuestionMessage = R.string.quiz_no_more_questions;
    /**
     * The tsc_ group follows the geo_ naming pattern, with Java names that drop the prefix. For
     * example, retryButton is R.id.tsc_retry_button and resultsList is R.id.tsc_results_list.
     */
    public static int featuredButton = R.id.tsc_featured_button;
    public static int totalCountText = R.id.tsc_total_text;
    public static int timeText = R.id.tsc_time_text;
    public static int scoreText = R.id.tsc_score_text;
    public static int infoIcon = R.id.tsc_info_icon;
    public static int retryButton = R.id.tsc_retry_button;
    public static int quizPremiumText = R.id.tsc_premium_text;
    public static int resultsList = R.id.tsc_results_list;
    public static int attemptsText = R.id.tsc_attempts_text;
    public static int bestText = R.id.tsc_best_text;
    public static int favoriteButton = R.id.tsc_favorite_button;
    public static int bannerLayout = R.id.tsc_banner_layout;
    public static int moreGamesLayout = R.id.tsc_more_games_layout;
    /**
     * defaultOption here is R.id.single_phase_option, while ColorIds has its own defaultOption.
     * Statically importing both makes the simple name ambiguous, so qualify it with the class
     * name.
     */
    public static int defaultOption = R.id.single_phase_option;
    /**
     * These fields use snake_case names identical to the R.id entries they hold.
     */
    public static int category_list = R.id.category_list;
    public static int save_button = R.id.save_button;
    public static int select_all_button = R.id.select_all_button;
    public static int header_text = R.id.header_text;
    public static int select_all_icon = R.id.select_all_icon;
    public static int hidden_button = R.id.hidden_button;
    public static int rowText = R.id.row_text;
    public static int rowCheckIcon = R.id.row_check_icon;
    /**
     * The hp_ group also drops its prefix in Java names, e.g. resultText is R.id.hp_result_text
     * and inputLayout is R.id.hp_input_layout.
     */
    public static int resultLayout = R.id.hp_result_layout;
    public static int calculatorScroll = R.id.hp_calculator_scroll;
    public static int inputLayout = R.id.hp_input_layout;
    public static int resultText = R.id.hp_result_text;
    public static int buttonsLayout = R.id.hp_buttons_layout;
    public static int bottomContainer = R.id.hp_bottom_container;
    /**
     * toolbar here is R.id.toolbar, while ColorIds.toolbar is R.color.toolbar. The simple name is
     * the same but the resource types differ.
     */
    public static int toolbar = R.id.toolbar;
    public static int titleText = R.id.title_text;
    public static int yes = R.string.yes;
    public static int no = R.string.no;
    public static int removeFromFavoritesPrompt = R.string.remove_from_favorites_prompt;
    public static int favoritesEmpty = R.string.favorites_empty;
    public static int favorites = R.string.favorites;
    public static int powerFactorTitle = R.string.calc_power_factor_title;
    public static int premiumTermMessage = R.string.premium_term_message;
    public static int premiumTermTitle = R.string.premium_term_title;
    public static int goPremium = R.string.go_premium;
    public static int watchAd = R.string.watch_ad;
    /**
     * noInternet is R.string.no_internet_message, distinct from the quiz_no_connection_message
     * held by noInternetMessage above.
     */
    public static int noInternet = R.string.no_internet_message;
    public static int pleaseWait = R.string.loading_message;
    /**
     * There are five radio ids named for the counts 5 to 25 in steps of 5; this class stores only
     * the ids, not the counts.
     */
    public static int radio_five = R.id.radio_five;
    public static int radio_ten = R.id.radio_ten;
    public static int radio_fifteen = R.id.radio_fifteen;
    public static int radio_twenty = R.id.radio_twenty;
    public static int radio_twenty_five = R.id.radio_twenty_five;
    /**
     * Each of the two modes has two card ids, a play card and a plain card, giving four distinct
     * R.id values.
     */
    public static int time_attack_play_card = R.id.time_attack_play_card;
    public static int sudden_death_play_card = R.id.sudden_death_play_card;
    public static int time_attack_card = R.id.time_attack_card;
    public static int sudden_death_card = R.id.sudden_death_card;
    public static int quille_count = R.id.quille_count;
    public static int category_select_layout = R.id.category_select_layout;
    public static int theme_overlay = R.id.theme_overlay;
    public static int ad_view = R.id.ad_view;
    public static int mode_radio_group = R.id.mode_radio_group;
    public static int categories_button = R.id.categories_button;
    public static int bannerContainer = R.id.banner_container;
    public static int iconRowTitle = R.id.icon_row_title;
    public static int iconRowImage = R.id.icon_row_image;
    public static int dialogSignInEmail = R.id.dialog_sign_in_email;
    public static int dialogCancel = R.id.dialog_cancel;
    public static int dialogList = R.id.dialog_list;
    public static int adContainer = R.id.ad_container;
    /**
     * dialogTitle here is R.id.dialog_title, while ColorIds.dialogTitle is
     * R.color.dialog_title_bg.
     */
    public static int dialogTitle = R.id.dialog_title;
    public static int dialogMessage = R.id.dialog_message;
    public static int positiveButton = R.id.positive_button;
    public static int negativeButton = R.id.negative_button;
    public static int dialogRoot = R.id.dialog_root;

    /**
     * From here every field is an integer literal with no link to R. Each upper-case letter A to Z
     * has a bare field plus suffixes 0 to 7, nine fields per letter and 234 in all. Values rise
     * with the suffix, e.g. stringA is 2131296381 and stringA7 is 2131297412. The suffix columns
     * do not overlap: the largest bare value, stringZ at 2131296432, is below the smallest
     * 0-suffixed value, stringA0 at 2131296510.
     */
    public static int stringA = 2131296381;
    public static int stringA0 = 2131296510;
    public static int stringA1 = 2131296656;
    public static int stringA2 = 2131296789;
    public static int stringA3 = 2131296954;
    public static int stringA4 = 2131297088;
    public static int stringA5 = 2131297158;
    public static int stringA6 = 2131297322;
    public static int stringA7 = 2131297412;

    /**
     * stringB is two above stringA (2131296383 against 2131296381), and later gaps differ, so no
     * field can be derived from another by adding a fixed offset.
     */
    public static int stringB = 2131296383;
    public static int stringB0 = 2131296511;
    public static int stringB1 = 2131296658;
    public static int stringB2 = 2131296790;
    public static int stringB3 = 2131296969;
    public static int stringB4 = 2131297089;
    public static int stringB5 = 2131297159;
    public static int stringB6 = 2131297323;
    public static int stringB7 = 2131297413;

    /**
     * stringC is three above stringB (2131296386 against 2131296383), another uneven step in the
     * bare column.
     */
    public static int stringC = 2131296386;
    public static int stringC0 = 2131296513;
    public static int stringC1 = 2131296660;
    public static int stringC2 = 2131296791;
    public static int stringC3 = 2131296970;
    public static int stringC4 = 2131297090;
    public static int stringC5 = 2131297160;
    public static int stringC6 = 2131297325;
    public static int stringC7 = 2131297414;

    public static int stringD = 2131296387;
    public static int stringD0 = 2131296516;
    public static int stringD1 = 2131296661;
    public static int stringD2 = 2131296803;
    public static int stringD3 = 2131296971;
    public static int stringD4 = 2131297091;
    public static int stringD5 = 2131297163;
    public static int stringD6 = 2131297326;
    public static int stringD7 = 2131297416;

    /**
     * Spacing inside the 3 column is uneven: stringE3 (2131296972) is one above stringD3, while
     * stringB3 (2131296969) is 15 above stringA3 (2131296954).
     */
    public static int stringE = 2131296388;
    public static int stringE0 = 2131296523;
    public static int stringE1 = 2131296662;
    public static int stringE2 = 2131296804;
    public static int stringE3 = 2131296972;
    public static int stringE4 = 2131297092;
    public static int stringE5 = 2131297164;
    public static int stringE6 = 2131297327;
    public static int stringE7 = 2131297417;

    public static int stringF = 2131296389;
    public static int stringF0 = 2131296524;
    public static int stringF1 = 2131296665;
    public static int stringF2 = 2131296805;
    public static int stringF3 = 2131296973;
    public static int stringF4 = 2131297093;
    public static int stringF5 = 2131297171;
    public static int stringF6 = 2131297332;
    public static int stringF7 = 2131297418;

    /**
     * stringG2 is 2131296806, one above stringF2, while stringD2 at 2131296803 is 12 above
     * stringC2 at 2131296791.
     */
    public static int stringG = 2131296390;
    public static int stringG0 = 2131296527;
    public static int stringG1 = 2131296666;
    public static int stringG2 = 2131296806;
    public static int stringG3 = 2131296975;
    public static int stringG4 = 2131297094;
    public static int stringG5 = 2131297172;
    public static int stringG6 = 2131297333;
    public static int stringG7 = 2131297419;

    public static int stringH = 2131296391;
    public static int stringH0 = 2131296537;
    public static int stringH1 = 2131296667;
    public static int stringH2 = 2131296807;
    public static int stringH3 = 2131296978;
    public static int stringH4 = 2131297096;
    public static int stringH5 = 2131297178;
    public static int stringH6 = 2131297335;
    public static int stringH7 = 2131297420;

    public static int stringI = 2131296396;
    public static int stringI0 = 2131296538;
    public static int stringI1 = 2131296668;
    public static int stringI2 = 2131296810;
    public static int stringI3 = 2131296979;
    public static int stringI4 = 2131297097;
    public static int stringI5 = 2131297180;
    public static int stringI6 = 2131297343;
    public static int stringI7 = 2131297421;

    /**
     * In the 3 column, stringJ3 at 2131296987 is eight above stringI3 at 2131296979.
     */
    public static int stringJ = 2131296397;
    public static int stringJ0 = 2131296539;
    public static int stringJ1 = 2131296672;
    public static int stringJ2 = 2131296811;
    public static int stringJ3 = 2131296987;
    public static int stringJ4 = 2131297098;
    public static int stringJ5 = 2131297181;
    public static int stringJ6 = 2131297344;
    public static int stringJ7 = 2131297422;

    public static int stringK = 2131296398;
    public static int stringK0 = 2131296540;
    public static int stringK1 = 2131296677;
    public static int stringK2 = 2131296812;
    public static int stringK3 = 2131296988;
    public static int stringK4 = 2131297099;
    public static int stringK5 = 2131297192;
    public static int stringK6 = 2131297345;
    public static int stringK7 = 2131297423;

    public static int stringL = 2131296399;
    public static int stringL0 = 2131296541;
    public static int stringL1 = 2131296678;
    public static int stringL2 = 2131296814;
    public static int stringL3 = 2131296989;
    public static int stringL4 = 2131297100;
    public static int stringL5 = 2131297193;
    public static int stringL6 = 2131297346;
    public static int stringL7 = 2131297424;

    /**
     * stringM3 at 2131297010 is the first 3-column value above 2131297000, yet it is still below
     * every 4-column value, the smallest of which is stringA4 at 2131297088.
     */
    public static int stringM = 2131296401;
    public static int stringM0 = 2131296542;
    public static int stringM1 = 2131296679;
    public static int stringM2 = 2131296819;
    public static int stringM3 = 2131297010;
    public static int stringM4 = 2131297102;
    public static int stringM5 = 2131297194;
    public static int stringM6 = 2131297349;
    public static int stringM7 = 2131297425;

    public static int stringN = 2131296405;
    public static int stringN0 = 2131296544;
    public static int stringN1 = 2131296691;
    public static int stringN2 = 2131296828;
    public static int stringN3 = 2131297011;
    public static int stringN4 = 2131297103;
    public static int stringN5 = 2131297195;
    public static int stringN6 = 2131297350;
    public static int stringN7 = 2131297426;

    public static int stringO = 2131296406;
    public static int stringO0 = 2131296553;
    public static int stringO1 = 2131296694;
    public static int stringO2 = 2131296835;
    public static int stringO3 = 2131297012;
    public static int stringO4 = 2131297104;
    public static int stringO5 = 2131297196;
    public static int stringO6 = 2131297351;
    public static int stringO7 = 2131297427;

    public static int stringP = 2131296408;
    public static int stringP0 = 2131296559;
    public static int stringP1 = 2131296695;
    public static int stringP2 = 2131296837;
    public static int stringP3 = 2131297022;
    public static int stringP4 = 2131297105;
    public static int stringP5 = 2131297197;
    public static int stringP6 = 2131297352;
    public static int stringP7 = 2131297428;

    public static int stringQ = 2131296409;
    public static int stringQ0 = 2131296560;
    public static int stringQ1 = 2131296705;
    public static int stringQ2 = 2131296839;
    public static int stringQ3 = 2131297028;
    public static int stringQ4 = 2131297106;
    public static int stringQ5 = 2131297198;
    public static int stringQ6 = 2131297353;
    public static int stringQ7 = 2131297429;

    /**
     * stringR3 at 2131297035 is seven above stringQ3 at 2131297028, while stringR4 at 2131297107
     * is one above stringQ4.
     */
    public static int stringR = 2131296410;
    public static int stringR0 = 2131296570;
    public static int stringR1 = 2131296709;
    public static int stringR2 = 2131296840;
    public static int stringR3 = 2131297035;
    public static int stringR4 = 2131297107;
    public static int stringR5 = 2131297199;
    public static int stringR6 = 2131297354;
    public static int stringR7 = 2131297430;

    public static int stringS = 2131296412;
    public static int stringS0 = 2131296575;
    public static int stringS1 = 2131296712;
    public static int stringS2 = 2131296841;
    public static int stringS3 = 2131297036;
    public static int stringS4 = 2131297108;
    public static int stringS5 = 2131297200;
    public static int stringS6 = 2131297355;
    public static int stringS7 = 2131297431;

    /**
     * stringT7 at 2131297438 is seven above stringS7 at 2131297431, whereas the 7 column before it
     * steps by one from stringA7 up.
     */
    public static int stringT = 2131296413;
    public static int stringT0 = 2131296576;
    public static int stringT1 = 2131296720;
    public static int stringT2 = 2131296842;
    public static int stringT3 = 2131297037;
    public static int stringT4 = 2131297109;
    public static int stringT5 = 2131297201;
    public static int stringT6 = 2131297356;
    public static int stringT7 = 2131297438;

    public static int stringU = 2131296415;
    public static int stringU0 = 2131296577;
    public static int stringU1 = 2131296721;
    public static int stringU2 = 2131296844;
    public static int stringU3 = 2131297043;
    public static int stringU4 = 2131297110;
    public static int stringU5 = 2131297203;
    public static int stringU6 = 2131297359;
    public static int stringU7 = 2131297441;

    public static int stringV = 2131296416;
    public static int stringV0 = 2131296578;
    public static int stringV1 = 2131296727;
    public static int stringV2 = 2131296845;
    public static int stringV3 = 2131297047;
    public static int stringV4 = 2131297112;
    public static int stringV5 = 2131297205;
    public static int stringV6 = 2131297360;
    public static int stringV7 = 2131297443;

    public static int stringW = 2131296417;
    public static int stringW0 = 2131296579;
    public static int stringW1 = 2131296728;
    public static int stringW2 = 2131296846;
    public static int stringW3 = 2131297048;
    public static int stringW4 = 2131297117;
    public static int stringW5 = 2131297208;
    public static int stringW6 = 2131297361;
    public static int stringW7 = 2131297445;

    public static int stringX = 2131296422;
    public static int stringX0 = 2131296580;
    public static int stringX1 = 2131296729;
    public static int stringX2 = 2131296847;
    public static int stringX3 = 2131297049;
    public static int stringX4 = 2131297118;
    public static int stringX5 = 2131297210;
    public static int stringX6 = 2131297362;
    public static int stringX7 = 2131297447;

    public static int stringY = 2131296430;
    public static int stringY0 = 2131296581;
    public static int stringY1 = 2131296730;
    public static int stringY2 = 2131296848;
    public static int stringY3 = 2131297050;
    public static int stringY4 = 2131297119;
    public static int stringY5 = 2131297212;
    public static int stringY6 = 2131297363;
    public static int stringY7 = 2131297452;

    /**
     * stringZ closes the upper-case table. Its 7 value, 2131297453, is the largest upper-case
     * literal, and the lower-case table goes higher, up to stringLowerH8 at 2131297487.
     */
    public static int stringZ = 2131296432;
    public static int stringZ0 = 2131296591;
    public static int stringZ1 = 2131296731;
    public static int stringZ2 = 2131296849;
    public static int stringZ3 = 2131297054;
    public static int stringZ4 = 2131297121;
    public static int stringZ5 = 2131297213;
    public static int stringZ6 = 2131297365;
    public static int stringZ7 = 2131297453;

    /**
     * The lower-case table uses the same bare-plus-digit pattern. stringLowerA to stringLowerH run
     * to suffix 8, with ten fields each, while stringLowerI to stringLowerZ stop at 7, with nine
     * each, giving 242 fields in all. The bare values, from 2131296264 here to stringLowerZ at
     * 2131296378, all lie below every upper-case value, and stringLowerA0 at 2131296433 sits one
     * above stringZ.
     */
    public static int stringLowerA = 2131296264;
    public static int stringLowerA0 = 2131296433;
    public static int stringLowerA1 = 2131296598;
    public static int stringLowerA2 = 2131296733;
    public static int stringLowerA3 = 2131296850;
    public static int stringLowerA4 = 2131297055;
    public static int stringLowerA5 = 2131297122;
    public static int stringLowerA6 = 2131297214;
    public static int stringLowerA7 = 2131297367;
    /**
     * Only letters a to h have an 8 suffix, so any name from stringLowerI8 onward does not exist
     * in this class.
     */
    public static int stringLowerA8 = 2131297454;

    public static int stringLowerB = 2131296265;
    public static int stringLowerB0 = 2131296434;
    public static int stringLowerB1 = 2131296599;
    public static int stringLowerB2 = 2131296737;
    public static int stringLowerB3 = 2131296851;
    public static int stringLowerB4 = 2131297056;
    public static int stringLowerB5 = 2131297126;
    public static int stringLowerB6 = 2131297224;
    public static int stringLowerB7 = 2131297369;
    public static int stringLowerB8 = 2131297466;

    public static int stringLowerC = 2131296266;
    public static int stringLowerC0 = 2131296435;
    public static int stringLowerC1 = 2131296600;
    public static int stringLowerC2 = 2131296740;
    public static int stringLowerC3 = 2131296852;
    public static int stringLowerC4 = 2131297057;
    public static int stringLowerC5 = 2131297128;
    public static int stringLowerC6 = 2131297227;
    public static int stringLowerC7 = 2131297370;
    public static int stringLowerC8 = 2131297473;

    public static int stringLowerD = 2131296267;
    public static int stringLowerD0 = 2131296437;
    public static int stringLowerD1 = 2131296607;
    public static int stringLowerD2 = 2131296741;
    public static int stringLowerD3 = 2131296853;
    public static int stringLowerD4 = 2131297058;
    public static int stringLowerD5 = 2131297129;
    public static int stringLowerD6 = 2131297236;
    public static int stringLowerD7 = 2131297373;
    public static int stringLowerD8 = 2131297474;

    public static int stringLowerE = 2131296268;
    public static int stringLowerE0 = 2131296438;
    public static int stringLowerE1 = 2131296608;
    public static int stringLowerE2 = 2131296753;
    public static int stringLowerE3 = 2131296854;
    public static int stringLowerE4 = 2131297059;
    public static int stringLowerE5 = 2131297130;
    public static int stringLowerE6 = 2131297240;
    public static int stringLowerE7 = 2131297374;
    public static int stringLowerE8 = 2131297475;

    public static int stringLowerF = 2131296269;
    public static int stringLowerF0 = 2131296439;
    public static int stringLowerF1 = 2131296609;
    public static int stringLowerF2 = 2131296754;
    public static int stringLowerF3 = 2131296856;
    public static int stringLowerF4 = 2131297063;
    public static int stringLowerF5 = 2131297131;
    public static int stringLowerF6 = 2131297246;
    public static int stringLowerF7 = 2131297375;
    public static int stringLowerF8 = 2131297476;

    public static int stringLowerG = 2131296270;
    public static int stringLowerG0 = 2131296440;
    public static int stringLowerG1 = 2131296610;
    public static int stringLowerG2 = 2131296755;
    public static int stringLowerG3 = 2131296860;
    public static int stringLowerG4 = 2131297064;
    public static int stringLowerG5 = 2131297132;
    public static int stringLowerG6 = 2131297257;
    public static int stringLowerG7 = 2131297379;
    public static int stringLowerG8 = 2131297482;

    public static int stringLowerH = 2131296271;
    public static int stringLowerH0 = 2131296445;
    public static int stringLowerH1 = 2131296611;
    public static int stringLowerH2 = 2131296756;
    public static int stringLowerH3 = 2131296862;
    public static int stringLowerH4 = 2131297065;
    public static int stringLowerH5 = 2131297133;
    public static int stringLowerH6 = 2131297263;
    public static int stringLowerH7 = 2131297382;
    /**
     * stringLowerH8 at 2131297487 is the largest literal in the lower-case table, and the last
     * field with an 8 suffix.
     */
    public static int stringLowerH8 = 2131297487;

    /**
     * stringLowerI is the first lower-case group without an 8 field, so its highest suffix is 7,
     * at 2131297383.
     */
    public static int stringLowerI = 2131296272;
    public static int stringLowerI0 = 2131296449;
    public static int stringLowerI1 = 2131296627;
    public static int stringLowerI2 = 2131296757;
    public static int stringLowerI3 = 2131296863;
    public static int stringLowerI4 = 2131297066;
    public static int stringLowerI5 = 2131297134;
    public static int stringLowerI6 = 2131297274;
    public static int stringLowerI7 = 2131297383;

    public static int stringLowerJ = 2131296273;
    public static int stringLowerJ0 = 2131296450;
    public static int stringLowerJ1 = 2131296628;
    public static int stringLowerJ2 = 2131296758;
    public static int stringLowerJ3 = 2131296864;
    public static int stringLowerJ4 = 2131297067;
    public static int stringLowerJ5 = 2131297135;
    public static int stringLowerJ6 = 2131297275;
    public static int stringLowerJ7 = 2131297384;

    public static int stringLowerK = 2131296274;
    public static int stringLowerK0 = 2131296452;
    public static int stringLowerK1 = 2131296630;
    public static int stringLowerK2 = 2131296759;
    public static int stringLowerK3 = 2131296866;
    public static int stringLowerK4 = 2131297068;
    public static int stringLowerK5 = 2131297136;
    public static int stringLowerK6 = 2131297276;
    public static int stringLowerK7 = 2131297385;

    public static int stringLowerL = 2131296275;
    public static int stringLowerL0 = 2131296454;
    public static int stringLowerL1 = 2131296631;
    public static int stringLowerL2 = 2131296760;
    public static int stringLowerL3 = 2131296867;
    public static int stringLowerL4 = 2131297070;
    public static int stringLowerL5 = 2131297137;
    public static int stringLowerL6 = 2131297277;
    public static int stringLowerL7 = 2131297386;

    public static int stringLowerM = 2131296276;
    public static int stringLowerM0 = 2131296457;
    public static int stringLowerM1 = 2131296632;
    public static int stringLowerM2 = 2131296761;
    public static int stringLowerM3 = 2131296871;
    public static int stringLowerM4 = 2131297072;
    public static int stringLowerM5 = 2131297138;
    public static int stringLowerM6 = 2131297280;
    public static int stringLowerM7 = 2131297387;

    /**
     * stringLowerN3 at 2131296900 jumps 29 above stringLowerM3 at 2131296871, the widest step in
     * the lower-case 3 column up to this point.
     */
    public static int stringLowerN = 2131296277;
    public static int stringLowerN0 = 2131296463;
    public static int stringLowerN1 = 2131296633;
    public static int stringLowerN2 = 2131296762;
    public static int stringLowerN3 = 2131296900;
    public static int stringLowerN4 = 2131297074;
    public static int stringLowerN5 = 2131297139;
    public static int stringLowerN6 = 2131297283;
    public static int stringLowerN7 = 2131297388;

    public static int stringLowerO = 2131296278;
    public static int stringLowerO0 = 2131296464;
    public static int stringLowerO1 = 2131296634;
    public static int stringLowerO2 = 2131296764;
    public static int stringLowerO3 = 2131296902;
    public static int stringLowerO4 = 2131297075;
    public static int stringLowerO5 = 2131297140;
    public static int stringLowerO6 = 2131297284;
    public static int stringLowerO7 = 2131297397;

    /**
     * The bare column widens here: stringLowerP at 2131296286 is eight above stringLowerO at
     * 2131296278, and stringLowerQ at 2131296322 is 36 above stringLowerP.
     */
    public static int stringLowerP = 2131296286;
    public static int stringLowerP0 = 2131296465;
    public static int stringLowerP1 = 2131296636;
    public static int stringLowerP2 = 2131296765;
    public static int stringLowerP3 = 2131296905;
    public static int stringLowerP4 = 2131297076;
    public static int stringLowerP5 = 2131297141;
    public static int stringLowerP6 = 2131297285;
    public static int stringLowerP7 = 2131297400;

    public static int stringLowerQ = 2131296322;
    public static int stringLowerQ0 = 2131296467;
    public static int stringLowerQ1 = 2131296639;
    public static int stringLowerQ2 = 2131296766;
    public static int stringLowerQ3 = 2131296914;
    public static int stringLowerQ4 = 2131297077;
    public static int stringLowerQ5 = 2131297142;
    public static int stringLowerQ6 = 2131297286;
    public static int stringLowerQ7 = 2131297401;

    /**
     * stringLowerR6 at 2131297303 is 17 above stringLowerQ6 at 2131297286, while the neighbouring
     * 5 and 7 columns step by one.
     */
    public static int stringLowerR = 2131296344;
    public static int stringLowerR0 = 2131296477;
    public static int stringLowerR1 = 2131296640;
    public static int stringLowerR2 = 2131296767;
    public static int stringLowerR3 = 2131296915;
    public static int stringLowerR4 = 2131297078;
    public static int stringLowerR5 = 2131297143;
    public static int stringLowerR6 = 2131297303;
    public static int stringLowerR7 = 2131297402;

    public static int stringLowerS = 2131296348;
    public static int stringLowerS0 = 2131296481;
    public static int stringLowerS1 = 2131296642;
    public static int stringLowerS2 = 2131296768;
    public static int stringLowerS3 = 2131296916;
    public static int stringLowerS4 = 2131297079;
    public static int stringLowerS5 = 2131297144;
    public static int stringLowerS6 = 2131297305;
    public static int stringLowerS7 = 2131297403;

    public static int stringLowerT = 2131296349;
    public static int stringLowerT0 = 2131296482;
    public static int stringLowerT1 = 2131296643;
    public static int stringLowerT2 = 2131296769;
    public static int stringLowerT3 = 2131296917;
    public static int stringLowerT4 = 2131297080;
    public static int stringLowerT5 = 2131297145;
    public static int stringLowerT6 = 2131297306;
    public static int stringLowerT7 = 2131297404;

    public static int stringLowerU = 2131296350;
    public static int stringLowerU0 = 2131296485;
    public static int stringLowerU1 = 2131296644;
    public static int stringLowerU2 = 2131296770;
    public static int stringLowerU3 = 2131296918;
    public static int stringLowerU4 = 2131297081;
    public static int stringLowerU5 = 2131297146;
    public static int stringLowerU6 = 2131297307;
    public static int stringLowerU7 = 2131297405;

    /**
     * stringLowerV at 2131296360 is ten above stringLowerU at 2131296350, and stringLowerV2 at
     * 2131296773 is three above stringLowerU2.
     */
    public static int stringLowerV = 2131296360;
    public static int stringLowerV0 = 2131296486;
    public static int stringLowerV1 = 2131296645;
    public static int stringLowerV2 = 2131296773;
    public static int stringLowerV3 = 2131296919;
    public static int stringLowerV4 = 2131297082;
    public static int stringLowerV5 = 2131297147;
    public static int stringLowerV6 = 2131297308;
    public static int stringLowerV7 = 2131297406;

    public static int stringLowerW = 2131296367;
    public static int stringLowerW0 = 2131296492;
    public static int stringLowerW1 = 2131296646;
    public static int stringLowerW2 = 2131296774;
    public static int stringLowerW3 = 2131296920;
    public static int stringLowerW4 = 2131297083;
    public static int stringLowerW5 = 2131297148;
    public static int stringLowerW6 = 2131297309;
    public static int stringLowerW7 = 2131297407;

    public static int stringLowerX = 2131296370;
    public static int stringLowerX0 = 2131296494;
    public static int stringLowerX1 = 2131296647;
    public static int stringLowerX2 = 2131296775;
    public static int stringLowerX3 = 2131296923;
    public static int stringLowerX4 = 2131297085;
    public static int stringLowerX5 = 2131297150;
    public static int stringLowerX6 = 2131297310;
    public static int stringLowerX7 = 2131297409;

    public static int stringLowerY = 2131296377;
    public static int stringLowerY0 = 2131296495;
    public static int stringLowerY1 = 2131296648;
    public static int stringLowerY2 = 2131296779;
    public static int stringLowerY3 = 2131296924;
    public static int stringLowerY4 = 2131297086;
    public static int stringLowerY5 = 2131297155;
    public static int stringLowerY6 = 2131297311;
    public static int stringLowerY7 = 2131297410;

    /**
     * stringLowerZ closes the lower-case table. Its 7 value, 2131297411, is still below
     * stringLowerA8 at 2131297454, so the 8 column stays above every 7-column value.
     */
    public static int stringLowerZ = 2131296378;
    public static int stringLowerZ0 = 2131296496;
    public static int stringLowerZ1 = 2131296649;
    public static int stringLowerZ2 = 2131296787;
    public static int stringLowerZ3 = 2131296929;
    public static int stringLowerZ4 = 2131297087;
    public static int stringLowerZ5 = 2131297157;
    public static int stringLowerZ6 = 2131297314;
    public static int stringLowerZ7 = 2131297411;
}
