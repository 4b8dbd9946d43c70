package app.res;

/**
 * The fields are non-final ints. Readers see any reassignment, and the fields cannot be used as
 * switch case labels.
 */
public abstract class ColorIds{

    /**
     * Values rise in declaration order from colorLowerA to colorLowerW, but with gaps. For
     * example, colorLowerE 2131099726 is followed by colorLowerF 2131099742, so no entry can be
     * derived from its neighbour.
     */
    public static int colorLowerA = 2131099693;
    public static int colorLowerB = 2131099723;
    public static int colorLowerC = 2131099724;
    public static int colorLowerD = 2131099725;
    public static int colorLowerE = 2131099726;
    public static int colorLowerF = 2131099742;
    public static int colorLowerG = 2131099794;
    public static int colorLowerH = 2131099795;
    public static int colorLowerI = 2131099814;
    public static int colorLowerJ = 2131099816;
    public static int colorLowerK = 2131099817;
    public static int colorLowerL = 2131099820;
    public static int colorLowerM = 2131099821;
    public static int colorLowerN = 2131099827;
    public static int colorLowerO = 2131099844;
    public static int colorLowerP = 2131100523;
    public static int colorLowerQ = 2131100536;
    public static int colorLowerR = 2131100577;
    public static int colorLowerS = 2131100578;
    public static int colorLowerT = 2131100579;
    public static int colorLowerU = 2131100580;
    public static int colorLowerV = 2131100587;
    public static int colorLowerW = 2131100588;
}
