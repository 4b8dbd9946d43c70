/*
 * Holds dimension resource IDs as static int fields looked up by name. Every field's name ends in
 * its value written in hexadecimal, and all of them share the high half 0x7f07. The fields are not
 * final, so they are not compile-time constants: they cannot serve as switch case labels, and any
 * code may reassign them.
 */
package app.resources;

public abstract class DimenResIds {

    /**
     * Worked example: 0x7f070000 is 2131165184, and adding 0x280 (640) gives 2131165824.
     */
    public static int dimen7f070280 = 2131165824;
    public static int dimen7f070281 = 2131165825;
    public static int dimen7f070282 = 2131165826;
    public static int dimen7f070283 = 2131165827;
    public static int dimen7f070287 = 2131165831;
    public static int dimen7f070288 = 2131165832;
    public static int dimen7f070289 = 2131165833;
    public static int dimen7f07028a = 2131165834;
    public static int dimen7f07028b = 2131165835;
    public static int dimen7f07028c = 2131165836;
    public static int dimen7f0702b7 = 2131165879;
    public static int dimen7f0702b8 = 2131165880;
    public static int dimen7f0702ba = 2131165882;
    public static int dimen7f0702be = 2131165886;
    public static int dimen7f0702bf = 2131165887;
    public static int dimen7f0702c0 = 2131165888;
    public static int dimen7f0702cc = 2131165900;
    public static int dimen7f0702cd = 2131165901;
    public static int dimen7f0702ce = 2131165902;
    public static int dimen7f0702cf = 2131165903;
    public static int dimen7f0702d0 = 2131165904;
    public static int dimen7f0702e6 = 2131165926;

    public static int dimen7f0702e8 = 2131165928;
    public static int dimen7f070305 = 2131165957;
    public static int dimen7f070319 = 2131165977;
    public static int dimen7f07031e = 2131165982;
    /**
     * The listing is not sorted by value: this run restarts lower, at 0x095, below the 0x280 to
     * 0x31e run above it.
     */
    public static int dimen7f070095 = 2131165333;
    public static int dimen7f07009f = 2131165343;
    public static int dimen7f0700a5 = 2131165349;
    public static int dimen7f0700ae = 2131165358;
    public static int dimen7f0700af = 2131165359;
    public static int dimen7f0700b5 = 2131165365;
    public static int dimen7f0700f2 = 2131165426;
    public static int dimen7f0700f3 = 2131165427;
    public static int dimen7f0700f6 = 2131165430;
    public static int dimen7f0700f7 = 2131165431;
    public static int dimen7f0700f8 = 2131165432;
    public static int dimen7f070133 = 2131165491;
    public static int dimen7f070135 = 2131165493;
    public static int dimen7f070137 = 2131165495;
    public static int dimen7f070138 = 2131165496;
    public static int dimen7f070195 = 2131165589;
    public static int dimen7f07026a = 2131165802;
    public static int dimen7f07026b = 2131165803;
    public static int dimen7f07026c = 2131165804;
    public static int dimen7f070272 = 2131165810;
    public static int dimen7f07027a = 2131165818;
    public static int dimen7f07027b = 2131165819;
    public static int dimen7f07027c = 2131165820;
    public static int dimen7f07027d = 2131165821;
    public static int dimen7f07027e = 2131165822;
    public static int dimen7f07027f = 2131165823;
    /**
     * The final run, 0x324 to 0x343, lies above every earlier value. Values skip numbers
     * throughout, so a neighbouring name does not imply a neighbouring resource.
     */
    public static int dimen7f070324 = 2131165988;
    public static int dimen7f070327 = 2131165991;
    public static int dimen7f070333 = 2131166003;
    public static int dimen7f070340 = 2131166016;
    public static int dimen7f070341 = 2131166017;
    public static int dimen7f070342 = 2131166018;
    public static int dimen7f070343 = 2131166019;
}
