// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
// A chart keeps the data it is given and draws it plainly; a tap highlights the entry under it (and
// shows the marker there) and is reported to the gesture listener, as is a long press.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    /**
     * Kept for callers but never drawn; the library draws the description text in a corner of the
     * chart by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float[] extraOffsets = new float[4];
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private boolean highlightPerTap = true;
    private Highlight[] highlights;
    private OnChartGestureListener gestureListener;
    private final GestureDetector detector;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Tapping the entry that is already highlighted keeps it highlighted here; the
                // library clears the highlight on such a tap.
                if (highlightPerTap) highlightValues(highlightAt(e.getX(), e.getY()));
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap is only reported; the library by default also zooms in on it.
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }
        });
    }

    private Highlight[] highlightAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : new Highlight[]{h};
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlights = null;
        invalidate();
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * No animation runs in either animateY: the chart is just redrawn at once, whereas the library
     * animates the values in over the given duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    public String getNoDataText() { return noDataText; }

    public void setNoDataText(String text) { noDataText = text; }

    public MarkerView getMarker() { return marker; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    /**
     * Ignored; the library uses this coefficient to slow the chart after a drag is flung.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }

    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract void drawData(Canvas canvas, RectF content);

    protected abstract MPPointF markerPosition(Highlight h, RectF content);

    protected boolean isEmpty() {
        if (mData == null) return true;
        for (IDataSet<? extends Entry> s : mData.getDataSets()) if (s.getEntryCount() > 0) return false;
        return true;
    }

    protected RectF content() {
        float p = 16 * density;
        return new RectF(extraOffsets[0] * density + p, extraOffsets[1] * density + p,
                getWidth() - extraOffsets[2] * density - p, getHeight() - extraOffsets[3] * density - p);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture passed here is always NONE, and the one passed at the end is always
        // SINGLE_TAP, whatever the touch was; the library passes the gesture it actually
        // recognised, such as a drag or a fling.
        if (gestureListener != null && event.getAction() == MotionEvent.ACTION_DOWN)
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        boolean handled = detector.onTouchEvent(event);
        if (gestureListener != null && event.getAction() == MotionEvent.ACTION_UP)
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            paint.setColor(0xFFF7BD51);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = content();
        drawData(canvas, content);
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? paint.getTextSize() : getHeight() - 4;
            for (IDataSet<? extends Entry> s : mData.getDataSets()) {
                if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
                paint.setColor(s.getColor(0));
                canvas.drawRect(x, y - paint.getTextSize() * 0.8f, x + paint.getTextSize() * 0.8f, y, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(s.getLabel(), x + paint.getTextSize(), y, paint);
                x += paint.measureText(s.getLabel()) + paint.getTextSize() * 2;
            }
        }
        if (marker != null && highlights != null) {
            for (Highlight h : highlights) {
                Entry e = mData.getEntryForHighlight(h);
                if (e == null) continue;
                marker.refreshContent(e, h);
                MPPointF pos = markerPosition(h, content), off = marker.getOffset();
                canvas.save();
                canvas.translate(pos.x + off.x, pos.y + off.y);
                marker.draw(canvas);
                canvas.restore();
            }
        }
    }
}
