package app.resources.misc;

/**
 * Miscellaneous resource IDs used in the application.
 */
public abstract class MiscResourceIds {

    /**
     * Miscellaneous resource with ID 1.
     */
    public static int miscResourceId1 = 2131297168;

    /**
     * Miscellaneous resource with ID 2.
     */
    public static int miscResourceId2 = 2131297392;
}
