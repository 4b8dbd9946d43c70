/*
 * Holds layout resource IDs as non-final static ints, each named by its value in hexadecimal under
 * the high half 0x7f0c. They can be reassigned and cannot be used as switch case labels.
 */
package app.resources;

public abstract class LayoutResIds {

    /**
     * These two, 0x0e6 and 0x0e7 (2131492864 + 230 = 2131493094), sit just above the later run's
     * highest value, 0x0e3.
     */
    public static int layout7f0c00e6 = 2131493094;
    public static int layout7f0c00e7 = 2131493095;

    /**
     * The remaining run ascends from 0x06d (2131492864 + 109 = 2131492973) to 0x0e3, with gaps.
     */
    public static int layout7f0c006d = 2131492973;
    public static int layout7f0c006e = 2131492974;
    public static int layout7f0c006f = 2131492975;
    public static int layout7f0c0073 = 2131492979;
    public static int layout7f0c0074 = 2131492980;
    public static int layout7f0c0075 = 2131492981;
    public static int layout7f0c0076 = 2131492982;
    public static int layout7f0c0077 = 2131492983;
    public static int layout7f0c0078 = 2131492984;
    public static int layout7f0c0079 = 2131492985;
    public static int layout7f0c007a = 2131492986;
    public static int layout7f0c00c7 = 2131493063;
    public static int layout7f0c00c8 = 2131493064;
    public static int layout7f0c00c9 = 2131493065;
    public static int layout7f0c00cb = 2131493067;
    public static int layout7f0c00cc = 2131493068;
    public static int layout7f0c00cd = 2131493069;
    public static int layout7f0c00d7 = 2131493079;
    public static int layout7f0c00d8 = 2131493080;
    public static int layout7f0c00d9 = 2131493081;
    public static int layout7f0c00db = 2131493083;
    public static int layout7f0c00dd = 2131493085;
    public static int layout7f0c00e0 = 2131493088;
    public static int layout7f0c00e1 = 2131493089;
    public static int layout7f0c00e2 = 2131493090;
    public static int layout7f0c00e3 = 2131493091;


}
