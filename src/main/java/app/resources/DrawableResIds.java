/*
 * Holds drawable resource IDs as non-final static ints, each named by its value in hexadecimal.
 * For example, 0x7f0800f9 is 2131230720 + 249 = 2131230969.
 */
package app.resources;

public abstract class DrawableResIds {

    public static int drawable7f0800f9 = 2131230969;
    public static int drawable7f08016e = 2131231086;
    public static int drawable7f080170 = 2131231088;
    public static int drawable7f08017b = 2131231099;
    public static int drawable7f08017c = 2131231100;
    public static int drawable7f08017d = 2131231101;
    public static int drawable7f080186 = 2131231110;
    public static int drawable7f080187 = 2131231111;
    public static int drawable7f080189 = 2131231113;
    public static int drawable7f0801af = 2131231151;

}
