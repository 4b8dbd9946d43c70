package app.res;

import com.seltavik.ld.dict.R;

/**
 * The fields are non-final ints, read at run time and not usable as switch case labels.
 * Declaration pairs each name with its 0-suffixed partner, which is not numeric order.
 */
public abstract class LayoutIds{
    public static int quotesList = R.layout.activity_quotes_list;
    public static int wordRow = R.layout.word_row;
    public static int people_grid_layout = R.layout.activity_marvel_grid_list;
    public static int imageGridItem = R.layout.image_grid_item;
    public static int uspFeatures = R.layout.usp_common_features;
    public static int topicsList = R.layout.activity_experiment_topics;
    public static int listFooter = R.layout.list_footer;
    public static int activityTermsDetailLargeImage = R.layout.activity_termsdetail_large_img_view;
    public static int expandableChildItem = R.layout.term_detail_child_view;
    public static int expandableGroupHeader = R.layout.term_detail_group_view;
    public static int web_view_layout = R.layout.web_view_layout;
    public static int activityFlyer = R.layout.fragment_flyer;
    public static int activityContactUs = R.layout.activity_contact_us_options;
    public static int socialLinksBottomSheet = R.layout.social_links_bottom_sheet;
    public static int help = R.layout.activity_help;
    public static int dialogInput = R.layout.dialog_edit;
    public static int viewPagerTab = R.layout.activity_events_common;
    public static int eventPage = R.layout.event_recycler_view;
    public static int eventDataItem = R.layout.historical_cardlayout;
    public static int activity_score_card = R.layout.activity_score_card;
    public static int activityFullScreenView = R.layout.activity_fullscreen_view;
    public static int activityFullImageShowOffLine = R.layout.fullscreen_layout;
    public static int activityFillTheBlankQuiz = R.layout.quiz_binding_screen;
    public static int fillTheBlankQuiz = R.layout.quiz_binding_screen;
    public static int activity_guess_the_term_quiz = R.layout.quiz_binding_screen;
    public static int guessTheTermQuiz = R.layout.quiz_binding_screen;
    public static int featureQuiz = R.layout.quiz_binding_screen;
    public static int activityOddOneOutQuiz = R.layout.quiz_odd_one_out;
    public static int identifyNameFromImageQuiz = R.layout.quiz_identify_name;
    public static int activityScoreCardGeography = R.layout.quiz_score_card_geography;
    public static int featureDetail = R.layout.activity_feature_detail_view;
    public static int expandableChild = R.layout.expandable_child;
    public static int expandableGroup = R.layout.expandable_group;
    public static int baseCountryOutlook = R.layout.country_outlook;
    public static int baseFacts = R.layout.facts_outlook;
    public static int baseFactsDetail = R.layout.facts_detail;
    public static int termListItem = R.layout.country_name_listview;
    public static int countryListItem = R.layout.country_facts_list;
    public static int factListItem = R.layout.facts_item;
    public static int recycler_with_search_with_adapter_binding = R.layout.activity_more_game;
    public static int imageTextRow = R.layout.quiz_image_text_row;
    public static int tripleTextRow = R.layout.quiz_triple_text_row;
    public static int termItem = R.layout.list_of_term_items;
    public static int activityTerms = R.layout.activity_list_of_terms;
    public static int rapidFireQuiz = R.layout.quiz_screen;
    public static int timeAttackQuiz = R.layout.quiz_screen;
    public static int suddenDeathQuiz = R.layout.quiz_screen;
    public static int timeAttackScoreCard = R.layout.quiz_time_score_card;
    public static int activity_select_categories = R.layout.activity_select_categories;
    public static int checkTextRow = R.layout.check_text_row;
    public static int listItem = R.layout.list_item;
    public static int base_edit_form_binding = R.layout.activity_ohm_law_cal;
    public static int base_form_binding2 = R.layout.activity_milling_speed_cal;
    public static int activityBernoulli = R.layout.activity_bernoulli_theorem_cal;
    public static int activityCableSize = R.layout.activity_cable_size_cal;
    public static int baseDifferentialPressure = R.layout.activity_differential_pressure_cal;
    public static int activityFrequencyWavelengthCal = R.layout.activity_frequency_wavelength_cal;
    public static int resistanceColorCodeCal = R.layout.activity_resistor_color_code_cal;
    public static int activity_simple_calc = R.layout.activity_simple_calculators;
    public static int torquePowerCal = R.layout.activity_torque_power_cal;
    public static int velocityOfSoundCal = R.layout.activity_velocity_of_sound_cal;
    public static int youngModulusCal = R.layout.activity_young_modulus_cal;
    public static int calculatorListItem = R.layout.calc_list_item;
    public static int activityFavorites = R.layout.activity_favorites;
    public static int powerFactorCal = R.layout.activity_power_factor_cal;
    public static int search = R.layout.activity_search;
    public static int activity_select_quiz_type = R.layout.activity_select_quiz_type;
    public static int spinnerItem = R.layout.calc_spinner_item;
    public static int volCurPow = R.layout.activity_voltage_current_resistance_power_cal;
    public static int iconTextRow = R.layout.icon_text_row;
    public static int signInDialog = R.layout.sign_in_dialog;
    public static int featureDialog = R.layout.feature_dialog;
    public static int activityAppExit = R.layout.activity_app_exit;
    public static int activity_bernoulli_theorem_cal = R.layout.activity_bernoulli_theorem_cal;
    public static int activity_cable_size_cal = R.layout.activity_cable_size_cal;
    public static int activity_calculators_list = R.layout.activity_calculators_list;
    public static int activity_catlist = R.layout.activity_catlist;
    public static int activity_catlist_idioms = R.layout.activity_catlist_idioms;
    public static int activity_contact_us_options = R.layout.activity_contact_us_options;
    public static int activity_contribute = R.layout.activity_contribute;
    public static int activity_differential_pressure_cal = R.layout.activity_differential_pressure_cal;
    public static int activity_events_common = R.layout.activity_events_common;
    public static int activity_experiment_topics = R.layout.activity_experiment_topics;
    public static int activity_favorites = R.layout.activity_favorites;
    public static int activity_feature_detail_view = R.layout.activity_feature_detail_view;
    public static int activity_frequency_wavelength_cal = R.layout.activity_frequency_wavelength_cal;
    public static int activity_fullscreen_view = R.layout.activity_fullscreen_view;
    public static int activity_fullscreen_view_new = R.layout.activity_fullscreen_view_new;
    public static int activity_getquilles = R.layout.activity_getquilles;
    public static int activity_help = R.layout.activity_help;
    public static int activity_home = R.layout.activity_home;
    public static int activity_home_login = R.layout.activity_home_login;
    public static int activity_horse_power_cal = R.layout.activity_horse_power_cal;
    public static int activity_horse_power_watt_cal = R.layout.activity_horse_power_watt_cal;
    public static int activity_list_of_terms = R.layout.activity_list_of_terms;
    public static int activity_marvel_grid_list = R.layout.activity_marvel_grid_list;
    public static int activity_milling_speed_cal = R.layout.activity_milling_speed_cal;
    public static int activity_more_game = R.layout.activity_more_game;
    public static int activity_ohm_law_cal = R.layout.activity_ohm_law_cal;
    public static int activity_power_factor_cal = R.layout.activity_power_factor_cal;
    public static int activity_premium = R.layout.activity_premium;
    public static int activity_puzzle_game = R.layout.activity_puzzle_game;
    public static int activity_puzzle_image_list = R.layout.activity_puzzle_image_list;
    public static int activity_quiz = R.layout.activity_quiz;
    public static int activity_quotes_list = R.layout.activity_quotes_list;
    public static int activity_resistor_color_code_cal = R.layout.activity_resistor_color_code_cal;
    public static int activity_score_card_changed = R.layout.activity_score_card_changed;
    public static int activity_search = R.layout.activity_search;
    public static int activity_select_category_for_quiz = R.layout.activity_select_category_for_quiz;
    public static int activity_select_catlist = R.layout.activity_select_catlist;
    public static int activity_setting = R.layout.activity_setting;
    public static int activity_simple_calculators = R.layout.activity_simple_calculators;
    public static int activity_splash = R.layout.activity_splash;
    public static int activity_spot_me_quiz = R.layout.activity_spot_me_quiz;
    public static int activity_termsdetail = R.layout.activity_termsdetail;
    public static int activity_termsdetail_large_img_view = R.layout.activity_termsdetail_large_img_view;
    public static int activity_torque_power_cal = R.layout.activity_torque_power_cal;
    public static int activity_velocity_of_sound_cal = R.layout.activity_velocity_of_sound_cal;
    public static int activity_voltage_current_resistance_power_cal = R.layout.activity_voltage_current_resistance_power_cal;
    public static int activity_young_modulus_cal = R.layout.activity_young_modulus_cal;
    public static int bg3_layout = R.layout.bg3_layout;
    public static int calc_list_item = R.layout.calc_list_item;
    public static int card_more_games = R.layout.card_more_games;
    public static int country_facts_list = R.layout.country_facts_list;
    public static int country_name_listview = R.layout.country_name_listview;
    public static int country_outlook = R.layout.country_outlook;
    public static int dialog_edit = R.layout.dialog_edit;
    public static int dialog_eea_consent = R.layout.dialog_eea_consent;
    public static int event_recycler_view = R.layout.event_recycler_view;
    public static int facts_detail = R.layout.facts_detail;
    public static int facts_item = R.layout.facts_item;
    public static int facts_outlook = R.layout.facts_outlook;
    public static int fragment_flyer = R.layout.fragment_flyer;
    public static int fullscreen_layout = R.layout.fullscreen_layout;
    public static int historical_cardlayout = R.layout.historical_cardlayout;
    public static int list_item_vm = R.layout.list_item_vm;
    public static int list_of_term_items = R.layout.list_of_term_items;
    public static int navigation_layout = R.layout.navigation_layout;
    public static int quiz_list_item = R.layout.quiz_list_item;
    public static int small_term_list_item = R.layout.small_term_list_item;
    public static int techad_layout = R.layout.techad_layout;
    public static int term_detail_child_view = R.layout.term_detail_child_view;
    public static int term_detail_group_view = R.layout.term_detail_group_view;
    public static int topic_items = R.layout.topic_items;
    public static int usp_common_features = R.layout.usp_common_features;
    public static int usp_feature_item = R.layout.usp_feature_item;
    public static int zodiac_list_item = R.layout.zodiac_list_item;

