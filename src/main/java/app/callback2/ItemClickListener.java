/*
 * Callback for a click on a view at a list position.
 */
package app.callback2;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
