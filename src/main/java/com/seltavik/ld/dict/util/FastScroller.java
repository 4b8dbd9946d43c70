package com.seltavik.ld.dict.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip beside a list: dragging along it scrolls the list to the row at the same height and
 * shows that row's first letter.
 */
public class FastScroller extends AppCompatTextView {
    private RecyclerView recyclerView;
    private List<String> sections = new ArrayList<>();

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** sections holds one label per row of the list, in the list's order. */
    public void setup(RecyclerView recyclerView, List<String> sections) {
        this.recyclerView = recyclerView;
        this.sections = sections;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || sections.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setText("");
            return true;
        }
        int position = (int) (event.getY() / getHeight() * sections.size());
        position = Math.max(0, Math.min(sections.size() - 1, position));
        recyclerView.scrollToPosition(position);
        String label = sections.get(position);
        setText(label.isEmpty() ? "" : label.substring(0, 1).toUpperCase());
        return true;
    }
}
