// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    /** Pie entries are picked by index, kept in the highlight's x. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = getDataSet();
        int i = h == null ? -1 : (int) h.getX();
        return i >= 0 && i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
