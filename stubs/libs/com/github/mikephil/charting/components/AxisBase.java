// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawAxisLine = true, axisMinimumSet;
    private int labelCount = 6, gridColor = 0xFFA0A0A0;
    private float granularity = 1f, axisMinimum;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public int getLabelCount() { return labelCount; }

    /**
     * The count is stored as given, unlike MPAndroidChart, which keeps it between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int color) { gridColor = color; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float g) { granularity = g; }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        axisMinimumSet = true;
    }

    public boolean isAxisMinimumSet() { return axisMinimumSet; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    /** The label for an axis value, through the formatter if one is set. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : (value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
    }
}
