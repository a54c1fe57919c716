/*
 * Draws a fixed seven-column grid: vertical lines split the view's measured width into seven equal
 * columns, and a single line runs across the top edge. There is no state beyond the shared paint,
 * and all drawing happens in onDraw.
 */
package com.telredex.linker.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyTableView extends View {

    //画笔
    private Paint mTablePaint = new Paint();


    public MyTableView(Context context) {
        super(context);
    }

    public MyTableView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public MyTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reconfigured on every draw pass, so the same colour and 2-pixel width apply
        // each time the view redraws.
        mTablePaint.setAntiAlias(true);
        mTablePaint.setStyle(Paint.Style.FILL);
        mTablePaint.setColor(Color.parseColor("#F5F7FA"));
        mTablePaint.setStrokeWidth(2f);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Integer division happens before the float conversion. For a width of 1000 this gives
        // 142, so dividers fall at 142 through 852 and the last column, closed by the line at the
        // full width, is 148 wide.
        float blockWidth = width/7;
        canvas.drawLine(0,0,0,height,mTablePaint);
        canvas.drawLine(blockWidth,0,blockWidth,height,mTablePaint);
        canvas.drawLine(blockWidth*2,0,blockWidth*2,height,mTablePaint);
        canvas.drawLine(blockWidth*3,0,blockWidth*3,height,mTablePaint);
        canvas.drawLine(blockWidth*4,0,blockWidth*4,height,mTablePaint);
        canvas.drawLine(blockWidth*5,0,blockWidth*5,height,mTablePaint);
        canvas.drawLine(blockWidth*6,0,blockWidth*6,height,mTablePaint);
        canvas.drawLine(width,0,width,height,mTablePaint);
        // Only the top edge is drawn horizontally, with no row lines and no bottom edge, so the
        // grid is a set of columns open at the bottom.
        canvas.drawLine(0,0,width,0,mTablePaint);

    }
}
