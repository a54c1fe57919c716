/*
 * Draws a horizontal grid for a chart's y axis: a light top line plus evenly spaced lines down to
 * the bottom edge, each labelled at the left with a value falling toward 0. onMeasure captures the
 * size used for layout, and setMaxYNum changes the label scale and redraws.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class DrawLineView extends View {
    private Paint linePaint = null;
    private Paint linePaint2;
    private Paint textPaint = null;
    private int viewWidth,viewHeight;
    /**
     * lines is the count of spaced grid lines; maxYNum is the value the label scale divides into
     * that many steps.
     */
    private int lines=5,maxYNum=5000;

    public DrawLineView(Context context) {
        super(context);
        init();
    }

    public DrawLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DrawLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffeeeeee);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dip2px(0.5f));

        linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setColor(0xffdddddd);
        linePaint2.setAntiAlias(true);
        linePaint2.setStrokeWidth(dip2px(1));


        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#FFB5B5B5"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dip2px(12));
        textPaint.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        Log.e("ScaleProgressBarView", "measureWidth = " + measureWidth + "    measureHeight = " + measureHeight);

        // A zero measured size keeps the previous width and height, which start at 0.
        if (measureWidth != 0 && measureHeight != 0) {
            viewWidth = measureWidth;
            viewHeight = measureHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = dip2px(20);
        float startY = dip2px(0);
        canvas.drawLine(startX, dip2px(1), viewWidth, dip2px(1), linePaint);
        // Line i sits at viewHeight * (i + 1) / lines, so the last lands on the bottom edge with
        // the darker, thicker linePaint2. Its label is maxYNum * (lines - i - 1) / lines in
        // integer math: with 5000 and 5 lines the labels read 4000, 3000, 2000, 1000, 0, and the
        // top line at 1 dp has none. Lines start 20 dp in, leaving room for labels drawn at x = 0.
        for (int i=0;i<lines;i++){
            canvas.drawLine(startX, viewHeight*(i+1)/lines, viewWidth, viewHeight*(i+1)/lines,i==lines-1?linePaint2:linePaint);
            canvas.drawText((maxYNum*(lines-i-1))/lines+"", startY, viewHeight*(i+1)/lines, textPaint);
        }
    }

    /**
     * Scales dp by the system display density and adds 0.5 before truncating, rounding to the
     * nearest pixel: 0.5 dp at density 3 gives 2 px.
     */
    public int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int getMaxYNum() {
        return maxYNum;
    }

    public void setMaxYNum(int maxYNum) {
        this.maxYNum = maxYNum;
        invalidate();
    }
}
