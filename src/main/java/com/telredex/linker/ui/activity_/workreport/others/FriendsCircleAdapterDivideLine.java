/*
 * Reserves a strip of height pixels under every item of a RecyclerView and paints it grey across
 * the list's width, inside its padding.
 */
package com.telredex.linker.ui.activity_.workreport.others;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line under each report of the feed.
 */
public class FriendsCircleAdapterDivideLine extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Half a density-independent pixel, rounded and kept at 1 or more. Density 3 gives round(1.5)
     * = 2, density 1 gives round(0.5) = 1, and density 0.75 gives 0, which is raised to 1. The
     * value comes from the system display metrics, not from a context.
     */
    private final int height = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density * 0.5f));

    public FriendsCircleAdapterDivideLine() {
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom is offset, so the last item also gets a strip below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
