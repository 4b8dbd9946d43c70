package app.res;

/**
 * The fields are non-final ints, read at run time and not usable as switch case labels.
 * Declaration pairs each name with its 0-suffixed partner, which is not numeric order.
 */
public abstract class LayoutIds{

    /**
     * Numeric order is layoutLowerA to Z (2131492894 to 2131492921), then layoutA to Z (2131492922
     * to 2131492947), then layoutLowerA0 to Z0 (2131492951 to 2131493040), then layoutA0 to U0
     * (2131493042 to 2131493151).
     */
    public static int layoutA = 2131492922;
    /**
     * layoutA to layoutZ happen to be consecutive, since 2131492922 + 25 = 2131492947. The other
     * blocks have gaps, so offset arithmetic from a base only works by accident.
     */
    public static int layoutA0 = 2131493042;
    public static int layoutB = 2131492923;
    public static int layoutB0 = 2131493043;
    public static int layoutC = 2131492924;
    public static int layoutC0 = 2131493044;
    public static int layoutD = 2131492925;
    public static int layoutD0 = 2131493048;
    public static int layoutE = 2131492926;
    public static int layoutE0 = 2131493050;
    public static int layoutF = 2131492927;
    public static int layoutF0 = 2131493051;
    public static int layoutG = 2131492928;
    public static int layoutG0 = 2131493106;
    public static int layoutH = 2131492929;
    public static int layoutH0 = 2131493124;
    public static int layoutI = 2131492930;
    public static int layoutI0 = 2131493126;
    public static int layoutJ = 2131492931;
    public static int layoutJ0 = 2131493127;
    public static int layoutK = 2131492932;
    public static int layoutK0 = 2131493128;
    public static int layoutL = 2131492933;
    public static int layoutL0 = 2131493129;
    public static int layoutM = 2131492934;
    public static int layoutM0 = 2131493135;
    public static int layoutN = 2131492935;
    public static int layoutN0 = 2131493136;
    public static int layoutO = 2131492936;
    public static int layoutO0 = 2131493139;
    public static int layoutP = 2131492937;
    public static int layoutP0 = 2131493141;
    public static int layoutQ = 2131492938;
    public static int layoutQ0 = 2131493142;
    public static int layoutR = 2131492939;
    public static int layoutR0 = 2131493147;
    public static int layoutS = 2131492940;
    public static int layoutS0 = 2131493148;
    public static int layoutT = 2131492941;
    public static int layoutT0 = 2131493149;
    public static int layoutU = 2131492942;
    public static int layoutU0 = 2131493151;
    /**
     * From layoutV onward there is no 0-suffixed partner. layoutU0 holds the highest value in the
     * class.
     */
    public static int layoutV = 2131492943;
    public static int layoutW = 2131492944;
    public static int layoutX = 2131492945;
    public static int layoutY = 2131492946;
    public static int layoutZ = 2131492947;

    public static int layoutLowerA = 2131492894;
    public static int layoutLowerA0 = 2131492951;
    public static int layoutLowerB = 2131492895;
    public static int layoutLowerB0 = 2131492954;
    public static int layoutLowerC = 2131492896;
    public static int layoutLowerC0 = 2131492955;
    public static int layoutLowerD = 2131492897;
    public static int layoutLowerD0 = 2131492958;
    public static int layoutLowerE = 2131492898;
    public static int layoutLowerE0 = 2131492959;
    /**
     * layoutLowerF is 2131492900, skipping 2131492899 after layoutLowerE. layoutLowerY likewise
     * skips one after layoutLowerX.
     */
    public static int layoutLowerF = 2131492900;
    public static int layoutLowerF0 = 2131492960;
    public static int layoutLowerG = 2131492901;
    public static int layoutLowerG0 = 2131492966;
    public static int layoutLowerH = 2131492902;
    public static int layoutLowerH0 = 2131492967;
    public static int layoutLowerI = 2131492903;
    public static int layoutLowerI0 = 2131492968;
    public static int layoutLowerJ = 2131492904;
    public static int layoutLowerJ0 = 2131492987;
    public static int layoutLowerK = 2131492905;
    public static int layoutLowerK0 = 2131492990;
    public static int layoutLowerL = 2131492906;
    public static int layoutLowerL0 = 2131492992;
    public static int layoutLowerM = 2131492907;
    public static int layoutLowerM0 = 2131492993;
    public static int layoutLowerN = 2131492908;
    public static int layoutLowerN0 = 2131492994;
    public static int layoutLowerO = 2131492909;
    public static int layoutLowerO0 = 2131492995;
    public static int layoutLowerP = 2131492910;
    public static int layoutLowerP0 = 2131492996;
    public static int layoutLowerQ = 2131492911;
    public static int layoutLowerQ0 = 2131492999;
    public static int layoutLowerR = 2131492912;
    public static int layoutLowerR0 = 2131493000;
    public static int layoutLowerS = 2131492913;
    public static int layoutLowerS0 = 2131493002;
    public static int layoutLowerT = 2131492914;
    public static int layoutLowerT0 = 2131493003;
    public static int layoutLowerU = 2131492915;
    public static int layoutLowerU0 = 2131493005;
    public static int layoutLowerV = 2131492916;
    public static int layoutLowerV0 = 2131493006;
    public static int layoutLowerW = 2131492917;
    public static int layoutLowerW0 = 2131493007;
    public static int layoutLowerX = 2131492918;
    public static int layoutLowerX0 = 2131493008;
    public static int layoutLowerY = 2131492920;
    public static int layoutLowerY0 = 2131493012;
    public static int layoutLowerZ = 2131492921;
    public static int layoutLowerZ0 = 2131493040;
}
