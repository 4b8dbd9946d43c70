package com.seltavik.ld.dict.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list that layouts name for animated group lists.
 */
public class ExpandableListViewAnimated extends ExpandableListView {

    public ExpandableListViewAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
