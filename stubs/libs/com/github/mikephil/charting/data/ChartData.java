// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public List<T> getDataSets() { return dataSets; }

    public void addDataSet(T dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (h == null || h.getDataSetIndex() >= dataSets.size()) return null;
        T set = dataSets.get(h.getDataSetIndex());
        // Matches on x alone and takes the first hit; MPAndroidChart also compares the highlight's
        // y unless it is NaN.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * Kept on the data only; MPAndroidChart passes it on to each data set.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }
}
