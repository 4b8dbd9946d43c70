/*
 * Turns a layout resource id plus a root view's tag into the matching data binding object for the
 * app's screens, list items and dialogs, and turns such tags back into ids. The static table
 * idToLayout is filled once when the class loads, before any method can run, and renumbers each
 * LayoutIds value to a local case number from 1 to 78. getDataBinder switches on that number, then
 * on the tag, to pick the default or sw600dp binding class. getLayoutId reverses the tag check by
 * reflection over LayoutIds, with three quiz tags matched by hand. The View[] overload never
 * builds a binding, and convertBrIdToString names no id.
 */
package com.seltavik.ld.dict;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityListOfTermsBinding;
import binding.ActivityResistorColorCodeCalBinding;
import binding.ActivityBernoulliTheoremCalBinding;
import binding.ActivityBernoulliTheoremCalSw600dpBinding;
import binding.ActivityCableSizeCalBinding;
import binding.ActivityCableSizeCalSw600dpBinding;
import binding.IconVisibilityState;
import binding.IconEnableState;
import binding.ActivityCatlistBinding;
import binding.ActivityCatlistIdiomsBinding;
import binding.WordItem;
import binding.ActivityContributeBinding;
import binding.ActivityDifferentialPressureCalBinding;
import binding.ActivityDifferentialPressureCalSw600dpBinding;
import binding.SyncState;
import binding.ActivityExperimentTopicsBinding;
import binding.ActivityFavoritesBinding;
import binding.ActivityFeatureDetailViewBinding;
import binding.ActivityFrequencyWavelengthCalBinding;
import binding.ActivityFrequencyWavelengthCalSw600dpBinding;
import binding.ActivityFullscreenViewBinding;
import binding.ActivityFullscreenViewNewBinding;
import binding.ActivityGetquillesBinding;
import binding.TermsDetailViewModel;
import binding.ActivityHelpBinding;
import binding.ActivityHomeSw600dpBinding;
import binding.ActivityHomeBinding;
import binding.ActivityHomeLoginBinding;
import binding.ActivityHorsePowerCalSw600dpBinding;
import binding.ActivityHorsePowerCalBinding;
import binding.ActivityHorsePowerWattCalSw600dpBinding;
import app.binding.HorsePowerCalcBinding;
import binding.ActivityMarvelGridListBinding;
import binding.ActivityMillingSpeedCalSw600dpBinding;
import binding.ActivityMillingSpeedCalBinding;
import binding.ActivityMoreGameBinding;
import binding.ActivityOhmLawCalBinding;
import binding.ActivityOhmLawCalSw600dpBinding;
import binding.ActivityPowerFactorCalSw600dpBinding;
import binding.ActivityPowerFactorCalBinding;
import binding.ActivityPremiumBinding;
import binding.ActivityPuzzleGameBinding;
import binding.ActivityPuzzleGameSw600dpBinding;
import binding.ActivityPuzzleImageListBinding;
import app.binding.HomeMenuBinding;
import binding.ActivityQuotesListBinding;
import binding.ActivityResistorColorCodeCalSw600dpBinding;
import binding.ActivityScoreCardChangedBinding;
import binding.ActivitySearchBinding;
import binding.ActivitySelectCategoryForQuizBinding;
import binding.ActivitySelectCatlistBinding;
import binding.ActivitySettingBinding;
import binding.ActivitySimpleCalculatorsSw600dpBinding;
import binding.ActivitySimpleCalculatorsBinding;
import binding.ActivitySplashBinding;
import binding.ActivitySpotMeQuizBinding;
import app.binding.NavigationDrawerBinding;
import app.binding.MainDrawerBinding;
import binding.ActivityTorquePowerCalBinding;
import binding.ActivityTorquePowerCalSw600dpBinding;
import binding.ActivityVelocityOfSoundCalSw600dpBinding;
import binding.ActivityVelocityOfSoundCalBinding;
import binding.ActivityVoltageCurrentResistancePowerCalSw600dpBinding;
import binding.ActivityVoltageCurrentResistancePowerCalBinding;
import binding.ActivityYoungModulusCalSw600dpBinding;
import binding.ActivityYoungModulusCalBinding;
import binding.CalcListItemBinding;
import binding.CardMoreGamesBinding;
import binding.BgLayoutBinding;
import binding.CountryFactsListBinding;
import binding.CountryNameListviewBinding;
import binding.CountryOutlookSw600dpBinding;
import app.binding.CountryOutlookBinding;
import binding.DialogEditBinding;
import binding.DialogEeaConsentBinding;
import binding.EventRecyclerViewBinding;
import binding.FactsDetailBinding;
import binding.FactsItemSw600dpBinding;
import binding.FactsItemBinding;
import binding.FactsOutlookSw600dpBinding;
import binding.FactsOutlookBinding;
import binding.FragmentFlyerBinding;
import binding.FullscreenLayoutBinding;
import binding.HistoricalCardlayoutBinding;
import binding.ListItemVmBinding;
import binding.ListOfTermItemsBinding;
import binding.NavigationLayoutBinding;
import binding.QuizListItemBinding;
import binding.SmallTermListItemBinding;
import binding.TechadLayoutBinding;
import binding.TermDetailChildViewBinding;
import binding.TermDetailGroupViewBinding;
import binding.TopicItemsBinding;
import app.binding.SimpleListBinding;
import binding.UspFeatureItemBinding;
import binding.ZodiacListItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides to
 * resolve bindings. The only data is the static table below, and each method works from its
 * arguments alone, so an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource ids from LayoutIds and values are the local case numbers used by
   * getDataBinder. A key that was never put reads back as 0, which is why the numbering starts at
   * 1 and getDataBinder treats 0 as a layout this class does not handle. The 74 is only an initial
   * capacity: SparseIntArray grows when entries 75 to 78 are put. If two LayoutIds fields held the
   * same id, the later put would overwrite the earlier number.
   */
  private static final SparseIntArray idToLayout = new SparseIntArray(74);
  static {
    // Each number must equal the case label in getDataBinder that builds that layout's binding.
    // Renumbering here without changing the switch would send a view to the wrong constructor or
    // into an IllegalArgumentException. The numbers only need to be unique and positive; the
    // switch depends on their values, not on the alphabetical order they follow up to 74.
    idToLayout.put(LayoutIds.activity_bernoulli_theorem_cal, 1);
    idToLayout.put(LayoutIds.activity_cable_size_cal, 2);
    idToLayout.put(LayoutIds.activity_calculators_list, 3);
    idToLayout.put(LayoutIds.activity_catlist, 4);
    idToLayout.put(LayoutIds.activity_catlist_idioms, 5);
    idToLayout.put(LayoutIds.activity_contact_us_options, 6);
    idToLayout.put(LayoutIds.activity_contribute, 7);
    idToLayout.put(LayoutIds.activity_differential_pressure_cal, 8);
    idToLayout.put(LayoutIds.activity_events_common, 9);
    idToLayout.put(LayoutIds.activity_experiment_topics, 10);
    idToLayout.put(LayoutIds.activity_favorites, 11);
    idToLayout.put(LayoutIds.activity_feature_detail_view, 12);
    idToLayout.put(LayoutIds.activity_frequency_wavelength_cal, 13);
    idToLayout.put(LayoutIds.activity_fullscreen_view, 14);
    idToLayout.put(LayoutIds.activity_fullscreen_view_new, 15);
    idToLayout.put(LayoutIds.activity_getquilles, 16);
    idToLayout.put(LayoutIds.activity_help, 17);
    idToLayout.put(LayoutIds.activity_home, 18);
    idToLayout.put(LayoutIds.activity_home_login, 19);
    idToLayout.put(LayoutIds.activity_horse_power_cal, 20);
    idToLayout.put(LayoutIds.activity_horse_power_watt_cal, 21);
    idToLayout.put(LayoutIds.activity_list_of_terms, 22);
    idToLayout.put(LayoutIds.activity_marvel_grid_list, 23);
    idToLayout.put(LayoutIds.activity_milling_speed_cal, 24);
    idToLayout.put(LayoutIds.activity_more_game, 25);
    idToLayout.put(LayoutIds.activity_ohm_law_cal, 26);
    idToLayout.put(LayoutIds.activity_power_factor_cal, 27);
    idToLayout.put(LayoutIds.activity_premium, 28);
    idToLayout.put(LayoutIds.activity_puzzle_game, 29);
    idToLayout.put(LayoutIds.activity_puzzle_image_list, 30);
    idToLayout.put(LayoutIds.activity_quiz, 31);
    idToLayout.put(LayoutIds.activity_quotes_list, 32);
    idToLayout.put(LayoutIds.activity_resistor_color_code_cal, 33);
    idToLayout.put(LayoutIds.activity_score_card_changed, 34);
    idToLayout.put(LayoutIds.activity_search, 35);
    idToLayout.put(LayoutIds.activity_select_category_for_quiz, 36);
    idToLayout.put(LayoutIds.activity_select_catlist, 37);
    idToLayout.put(LayoutIds.activity_setting, 38);
    idToLayout.put(LayoutIds.activity_simple_calculators, 39);
    idToLayout.put(LayoutIds.activity_splash, 40);
    idToLayout.put(LayoutIds.activity_spot_me_quiz, 41);
    idToLayout.put(LayoutIds.activity_termsdetail, 42);
    idToLayout.put(LayoutIds.activity_termsdetail_large_img_view, 43);
    idToLayout.put(LayoutIds.activity_torque_power_cal, 44);
    idToLayout.put(LayoutIds.activity_velocity_of_sound_cal, 45);
    idToLayout.put(LayoutIds.activity_voltage_current_resistance_power_cal, 46);
    idToLayout.put(LayoutIds.activity_young_modulus_cal, 47);
    idToLayout.put(LayoutIds.bg3_layout, 48);
    idToLayout.put(LayoutIds.calc_list_item, 49);
    idToLayout.put(LayoutIds.card_more_games, 50);
    idToLayout.put(LayoutIds.country_facts_list, 51);
    idToLayout.put(LayoutIds.country_name_listview, 52);
    // country_outlook has a default and an sw600dp binding but only one id here. Both variants
    // share this key and are told apart later by their tag.
    idToLayout.put(LayoutIds.country_outlook, 53);
    idToLayout.put(LayoutIds.dialog_edit, 54);
    idToLayout.put(LayoutIds.dialog_eea_consent, 55);
    idToLayout.put(LayoutIds.event_recycler_view, 56);
    idToLayout.put(LayoutIds.facts_detail, 57);
    idToLayout.put(LayoutIds.facts_item, 58);
    idToLayout.put(LayoutIds.facts_outlook, 59);
    idToLayout.put(LayoutIds.fragment_flyer, 60);
    idToLayout.put(LayoutIds.fullscreen_layout, 61);
    idToLayout.put(LayoutIds.historical_cardlayout, 62);
    idToLayout.put(LayoutIds.list_item_vm, 63);
    idToLayout.put(LayoutIds.list_of_term_items, 64);
    idToLayout.put(LayoutIds.navigation_layout, 65);
    idToLayout.put(LayoutIds.quiz_list_item, 66);
    idToLayout.put(LayoutIds.small_term_list_item, 67);
    idToLayout.put(LayoutIds.techad_layout, 68);
    idToLayout.put(LayoutIds.term_detail_child_view, 69);
    idToLayout.put(LayoutIds.term_detail_group_view, 70);
    idToLayout.put(LayoutIds.topic_items, 71);
    idToLayout.put(LayoutIds.usp_common_features, 72);
    idToLayout.put(LayoutIds.usp_feature_item, 73);
    // zodiac_list_item ends the alphabetical run at 74. The entries after it take 75 to 78, and
    // each of those needs a matching case at the end of getDataBinder.
    idToLayout.put(LayoutIds.zodiac_list_item, 74);
    // The quiz screens' layouts.
    idToLayout.put(LayoutIds.fillTheBlankQuiz, 75);
    // The quiz field names do not match their tag names: activityOddOneOutQuiz is checked against
    // layout/quiz_odd_one_out_0. That is why getLayoutId has to list these tags by hand.
    idToLayout.put(LayoutIds.activityOddOneOutQuiz, 76);
    idToLayout.put(LayoutIds.identifyNameFromImageQuiz, 77);
    // activity_score_card comes after the quiz entries and takes 78. Its field name does match its
    // tag, so getLayoutId finds it by reflection without a special case.
    idToLayout.put(LayoutIds.activity_score_card, 78);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below. A new list is built on each call, so a caller
    // that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Puts the base-adapters mapper from the data binding library next to this one, so the library
    // has another mapper to ask about layouts for which this class's getDataBinder returns null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of the tag check in getDataBinder: a tag "<folder>/<layout name>_0" names the
   * LayoutIds field of its layout, except for the quiz screens, whose tags are matched directly.
   * An unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The try covers the whole lookup. A missing, non-static or inaccessible LayoutIds field makes
    // reflection throw, and every such failure ends in the catch and yields 0.
    try {
      // A switch on a String calls hashCode on it, so a null tag throws NullPointerException here,
      // which the catch also turns into 0.
      switch (tag) {
        // These three strings must agree with the tags checked in cases 75 to 77 of getDataBinder.
        // Reflection would look for fields named quiz_binding_screen, quiz_odd_one_out and
        // quiz_identify_name, whereas the ids this class maps sit in fillTheBlankQuiz,
        // activityOddOneOutQuiz and identifyNameFromImageQuiz.
        case "layout/quiz_binding_screen_0": return LayoutIds.fillTheBlankQuiz;
        case "layout/quiz_odd_one_out_0": return LayoutIds.activityOddOneOutQuiz;
        case "layout/quiz_identify_name_0": return LayoutIds.identifyNameFromImageQuiz;
      }
      // The field name is the text after the first slash with the last two characters dropped.
      // Example: in "layout-sw600dp/facts_item_0" the slash is at index 14, so substring(15,
      // length - 2) gives "facts_item", and getInt(null) reads the static field
      // LayoutIds.facts_item. The default and sw600dp tags of a layout therefore give the same id.
      // A tag with no slash is read from index 0, and a tag shorter than two characters makes
      // substring throw.
      return LayoutIds.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
    } catch (Exception e) {
      // Every unrecognized or malformed tag gives the same 0, so a caller cannot tell a bad format
      // from an unknown layout name.
      return 0;
    }
  }

  /**
   * There is no BR class: the bindings use literal variable ids, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The argument is ignored, and the answer is null whatever id is passed.
    return null;
  }

  /**
   * Works in two steps: the resource id selects the layout through idToLayout, then the root
   * view's tag selects which binding class of that layout to build.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from idToLayout reads as 0, which skips the whole block and reaches the final
    // return null. Example: LayoutIds.activity_home gives 18, the tag is then required, and case
    // 18 chooses between ActivityHomeSw600dpBinding and ActivityHomeBinding.
    int localizedLayoutId = idToLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is taken before the switch, so a missing tag fails
      // with one message for every known layout before any constructor runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // Throwing here means null is returned only for ids missing from idToLayout, never for a
        // known layout whose view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // The view tag tells the default layout from its sw600dp variant.
      switch(localizedLayoutId) {
        // Every case has the same shape. It compares the tag with that layout's literal tag
        // strings, builds the matching binding from bindingComponent and view, and otherwise
        // throws IllegalArgumentException naming the layout and the tag it received. The literal
        // is on the left of equals, so a tag that is not a String fails every comparison and
        // reaches the throw.
        case  1: {
          if ("layout/activity_bernoulli_theorem_cal_0".equals(tag)) {
            // Each binding constructor gets the same bindingComponent and root view that were
            // passed in. This class keeps no reference to either after returning.
            return new ActivityBernoulliTheoremCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_bernoulli_theorem_cal_0".equals(tag)) {
            return new ActivityBernoulliTheoremCalSw600dpBinding(bindingComponent, view);
          }
          // Each case ends in a throw, so no case falls through into the next one. A view reached
          // under id 1 with another layout's tag, such as layout/activity_home_0, fails here.
          throw new IllegalArgumentException("The tag for activity_bernoulli_theorem_cal is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_cable_size_cal_0".equals(tag)) {
            return new ActivityCableSizeCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_cable_size_cal_0".equals(tag)) {
            return new ActivityCableSizeCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cable_size_cal is invalid. Received: " + tag);
        }
        case  3: {
          // In this case the sw600dp tag is tested first. The order does not change the result,
          // since the two strings differ: the sw600dp tag builds IconVisibilityState and the
          // default tag builds IconEnableState.
          if ("layout-sw600dp/activity_calculators_list_0".equals(tag)) {
            return new IconVisibilityState(bindingComponent, view);
          }
          if ("layout/activity_calculators_list_0".equals(tag)) {
            return new IconEnableState(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculators_list is invalid. Received: " + tag);
        }
        // activity_catlist accepts only the default-folder tag. A view carrying an sw600dp tag
        // under this id reaches the throw below.
        case  4: {
          if ("layout/activity_catlist_0".equals(tag)) {
            return new ActivityCatlistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_catlist is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_catlist_idioms_0".equals(tag)) {
            return new ActivityCatlistIdiomsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_catlist_idioms is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_contact_us_options_0".equals(tag)) {
            // To change which class a layout binds to, only this kind of constructor call needs
            // editing. idToLayout and getLayoutId do not depend on the binding class.
            return new WordItem(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us_options is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_contribute_0".equals(tag)) {
            return new ActivityContributeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contribute is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_differential_pressure_cal_0".equals(tag)) {
            return new ActivityDifferentialPressureCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_differential_pressure_cal_0".equals(tag)) {
            return new ActivityDifferentialPressureCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_differential_pressure_cal is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_events_common_0".equals(tag)) {
            return new SyncState(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_events_common is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_experiment_topics_0".equals(tag)) {
            return new ActivityExperimentTopicsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_experiment_topics is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_favorites_0".equals(tag)) {
            return new ActivityFavoritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_feature_detail_view_0".equals(tag)) {
            return new ActivityFeatureDetailViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_detail_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_frequency_wavelength_cal_0".equals(tag)) {
            return new ActivityFrequencyWavelengthCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_frequency_wavelength_cal_0".equals(tag)) {
            return new ActivityFrequencyWavelengthCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_frequency_wavelength_cal is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_fullscreen_view_0".equals(tag)) {
            return new ActivityFullscreenViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_fullscreen_view_new_0".equals(tag)) {
            return new ActivityFullscreenViewNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_view_new is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_getquilles_0".equals(tag)) {
            return new ActivityGetquillesBinding(bindingComponent, view);
          }
          // Both tags of activity_getquilles are accepted. The sw600dp one builds
          // TermsDetailViewModel instead of an Sw600dp-named class.
          if ("layout-sw600dp/activity_getquilles_0".equals(tag)) {
            return new TermsDetailViewModel(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_getquilles is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  18: {
          // The sw600dp tag of activity_home is tested first. Either order gives the same result,
          // because each tag matches only its own string.
          if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new ActivityHomeSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_home_login_0".equals(tag)) {
            return new ActivityHomeLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_login is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout-sw600dp/activity_horse_power_cal_0".equals(tag)) {
            return new ActivityHorsePowerCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_horse_power_cal_0".equals(tag)) {
            return new ActivityHorsePowerCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_horse_power_cal is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout-sw600dp/activity_horse_power_watt_cal_0".equals(tag)) {
            return new ActivityHorsePowerWattCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_horse_power_watt_cal_0".equals(tag)) {
            // The default activity_horse_power_watt_cal tag builds HorsePowerCalcBinding from the
            // app.binding package, while its sw600dp variant comes from the binding package.
            return new HorsePowerCalcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_horse_power_watt_cal is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_list_of_terms_0".equals(tag)) {
            return new ActivityListOfTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_of_terms is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_marvel_grid_list_0".equals(tag)) {
            return new ActivityMarvelGridListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_marvel_grid_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout-sw600dp/activity_milling_speed_cal_0".equals(tag)) {
            return new ActivityMillingSpeedCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_milling_speed_cal_0".equals(tag)) {
            return new ActivityMillingSpeedCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_milling_speed_cal is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_more_game_0".equals(tag)) {
            return new ActivityMoreGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_game is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_ohm_law_cal_0".equals(tag)) {
            return new ActivityOhmLawCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_ohm_law_cal_0".equals(tag)) {
            return new ActivityOhmLawCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ohm_law_cal is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout-sw600dp/activity_power_factor_cal_0".equals(tag)) {
            return new ActivityPowerFactorCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_power_factor_cal_0".equals(tag)) {
            return new ActivityPowerFactorCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_factor_cal is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_puzzle_game_0".equals(tag)) {
            return new ActivityPuzzleGameBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_puzzle_game_0".equals(tag)) {
            return new ActivityPuzzleGameSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_game is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_puzzle_image_list_0".equals(tag)) {
            return new ActivityPuzzleImageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_image_list is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_quiz_0".equals(tag)) {
            // activity_quiz, numbered 31, builds HomeMenuBinding. The separate quiz screens
            // numbered 75 to 77 are handled at the end of the switch with their own classes.
            return new HomeMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_quotes_list_0".equals(tag)) {
            return new ActivityQuotesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotes_list is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_resistor_color_code_cal_0".equals(tag)) {
            return new ActivityResistorColorCodeCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_resistor_color_code_cal_0".equals(tag)) {
            return new ActivityResistorColorCodeCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_resistor_color_code_cal is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_score_card_changed_0".equals(tag)) {
            return new ActivityScoreCardChangedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_card_changed is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_select_category_for_quiz_0".equals(tag)) {
            return new ActivitySelectCategoryForQuizBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_category_for_quiz is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_select_catlist_0".equals(tag)) {
            return new ActivitySelectCatlistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_catlist is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout-sw600dp/activity_simple_calculators_0".equals(tag)) {
            return new ActivitySimpleCalculatorsSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_simple_calculators_0".equals(tag)) {
            return new ActivitySimpleCalculatorsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_calculators is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_spot_me_quiz_0".equals(tag)) {
            return new ActivitySpotMeQuizBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spot_me_quiz is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_termsdetail_0".equals(tag)) {
            // Both termsdetail layouts build classes from app.binding: NavigationDrawerBinding
            // here, and MainDrawerBinding for the large-image view in case 43.
            return new NavigationDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_termsdetail is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_termsdetail_large_img_view_0".equals(tag)) {
            return new MainDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_termsdetail_large_img_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_torque_power_cal_0".equals(tag)) {
            return new ActivityTorquePowerCalBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_torque_power_cal_0".equals(tag)) {
            return new ActivityTorquePowerCalSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_torque_power_cal is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout-sw600dp/activity_velocity_of_sound_cal_0".equals(tag)) {
            return new ActivityVelocityOfSoundCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_velocity_of_sound_cal_0".equals(tag)) {
            return new ActivityVelocityOfSoundCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_velocity_of_sound_cal is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout-sw600dp/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
            return new ActivityVoltageCurrentResistancePowerCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
            return new ActivityVoltageCurrentResistancePowerCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voltage_current_resistance_power_cal is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout-sw600dp/activity_young_modulus_cal_0".equals(tag)) {
            return new ActivityYoungModulusCalSw600dpBinding(bindingComponent, view);
          }
          if ("layout/activity_young_modulus_cal_0".equals(tag)) {
            return new ActivityYoungModulusCalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_modulus_cal is invalid. Received: " + tag);
        }
        case  48: {
          // The class is named BgLayoutBinding while the tag says bg3_layout. Only the tag string
          // has to match the inflated view's tag.
          if ("layout/bg3_layout_0".equals(tag)) {
            return new BgLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bg3_layout is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/calc_list_item_0".equals(tag)) {
            return new CalcListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calc_list_item is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/card_more_games_0".equals(tag)) {
            return new CardMoreGamesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_more_games is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/country_facts_list_0".equals(tag)) {
            return new CountryFactsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_facts_list is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/country_name_listview_0".equals(tag)) {
            return new CountryNameListviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_name_listview is invalid. Received: " + tag);
        }
        case  53: {
          // country_outlook accepts either folder's tag, and the sw600dp one gets its own binding
          // class.
          if ("layout-sw600dp/country_outlook_0".equals(tag)) {
            return new CountryOutlookSw600dpBinding(bindingComponent, view);
          }
          if ("layout/country_outlook_0".equals(tag)) {
            return new CountryOutlookBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_outlook is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/dialog_eea_consent_0".equals(tag)) {
            return new DialogEeaConsentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eea_consent is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/event_recycler_view_0".equals(tag)) {
            return new EventRecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_recycler_view is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/facts_detail_0".equals(tag)) {
            return new FactsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for facts_detail is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout-sw600dp/facts_item_0".equals(tag)) {
            return new FactsItemSw600dpBinding(bindingComponent, view);
          }
          if ("layout/facts_item_0".equals(tag)) {
            return new FactsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for facts_item is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/facts_outlook_0".equals(tag)) {
            // The default facts_outlook tag builds app.binding.FactsCountryBinding, written with
            // its full name, and the sw600dp tag builds FactsOutlookSw600dpBinding.
            return new app.binding.FactsCountryBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/facts_outlook_0".equals(tag)) {
            return new FactsOutlookSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for facts_outlook is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_flyer_0".equals(tag)) {
            return new FragmentFlyerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flyer is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fullscreen_layout_0".equals(tag)) {
            return new FullscreenLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fullscreen_layout is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/historical_cardlayout_0".equals(tag)) {
            return new HistoricalCardlayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for historical_cardlayout is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/list_item_vm_0".equals(tag)) {
            return new ListItemVmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vm is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/list_of_term_items_0".equals(tag)) {
            return new ListOfTermItemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_of_term_items is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/navigation_layout_0".equals(tag)) {
            return new NavigationLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/quiz_list_item_0".equals(tag)) {
            return new QuizListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_list_item is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/small_term_list_item_0".equals(tag)) {
            return new SmallTermListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for small_term_list_item is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/techad_layout_0".equals(tag)) {
            return new TechadLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for techad_layout is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/term_detail_child_view_0".equals(tag)) {
            return new TermDetailChildViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for term_detail_child_view is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/term_detail_group_view_0".equals(tag)) {
            return new TermDetailGroupViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for term_detail_group_view is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/topic_items_0".equals(tag)) {
            return new TopicItemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for topic_items is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/usp_common_features_0".equals(tag)) {
            // usp_common_features binds to SimpleListBinding from app.binding.
            return new SimpleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for usp_common_features is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/usp_feature_item_0".equals(tag)) {
            return new UspFeatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for usp_feature_item is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/zodiac_list_item_0".equals(tag)) {
            return new ZodiacListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zodiac_list_item is invalid. Received: " + tag);
        }
        // Cases 75 to 78 cover the entries put after the alphabetical run. Each tag here must
        // match the one getLayoutId maps back, for example layout/quiz_binding_screen_0 and
        // LayoutIds.fillTheBlankQuiz; otherwise a round trip from tag to id to binding fails.
        case  75: {
          if ("layout/quiz_binding_screen_0".equals(tag)) {
            return new app.binding.QuizScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_binding_screen is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/quiz_odd_one_out_0".equals(tag)) {
            // The odd-one-out quiz builds app.binding.ActivityQuizBinding, a different class from
            // the HomeMenuBinding built for activity_quiz in case 31.
            return new app.binding.ActivityQuizBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_odd_one_out is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/quiz_identify_name_0".equals(tag)) {
            return new binding.IdentifyNameQuizBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_identify_name is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/activity_score_card_0".equals(tag)) {
            // activity_score_card (78) and activity_score_card_changed (34) are separate ids with
            // separate bindings.
            return new app.binding.ScoreCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from idToLayout, because every case above either
    // returns or throws. The caller then gets null and can try another mapper, such as the one
    // listed by collectDependencies.
    return null;
  }

  /**
   * Handles a layout given as several root views. No binding is built for any id: the result is
   * null for a null or empty array, for an unknown id, and for a known id once the first view's
   * tag passes the null check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idToLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
