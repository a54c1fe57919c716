/*
 * Paints the overlay in onDraw from the current width and height, so the frame follows any size
 * change; each constructor runs init to set the two paints once.
 */
package com.telredex.linker.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scanner's overlay: the preview is dimmed outside a square frame in the middle. */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        super(context);
        init();
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setColor(Color.parseColor("#60000000"));
        framePaint.setColor(Color.parseColor("#20B488"));
        framePaint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, so the line keeps its look on each screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Example: 1080x1920 gives size 720, left 180 and top 600.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2, top = (h - size) / 2;
        // Four bands cover the top, left, right and bottom without overlap, so the dim is even;
        // the frame is stroked last, on top.
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top, left, top + size, maskPaint);
        canvas.drawRect(left + size, top, w, top + size, maskPaint);
        canvas.drawRect(0, top + size, w, h, maskPaint);
        canvas.drawRect(left, top, left + size, top + size, framePaint);
    }
}
