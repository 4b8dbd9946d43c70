package app.model;

import androidx.databinding.BaseObservable;

/**
 * State of the term detail screen's controls; BackgroundKey names each background state.
 */
public class BackgroundView extends BaseObservable {

    public enum BackgroundKey {
        ADD_TO_FAVORITE, AUTOPLAY_BG, NEXT_BG, PREVIOUS_BG, SPEAK, SPEAK_DEFAULT
    }

    // true selects the "on" drawable: a favourite, speech playing, the buttons active
    private boolean addToFavoriteBG, speakBG, speakDefaultBG = true, previousBG = true, nextBG = true, autoPlayBG = true;

    public BackgroundView() {
    }

    /** The given flags, with the one that key names then set to value. */
    public BackgroundView(BackgroundKey key, boolean value, boolean addToFavorite, boolean speak, boolean speakDefault,
            boolean previous, boolean next, boolean autoPlay) {
        addToFavoriteBG = addToFavorite;
        speakBG = speak;
        speakDefaultBG = speakDefault;
        previousBG = previous;
        nextBG = next;
        autoPlayBG = autoPlay;
        if (key == BackgroundKey.ADD_TO_FAVORITE) addToFavoriteBG = value;
        if (key == BackgroundKey.SPEAK) speakBG = value;
        if (key == BackgroundKey.SPEAK_DEFAULT) speakDefaultBG = value;
        if (key == BackgroundKey.PREVIOUS_BG) previousBG = value;
        if (key == BackgroundKey.NEXT_BG) nextBG = value;
        if (key == BackgroundKey.AUTOPLAY_BG) autoPlayBG = value;
    }

    public boolean isAddToFavoriteBG() { return addToFavoriteBG; }
    public boolean isSpeakBG() { return speakBG; }
    public boolean isSpeakDefaultBG() { return speakDefaultBG; }
    public boolean isPreviousBG() { return previousBG; }
    public boolean isNextBG() { return nextBG; }
    public boolean isAutoPlayBG() { return autoPlayBG; }
}
