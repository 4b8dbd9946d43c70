/*
 * Sound resource ids under several alias names that map onto only four sounds: a beep for
 * starting, a tap for every tick and for the warning, and the success and wrong sounds for
 * answers.
 */
package app.res;

import com.seltavik.ld.dict.R;

/**
 * Raw sound ids played by the quiz screens.
 */
public abstract class SoundIds {
    public static int quizStart = R.raw.beep;
    public static int startSound = R.raw.beep;
    public static int clockTick = R.raw.tap;
    public static int timerTick = R.raw.tap;
    public static int tickSound = R.raw.tap;
    public static int correctAnswer = R.raw.success;
    public static int correctSound = R.raw.success;
    public static int wrongAnswer = R.raw.wrong;
    public static int wrongSound = R.raw.wrong;
    public static int start = R.raw.beep;
    public static int tick = R.raw.tap;
    /**
     * Time running out plays the same tap as an ordinary tick.
     */
    public static int timeRunningOut = R.raw.tap;
    public static int correct = R.raw.success;
    public static int wrong = R.raw.wrong;
}
