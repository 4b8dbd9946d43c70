package app.analytics;

import android.content.Context;

import com.seltavik.ld.dict.archit.GlobalApplication;

/**
 * Records whether one of the app's screens is in front: started screens set it, paused ones clear it.
 */
public class ScreenVisibilityTracker {
    private final boolean visible;

    public ScreenVisibilityTracker(Context context, boolean visible) {
        this.visible = visible;
    }

    public void track() {
        GlobalApplication.isAppActive = visible;
    }
}
