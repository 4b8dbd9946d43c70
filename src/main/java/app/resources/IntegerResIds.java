/*
 * Holds integer resource IDs under 0x7f06. For example, 0x7f060000 is 2131099648, and adding 0x7d
 * (125) gives 2131099773.
 */
package app.resources;

public abstract class IntegerResIds {

    public static int integer7f06007d = 2131099773;
    public static int integer7f060317 = 2131100439;
    public static int integer7f060334 = 2131100468;
    public static int integer7f06034f = 2131100495;
    public static int integer7f060350 = 2131100496;
    public static int integer7f060353 = 2131100499;

}
