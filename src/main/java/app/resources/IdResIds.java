/*
 * Holds view ID constants as non-final static ints, all under the high half 0x7f09 and each named
 * by its value in hexadecimal. Because they are non-final they are not constant expressions, so a
 * switch over view IDs cannot use them as case labels.
 */
package app.resources;

public abstract class IdResIds {

    /**
     * Example: 0x7f090000 is 2131296256, and adding 0x2a6 (678) gives 2131296934. This run covers
     * 0x2a6 up to 0x498.
     */
    public static int id7f0902a6 = 2131296934;
    public static int id7f0902a7 = 2131296935;
    public static int id7f0902aa = 2131296938;
    public static int id7f0902b1 = 2131296945;
    public static int id7f0902b3 = 2131296947;
    public static int id7f0902b7 = 2131296951;
    public static int id7f0903b6 = 2131297206;
    public static int id7f0903d0 = 2131297232;
    public static int id7f0903d1 = 2131297233;
    public static int id7f090431 = 2131297329;
    public static int id7f090432 = 2131297330;
    public static int id7f090439 = 2131297337;
    public static int id7f09043a = 2131297338;
    public static int id7f09043b = 2131297339;
    public static int id7f09043c = 2131297340;
    public static int id7f09043d = 2131297341;
    public static int id7f09043e = 2131297342;
    public static int id7f09046d = 2131297389;
    public static int id7f090498 = 2131297432;

    /**
     * This second run covers 0x0cb to 0x2a5 and ends one below where the first run starts.
     * Together the two runs span 0x0cb through 0x498, with gaps.
     */
    public static int id7f0900cb = 2131296459;
    public static int id7f0900e0 = 2131296480;
    public static int id7f0900e4 = 2131296484;
    public static int id7f0900f4 = 2131296500;
    public static int id7f090102 = 2131296514;
    public static int id7f09012a = 2131296554;
    public static int id7f09012c = 2131296556;
    public static int id7f09012d = 2131296557;
    public static int id7f0901be = 2131296702;
    public static int id7f09020e = 2131296782;
    public static int id7f090271 = 2131296881;
    public static int id7f090272 = 2131296882;
    public static int id7f090273 = 2131296883;
    public static int id7f090276 = 2131296886;
    public static int id7f090278 = 2131296888;
    public static int id7f090279 = 2131296889;
    public static int id7f09027b = 2131296891;
    public static int id7f090282 = 2131296898;
    public static int id7f09028c = 2131296908;
    public static int id7f09028e = 2131296910;
    public static int id7f09028f = 2131296911;
    public static int id7f090290 = 2131296912;
    public static int id7f090291 = 2131296913;
    public static int id7f0902a3 = 2131296931;
    public static int id7f0902a4 = 2131296932;
    public static int id7f0902a5 = 2131296933;

}
