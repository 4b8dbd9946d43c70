/*
 * Keeps two integer ids as non-final static fields read by other classes.
 */
package app.ids.drawable;

// Resource ids.
public abstract class ImageIds {

    public static int splashImage = 2131296795;
	public static int bannerImage = 2131297051;
}
