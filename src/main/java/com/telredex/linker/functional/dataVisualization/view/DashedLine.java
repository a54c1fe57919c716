/*
 * Draws five vertical dashed guide lines across the width with a label under each, forming a
 * quarter-step x-axis scale from 0 to a maximum. setXMaxText replaces the four non-zero labels and
 * triggers a redraw, while onDraw lays out the lines from the measured size each frame.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.telredex.linker.utils.DensityUtil;

public class DashedLine extends View {
    private Paint linePaint = null;
    private Paint textPaint = null;
    private Path path = null;
    private PathEffect pe = null;
    /**
     * Labels for the 1/4, 1/2, 3/4 and full positions; the first label is always "0".
     */
    private String text1="25%",text2="50%",text3="75%",text4="100%";

    public DashedLine(Context context) {
        super(context);
        init();
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        path = new Path();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffeeeeee);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(1));


        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#FFB5B5B5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(12));
        textPaint.setAntiAlias(true);

        // Dashes and gaps are both 2 dp, with the pattern starting 1 dp in.
        float[] ss = new float[4];
        ss[0] = DensityUtil.dip2px(2);
        ss[1] = DensityUtil.dip2px(2);
        ss[2] = DensityUtil.dip2px(2);
        ss[3] = DensityUtil.dip2px(2);
        pe = new DashPathEffect(ss, DensityUtil.dip2px(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outer lines are inset by startX and the inner ones shifted by half of it so all five
        // stay evenly spaced, since W/4 + startX/2 equals startX + (W - 2*startX)/4. Width 400
        // with startX 45 gives lines at 45, 122.5, 200, 277.5 and 355.
        float startX = DensityUtil.dip2px(15);
        float baseX1 = getMeasuredWidth()/4;
        float baseX2 = (getMeasuredWidth()*2)/4;
        float baseX3 = (getMeasuredWidth()*3)/4;
        float endX = getMeasuredWidth()-startX;

        linePaint.setPathEffect(pe);
        // Lines run from the top to 60 px above the bottom; labels sit on a baseline 20 px above
        // the bottom, centred under each line.
        canvas.drawLines(new float[]{
        startX, 0, startX,getMeasuredHeight()-60,
        baseX1+startX/2, 0, baseX1+startX/2,getMeasuredHeight()-60,
        baseX2, 0, baseX2,getMeasuredHeight()-60,
        baseX3-startX/2, 0, baseX3-startX/2,getMeasuredHeight()-60,
        endX, 0, endX,getMeasuredHeight()-60,}, linePaint);
        canvas.drawText("0", startX, getMeasuredHeight() - 20, textPaint);
        canvas.drawText(text1, baseX1+startX/2, getMeasuredHeight() - 20, textPaint);
        canvas.drawText(text2, baseX2, getMeasuredHeight() - 20, textPaint);
        canvas.drawText(text3, baseX3-startX/2, getMeasuredHeight() - 20, textPaint);
        canvas.drawText(text4, endX, getMeasuredHeight() - 20, textPaint);
    }
    /**
     * Rounds max up to the next multiple of 4 so every quarter label is a whole number: 10 becomes
     * 12, giving 3, 6, 9 and 12. The loop runs only while the remainder is positive, so zero and
     * negative values are used unchanged.
     */
    public void setXMaxText(int max){
        while (max%4>0){
            max++;
        }
        text1=max/4+"";
        text2=(max*2)/4+"";
        text3=(max*3)/4+"";
        text4=max+"";
        invalidate();
    }
}
