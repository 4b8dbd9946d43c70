/*
 * Holds R.integer.grid_column_count and two fixed literals as mutable static ints.
 */
package app.res;

import com.seltavik.ld.dict.R;

public abstract class StyleIds{
    public static int gridColumnCount = R.integer.grid_column_count;

    public static int styleLowerA = 2131361792;
    public static int styleLowerB = 2131361796;
}
