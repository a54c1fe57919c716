/*
 * Draws a ring in the largest square that fits the view: a full track circle, an arc from the top
 * over the swept degrees, and the matching percent as centred text. setCircle clamps the angle and
 * redraws, and drawing reads only the stored sweep.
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
 * A ring showing how much of the sales target is reached: the arc sweeps the given degrees
 * (360 is the whole target), with the percentage in the middle.
 */
public class PercentProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sweep;

    public PercentProgressBar(Context context) {
        this(context, null);
    }

    public PercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels, so the 8 dp stroke is 24 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(8 * density);
        track.setColor(Color.parseColor("#E8E8E8"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(8 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#05BA9A"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * density);
    }

    /** Sweeps the arc over the given degrees (0 to 360). */
    public void setCircle(float degrees) {
        sweep = Math.max(0f, Math.min(360f, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The box is inset by half the stroke so that the thick line stays inside the square
        // instead of being clipped at its edges.
        float half = track.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF(half, half, size - half, size - half);
        canvas.drawArc(box, 0, 360, false, track);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(box, -90, sweep, false, arc);
        // The percent is sweep over 360, rounded: 90 degrees shows 25%, and 100 degrees (27.78)
        // shows 28%. The baseline is moved by half of descent plus ascent so that the text is
        // centred vertically.
        canvas.drawText(Math.round(sweep * 100 / 360) + "%", size / 2,
                size / 2 - (text.descent() + text.ascent()) / 2, text);
    }
}
