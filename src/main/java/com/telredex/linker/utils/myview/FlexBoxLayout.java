/*
 * Places visible children left to right inside the padding and starts a new row when the next
 * child would pass the inner width. Neighbours are separated by horizontalSpace and rows by
 * verticalSpace, both held in pixels after the setters convert them from dp and request a layout.
 * onMeasure and onLayout run the same wrapping walk, the first to size the group and the second to
 * position the children. Any change to the wrap rule must therefore be made in both places to keep
 * them in agreement.
 */
package com.telredex.linker.utils.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, wrapping to a new row when one is full. Spaces are in dp. */
public class FlexBoxLayout extends ViewGroup {

    private int horizontalSpace;
    private int verticalSpace;

    public FlexBoxLayout(Context context) {
        super(context);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalSpace(int dp) {
        horizontalSpace = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setVerticalSpace(int dp) {
        verticalSpace = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unlimited width is replaced by Integer.MAX_VALUE >> 2. That is wide enough for a
            // single row and leaves headroom below int overflow when widths and padding are added
            // to it.
            width = Integer.MAX_VALUE >> 2;
        }
        int maxRow = width - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test lets a child wider than the row sit alone on its own row instead of
            // wrapping before the first item. Example: with maxRow 300, a gap of 10 and three
            // children 120 wide, the third starts at x 260. Since 380 > 300, it moves to a new row
            // at y = first row height + verticalSpace.
            if (x > 0 && x + w > maxRow) {
                x = 0;
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            x += w + horizontalSpace;
            // Subtracting the gap that was just added removes the trailing space after a row's
            // last child. used therefore holds the content width of the widest row.
            used = Math.max(used, x - horizontalSpace);
            rowHeight = Math.max(rowHeight, h);
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Unless the width is exact, the group shrinks to its widest row plus padding, capped at
        // the available width.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? width : Math.min(width, used + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row width here comes from the final bounds, not from the measure pass. The rows match
        // the measured ones only if the parent gave the measured width.
        int maxRow = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxRow) {
                x = 0;
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + horizontalSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
