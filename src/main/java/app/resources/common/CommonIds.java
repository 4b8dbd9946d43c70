/*
 * Holds two fixed integer literals as mutable static ints, without importing R.
 */
package app.resources.common;

public abstract class CommonIds{

    public static int commonLowerA = 2131296786;
    public static int commonLowerB = 2131297486;
}
