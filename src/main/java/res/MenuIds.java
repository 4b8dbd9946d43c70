/*
 * Exposes the term detail menu resource id through a static field.
 */
package res;

import com.seltavik.ld.dict.R;

/**
 * Menu resources.
 */
public abstract class MenuIds {
    public static int termDetailMenu = R.menu.term_detail_menu;
}
