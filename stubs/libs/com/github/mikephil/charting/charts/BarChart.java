// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected float entryCenterX(int s, float x) {
        return mData.barLeft(s, x) + mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawValues(Canvas canvas, RectF c) {
        // Only the bar rectangles are painted; the library by default also prints each entry's
        // value above its bar.
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mData.barLeft(s, e.getX());
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(left, c), py(Math.max(e.getY(), 0), c), px(left + mData.getBarWidth(), c),
                        py(Math.min(e.getY(), 0), c), paint);
            }
        }
    }
}
