/*
 * Draws a divider under each row of a RecyclerView except the row at the adapter's last position.
 * getItemOffsets reserves lineHeight pixels below each such row, and onDraw paints a rectangle
 * into exactly that gap, between the list's left and right padding. Both methods go through
 * isLast, so the reserved space and the painted line always agree.
 */
package com.telredex.linker.diyview.group;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin light grey line between the rows of a vertical list, none after the last row.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Half a density-independent pixel, rounded, and never less than one pixel. At density 3 this
     * is round(1.5) = 2, and at density 1 it is round(0.5) = 1. It reads the system display
     * metrics rather than a context.
     */
    private final int lineHeight = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density * 0.5f));

    public GroupItemDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + lineHeight, paint);
        }
    }
}
