// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
// Slices sized by value, clockwise from the rotation angle, with the hole and the values (as percent
// when asked, through the data's formatter) drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true, rotationEnabled = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    /**
     * The flag is never read, so the pie never turns by drag, unlike MPAndroidChart, which lets
     * the user spin the pie while rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    private float total() {
        float t = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) t += Math.abs(set.getEntryForIndex(i).getValue());
        return t == 0 ? 1 : t;
    }

    private RectF circle(RectF c) {
        float r = Math.min(c.width(), c.height()) / 2f;
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        RectF o = circle(c);
        PieDataSet set = mData.getDataSet();
        float total = total(), angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            // Slices touch and none is pushed out on highlight: the data set's slice space and
            // selection shift are ignored, unlike MPAndroidChart.
            canvas.drawArc(o, angle, sweep, true, paint);
            angle += sweep;
        }
        // Only the opaque hole is drawn; the transparent circle sized by
        // setTransparentCircleRadius is not, unlike MPAndroidChart.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(o.centerX(), o.centerY(), o.width() / 2f * holeRadius / 100f, paint);
        }
        // Values always go inside the slices, at 80% of the radius; OUTSIDE_SLICE and the
        // value-line settings are ignored, unlike MPAndroidChart.
        if (!set.isDrawValuesEnabled()) return;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(mData.getValueTextSize() * density);
        paint.setColor(mData.getValueTextColor());
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = o.width() / 2f * 0.8f, v = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(v) : String.valueOf(v);
            canvas.drawText(text, o.centerX() + (float) Math.cos(mid) * r, o.centerY() + (float) Math.sin(mid) * r, paint);
            angle += sweep;
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || getWidth() == 0) return null;
        RectF o = circle(content());
        float dx = x - o.centerX(), dy = y - o.centerY();
        if (Math.hypot(dx, dy) > o.width() / 2f) return null;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        a = ((a % 360f) + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float total = total(), acc = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (a <= acc) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }

    @Override
    protected MPPointF markerPosition(Highlight h, RectF c) {
        RectF o = circle(c);
        PieDataSet set = mData.getDataSet();
        float total = total(), angle = rotationAngle;
        for (int i = 0; i < (int) h.getX(); i++) angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        double mid = Math.toRadians(angle + Math.abs(set.getEntryForIndex((int) h.getX()).getValue()) / total * 180f);
        float r = o.width() / 4f;
        return new MPPointF(o.centerX() + (float) Math.cos(mid) * r, o.centerY() + (float) Math.sin(mid) * r);
    }
}
