package com.telredex.linker.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that spaces a grid of spanCount columns evenly by splitting spacingWidth between
 * neighbouring cells according to each item's column. The column comes from the adapter position
 * modulo spanCount, which matches the layout only when every item spans one column.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacingWidth;
        private int spacingHeight;
        private boolean includeEdge;

        public GridSpaceItemDecoration(int spanCount, int spacingWidth, int spacingHeight, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacingWidth = spacingWidth;
            this.spacingHeight = spacingHeight;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);// item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacingWidth 30: column 0 gets left 30 and right
                // 10, column 1 gets 20 and 20, column 2 gets 10 and 30. Gaps between cells and at
                // both edges all come to 30.
                outRect.left = spacingWidth - column * spacingWidth / spanCount; // spacingWidth - column * ((1f / spanCount) * spacingWidth)
                outRect.right = (column + 1) * spacingWidth / spanCount; // (column + 1) * ((1f / spanCount) * spacingWidth)
                // With edges included, the first row also gets top spacing and every item gets
                // bottom spacing.
                if (position < spanCount) { //top eage
                    outRect.top = spacingHeight;
                }
                outRect.bottom = spacingHeight; // item bottom

            } else {
                // Same 3-column example without edges: left and right are 0 and 20, then 10 and
                // 10, then 20 and 0. Inner gaps are 30 and outer edges 0. Integer division can
                // leave off-by-one gaps when spacingWidth is not a multiple of spanCount.
                outRect.left = spacingWidth * column / spanCount; // column * ((1f / spanCount) * spacingWidth)
                outRect.right = spacingWidth - (column + 1) * spacingWidth / spanCount;
                // Only rows after the first get top spacing, so no space is added above or below
                // the grid.
                if (position >= spanCount) {
                    outRect.top = spacingHeight;
                }
            }
        }
    }
