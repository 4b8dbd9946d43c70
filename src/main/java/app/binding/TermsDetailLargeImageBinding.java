/*
 * Abstract view holder for the large-image term detail screen, extending ViewDataBinding directly
 * rather than the app's layout base. Its constructor stores the drawer, player, list and bottom
 * bar views it is given, then finds four more views by id in the root. It declares five abstract
 * setters for state objects, the view model and the word of the day, while setVariable handles no
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.R;

import app.data.WordOfTheDay;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.viewmodel.TermDetailViewModel2;

/**
 * Holds the views of the term detail screen with the large image. The toolbar, description,
 * progress bar and the screenshot area carry no binding and are found by id.
 */
public abstract class TermsDetailLargeImageBinding extends ViewDataBinding {

    public final LinearLayout bottomBar;
    public final ImageView favoriteButton;
    public final ImageView autoplayButton;
    public final ImageView playButtonView;
    public final LinearLayout playerLayout;
    public final LinearLayout drawerMenuLayout;
    public final ImageView contributeButton;
    public final LinearLayout drawerListLayout;
    public final LinearLayout drawerContentLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout controlsLayout;
    public final Button playButton;
    public final ImageView drawerLogoImage;
    public final Button previousButton;
    public final ListView listView;
    public final ToggleButton toggleAudio;
    public final RelativeLayout rootLayout;
    public final ExpandableListView expandableListView;
    public final ImageView listIconView;
    public final RelativeLayout drawerHeaderLayout;
    public final TextView displayText;
    public final LinearLayout drawerFooterLayout;
    public final View drawerDivider;
    public final View bottomShadow;
    public final View toolbar;
    public final TextView termDescription;
    public final ProgressBar progressBar;
    public final View screenshotView;

    /**
     * This state backs the abstract setters, though the names differ: by type, setBackgroundState
     * matches settingsItem, setIconEnableState matches languageItem and setIconVisibilityState
     * matches themeItem. All stay null until set.
     */
    protected BackgroundView settingsItem;
    protected EnableView languageItem;
    protected IconView themeItem;
    protected TermDetailViewModel2 viewModel;
    protected WordOfTheDay mWordOfTheDay;

    /**
     * The views arrive as arguments in this order and are stored unchanged. Many share a type,
     * such as the LinearLayouts and ImageViews, so swapped arguments compile but bind the wrong
     * views.
     */
    protected TermsDetailLargeImageBinding(Object component, View root, int localFieldCount, LinearLayout bottomBar,
            ImageView favoriteButton, ImageView autoplayButton, ImageView playButtonView, LinearLayout playerLayout,
            LinearLayout drawerMenuLayout, ImageView contributeButton, LinearLayout drawerListLayout,
            LinearLayout drawerContentLayout, DrawerLayout drawerLayout, LinearLayout controlsLayout, Button playButton,
            ImageView drawerLogoImage, Button previousButton, ListView listView, ToggleButton toggleAudio,
            RelativeLayout rootLayout, ExpandableListView expandableListView, ImageView listIconView,
            RelativeLayout drawerHeaderLayout, TextView displayText, LinearLayout drawerFooterLayout, View drawerDivider,
            View bottomShadow) {
        // localFieldCount is passed on to ViewDataBinding, which uses it as the number of observed
        // local fields.
        super(component, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.favoriteButton = favoriteButton;
        this.autoplayButton = autoplayButton;
        this.playButtonView = playButtonView;
        this.playerLayout = playerLayout;
        this.drawerMenuLayout = drawerMenuLayout;
        this.contributeButton = contributeButton;
        this.drawerListLayout = drawerListLayout;
        this.drawerContentLayout = drawerContentLayout;
        this.drawerLayout = drawerLayout;
        this.controlsLayout = controlsLayout;
        this.playButton = playButton;
        this.drawerLogoImage = drawerLogoImage;
        this.previousButton = previousButton;
        this.listView = listView;
        this.toggleAudio = toggleAudio;
        this.rootLayout = rootLayout;
        this.expandableListView = expandableListView;
        this.listIconView = listIconView;
        this.drawerHeaderLayout = drawerHeaderLayout;
        this.displayText = displayText;
        this.drawerFooterLayout = drawerFooterLayout;
        this.drawerDivider = drawerDivider;
        this.bottomShadow = bottomShadow;
        // These four views are looked up by id after the arguments are stored. A missing id leaves
        // the field null, and a view of the wrong class for termDescription or progressBar throws
        // ClassCastException.
        toolbar = root.findViewById(R.id.toolbar);
        termDescription = root.findViewById(R.id.term_description);
        progressBar = root.findViewById(R.id.progress_bar);
        screenshotView = root.findViewById(R.id.screenshot_view);
    }

    /**
     * Returning false reports every variable id as unhandled, so calls made through setVariable
     * set nothing unless a subclass overrides it.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Each of the abstract setters below takes one value, and a subclass decides how that value
     * reaches the views.
     */
    public abstract void setBackgroundState(BackgroundView backgroundState);

    public abstract void setIconEnableState(EnableView iconEnableState);

    public abstract void setIconVisibilityState(IconView iconVisibilityState);

    public abstract void setViewModel(TermDetailViewModel2 viewModel);

    public abstract void setWordOfTheDay(WordOfTheDay wordOfTheDay);
}
