/*
 * Animation resource ids; enterAnim and openEnter, and exitAnim and openExit, point at the same
 * resources.
 */
package app.res;

import com.seltavik.ld.dict.R;

/**
 * Transition animations.
 */
public abstract class AnimationIds {
    public static int enterAnim = R.anim.open_enter;
    public static int exitAnim = R.anim.open_exit;
    public static int pulse = R.anim.score_blink;
    public static int openEnter = R.anim.open_enter;
    public static int openExit = R.anim.open_exit;
}
