// Stand-in for WheelView (com.contrarywind.view), not served by any registry here: a plain wheel that
// draws its items around the current one; dragging up or down moves the current item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int current;
    private boolean cyclic;
    private String label = "";
    private int centerColor = 0xFF2A2A2A;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        if (current >= items.size()) current = Math.max(0, items.size() - 1);
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float ih = itemHeight(), cy = getHeight() / 2f;
        for (int k = -2; k <= 2; k++) {
            int i = current + k;
            if (cyclic) i = ((i % items.size()) + items.size()) % items.size();
            if (i < 0 || i >= items.size()) continue;
            paint.setColor(k == 0 ? centerColor : Color.GRAY);
            String text = k == 0 ? items.get(i) + label : items.get(i);
            canvas.drawText(text, getWidth() / 2f, cy + k * ih - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // A drag moves the wheel only by whole item heights, with no fling, inertia or
            // snapping, and the listener hears each step at once; the library's wheel scrolls
            // smoothly and reports the item once it settles.
            int steps = (int) ((lastY - event.getY()) / itemHeight());
            if (steps != 0 && !items.isEmpty()) {
                lastY = event.getY();
                int next = current + steps;
                next = cyclic ? ((next % items.size()) + items.size()) % items.size()
                        : Math.max(0, Math.min(next, items.size() - 1));
                if (next != current) {
                    current = next;
                    invalidate();
                    if (listener != null) listener.onItemSelected(current);
                }
            }
        }
        return true;
    }
}
