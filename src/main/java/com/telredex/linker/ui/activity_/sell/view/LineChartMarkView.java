/*
 * Shows a tooltip over a line chart for the touched point. It reads the same x position from up to
 * four line series and fills text views with their whole-number values plus two percentage
 * changes. refreshContent gets the host chart, walks its data sets in order and uses each set's
 * position to pick its role: sets 0 to 2 supply raw values and set 3 drives one percentage, while
 * the other percentage is recomputed after every set from the second and third values. The header
 * joins the constructor's year with the x-axis formatter's label, and getOffset pins the box above
 * the point.
 */
package com.telredex.linker.ui.activity_.sell.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.telredex.linker.R;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {

    /**
     * Turns the entry's x into the date label; refreshContent calls it without a null check, so it
     * must be supplied.
     */
    private IAxisValueFormatter xAxisValueFormatter;

    private TextView tvValue1, tvValue2, tvDate, tvValue3, tvValue0, tvValue4;
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Prefixed to the date label; the constructor always overwrites this initial value.
     */
    private int year = 2019;


    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter, int year) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvDate = findViewById(R.id.tv_date);
        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);
        tvValue2 = findViewById(R.id.tv_value2);
        tvValue3 = findViewById(R.id.tv_value3);
        tvValue4 = findViewById(R.id.tv_value4);
        this.year = year;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        float value0 = 0;
        float value1 = 0;
        float value2 = 0;
        float compare1 = 0;
        float compare2 = 0;
        Chart viewChart = getChartView();
        if (viewChart instanceof LineChart) {
            List<ILineDataSet> lineDataSetList = ((LineChart) viewChart).getLineData().getDataSets();
            for (int i = 0; i < lineDataSetList.size(); i++) {
                LineDataSet dataSet0 = (LineDataSet) lineDataSetList.get(i);
                float value;
                try {
                    // The entry's x is truncated and used as a list index into each set, so a set
                    // must hold one value per x step starting at 0. If a set is shorter, the
                    // exception ends the loop and later views keep their old text, but the date is
                    // still updated.
                    value = dataSet0.getValues().get((int) entry.getX()).getY();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                if (i == 0) {
                    value0 = value;
                    tvValue0.setText((int) value0 + "");
                }

                if (i == 1) {
                    value1 = value;
                    compare1 = value;
                    tvValue1.setText((int) compare1 + "");
                }
                if (i == 2) {
                    value2 = value;
                    compare2 = value;
                    tvValue2.setText((int) compare2 + "");
                }
                // Runs after every data set, not only the third, so the last pass decides the
                // text; while the third value is still 0 it shows a grey 0, which also keeps the
                // division below from dividing by zero.
                if ((int) value2 == 0) {
                    tvValue4.setTextColor(Color.parseColor("#ff888888"));
                    tvValue4.setText("0");
                } else {
                    int a = (int) value1 - (int) value2;
                    // Integer math truncates toward zero: 120 against 100 gives a = 20 and b = 20,
                    // shown as 20% in teal; 100 against 101 gives -100 / 101 = 0, shown grey as
                    // 0%.
                    int b = a * 100 / (int) value2;
                    if (b > 0) {
                        tvValue4.setTextColor(Color.parseColor("#00BA9A"));
                    } else if (b == 0) {
                        tvValue4.setTextColor(Color.parseColor("#ff888888"));
                    } else {
                        tvValue4.setTextColor(Color.parseColor("#FF2928"));
                    }
                    tvValue4.setText(b + "%");
                }
                if (i == 3) {
                    if ((int) value == 0) {
                        tvValue3.setTextColor(Color.parseColor("#ff888888"));
                        tvValue3.setText("0");
                    } else {
                        // percentage change of the second series against the fourth
                        int c = (int) value1 - (int) value;
                        int d = c * 100 / (int) value;
                        if (d > 0) {
                            tvValue3.setTextColor(Color.parseColor("#00BA9A"));
                        } else if (d == 0) {
                            tvValue3.setTextColor(Color.parseColor("#ff888888"));
                        } else {
                            tvValue3.setTextColor(Color.parseColor("#FF2928"));
                        }
                        tvValue3.setText(d + "%");
                    }
                }

            }
            tvDate.setText(year + "年" + xAxisValueFormatter.getFormattedValue(entry.getX(), null));


        }
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative half width and negative full height centre the box horizontally, directly above
        // the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
