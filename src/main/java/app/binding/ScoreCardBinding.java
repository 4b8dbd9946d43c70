/*
 * Concrete view holder for the quiz score card that finds every view it exposes by id in the given
 * root, with no abstract setters or layout variables. It holds buttons, count texts, legends,
 * growth indicators and an ad container, plus five attempt columns of a tab, a label and four bars
 * each. Every field is final and set once, so all lookups happen in the constructor, and a view
 * missing from the root leaves its field null. No field aliases another, so each id maps to
 * exactly one field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import binding.LayoutBinding;

/**
 * Binding of the quiz score card (layout activity_score_card). Each of the five attempt columns has
 * a tab, a label and four bars (first, second, third attempt and wrong) sized by layout weight.
 */
public class ScoreCardBinding extends LayoutBinding {
    public final Button addToEduBankButton, shareButton, playAgainButton, premiumButton, moreGamesButton;
    /**
     * scoreBar, growthBar and declineBar are declared as TextView, so the views with those ids
     * must be TextViews or subclasses; otherwise the assignment from findViewById throws
     * ClassCastException.
     */
    public final TextView firstCountText, secondCountText, thirdCountText, wrongCountText, growthText, attemptTitle, firstLegend, secondLegend, thirdLegend, scoreBar, growthBar, declineBar;
    public final ImageView growthArrow;
    public final LinearLayout adContainer, extraPanel;
    /**
     * Tabs are LinearLayouts while labels and bars are TextViews, and these types must match the
     * layout's view classes for the same reason.
     */
    public final LinearLayout attempt1Tab, attempt2Tab, attempt3Tab, attempt4Tab, attempt5Tab;
    public final TextView attempt1Label, attempt2Label, attempt3Label, attempt4Label, attempt5Label;
    public final TextView attempt1FirstBar, attempt1SecondBar, attempt1ThirdBar, attempt1WrongBar;
    public final TextView attempt2FirstBar, attempt2SecondBar, attempt2ThirdBar, attempt2WrongBar;
    public final TextView attempt3FirstBar, attempt3SecondBar, attempt3ThirdBar, attempt3WrongBar;
    public final TextView attempt4FirstBar, attempt4SecondBar, attempt4ThirdBar, attempt4WrongBar;
    public final TextView attempt5FirstBar, attempt5SecondBar, attempt5ThirdBar, attempt5WrongBar;

    /**
     * This public constructor passes the DataBindingComponent and root to the parent, then
     * performs every view lookup on that root.
     */
    public ScoreCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The action buttons come first; the order of the lookups does not matter, since each call
        // only reads the same root.
        addToEduBankButton = root.findViewById(R.id.sc_add_to_edubank_button);
        shareButton = root.findViewById(R.id.sc_share_button);
        playAgainButton = root.findViewById(R.id.sc_play_again_button);
        premiumButton = root.findViewById(R.id.sc_premium_button);
        moreGamesButton = root.findViewById(R.id.sc_more_games_button);
        firstCountText = root.findViewById(R.id.sc_first_count_text);
        secondCountText = root.findViewById(R.id.sc_second_count_text);
        thirdCountText = root.findViewById(R.id.sc_third_count_text);
        wrongCountText = root.findViewById(R.id.sc_wrong_count_text);
        growthText = root.findViewById(R.id.sc_growth_text);
        attemptTitle = root.findViewById(R.id.sc_attempt_title);
        firstLegend = root.findViewById(R.id.sc_first_legend);
        secondLegend = root.findViewById(R.id.sc_second_legend);
        thirdLegend = root.findViewById(R.id.sc_third_legend);
        scoreBar = root.findViewById(R.id.sc_score_bar);
        growthBar = root.findViewById(R.id.sc_growth_bar);
        declineBar = root.findViewById(R.id.sc_decline_bar);
        growthArrow = root.findViewById(R.id.sc_growth_arrow);
        // adContainer and extraPanel are LinearLayouts, so views can be added to them as children
        // at run time.
        adContainer = root.findViewById(R.id.sc_ad_container);
        extraPanel = root.findViewById(R.id.sc_extra_panel);
        // Each attempt's tab and label are found as a pair, attempt 1 through 5, before any bars.
        attempt1Tab = root.findViewById(R.id.sc_attempt1_tab);
        attempt1Label = root.findViewById(R.id.sc_attempt1_label);
        attempt2Tab = root.findViewById(R.id.sc_attempt2_tab);
        attempt2Label = root.findViewById(R.id.sc_attempt2_label);
        attempt3Tab = root.findViewById(R.id.sc_attempt3_tab);
        attempt3Label = root.findViewById(R.id.sc_attempt3_label);
        attempt4Tab = root.findViewById(R.id.sc_attempt4_tab);
        attempt4Label = root.findViewById(R.id.sc_attempt4_label);
        attempt5Tab = root.findViewById(R.id.sc_attempt5_tab);
        attempt5Label = root.findViewById(R.id.sc_attempt5_label);
        // The bars of each attempt follow the order first, second, third, wrong, matching their
        // field declarations; for example, attempt 1 reads sc_attempt1_first_bar through
        // sc_attempt1_wrong_bar.
        attempt1FirstBar = root.findViewById(R.id.sc_attempt1_first_bar);
        attempt1SecondBar = root.findViewById(R.id.sc_attempt1_second_bar);
        attempt1ThirdBar = root.findViewById(R.id.sc_attempt1_third_bar);
        attempt1WrongBar = root.findViewById(R.id.sc_attempt1_wrong_bar);
        attempt2FirstBar = root.findViewById(R.id.sc_attempt2_first_bar);
        attempt2SecondBar = root.findViewById(R.id.sc_attempt2_second_bar);
        attempt2ThirdBar = root.findViewById(R.id.sc_attempt2_third_bar);
        attempt2WrongBar = root.findViewById(R.id.sc_attempt2_wrong_bar);
        attempt3FirstBar = root.findViewById(R.id.sc_attempt3_first_bar);
        attempt3SecondBar = root.findViewById(R.id.sc_attempt3_second_bar);
        attempt3ThirdBar = root.findViewById(R.id.sc_attempt3_third_bar);
        attempt3WrongBar = root.findViewById(R.id.sc_attempt3_wrong_bar);
        attempt4FirstBar = root.findViewById(R.id.sc_attempt4_first_bar);
        attempt4SecondBar = root.findViewById(R.id.sc_attempt4_second_bar);
        attempt4ThirdBar = root.findViewById(R.id.sc_attempt4_third_bar);
        attempt4WrongBar = root.findViewById(R.id.sc_attempt4_wrong_bar);
        attempt5FirstBar = root.findViewById(R.id.sc_attempt5_first_bar);
        attempt5SecondBar = root.findViewById(R.id.sc_attempt5_second_bar);
        attempt5ThirdBar = root.findViewById(R.id.sc_attempt5_third_bar);
        attempt5WrongBar = root.findViewById(R.id.sc_attempt5_wrong_bar);
    }
}
