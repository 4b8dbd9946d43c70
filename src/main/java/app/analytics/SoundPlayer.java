package app.analytics;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the quiz sounds (raw resources), each once, releasing the player when it ends.
 */
public class SoundPlayer {
    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int soundId) {
        MediaPlayer player = MediaPlayer.create(context, soundId);
        // create returns null when the sound can't be prepared; the quiz goes on silently.
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
