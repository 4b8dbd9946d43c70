/*
 * Holds string resource ids as public static ints so other classes can pass them to
 * Context.getString and similar calls. The first block copies ids from the generated R.string
 * table, and several names point at the same resource so callers using different naming styles
 * share one string. The second block holds fixed integer literals. Nothing here loads text: each
 * field is only an id, resolved later against the app's resources. The fields are not final, so an
 * assignment anywhere changes the id seen by every later reader.
 */
package app.res;

import com.seltavik.ld.dict.R;

/**
 * Numeric string resource ids used by the app.
 */
public abstract class StringIds2 {
    /**
     * Each R.string reference is copied into its field when the class is initialised, so the field
     * holds the id from the resource table this code was built against.
     */
    public static int uspFeaturesTitle = R.string.usp_features_title;
    public static int peopleTitle = R.string.people_title;
    public static int experimentTitle = R.string.experiment_title;
    public static int inventionTitle = R.string.invention_title;
    public static int eventTitle = R.string.event_title;
    /**
     * Prefix and suffix are separate ids; putting them together around a subject is left to
     * whoever reads them.
     */
    public static int shareSubjectPrefix = R.string.share_subject_prefix;
    public static int shareSubjectSuffix = R.string.share_subject_suffix;
    public static int termLabel = R.string.term_label;
    /**
     * The file provider authority lives in resources, so it is looked up through a Context at run
     * time rather than written into code.
     */
    public static int fileProviderAuthority = R.string.file_provider_authority;
    public static int addedToFavorites = R.string.added_to_favorites;
    public static int viewFavorites = R.string.view_favorites;
    public static int removedFromFavorites = R.string.removed_from_favorites;
    /**
     * These four premium dialog ids are the same as premiumTitle, premiumMessage, premiumButton
     * and cancelButton further down; the negative button and cancelButton both resolve to
     * watch_ad.
     */
    public static int premiumDialogTitle = R.string.premium_term_title;
    public static int premiumDialogMessage = R.string.premium_term_message;
    public static int premiumDialogPositive = R.string.go_premium;
    public static int premiumDialogNegative = R.string.watch_ad;
    public static int autoplayRunningMessage = R.string.autoplay_running_message;
    /**
     * Same resource as autoplayRunningMessage, so the two names always show identical text and
     * editing that string changes both.
     */
    public static int playbackInProgressMessage = R.string.autoplay_running_message;
    /**
     * contributeFromPage and termDetailPageName both resolve to term_detail_page_name.
     */
    public static int contributeFromPage = R.string.term_detail_page_name;
    public static int termDetailPageName = R.string.term_detail_page_name;
    /**
     * The email subject prefix is a separate resource from the share subject prefix above.
     */
    public static int emailSubjectPrefix = R.string.email_subject_prefix;
    /**
     * Despite its general name, dialogTitle is the edit_category_title id.
     */
    public static int dialogTitle = R.string.edit_category_title;
    public static int categoryExistsMessage = R.string.category_exists_message;
    public static int emptyNameMessage = R.string.empty_name_message;
    public static int noEventsMessage = R.string.no_events_message;
    /**
     * quizTypeSingleAttempt takes Type2 and quizTypeMultipleAttempts takes Type1, so the resource
     * numbering runs opposite to the order of these fields.
     */
    public static int quizTypeSingleAttempt = R.string.Type2;
    public static int quizTypeMultipleAttempts = R.string.Type1;
    public static int quizNameFillTheBlank = R.string.fill_in_blanks;
    public static int quizNameGuessTheTerm = R.string.multiple_choice_questions;
    public static int quizNameOddOneOut = R.string.odd_one_out;
    public static int quizNameFlag = R.string.flag_quiz;
    /**
     * screenTitle is specifically the fill-the-blank title id.
     */
    public static int screenTitle = R.string.fill_the_blank_title;
    public static int guessTheTermTitle = R.string.guess_the_term_title;
    /**
     * Camel-case and snake-case spellings sit side by side with equal values: guessTheTermTitle
     * and guess_the_term_title, quitDialogTitle and exit_quiz_title, quitDialogMessage and
     * exit_quiz_message.
     */
    public static int guess_the_term_title = R.string.guess_the_term_title;
    public static int quitDialogTitle = R.string.quiz_exit_title;
    public static int exit_quiz_title = R.string.quiz_exit_title;
    public static int quitDialogMessage = R.string.quiz_exit_message;
    public static int exit_quiz_message = R.string.quiz_exit_message;
    /**
     * scoreLoadingMessage and please_wait are both quiz_loading_score.
     */
    public static int scoreLoadingMessage = R.string.quiz_loading_score;
    public static int please_wait = R.string.quiz_loading_score;
    /**
     * The all-skipped title and message each have three names, playAgain, allSkipped and
     * all_skipped, all holding one id.
     */
    public static int playAgainTitle = R.string.quiz_all_skipped_title;
    public static int allSkippedTitle = R.string.quiz_all_skipped_title;
    public static int all_skipped_title = R.string.quiz_all_skipped_title;
    public static int playAgainMessage = R.string.quiz_all_skipped_message;
    public static int allSkippedMessage = R.string.quiz_all_skipped_message;
    public static int all_skipped_message = R.string.quiz_all_skipped_message;
    /**
     * multiple_attempts_hint resolves to quiz_attempts_tip.
     */
    public static int multiple_attempts_hint = R.string.quiz_attempts_tip;
    public static int countryOutlookTitle = R.string.country_outlook_title;
    public static int factsCountryTitle = R.string.facts_country_title;
    /**
     * A second set of premium names with the same values as the premiumDialog fields; cancelButton
     * is the watch_ad resource, not a general cancel label.
     */
    public static int premiumMessage = R.string.premium_term_message;
    public static int premiumTitle = R.string.premium_term_title;
    public static int premiumButton = R.string.go_premium;
    public static int cancelButton = R.string.watch_ad;
    /**
     * The quiz no-connection title and message are different resources from noInternetMessage,
     * which has its own id.
     */
    public static int noConnectionTitle = R.string.quiz_no_connection_title;
    public static int noConnectionMessage = R.string.quiz_no_connection_message;
    public static int favoritesDialogTitle = R.string.favorites_dialog_title;
    public static int favoritesDialogMessage = R.string.favorites_dialog_message;
    public static int category_not_selected = R.string.category_not_selected;
    public static int loading_message = R.string.loading_message;
    /**
     * favouriteCategoryName equals favoriteSyncLabel below; noInternetConnection and
     * noInternetMessage, and loading_message and loadingMessage, are likewise pairs sharing one
     * id.
     */
    public static int favouriteCategoryName = R.string.favorite_sync_label;
    public static int noInternetConnection = R.string.no_internet_message;
    public static int randomWordKey = R.string.random_word_key;
    /**
     * wordOfTheDayTitle resolves to string_wod_category_label.
     */
    public static int wordOfTheDayTitle = R.string.string_wod_category_label;
    public static int appName = R.string.app_name;
    public static int restoreSuccessMessage = R.string.restore_success_message;
    public static int purchaseSuccessMessage = R.string.purchase_success_message;
    public static int restoreDialogTitle = R.string.restore_dialog_title;
    public static int restoreDialogMessage = R.string.restore_dialog_message;
    public static int favoritesPage = R.string.favorites_page;
    public static int favoriteSyncLabel = R.string.favorite_sync_label;
    public static int all_categories_dialog_title = R.string.all_categories_dialog_title;
    public static int noInternetMessage = R.string.no_internet_message;
    public static int downloadTitle = R.string.download_title;
    public static int signInMessage = R.string.sign_in_message;
    public static int loadingMessage = R.string.loading_message;
    public static int adError = R.string.ad_error;
    /**
     * adUnitId is the rewarded ad unit and bannerAdUnitId the banner unit; because both are string
     * resources, the unit values come from resources and not from code.
     */
    public static int adUnitId = R.string.rewarded_ad_unit_id;
    public static int countryOutlook = R.string.country_outlook;
    public static int countryFacts = R.string.country_facts;
    public static int exitMessage = R.string.exit_message;
    public static int bannerAdUnitId = R.string.banner_ad_unit_id;
    /**
     * The numbered calculation titles alias the named fields below: first is capacitor series,
     * second resistor series, third capacitor parallel and fourth resistor parallel.
     */
    public static int firstSimpleCalculationTitle = R.string.calc_capacitor_series;
    public static int secondSimpleCalculationTitle = R.string.calc_resistor_series;
    public static int thirdSimpleCalculationTitle = R.string.calc_capacitor_parallel;
    public static int fourthSimpleCalculationTitle = R.string.calc_resistor_parallel;
    public static int capacitorSeries = R.string.calc_capacitor_series;
    public static int resistorSeries = R.string.calc_resistor_series;
    public static int capacitorParallel = R.string.calc_capacitor_parallel;
    public static int resistorParallel = R.string.calc_resistor_parallel;
    /**
     * Each remaining calculator title has exactly one field, unlike the four series and parallel
     * titles above.
     */
    public static int cableSizeTitle = R.string.calc_cable_size_title;
    public static int horsePowerWattTitle = R.string.calc_horse_power_watt_title;
    public static int powerFactorTitle = R.string.calc_power_factor_title;
    public static int voltageCurrentPowerTitle = R.string.calc_voltage_current_power_title;
    public static int ohmLawTitle = R.string.calc_ohm_law_title;
    public static int velocityOfSoundTitle = R.string.calc_velocity_of_sound_title;
    public static int resistanceColorCodeTitle = R.string.calc_resistance_color_code_title;
    public static int frequencyWavelengthTitle = R.string.calc_frequency_wavelength_title;
    public static int bernoulliTheoremTitle = R.string.calc_bernoulli_theorem_title;
    public static int differentialPressureTitle = R.string.calc_differential_pressure_title;
    public static int torquePowerTitle = R.string.calc_torque_power_title;
    public static int millingSpeedTitle = R.string.calc_milling_speed_title;
    public static int youngModulusTitle = R.string.calc_young_modulus_title;
    public static int horsepowerTitle = R.string.calc_horsepower_title;
    /**
     * Five distinct validation texts for the calculators: empty value, invalid value,
     * invalid-value message, empty field and mandatory fields.
     */
    public static int emptyValue = R.string.calc_empty_value;
    public static int invalidValue = R.string.calc_invalid_value;
    public static int invalidValueMessage = R.string.calc_invalid_value_message;
    public static int emptyFieldMessage = R.string.calc_empty_field_message;
    public static int mandatoryFieldsMessage = R.string.calc_mandatory_fields_message;

