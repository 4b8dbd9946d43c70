/*
 * Holds one animator resource ID, whose name ends in its value in hexadecimal, 0x7f0a0038.
 */
package app.resources;

public abstract class AnimatorResIds {

    public static int animator7f0a0038 = 2131361848;

}
