/*
 * Keeps two integer ids as non-final static fields that any class can read or reassign.
 */
package app.ids.color;

// Resource ids.
public abstract class ThemeColors {
	public static int primaryColor = 2131099717;
	public static int accentColor = 2131099718;
}
