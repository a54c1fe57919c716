/*
 * Lays out up to nine child views as square cells in three columns with a 4 dp gap. setAdapter
 * builds each child once and wires its click to report its position. onMeasure sizes cells from
 * the available width, and onLayout places them row by row. Nothing watches the adapter for
 * changes, so setAdapter must be called again to show new data.
 */
package com.telredex.linker.ui.activity_.workreport.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Shows up to nine pictures of a work report in a grid of three columns. The adapter gives one
 * view per picture; a click on a picture reports its position.
 */
public class NineGridView extends ViewGroup {

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    private ListAdapter adapter;
    private OnImageClickListener onImageClickListener;
    private final int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    /**
     * Needs a non-null adapter, because getCount is called on it directly. Old children are
     * removed first, views past the ninth are never built, and each view is made fresh with no
     * convertView.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = Math.min(adapter.getCount(), MAX);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> {
                // The listener is read when the click happens, so it may be set before or after
                // setAdapter.
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 1080, no padding and spacing 12, the cell is (1080 - 24) / 3 = 352.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int n = getChildCount();
        int rows = (n + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows round up: 4 children give 2 rows and a height of 2 * 352 + 12 = 716, plus vertical
        // padding, while no children give a height of 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
