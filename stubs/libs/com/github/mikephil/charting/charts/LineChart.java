// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawValues(Canvas canvas, RectF c) {
        for (ILineDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f) * density);
            // Each pair of neighbouring entries is joined by a straight segment whatever the set's
            // Mode, and no fill or circle hole is drawn, unlike MPAndroidChart, which curves
            // CUBIC_BEZIER sets and fills when asked.
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(px(a.getX(), c), py(a.getY(), c), px(b.getX(), c), py(b.getY(), c), paint);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                LineDataSet l = (LineDataSet) set;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(l.getCircleColor());
                for (int i = 0; i < l.getEntryCount(); i++) {
                    Entry e = l.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX(), c), py(e.getY(), c), l.getCircleRadius() * density, paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }
}
