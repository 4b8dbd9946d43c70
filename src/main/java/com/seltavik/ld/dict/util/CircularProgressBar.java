/*
 * Draws a ring whose arc grows clockwise from the top in proportion to getProgress() over
 * getMax(), with the title centred inside it. The constructor fixes both paints and a maximum of
 * 100, setTitle() stores new text and requests a redraw, and onDraw() recomputes the ring bounds
 * from the current size on every pass without calling super, so only the ring and title are
 * painted.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Ring-shaped countdown: the arc shows the progress (0 to 100) and the title is drawn in the centre.
 */
public class CircularProgressBar extends ProgressBar {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Starts empty so the first draw already has text to pass to drawText.
     */
    private String title = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        setMax(100);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8f);
        ringPaint.setColor(Color.WHITE);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(28f);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by the full stroke width keeps
        // all of it inside the view.
        float inset = ringPaint.getStrokeWidth();
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweep angle: progress 25 of max 100 gives 360 * 25 / 100 = 90 degrees, a quarter ring
        // starting at twelve o'clock; 360f makes the arithmetic float.
        canvas.drawArc(ringBounds, -90f, 360f * getProgress() / getMax(), false, ringPaint);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs sit centred on the vertical midpoint.
        canvas.drawText(title, getWidth() / 2f, getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2f, titlePaint);
    }
}
