/*
 * Holds sound ids from R.raw and four fixed integer literals, each a mutable static int set when
 * the class initializes.
 */
package app.res;

import com.seltavik.ld.dict.R;

public abstract class AttrIds{
    public static int quiz_start = R.raw.beep;
    public static int tick = R.raw.tap;
    public static int correct = R.raw.success;
    public static int wrong = R.raw.wrong;

    public static int attrLowerA = 2131820544;
    public static int attrLowerB = 2131820546;
    public static int attrLowerC = 2131820547;
    public static int attrLowerD = 2131820548;
}
