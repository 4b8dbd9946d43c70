package app.resources.types;

/**
 * Style resource IDs used in the application.
 */
public abstract class StyleResourceIds {

    /**
     * Style resource with ID 1.
     */
    public static int styleCell01 = 2131886088;

    /**
     * Style resource with ID 2.
     */
    public static int styleCell02 = 2131886093;

    /**
     * Style resource with ID 3.
     */
    public static int styleCell03 = 2131886094;

    /**
     * Style resource with ID 4.
     */
    public static int styleCell04 = 2131886095;

    /**
     * Style resource with ID 5.
     */
    public static int styleCell05 = 2131886096;

    /**
     * Style resource with ID 6.
     */
    public static int styleCell06 = 2131886097;

    /**
     * Style resource with ID 7.
     */
    public static int styleCell07 = 2131886098;

    /**
     * Style resource with ID 8.
     */
    public static int styleCell08 = 2131886099;

    /**
     * Style resource with ID 9.
     */
    public static int styleCell09 = 2131886100;

    /**
     * Style resource with ID 10.
     */
    public static int styleCell10 = 2131886101;

    /**
     * Style resource with ID 11.
     */
    public static int styleCell11 = 2131886102;

    /**
     * Style resource with ID 12.
     */
    public static int styleCell12 = 2131886103;

    /**
     * Style resource with ID 13.
     */
    public static int styleCell13 = 2131886104;

    /**
     * Style resource with ID 14.
     */
    public static int styleCell14 = 2131886108;
}
