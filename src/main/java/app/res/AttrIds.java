package app.res;

/**
 * These are non-final ints. attrLowerB is 2 above attrLowerA while the rest step by 1, so counting
 * up from attrLowerA gives wrong ids.
 */
public abstract class AttrIds{

    public static int attrLowerA = 2131820544;
    public static int attrLowerB = 2131820546;
    public static int attrLowerC = 2131820547;
    public static int attrLowerD = 2131820548;
}
