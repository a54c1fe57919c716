/*
 * Draws a divider in a gap reserved after each child of a RecyclerView. getItemOffsets makes room
 * below each child for HORIZONTAL, or to its right for any other value. onDraw paints into that
 * same gap with the theme drawable or a filled Paint. The thickness is dividerHeight in both
 * modes, and the constructor used decides whether divider or paint is set.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between list items. HORIZONTAL draws horizontal lines under each row (a
 * vertical list), VERTICAL draws vertical lines right of each column. Without a colour the
 * theme's list divider is drawn.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable divider;
    private int dividerHeight = 2;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        if (divider != null) {
            // The thickness is the drawable's height for rows and its width for columns. A
            // drawable with no intrinsic size reports -1, which falls back to 2 pixels.
            dividerHeight = orientation == LinearLayoutManager.HORIZONTAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
            if (dividerHeight < 0) dividerHeight = 2;
        }
    }

    /**
     * Draws solid dividers of the given thickness and colour. Here divider stays null, so onDraw
     * uses only the paint.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every child gets the gap, the last one included, so a line also follows the final row.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            // Example for rows: a child whose bottom is 300, with a bottom margin of 0 and a
            // thickness of 2, gets a line from 300 to 302 spanning the list's width between its
            // paddings.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = child.getBottom() + lp.bottomMargin;
                bottom = top + dividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + lp.rightMargin;
                right = left + dividerHeight;
            }
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
