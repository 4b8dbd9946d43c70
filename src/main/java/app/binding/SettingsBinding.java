/*
 * Holds the views of a settings layout as public non-null final fields, so callers reach them
 * without lookups. It declares no bindable variables and no binding logic. A subclass maps the
 * inflated layout and passes each view to the constructor, which only assigns fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout settingsTopPanel;
    @NonNull
    public final LinearLayout settingsHeader;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final RelativeLayout settingsRowOne;
    @NonNull
    public final RelativeLayout settingsRowTwo;
    @NonNull
    public final LinearLayout settingsSection;
    @NonNull
    public final RelativeLayout settingsRowThree;
    @NonNull
    public final RelativeLayout settingsRowFour;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final RelativeLayout optionsPanelOne;
    @NonNull
    public final RelativeLayout optionsPanelTwo;
    @NonNull
    public final LinearLayout optionsList;
    @NonNull
    public final RadioGroup optionsGroup;
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @NonNull
    public final RadioButton optionThree;
    @NonNull
    public final RadioButton optionFour;
    @NonNull
    public final RadioButton optionFive;
    @NonNull
    public final ScrollView settingsScroll;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final RelativeLayout profilePanel;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView zipText;
    @NonNull
    public final TextView bioText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView lastSeenText;
    @NonNull
    public final TextView joinedText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final View overlayView;

    /**
     * Parameters are positional, and many share a type: runs of TextView, ImageView,
     * RelativeLayout and RadioButton. A subclass that passes two same-typed views in swapped order
     * still compiles but wires the wrong view to a field, so keep the argument order in step with
     * this list.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout settingsTopPanel, LinearLayout settingsHeader, Button settingsButton,
        RelativeLayout settingsRowOne, RelativeLayout settingsRowTwo, LinearLayout settingsSection,
        RelativeLayout settingsRowThree, RelativeLayout settingsRowFour, View dividerOne,
        View dividerTwo, View dividerThree, TextView titleText, ImageView iconOne,
        ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
        ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine,
        LinearLayout optionsLayout, RelativeLayout optionsPanelOne,
        RelativeLayout optionsPanelTwo, LinearLayout optionsList, RadioGroup optionsGroup,
        RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
        RadioButton optionFour, RadioButton optionFive, ScrollView settingsScroll,
        LinearLayout footerLayout, TextView footerTitle, SwitchCompat notifySwitch,
        SwitchCompat soundSwitch, ImageView avatarIcon, RelativeLayout profilePanel,
        ImageView profileIcon, TextView nameText, TextView emailText, TextView phoneText,
        TextView addressText, TextView cityText, TextView countryText, TextView zipText,
        TextView bioText, TextView statusText, TextView lastSeenText, TextView joinedText,
        TextView roleText, TextView levelText, View overlayView) {
        // Passes the local field count through unchanged; this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsTopPanel = settingsTopPanel;
        this.settingsHeader = settingsHeader;
        this.settingsButton = settingsButton;
        this.settingsRowOne = settingsRowOne;
        this.settingsRowTwo = settingsRowTwo;
        this.settingsSection = settingsSection;
        this.settingsRowThree = settingsRowThree;
        this.settingsRowFour = settingsRowFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.optionsLayout = optionsLayout;
        this.optionsPanelOne = optionsPanelOne;
        this.optionsPanelTwo = optionsPanelTwo;
        this.optionsList = optionsList;
        this.optionsGroup = optionsGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.settingsScroll = settingsScroll;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.notifySwitch = notifySwitch;
        this.soundSwitch = soundSwitch;
        this.avatarIcon = avatarIcon;
        this.profilePanel = profilePanel;
        this.profileIcon = profileIcon;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.zipText = zipText;
        this.bioText = bioText;
        this.statusText = statusText;
        this.lastSeenText = lastSeenText;
        this.joinedText = joinedText;
        this.roleText = roleText;
        this.levelText = levelText;
        this.overlayView = overlayView;
    }
}