    /**
     * Numeric order is layoutLowerA to Z (2131492894 to 2131492921), then layoutA to Z (2131492922
     * to 2131492947), then layoutLowerA0 to Z0 (2131492951 to 2131493040), then layoutA0 to U0
     * (2131493042 to 2131493151).
     */
    public static int layoutA = 2131492922;
    /**
     * layoutA to layoutZ happen to be consecutive, since 2131492922 + 25 = 2131492947. The other
     * blocks have gaps, so offset arithmetic from a base only works by accident.
     */
    public static int layoutA0 = 2131493042;
    public static int layoutB = 2131492923;
    public static int layoutB0 = 2131493043;
    public static int layoutC = 2131492924;
    public static int layoutC0 = 2131493044;
    public static int layoutD = 2131492925;
    public static int layoutD0 = 2131493048;
    public static int layoutE = 2131492926;
    public static int layoutE0 = 2131493050;
    public static int layoutF = 2131492927;
    public static int layoutF0 = 2131493051;
    public static int layoutG = 2131492928;
    public static int layoutG0 = 2131493106;
    public static int layoutH = 2131492929;
    public static int layoutH0 = 2131493124;
    public static int layoutI = 2131492930;
    public static int layoutI0 = 2131493126;
    public static int layoutJ = 2131492931;
    public static int layoutJ0 = 2131493127;
    public static int layoutK = 2131492932;
    public static int layoutK0 = 2131493128;
    public static int layoutL = 2131492933;
    public static int layoutL0 = 2131493129;
    public static int layoutM = 2131492934;
    public static int layoutM0 = 2131493135;
    public static int layoutN = 2131492935;
    public static int layoutN0 = 2131493136;
    public static int layoutO = 2131492936;
    public static int layoutO0 = 2131493139;
    public static int layoutP = 2131492937;
    public static int layoutP0 = 2131493141;
    public static int layoutQ = 2131492938;
    public static int layoutQ0 = 2131493142;
    public static int layoutR = 2131492939;
    public static int layoutR0 = 2131493147;
    public static int layoutS = 2131492940;
    public static int layoutS0 = 2131493148;
    public static int layoutT = 2131492941;
    public static int layoutT0 = 2131493149;
    public static int layoutU = 2131492942;
    public static int layoutU0 = 2131493151;
    /**
     * From layoutV onward there is no 0-suffixed partner. layoutU0 holds the highest value in the
     * class.
     */
    public static int layoutV = 2131492943;
    public static int layoutW = 2131492944;
    public static int layoutX = 2131492945;
    public static int layoutY = 2131492946;
    public static int layoutZ = 2131492947;