    /**
     * From here on the ids are integer literals, not R references, so they do not follow the
     * generated table. Each must equal an id in the built package, or Context.getString throws
     * Resources.NotFoundException. The field names give no hint of the text behind them.
     */
    public static int stringA0 = 2131886468;
    /**
     * Every upper-case letter has a 0 entry and a base entry, and only A, B and C also have a 1
     * entry.
     */
    public static int stringA1 = 2131886802;
    public static int stringA = 2131886249;
    public static int stringB0 = 2131886474;
    /**
     * The upper-case 1 entries, stringA1, stringB1 and stringC1 (2131886802, 2131886805,
     * 2131886806), are the largest literals in the class.
     */
    public static int stringB1 = 2131886805;
    public static int stringB = 2131886258;
    public static int stringC0 = 2131886475;
    public static int stringC1 = 2131886806;
    public static int stringC = 2131886261;
    public static int stringD0 = 2131886524;
    public static int stringD = 2131886262;
    public static int stringE0 = 2131886536;
    /**
     * Within one suffix the values rise with the letter: stringA 2131886249, stringB 2131886258,
     * stringC 2131886261, and so on through stringZ 2131886426.
     */
    public static int stringE = 2131886273;
    public static int stringF0 = 2131886537;
    public static int stringF = 2131886274;
    public static int stringG0 = 2131886600;
    public static int stringG = 2131886281;
    public static int stringH0 = 2131886606;
    public static int stringH = 2131886282;
    public static int stringI0 = 2131886607;
    public static int stringI = 2131886287;
    public static int stringJ0 = 2131886615;
    public static int stringJ = 2131886288;
    public static int stringK0 = 2131886617;
    public static int stringK = 2131886289;
    public static int stringL0 = 2131886631;
    public static int stringL = 2131886292;
    public static int stringM0 = 2131886633;
    public static int stringM = 2131886296;
    public static int stringN0 = 2131886636;
    public static int stringN = 2131886297;
    public static int stringO0 = 2131886637;
    public static int stringO = 2131886393;
    public static int stringP0 = 2131886643;
    public static int stringP = 2131886394;
    public static int stringQ0 = 2131886644;
    public static int stringQ = 2131886395;
    public static int stringR0 = 2131886652;
    public static int stringR = 2131886400;
    public static int stringS0 = 2131886665;
    public static int stringS = 2131886402;
    public static int stringT0 = 2131886675;
    public static int stringT = 2131886406;
    public static int stringU0 = 2131886681;
    public static int stringU = 2131886408;
    public static int stringV0 = 2131886690;
    public static int stringV = 2131886409;
    public static int stringW0 = 2131886692;
    public static int stringW = 2131886421;
    public static int stringX0 = 2131886693;
    public static int stringX = 2131886422;
    public static int stringY0 = 2131886706;
    public static int stringY = 2131886424;
    public static int stringZ0 = 2131886714;
    public static int stringZ = 2131886426;
    /**
     * Lower-case letters carry 0, 1 and base entries, except d, which has stringLowerD1 and
     * stringLowerD but no stringLowerD0.
     */
    public static int stringLowerA0 = 2131886428;
    public static int stringLowerA1 = 2131886717;
    public static int stringLowerA = 2131886083;
    public static int stringLowerB0 = 2131886430;
    public static int stringLowerB1 = 2131886718;
    public static int stringLowerB = 2131886115;
    public static int stringLowerC0 = 2131886431;
    public static int stringLowerC1 = 2131886724;
    public static int stringLowerC = 2131886116;
    /**
     * Read by DatabaseSetupTask as the message passed to the connectivity check before an image
     * download; in value it lies between stringLowerC0 and stringLowerE0.
     */
    public static int imageDownloadNoInternet = 2131886432;
    public static int stringLowerD1 = 2131886725;
    public static int stringLowerD = 2131886118;
    public static int stringLowerE0 = 2131886433;
    public static int stringLowerE1 = 2131886729;
    public static int stringLowerE = 2131886120;
    public static int stringLowerF0 = 2131886434;
    public static int stringLowerF1 = 2131886731;
    public static int stringLowerF = 2131886127;
    public static int stringLowerG0 = 2131886435;
    public static int stringLowerG1 = 2131886735;
    public static int stringLowerG = 2131886131;
    public static int stringLowerH0 = 2131886438;
    public static int stringLowerH1 = 2131886742;
    public static int stringLowerH = 2131886132;
    public static int stringLowerI0 = 2131886440;
    public static int stringLowerI1 = 2131886743;
    public static int stringLowerI = 2131886134;
    public static int stringLowerJ0 = 2131886441;
    public static int stringLowerJ1 = 2131886744;
    public static int stringLowerJ = 2131886139;
    public static int stringLowerK0 = 2131886442;
    public static int stringLowerK1 = 2131886745;
    public static int stringLowerK = 2131886145;
    public static int stringLowerL0 = 2131886443;
    public static int stringLowerL1 = 2131886751;
    public static int stringLowerL = 2131886154;
    public static int stringLowerM0 = 2131886444;
    public static int stringLowerM1 = 2131886752;
    public static int stringLowerM = 2131886155;
    public static int stringLowerN0 = 2131886445;
    public static int stringLowerN1 = 2131886756;
    public static int stringLowerN = 2131886157;
    public static int stringLowerO0 = 2131886449;
    public static int stringLowerO1 = 2131886767;
    public static int stringLowerO = 2131886162;
    public static int stringLowerP0 = 2131886451;
    public static int stringLowerP1 = 2131886773;
    public static int stringLowerP = 2131886164;
    public static int stringLowerQ0 = 2131886452;
    public static int stringLowerQ1 = 2131886774;
    public static int stringLowerQ = 2131886167;
    public static int stringLowerR0 = 2131886454;
    public static int stringLowerR1 = 2131886780;
    public static int stringLowerR = 2131886175;
    public static int stringLowerS0 = 2131886456;
    public static int stringLowerS1 = 2131886782;
    public static int stringLowerS = 2131886211;
    public static int stringLowerT0 = 2131886457;
    public static int stringLowerT1 = 2131886783;
    public static int stringLowerT = 2131886214;
    public static int stringLowerU0 = 2131886458;
    public static int stringLowerU1 = 2131886786;
    public static int stringLowerU = 2131886231;
    public static int stringLowerV0 = 2131886459;
    public static int stringLowerV1 = 2131886790;
    public static int stringLowerV = 2131886234;
    public static int stringLowerW0 = 2131886460;
    public static int stringLowerW1 = 2131886791;
    public static int stringLowerW = 2131886235;
    public static int stringLowerX0 = 2131886461;
    public static int stringLowerX1 = 2131886792;
    public static int stringLowerX = 2131886237;
    public static int stringLowerY0 = 2131886462;
    public static int stringLowerY1 = 2131886793;
    public static int stringLowerY = 2131886238;
    /**
     * The lower-case 0, 1 and base series each rise from a to z, so stringLowerZ0, stringLowerZ1
     * and stringLowerZ are the largest of their series.
     */
    public static int stringLowerZ0 = 2131886463;
    public static int stringLowerZ1 = 2131886795;
    public static int stringLowerZ = 2131886240;
}
