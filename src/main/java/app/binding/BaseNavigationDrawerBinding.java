/*
 * Declares the term detail screen's views, from the drawer and toolbar to the toggle buttons,
 * image and title, plus five bindable variables. The implementing class passes every view in
 * through the constructor and implements the abstract setters. The setter names do not match the
 * fields they relate to: each names a role (drawer, settings, toggle and actions state) while the
 * fields name the type, so the parameter type is the guide.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data.WordOfTheDay;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.viewmodel.TermDetailViewModel;

/**
 * Holds the views of the term detail screen: the term image and title, and the favourite,
 * previous, autoplay, stop, speak, next, contribute and nutrient buttons.
 */
public abstract class BaseNavigationDrawerBinding extends ViewDataBinding {

    public final LinearLayout bannerLayout;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final ImageView settingsButton;
    public final LinearLayout buttonsLayout;
    public final LinearLayout toolbarLayout;
    public final LinearLayout drawerMenuLayout;
    public final ImageView closeButton;
    public final LinearLayout footerLayout;
    public final LinearLayout navigationLayout;
    /**
     * Though called headerLayout, this is the DrawerLayout that holds the drawer.
     */
    public final DrawerLayout headerLayout;
    public final LinearLayout optionsLayout;
    /**
     * audioToggle and nextToggle are plain Buttons; only playToggle keeps checked state.
     */
    public final Button audioToggle;
    public final ImageView backButton;
    public final Button nextToggle;
    public final ToggleButton playToggle;
    public final RelativeLayout mainContent;
    public final ExpandableListView drawerList;
    public final ImageView imageView;
    public final RelativeLayout drawerHeader;
    public final TextView titleText;
    public final View dividerLine;
    public final View shadowView;

    /**
     * These hold the current variables; the implementing class stores them through the setters.
     */
    protected BackgroundView backgroundView;
    protected EnableView enableView;
    protected IconView iconView;
    protected TermDetailViewModel termDetailViewModel;
    protected WordOfTheDay wordOfTheDay;

    /**
     * The implementing class must pass the views in this exact order, since several share a type
     * and a swap would compile unnoticed.
     */
    protected BaseNavigationDrawerBinding(Object component, View root, int localFieldCount, LinearLayout bannerLayout,
            ImageView leftButton, ImageView rightButton, ImageView settingsButton, LinearLayout buttonsLayout,
            LinearLayout toolbarLayout, LinearLayout drawerMenuLayout, ImageView closeButton, LinearLayout footerLayout,
            LinearLayout navigationLayout, DrawerLayout headerLayout, LinearLayout optionsLayout, Button audioToggle,
            ImageView backButton, Button nextToggle, ToggleButton playToggle, RelativeLayout mainContent,
            ExpandableListView drawerList, ImageView imageView, RelativeLayout drawerHeader, TextView titleText,
            View dividerLine, View shadowView) {
        super(component, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.settingsButton = settingsButton;
        this.buttonsLayout = buttonsLayout;
        this.toolbarLayout = toolbarLayout;
        this.drawerMenuLayout = drawerMenuLayout;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.navigationLayout = navigationLayout;
        this.headerLayout = headerLayout;
        this.optionsLayout = optionsLayout;
        this.audioToggle = audioToggle;
        this.backButton = backButton;
        this.nextToggle = nextToggle;
        this.playToggle = playToggle;
        this.mainContent = mainContent;
        this.drawerList = drawerList;
        this.imageView = imageView;
        this.drawerHeader = drawerHeader;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
        this.shadowView = shadowView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Takes a BackgroundView although named for drawer state.
     */
    public abstract void setDrawerState(BackgroundView drawerState);

    /**
     * Takes an EnableView although named for settings state.
     */
    public abstract void setSettingsState(EnableView settingsState);

    /**
     * Takes an IconView although named for toggle state.
     */
    public abstract void setToggleState(IconView toggleState);

    /**
     * Takes the TermDetailViewModel although named for drawer actions.
     */
    public abstract void setDrawerActions(TermDetailViewModel drawerActions);

    public abstract void setWordOfTheDay(WordOfTheDay wordOfTheDay);
}
