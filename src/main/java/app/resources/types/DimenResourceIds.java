package app.resources.types;

/**
 * Dimension resource IDs used in the application.
 */
public abstract class DimenResourceIds {

    /**
     * Dimension resource with ID 1.
     */
    public static int dimenCell01 = 2131165206;

    /**
     * Dimension resource with ID 2.
     */
    public static int dimenCell02 = 2131165207;

    /**
     * Dimension resource with ID 3.
     */
    public static int dimenCell03 = 2131165225;

    /**
     * Dimension resource with ID 4.
     */
    public static int dimenCell04 = 2131165226;

    /**
     * Dimension resource with ID 5.
     */
    public static int dimenCell05 = 2131165238;

    /**
     * Dimension resource with ID 6.
     */
    public static int dimenCell06 = 2131165239;

    /**
     * Dimension resource with ID 7.
     */
    public static int dimenCell07 = 2131165243;

    /**
     * Dimension resource with ID 8.
     */
    public static int dimenCell08 = 2131165244;

    /**
     * Dimension resource with ID 9.
     */
    public static int dimenCell09 = 2131165245;

    /**
     * Dimension resource with ID 10.
     */
    public static int dimenCell10 = 2131166080;

    /**
     * Dimension resource with ID 11.
     */
    public static int dimenCell11 = 2131166081;

    /**
     * Dimension resource with ID 12.
     */
    public static int dimenCell12 = 2131166083;

    /**
     * Dimension resource with ID 13.
     */
    public static int dimenCell13 = 2131166084;
}
