// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    private float sliceSpace, selectionShift = 18f, valueLinePart1OffsetPercentage = 75f,
            valueLinePart1Length = 0.3f, valueLinePart2Length = 0.4f;
    private int valueLineColor = 0xFF000000;
    /**
     * Only OUTSIDE_SLICE exists here and the default is null, whereas MPAndroidChart also has
     * INSIDE_SLICE and uses it by default.
     */
    private ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() { return sliceSpace; }

    public void setSliceSpace(float space) { sliceSpace = space; }

    public float getSelectionShift() { return selectionShift; }

    public void setSelectionShift(float shift) { selectionShift = shift; }

    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }

    public void setValueLinePart1OffsetPercentage(float p) { valueLinePart1OffsetPercentage = p; }

    public float getValueLinePart1Length() { return valueLinePart1Length; }

    public void setValueLinePart1Length(float l) { valueLinePart1Length = l; }

    public float getValueLinePart2Length() { return valueLinePart2Length; }

    public void setValueLinePart2Length(float l) { valueLinePart2Length = l; }

    public int getValueLineColor() { return valueLineColor; }

    public void setValueLineColor(int color) { valueLineColor = color; }

    public ValuePosition getYValuePosition() { return yValuePosition; }

    public void setYValuePosition(ValuePosition p) { yValuePosition = p; }
}
