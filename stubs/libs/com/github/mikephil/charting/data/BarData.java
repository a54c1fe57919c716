// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;
    private float groupSpace, barSpace;
    private boolean grouped;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }

    /** Sets the bars of one x side by side: the group starts at x + fromX, bars barSpace apart. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.grouped = true;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    /** Left edge of the bar of data set i at entry x, in x units. */
    public float barLeft(int i, float x) {
        if (!grouped) return x - barWidth / 2f;
        int n = getDataSets().size();
        float group = n * (barWidth + barSpace);
        return x - group / 2f + i * (barWidth + barSpace) + barSpace / 2f;
    }

    @Override
    public BarEntry getEntryForHighlight(Highlight h) {
        return (BarEntry) super.getEntryForHighlight(h);
    }
}
