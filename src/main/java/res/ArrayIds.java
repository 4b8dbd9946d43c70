/*
 * Holds the calculator titles array resource id in a static field.
 */
package res;

import com.seltavik.ld.dict.R;

/**
 * Array resource ids.
 */
public abstract class ArrayIds {
    public static int calculatorTitles = R.array.calculator_titles;
}
