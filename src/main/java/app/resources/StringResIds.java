/*
 * Holds string resource IDs as non-final static ints under the high half 0x7f12, each named by its
 * value in hexadecimal; ErrorStringResIds draws from the same range.
 */
package app.resources;

public abstract class StringResIds {

    /**
     * Example: 0x7f120000 is 2131886080, and adding 0x45 (69) gives 2131886149.
     */
    public static int string7f120045 = 2131886149;
    public static int string7f12005b = 2131886171;
    public static int string7f12005c = 2131886172;
    public static int string7f12005d = 2131886173;
    public static int string7f120060 = 2131886176;
    public static int string7f1200b1 = 2131886257;
    public static int string7f1200b7 = 2131886263;
    public static int string7f1201d3 = 2131886547;
    public static int string7f1201d4 = 2131886548;
    public static int string7f1201d5 = 2131886549;

    /**
     * The blank line is not a value boundary: 0x1d6 directly follows 0x1d5 above it, and the
     * values keep ascending to 0x28d.
     */
    public static int string7f1201d6 = 2131886550;
    public static int string7f1201e3 = 2131886563;
    public static int string7f1201e4 = 2131886564;
    public static int string7f1201e9 = 2131886569;
    public static int string7f1201ea = 2131886570;
    public static int string7f1201f2 = 2131886578;
    public static int string7f1201f9 = 2131886585;
    public static int string7f1201fa = 2131886586;
    public static int string7f1201fb = 2131886587;
    public static int string7f1201fc = 2131886588;
    public static int string7f1201fd = 2131886589;
    public static int string7f12022e = 2131886638;
    public static int string7f12028d = 2131886733;

}
