/*
 * Keeps one integer id in a non-final static field for other classes.
 */
package app.ids.string;

// Resource id.
public abstract class StringIds {
	public static int appTitle =  2131297460;
}
