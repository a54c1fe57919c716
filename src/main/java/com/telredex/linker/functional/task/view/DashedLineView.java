/*
 * A custom view that draws one grey dashed vertical line down its horizontal centre, from the top
 * edge to the bottom edge.
 */
package com.telredex.linker.functional.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telredex.linker.utils.DensityUtil;

public class DashedLineView extends View {
    private Path mPath;
    private Paint mPaint;

    public DashedLineView(Context context) {
        super(context);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The stroke is 2dp converted to pixels, drawn as 20px dashes with 10px gaps starting at phase
     * 0; STROKE style is needed for the path to be drawn as a line rather than filled.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtil.dip2px(2f));
        mPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath = new Path();

        int viewHeight = getHeight();

        // Integer division places the line at the centre, so a width of 101 gives x = 50.
        mPath.moveTo(getWidth() / 2, 0);
        mPath.lineTo(getWidth() / 2, viewHeight);

        canvas.drawPath(mPath, mPaint);
    }

}
