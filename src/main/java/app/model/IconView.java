package app.model;

import androidx.databinding.BaseObservable;

/**
 * State of the term detail screen's controls; IconKey names each icon shown.
 */
public class IconView extends BaseObservable {

    public enum IconKey {
        AUTOPLAYPAUSE_ICON, AUTOPLAY_ICON, NEXT_ICON, NUTRIENT_ICON, PREVIOUS_ICON, SHOW_TERM_LIST_ICON
    }

    // Which icons show; SHOW_TERM_LIST_ICON has no icon in these flags, and the nutrient icon
    // (the ingredients app only) is not carried over from the given flags.
    private boolean contributeShown = true, previousShown = true, autoPlayShown = true, nextShown = true;
    private boolean autoPlayPauseShown, speakShown = true, autoPlayBackShown, nutrientShown;

    public IconView() {
    }

    /** The given flags, with the one that key names then set to value. */
    public IconView(IconKey key, boolean value, boolean contribute, boolean previous, boolean autoPlay, boolean next,
            boolean autoPlayPause, boolean speak, boolean autoPlayBack) {
        contributeShown = contribute;
        previousShown = previous;
        autoPlayShown = autoPlay;
        nextShown = next;
        autoPlayPauseShown = autoPlayPause;
        speakShown = speak;
        autoPlayBackShown = autoPlayBack;
        if (key == IconKey.AUTOPLAYPAUSE_ICON) autoPlayPauseShown = value;
        if (key == IconKey.AUTOPLAY_ICON) autoPlayShown = value;
        if (key == IconKey.NEXT_ICON) nextShown = value;
        if (key == IconKey.PREVIOUS_ICON) previousShown = value;
        if (key == IconKey.NUTRIENT_ICON) nutrientShown = value;
    }

    public boolean isContributeShown() { return contributeShown; }
    public boolean isPreviousShown() { return previousShown; }
    public boolean isAutoPlayShown() { return autoPlayShown; }
    public boolean isNextShown() { return nextShown; }
    public boolean isAutoPlayPauseShown() { return autoPlayPauseShown; }
    public boolean isSpeakShown() { return speakShown; }
    public boolean isAutoPlayBackShown() { return autoPlayBackShown; }
    public boolean isNutrientShown() { return nutrientShown; }

    public void setContributeShown(boolean shown) { contributeShown = shown; notifyChange(); }
    public void setPreviousShown(boolean shown) { previousShown = shown; notifyChange(); }
    public void setNextShown(boolean shown) { nextShown = shown; notifyChange(); }
}
