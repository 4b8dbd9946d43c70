/*
 * Carries five on/off flags for the term detail controls, all true on a fresh instance, and
 * exposes them through getters only. A new state is made by passing every current flag to the
 * keyed constructor, which copies them all and then overwrites the one flag that the key names.
 */
package app.model;

import androidx.databinding.BaseObservable;

/**
 * State of the term detail screen's controls; EnableKey names each control enabled.
 */
public class EnableView extends BaseObservable {

    /**
     * Each constant matches exactly one flag in the constructor's chain of ifs.
     */
    public enum EnableKey {
        ADDTOFAV_ENABLE, AUTOPLAY_ENABLE, NEXT_ENABLE, PREVIOUS_ENABLE, SPEAK_ENABLE
    }

    private boolean addToFavoriteEnabled = true, autoPlayEnabled = true, nextEnabled = true, previousEnabled = true, speakEnabled = true;

    public EnableView() {
    }

    /** The given flags, with the one that key names then set to value. */
    public EnableView(EnableKey key, boolean value, boolean addToFavorite, boolean autoPlay, boolean next, boolean previous, boolean speak) {
        addToFavoriteEnabled = addToFavorite;
        autoPlayEnabled = autoPlay;
        nextEnabled = next;
        previousEnabled = previous;
        speakEnabled = speak;
        // At most one test matches. A null key matches none, so the flags stay as given. For
        // example, NEXT_ENABLE with value false and all flags true yields only nextEnabled false.
        if (key == EnableKey.ADDTOFAV_ENABLE) addToFavoriteEnabled = value;
        if (key == EnableKey.AUTOPLAY_ENABLE) autoPlayEnabled = value;
        if (key == EnableKey.NEXT_ENABLE) nextEnabled = value;
        if (key == EnableKey.PREVIOUS_ENABLE) previousEnabled = value;
        if (key == EnableKey.SPEAK_ENABLE) speakEnabled = value;
    }

    public boolean isAddToFavoriteEnabled() { return addToFavoriteEnabled; }
    public boolean isAutoPlayEnabled() { return autoPlayEnabled; }
    public boolean isNextEnabled() { return nextEnabled; }
    public boolean isPreviousEnabled() { return previousEnabled; }
    public boolean isSpeakEnabled() { return speakEnabled; }
}
