// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
// Bar and line charts: x runs over the entries' x values, y from 0 (or the left axis minimum) to the
// largest value; the axes are drawn with their labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean scaleXEnabled = true, scaleYEnabled = true;
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    /**
     * The right axis is kept for callers but never drawn here; the library draws it by default.
     */
    public YAxis getAxisRight() { return axisRight; }

    /**
     * Does nothing; the library lets a two-finger gesture zoom both axes when this is enabled.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Does nothing; the library fills the content area with a background colour when this is
     * enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public boolean isScaleXEnabled() { return scaleXEnabled; }

    /**
     * No gesture in this stub zooms, so this flag and the y flag only hold a value that callers
     * can read back.
     */
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    public boolean isScaleYEnabled() { return scaleYEnabled; }

    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    /** Extra room on each side of the x range, in x units (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    protected void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        // The y range starts at 0, or at the left axis minimum, and ends exactly at the largest
        // value; the library by default sizes it from the data and adds space above and below.
        minY = 0;
        maxY = 0;
        for (IDataSet<? extends Entry> s : mData.getDataSets()) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.isAxisMinimumSet()) minY = axisLeft.getAxisMinimum();
        if (maxY <= minY) maxY = minY + 1;
        minX -= xPadding();
        maxX += xPadding();
        if (maxX <= minX) maxX = minX + 1;
    }

    protected float px(float x, RectF c) {
        return c.left + (x - minX) / (maxX - minX) * c.width();
    }

    protected float py(float y, RectF c) {
        return c.bottom - (y - minY) / (maxY - minY) * c.height();
    }

    @Override
    protected RectF content() {
        RectF c = super.content();
        c.left += 32 * density;
        c.bottom -= 24 * density;
        return c;
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        computeRange();
        paint.setStrokeWidth(1);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(axisLeft.getTextSize() * density);
            for (int k = 0; k <= 4; k++) {
                float v = minY + (maxY - minY) * k / 4f, y = py(v, c);
                paint.setColor(axisLeft.getGridColor());
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(c.left, y, c.right, y, paint);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.label(v), c.left - 4 * density, y, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setColor(xAxis.getTextColor());
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
            float step = Math.max(xAxis.getGranularity(), 1f);
            for (float x = (float) Math.ceil(minX); x <= maxX; x += step) {
                canvas.drawText(xAxis.label(x), px(x, c), c.bottom + paint.getTextSize() + 2 * density, paint);
            }
        }
        drawValues(canvas, c);
    }

    protected abstract void drawValues(Canvas canvas, RectF c);

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || getWidth() == 0) return null;
        RectF c = content();
        computeRange();
        float xv = minX + (x - c.left) / c.width() * (maxX - minX);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(entryCenterX(s, e.getX()) - xv);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    /** Where the entry of data set s at x is drawn, in x units. */
    protected float entryCenterX(int s, float x) {
        return x;
    }

    @Override
    protected MPPointF markerPosition(Highlight h, RectF c) {
        return new MPPointF(px(entryCenterX(h.getDataSetIndex(), h.getX()), c), py(h.getY(), c));
    }
}
