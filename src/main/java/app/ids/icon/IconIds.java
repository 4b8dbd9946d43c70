/*
 * Keeps one integer id in a non-final static field for other classes.
 */
package app.ids.icon;

// Resource id.
public abstract class IconIds {

	public static int appIcon = 2131297457;

}