    public static int layoutLowerA = 2131492894;
    public static int layoutLowerA0 = 2131492951;
    public static int layoutLowerB = 2131492895;
    public static int layoutLowerB0 = 2131492954;
    public static int layoutLowerC = 2131492896;
    public static int layoutLowerC0 = 2131492955;
    public static int layoutLowerD = 2131492897;
    public static int layoutLowerD0 = 2131492958;
    public static int layoutLowerE = 2131492898;
    public static int layoutLowerE0 = 2131492959;
    /**
     * layoutLowerF is 2131492900, skipping 2131492899 after layoutLowerE. layoutLowerY likewise
     * skips one after layoutLowerX.
     */
    public static int layoutLowerF = 2131492900;
    public static int layoutLowerF0 = 2131492960;
    public static int layoutLowerG = 2131492901;
    public static int layoutLowerG0 = 2131492966;
    public static int layoutLowerH = 2131492902;
    public static int layoutLowerH0 = 2131492967;
    public static int layoutLowerI = 2131492903;
    public static int layoutLowerI0 = 2131492968;
    public static int layoutLowerJ = 2131492904;
    public static int layoutLowerJ0 = 2131492987;
    public static int layoutLowerK = 2131492905;
    public static int layoutLowerK0 = 2131492990;
    public static int layoutLowerL = 2131492906;
    public static int layoutLowerL0 = 2131492992;
    public static int layoutLowerM = 2131492907;
    public static int layoutLowerM0 = 2131492993;
    public static int layoutLowerN = 2131492908;
    public static int layoutLowerN0 = 2131492994;
    public static int layoutLowerO = 2131492909;
    public static int layoutLowerO0 = 2131492995;
    public static int layoutLowerP = 2131492910;
    public static int layoutLowerP0 = 2131492996;
    public static int layoutLowerQ = 2131492911;
    public static int layoutLowerQ0 = 2131492999;
    public static int layoutLowerR = 2131492912;
    public static int layoutLowerR0 = 2131493000;
    public static int layoutLowerS = 2131492913;
    public static int layoutLowerS0 = 2131493002;
    public static int layoutLowerT = 2131492914;
    public static int layoutLowerT0 = 2131493003;
    public static int layoutLowerU = 2131492915;
    public static int layoutLowerU0 = 2131493005;
    public static int layoutLowerV = 2131492916;
    public static int layoutLowerV0 = 2131493006;
    public static int layoutLowerW = 2131492917;
    public static int layoutLowerW0 = 2131493007;
    public static int layoutLowerX = 2131492918;
    public static int layoutLowerX0 = 2131493008;
    public static int layoutLowerY = 2131492920;
    public static int layoutLowerY0 = 2131493012;
    public static int layoutLowerZ = 2131492921;
    public static int layoutLowerZ0 = 2131493040;
}
