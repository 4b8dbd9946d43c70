package app.resources.types;

/**
 * Layout resource IDs used in the application.
 */
public abstract class LayoutResourceIds {

    /**
     * Layout resource with ID 1.
     */
    public static int layoutCell01 = 2131492864;

    /**
     * Layout resource with ID 2.
     */
    public static int layoutCell02 = 2131492866;

    /**
     * Layout resource with ID 3.
     */
    public static int layoutCell03 = 2131492867;

    /**
     * Layout resource with ID 4.
     */
    public static int layoutCell04 = 2131492869;

    /**
     * Layout resource with ID 5.
     */
    public static int layoutCell05 = 2131492875;

    /**
     * Layout resource with ID 6.
     */
    public static int layoutCell06 = 2131492876;

    /**
     * Layout resource with ID 7.
     */
    public static int layoutCell07 = 2131492877;

    /**
     * Layout resource with ID 8.
     */
    public static int layoutCell08 = 2131492878;

    /**
     * Layout resource with ID 9.
     */
    public static int layoutCell09 = 2131492879;

    /**
     * Layout resource with ID 10.
     */
    public static int layoutCell10 = 2131492880;

    /**
     * Layout resource with ID 11.
     */
    public static int layoutCell11 = 2131492881;

    /**
     * Layout resource with ID 12.
     */
    public static int layoutCell12 = 2131492882;

    /**
     * Layout resource with ID 13.
     */
    public static int layoutCell13 = 2131492883;

    /**
     * Layout resource with ID 14.
     */
    public static int layoutCell14 = 2131492885;

    /**
     * Layout resource with ID 15.
     */
    public static int layoutCell15 = 2131492886;

    /**
     * Layout resource with ID 16.
     */
    public static int layoutCell16 = 2131492887;

    /**
     * Layout resource with ID 17.
     */
    public static int layoutCell17 = 2131492888;

    /**
     * Layout resource with ID 18.
     */
    public static int layoutCell18 = 2131492889;

    /**
     * Layout resource with ID 19.
     */
    public static int layoutCell19 = 2131492891;

    /**
     * Layout resource with ID 20.
     */
    public static int layoutCell20 = 2131493138;
}
