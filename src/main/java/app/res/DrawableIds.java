package app.res;

/**
 * The fields are non-final ints. They are read at run time and cannot be switch case labels.
 */
public abstract class DrawableIds{

    /**
     * drawableA to drawableZ ascend in value. Every one is above all drawableLowerA to
     * drawableLowerZ values and below all 0-suffixed values.
     */
    public static int drawableA = 2131231153;
    public static int drawableB = 2131231154;
    public static int drawableC = 2131231170;
    public static int drawableD = 2131231171;
    public static int drawableE = 2131231174;
    public static int drawableF = 2131231176;
    public static int drawableG = 2131231180;
    public static int drawableH = 2131231181;
    public static int drawableI = 2131231182;
    public static int drawableJ = 2131231183;
    public static int drawableK = 2131231186;
    public static int drawableL = 2131231191;
    public static int drawableM = 2131231192;
    public static int drawableN = 2131231206;
    public static int drawableO = 2131231217;
    public static int drawableP = 2131231218;
    public static int drawableQ = 2131231220;
    public static int drawableR = 2131231225;
    public static int drawableS = 2131231226;
    public static int drawableT = 2131231241;
    public static int drawableU = 2131231242;
    public static int drawableV = 2131231244;
    public static int drawableW = 2131231249;
    public static int drawableX = 2131231252;
    public static int drawableY = 2131231262;
    public static int drawableZ = 2131231263;

    /**
     * Declaration pairs each drawableLowerX with drawableLowerX0, but numerically they form
     * separate blocks. The plain names end at 2131231097 and the 0-suffixed names start at
     * 2131231268, above drawableZ at 2131231263.
     */
    public static int drawableLowerA = 2131230881;
    public static int drawableLowerA0 = 2131231268;
    public static int drawableLowerB = 2131230883;
    public static int drawableLowerB0 = 2131231278;
    public static int drawableLowerC = 2131230888;
    public static int drawableLowerC0 = 2131231288;
    public static int drawableLowerD = 2131230889;
    public static int drawableLowerD0 = 2131231290;
    public static int drawableLowerE = 2131230890;
    public static int drawableLowerE0 = 2131231291;
    public static int drawableLowerF = 2131230891;
    public static int drawableLowerF0 = 2131231297;
    public static int drawableLowerG = 2131230892;
    public static int drawableLowerG0 = 2131231298;
    public static int drawableLowerH = 2131230893;
    public static int drawableLowerH0 = 2131231299;
    public static int drawableLowerI = 2131230894;
    public static int drawableLowerI0 = 2131231305;
    public static int drawableLowerJ = 2131230895;
    public static int drawableLowerJ0 = 2131231306;
    public static int drawableLowerK = 2131230896;
    public static int drawableLowerK0 = 2131231317;
    public static int drawableLowerL = 2131230928;
    public static int drawableLowerL0 = 2131231322;
    public static int drawableLowerM = 2131230955;
    public static int drawableLowerM0 = 2131231333;
    public static int drawableLowerN = 2131230963;
    public static int drawableLowerN0 = 2131231335;
    public static int drawableLowerO = 2131230965;
    public static int drawableLowerO0 = 2131231336;
    public static int drawableLowerP = 2131230986;
    public static int drawableLowerP0 = 2131231337;
    public static int drawableLowerQ = 2131230987;
    /**
     * drawableLowerQ0 is the last 0-suffixed entry. drawableLowerR to drawableLowerZ have no 0
     * partner.
     */
    public static int drawableLowerQ0 = 2131231338;
    public static int drawableLowerR = 2131230990;
    public static int drawableLowerS = 2131230996;
    public static int drawableLowerT = 2131230997;
    public static int drawableLowerU = 2131231031;
    public static int drawableLowerV = 2131231032;
    public static int drawableLowerW = 2131231055;
    public static int drawableLowerX = 2131231070;
    public static int drawableLowerY = 2131231071;
    public static int drawableLowerZ = 2131231097;
}
