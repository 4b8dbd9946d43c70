package app.resources.types;

/**
 * View ID resources used in the application.
 */
public abstract class StringResourceIds {

    /**
     * View ID resource set A.
     */
    public static int stringSetA = 2131297187;

    /**
     * View ID resource set B.
     */
    public static int stringSetB = 2131297188;

    /**
     * View ID resource set C.
     */
    public static int stringSetC = 2131297189;

    /**
     * View ID resource set D.
     */
    public static int stringSetD = 2131297190;

    /**
     * View ID resource set E.
     */
    public static int stringSetE = 2131297191;

    /**
     * View ID resource set F.
     */
    public static int stringSetF = 2131297218;

    /**
     * View ID resource set G.
     */
    public static int stringSetG = 2131297239;

    /**
     * View ID resource set H.
     */
    public static int stringSetH = 2131297248;

    /**
     * View ID resource set I.
     */
    public static int stringSetI = 2131297279;

    /**
     * View ID resource set J.
     */
    public static int stringSetJ = 2131297281;

    /**
     * View ID resource set K.
     */
    public static int stringSetK = 2131297317;

    /**
     * View ID resource set L.
     */
    public static int stringSetL = 2131297318;

    /**
     * View ID resource set M.
     */
    public static int stringSetM = 2131297363;

    /**
     * View ID resource set N.
     */
    public static int stringSetN = 2131297364;

    /**
     * View ID resource set O.
     */
    public static int stringSetO = 2131297366;

    /**
     * View ID resource set P.
     */
    public static int stringSetP = 2131297376;

    /**
     * View ID resource 1.
     */
    public static int stringCell01 = 2131296327;

    /**
     * View ID resource 2.
     */
    public static int stringCell02 = 2131296328;

    /**
     * View ID resource 3.
     */
    public static int stringCell03 = 2131296329;

    /**
     * View ID resource 4.
     */
    public static int stringCell04 = 2131296332;

    /**
     * View ID resource 5.
     */
    public static int stringCell05 = 2131296333;

    /**
     * View ID resource 6.
     */
    public static int stringCell06 = 2131296335;

    /**
     * View ID resource 7.
     */
    public static int stringCell07 = 2131296340;

    /**
     * View ID resource 8.
     */
    public static int stringCell08 = 2131296342;

    /**
     * View ID resource 9.
     */
    public static int stringCell09 = 2131296343;

    /**
     * View ID resource 10.
     */
    public static int stringCell10 = 2131296355;

    /**
     * View ID resource 11.
     */
    public static int stringCell11 = 2131296441;

    /**
     * View ID resource 12.
     */
    public static int stringCell12 = 2131296506;

    /**
     * View ID resource 13.
     */
    public static int stringCell13 = 2131296507;

    /**
     * View ID resource 14.
     */
    public static int stringCell14 = 2131296530;

    /**
     * View ID resource 15.
     */
    public static int stringCell15 = 2131296531;

    /**
     * View ID resource 16.
     */
    public static int stringCell16 = 2131296547;

    /**
     * View ID resource 17.
     */
    public static int stringCell17 = 2131296602;

    /**
     * View ID resource 18.
     */
    public static int stringCell18 = 2131296723;

    /**
     * View ID resource 19.
     */
    public static int stringCell19 = 2131296903;

    /**
     * View ID resource 20.
     */
    public static int stringCell20 = 2131297025;

    /**
     * View ID resource 21.
     */
    public static int stringCell21 = 2131297175;

    /**
     * View ID resource 22.
     */
    public static int stringCell22 = 2131297176;

    /**
     * View ID resource 23.
     */
    public static int stringCell23 = 2131297177;

    /**
     * View ID resource 24.
     */
    public static int stringCell24 = 2131297184;

    /**
     * View ID resource 25.
     */
    public static int stringCell25 = 2131297185;

    /**
     * View ID resource 26.
     */
    public static int stringCell26 = 2131297186;
}
