/*
 * Paints a full-width rounded track and, over it, a rounded bar whose length is the percent given
 * to setProgress, capped at the full width.
 */
package com.telredex.linker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar showing the reached share of the target in percent.
 */
public class EasyLineChart extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public EasyLineChart(Context context) {
        this(context, null);
    }

    public EasyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#E8E8E8"));
        bar.setColor(Color.parseColor("#05BA9A"));
    }

    /** The reached share in percent; above 100 draws a full bar. */
    public void setProgress(float percent) {
        // Negative input is stored as 0, so only the track is drawn. Values over 100 are kept and
        // are capped only when drawing.
        progress = Math.max(0f, percent);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float r = h / 2;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), r, r, track);
        // Bar width is the given percent of the view width: a view 200 px wide at 35 gives 70 px.
        float w = getWidth() * Math.min(progress, 100f) / 100f;
        // A small positive share is widened to at least the height so that both rounded ends still
        // fit. At height 20, 2% of 200 px would be 4 px and is drawn as 20 px.
        if (w > 0) canvas.drawRoundRect(new RectF(0, 0, Math.max(w, h), h), r, r, bar);
    }
}
