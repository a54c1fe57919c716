/*
 * Reserves a gap after every item except the last and draws the divider drawable into it: below
 * the item for a vertical list, to its right otherwise. The drawable comes from the theme's
 * listDivider attribute unless setDrawable replaces it. While it is null, no space is reserved and
 * nothing is drawn.
 */
package com.telredex.linker.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between list items, none after the last one. The optional margin insets the line
 * on both ends (left and right for a vertical list).
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    private static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final int margin;
    private Drawable divider;

    public MyItemDecoration(Context context, int orientation) {
        this(context, orientation, 0);
    }

    public MyItemDecoration(Context context, int orientation, int margin) {
        this.orientation = orientation;
        this.margin = margin;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // This can be null when the theme defines no listDivider, and both overrides check for
        // that.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Compares the view's adapter position with the last index, so with 5 items position 4 is
        // the last one.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            Rect bounds = new Rect();
            // These bounds include the offset reserved in getItemOffsets, so their bottom or right
            // edge is the far side of the gap the divider fills.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the line on its item while the item is being
                // animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // The margin shortens the line at both ends: a 1080 px list with no padding and a
                // margin of 32 draws it from x 32 to x 1048.
                divider.setBounds(parent.getPaddingLeft() + margin, bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight() - margin, bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop() + margin,
                        right, parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
