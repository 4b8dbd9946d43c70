/*
 * Lists integer ids as non-final static fields, one per letter in two series. Any class can
 * reassign them at runtime, and every reader then sees the new value.
 */
package app.ids.layout;

// Resource ids.
public abstract class LayoutIds {

	/**
	 * layoutA through layoutZ are 26 consecutive values, so layoutZ equals layoutA plus 25.
	 */
	public static int layoutA = 	2131296289;
	public static int layoutB = 	2131296290;
	public static int layoutC = 	2131296291;
	public static int layoutD = 	2131296292;
	public static int layoutE = 	2131296293;
	public static int layoutF = 	2131296294;
	public static int layoutG = 	2131296295;
	public static int layoutH = 	2131296296;
	public static int layoutI = 	2131296297;
	public static int layoutJ = 	2131296298;
	public static int layoutK = 	2131296299;
	public static int layoutL = 	2131296300;
	public static int layoutM = 	2131296301;
	public static int layoutN = 	2131296302;
	public static int layoutO = 	2131296303;
	public static int layoutP = 	2131296304;
	public static int layoutQ = 	2131296305;
	public static int layoutR = 	2131296306;
	public static int layoutS = 	2131296307;
	public static int layoutT = 	2131296308;
	public static int layoutU = 	2131296309;
	public static int layoutV = 	2131296310;
	public static int layoutW = 	2131296311;
	public static int layoutX = 	2131296312;
	public static int layoutY = 	2131296313;
	public static int layoutZ = 	2131296314;

    /**
     * This series follows right after layoutZ up to layoutCapG. layoutCapH then starts a separate
     * run, and layoutCapP to layoutCapQ skips one value, so these ids cannot be derived from
     * layoutCapA by offset.
     */
    public static int layoutCapA = 2131296315;
	public static int layoutCapB = 2131296316;
    public static int layoutCapC = 2131296317;
    public static int layoutCapD = 2131296318;
    public static int layoutCapE = 2131296319;
    public static int layoutCapF = 2131296320;
    public static int layoutCapG = 2131296321;
    public static int layoutCapH = 2131297290;
    public static int layoutCapI = 2131297291;
    public static int layoutCapJ = 2131297292;
    public static int layoutCapK = 2131297293;
    public static int layoutCapL = 2131297294;
	public static int layoutCapM = 2131297295;
	public static int layoutCapN = 2131297296;
	public static int layoutCapO = 2131297297;
	public static int layoutCapP = 2131297298;
	public static int layoutCapQ = 2131297300;
	public static int layoutCapR = 2131297301;
	public static int layoutCapS = 2131297302;
}
