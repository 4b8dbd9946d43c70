package app.res;

/**
 * Numeric string resource ids used by the app.
 */
public abstract class StringIds2 {

    /**
     * Each value is passed to Context.getString, as in the database setup task, and an id missing
     * from the app's resources makes that call throw Resources.NotFoundException. The fields are
     * static but not final, so they are not compile-time constants: readers fetch the current
     * value at run time, and any code can reassign one.
     */
    public static int stringA0 = 2131886468;
    public static int stringA1 = 2131886802;
    /**
     * Names come in series: the bare letter, the letter with 0, and for some letters the letter
     * with 1. Within each series the ids rise with the letter, e.g. stringA 2131886249 < stringB
     * 2131886258 < stringC 2131886261.
     */
    public static int stringA = 2131886249;
    public static int stringB0 = 2131886474;
    public static int stringB1 = 2131886805;
    public static int stringB = 2131886258;
    public static int stringC0 = 2131886475;
    public static int stringC1 = 2131886806;
    public static int stringC = 2131886261;
    /**
     * From D onward the uppercase letters have only the bare and 0 forms. No stringD1 exists, so a
     * 1 form is available only for A to C or in the lowercase series.
     */
    public static int stringD0 = 2131886524;
    public static int stringD = 2131886262;
    public static int stringE0 = 2131886536;
    public static int stringE = 2131886273;
    public static int stringF0 = 2131886537;
    public static int stringF = 2131886274;
    public static int stringG0 = 2131886600;
    public static int stringG = 2131886281;
    public static int stringH0 = 2131886606;
    public static int stringH = 2131886282;
    public static int stringI0 = 2131886607;
    public static int stringI = 2131886287;
    public static int stringJ0 = 2131886615;
    public static int stringJ = 2131886288;
    public static int stringK0 = 2131886617;
    public static int stringK = 2131886289;
    public static int stringL0 = 2131886631;
    public static int stringL = 2131886292;
    public static int stringM0 = 2131886633;
    public static int stringM = 2131886296;
    public static int stringN0 = 2131886636;
    public static int stringN = 2131886297;
    public static int stringO0 = 2131886637;
    public static int stringO = 2131886393;
    public static int stringP0 = 2131886643;
    public static int stringP = 2131886394;
    public static int stringQ0 = 2131886644;
    public static int stringQ = 2131886395;
    public static int stringR0 = 2131886652;
    public static int stringR = 2131886400;
    public static int stringS0 = 2131886665;
    public static int stringS = 2131886402;
    public static int stringT0 = 2131886675;
    public static int stringT = 2131886406;
    public static int stringU0 = 2131886681;
    public static int stringU = 2131886408;
    public static int stringV0 = 2131886690;
    public static int stringV = 2131886409;
    public static int stringW0 = 2131886692;
    public static int stringW = 2131886421;
    public static int stringX0 = 2131886693;
    public static int stringX = 2131886422;
    public static int stringY0 = 2131886706;
    public static int stringY = 2131886424;
    public static int stringZ0 = 2131886714;
    public static int stringZ = 2131886426;
    /**
     * Every lowercase letter has all three forms, e.g. stringLowerA 2131886083, stringLowerA0
     * 2131886428, stringLowerA1 2131886717.
     */
    public static int stringLowerA0 = 2131886428;
    public static int stringLowerA1 = 2131886717;
    public static int stringLowerA = 2131886083;
    public static int stringLowerB0 = 2131886430;
    public static int stringLowerB1 = 2131886718;
    public static int stringLowerB = 2131886115;
    public static int stringLowerC0 = 2131886431;
    public static int stringLowerC1 = 2131886724;
    public static int stringLowerC = 2131886116;
    public static int stringLowerD0 = 2131886432;
    public static int stringLowerD1 = 2131886725;
    public static int stringLowerD = 2131886118;
    public static int stringLowerE0 = 2131886433;
    public static int stringLowerE1 = 2131886729;
    public static int stringLowerE = 2131886120;
    public static int stringLowerF0 = 2131886434;
    public static int stringLowerF1 = 2131886731;
    public static int stringLowerF = 2131886127;
    public static int stringLowerG0 = 2131886435;
    public static int stringLowerG1 = 2131886735;
    public static int stringLowerG = 2131886131;
    public static int stringLowerH0 = 2131886438;
    public static int stringLowerH1 = 2131886742;
    public static int stringLowerH = 2131886132;
    public static int stringLowerI0 = 2131886440;
    public static int stringLowerI1 = 2131886743;
    public static int stringLowerI = 2131886134;
    public static int stringLowerJ0 = 2131886441;
    public static int stringLowerJ1 = 2131886744;
    public static int stringLowerJ = 2131886139;
    public static int stringLowerK0 = 2131886442;
    public static int stringLowerK1 = 2131886745;
    public static int stringLowerK = 2131886145;
    public static int stringLowerL0 = 2131886443;
    public static int stringLowerL1 = 2131886751;
    public static int stringLowerL = 2131886154;
    public static int stringLowerM0 = 2131886444;
    public static int stringLowerM1 = 2131886752;
    public static int stringLowerM = 2131886155;
    public static int stringLowerN0 = 2131886445;
    public static int stringLowerN1 = 2131886756;
    public static int stringLowerN = 2131886157;
    public static int stringLowerO0 = 2131886449;
    public static int stringLowerO1 = 2131886767;
    public static int stringLowerO = 2131886162;
    public static int stringLowerP0 = 2131886451;
    public static int stringLowerP1 = 2131886773;
    public static int stringLowerP = 2131886164;
    public static int stringLowerQ0 = 2131886452;
    public static int stringLowerQ1 = 2131886774;
    public static int stringLowerQ = 2131886167;
    public static int stringLowerR0 = 2131886454;
    public static int stringLowerR1 = 2131886780;
    public static int stringLowerR = 2131886175;
    public static int stringLowerS0 = 2131886456;
    public static int stringLowerS1 = 2131886782;
    public static int stringLowerS = 2131886211;
    public static int stringLowerT0 = 2131886457;
    public static int stringLowerT1 = 2131886783;
    public static int stringLowerT = 2131886214;
    public static int stringLowerU0 = 2131886458;
    public static int stringLowerU1 = 2131886786;
    public static int stringLowerU = 2131886231;
    public static int stringLowerV0 = 2131886459;
    public static int stringLowerV1 = 2131886790;
    public static int stringLowerV = 2131886234;
    public static int stringLowerW0 = 2131886460;
    public static int stringLowerW1 = 2131886791;
    public static int stringLowerW = 2131886235;
    public static int stringLowerX0 = 2131886461;
    public static int stringLowerX1 = 2131886792;
    public static int stringLowerX = 2131886237;
    public static int stringLowerY0 = 2131886462;
    public static int stringLowerY1 = 2131886793;
    public static int stringLowerY = 2131886238;
    public static int stringLowerZ0 = 2131886463;
    public static int stringLowerZ1 = 2131886795;
    public static int stringLowerZ = 2131886240;
}
