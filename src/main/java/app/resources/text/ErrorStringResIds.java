/*
 * Holds one error-string resource ID, 0x7f120031 (2131886080 + 49), in the same 0x7f12 range as
 * StringResIds.
 */
package app.resources.text;

public abstract class ErrorStringResIds {

    public static int errorString7f120031 = 2131886129;

}
