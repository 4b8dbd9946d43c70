package app.resources.types;

/**
 * Drawable resource IDs used in the application.
 */
public abstract class DrawableResourceIds {

    /**
     * Drawable resource set A.
     */
    public static int drawableSetA = 2131230858;

    /**
     * Drawable resource set B.
     */
    public static int drawableSetB = 2131230859;

    /**
     * Drawable resource set C.
     */
    public static int drawableSetC = 2131230860;

    /**
     * Drawable resource set D.
     */
    public static int drawableSetD = 2131230861;

    /**
     * Drawable resource set E.
     */
    public static int drawableSetE = 2131230862;

    /**
     * Drawable resource set F.
     */
    public static int drawableSetF = 2131230863;

    /**
     * Drawable resource set G.
     */
    public static int drawableSetG = 2131230864;

    /**
     * Drawable resource set H.
     */
    public static int drawableSetH = 2131230865;

    /**
     * Drawable resource set I.
     */
    public static int drawableSetI = 2131230866;

    /**
     * Drawable resource set J.
     */
    public static int drawableSetJ = 2131230867;

    /**
     * Drawable resource set K.
     */
    public static int drawableSetK = 2131230869;

    /**
     * Drawable resource set L.
     */
    public static int drawableSetL = 2131230870;

    /**
     * Drawable resource set M.
     */
    public static int drawableSetM = 2131230871;

    /**
     * Drawable resource set N.
     */
    public static int drawableSetN = 2131230872;

    /**
     * Drawable resource set O.
     */
    public static int drawableSetO = 2131230873;

    /**
     * Drawable resource set P.
     */
    public static int drawableSetP = 2131230874;

    /**
     * Drawable resource set Q.
     */
    public static int drawableSetQ = 2131230875;

    /**
     * Drawable resource set R.
     */
    public static int drawableSetR = 2131230876;

    /**
     * Drawable resource set S.
     */
    public static int drawableSetS = 2131230877;

    /**
     * Drawable resource with ID 1.
     */
    public static int drawableCell01 = 2131230800;

    /**
     * Drawable resource with ID 2.
     */
    public static int drawableCell02 = 2131230802;

    /**
     * Drawable resource with ID 3.
     */
    public static int drawableCell03 = 2131230803;

    /**
     * Drawable resource with ID 4.
     */
    public static int drawableCell04 = 2131230804;

    /**
     * Drawable resource with ID 5.
     */
    public static int drawableCell05 = 2131230807;

    /**
     * Drawable resource with ID 6.
     */
    public static int drawableCell06 = 2131230808;

    /**
     * Drawable resource with ID 7.
     */
    public static int drawableCell07 = 2131230809;

    /**
     * Drawable resource with ID 8.
     */
    public static int drawableCell08 = 2131230810;

    /**
     * Drawable resource with ID 9.
     */
    public static int drawableCell09 = 2131230815;

    /**
     * Drawable resource with ID 10.
     */
    public static int drawableCell10 = 2131230816;

    /**
     * Drawable resource with ID 11.
     */
    public static int drawableCell11 = 2131230817;

    /**
     * Drawable resource with ID 12.
     */
    public static int drawableCell12 = 2131230819;

    /**
     * Drawable resource with ID 13.
     */
    public static int drawableCell13 = 2131230820;

    /**
     * Drawable resource with ID 14.
     */
    public static int drawableCell14 = 2131230821;

    /**
     * Drawable resource with ID 15.
     */
    public static int drawableCell15 = 2131230824;

    /**
     * Drawable resource with ID 16.
     */
    public static int drawableCell16 = 2131230826;

    /**
     * Drawable resource with ID 17.
     */
    public static int drawableCell17 = 2131230827;

    /**
     * Drawable resource with ID 18.
     */
    public static int drawableCell18 = 2131230829;

    /**
     * Drawable resource with ID 19.
     */
    public static int drawableCell19 = 2131230830;

    /**
     * Drawable resource with ID 20.
     */
    public static int drawableCell20 = 2131230831;

    /**
     * Drawable resource with ID 21.
     */
    public static int drawableCell21 = 2131230837;

    /**
     * Drawable resource with ID 22.
     */
    public static int drawableCell22 = 2131230848;

    /**
     * Drawable resource with ID 23.
     */
    public static int drawableCell23 = 2131230849;

    /**
     * Drawable resource with ID 24.
     */
    public static int drawableCell24 = 2131230850;

    /**
     * Drawable resource with ID 25.
     */
    public static int drawableCell25 = 2131230851;

    /**
     * Drawable resource with ID 26.
     */
    public static int drawableCell26 = 2131230852;
}
