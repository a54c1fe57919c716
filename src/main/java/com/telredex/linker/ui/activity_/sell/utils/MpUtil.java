/*
 * initChart must run first. It fixes the axes and month labels and installs an empty LineData.
 * Each show method then starts fresh data with one line, and each add method appends another line,
 * all through addDataSet. Calling an add method before a show method stacks onto whatever lines
 * the chart already holds. An entry's x is a zero-based month slot: the list index for quota and
 * sales lists, or the month key minus one on a twelve-slot zero baseline for product and terminal
 * data.
 */
package com.telredex.linker.ui.activity_.sell.utils;

import android.app.Activity;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.telredex.linker.functional.quota.bean.PolylineQuotasBean;
import com.telredex.linker.ui.activity_.sell.gson.MouthSalesBean;
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean;
import com.telredex.linker.ui.activity_.sell.gson.SelectedProductSalesEveryMBean;
import com.telredex.linker.ui.activity_.sell.view.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sales charts: month line charts of targets and sales (one point per month, x = list index,
 * labelled "N月") and the pie of sales shares.
 */
public class MpUtil {

    /** Plain month chart: no description, axis from min, legend only when asked. */
    public void initChart(LineChart lineChart, int max, int min, boolean showLegend) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setNoDataText("暂无数据");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 stops the axis from labelling fractional x values, so each label sits on a
        // whole month slot.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Slot x maps to month x+1, so x 0 reads as month 1 and x 11 as month 12. The int
                // cast drops any fractional part of the value.
                return ((int) value + 1) + "月";
            }
        });
        lineChart.getAxisRight().setEnabled(false);
        // The left axis starts at min only when min is negative, otherwise at zero. For example,
        // min 5 gives a floor of 0, and min -3 gives -3.
        lineChart.getAxisLeft().setAxisMinimum(Math.min(min, 0));
        lineChart.getAxisLeft().setGridColor(Color.parseColor("#EEEEEE"));
        lineChart.getLegend().setEnabled(showLegend);
        // Installing an empty LineData means addDataSet never sees null data after init. An add
        // call made before any show call therefore appends to this data instead of building new
        // data.
        lineChart.setData(new LineData());
    }

    public void initChart2(LineChart lineChart, int max, int min, boolean showLegend) {
        initChart(lineChart, max, min, showLegend);
    }

    /**
     * All lines share this style through addDataSet. Point circles take the line colour and are
     * drawn solid without a hole, and the area under the line is not filled.
     */
    public void initLineDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);
        dataSet.setMode(mode);
    }

    private void addDataSet(LineChart lineChart, List<Entry> entries, String name, int color, boolean first) {
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        // Value labels are turned off after the shared style is applied, so points show no
        // numbers; values are read through the marker instead.
        dataSet.setDrawValues(false);
        LineData data = lineChart.getData();
        // When first is true, or there is no data yet, the chart data is replaced by a new
        // LineData holding only this line, and earlier lines are dropped. Otherwise the line is
        // appended to the existing data, and that same data is set back on the chart.
        if (first || data == null) {
            List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = new ArrayList<>();
            sets.add(dataSet);
            lineChart.setData(new LineData(sets));
        } else {
            data.addDataSet(dataSet);
            lineChart.setData(data);
        }
        lineChart.invalidate();
    }

    private static float value(Object v) {
        // Null counts as 0. Anything else goes through its string form, so a Double 12.5 becomes
        // 12.5f, while text that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        return v == null ? 0f : Float.parseFloat(String.valueOf(v));
    }

    private static List<Entry> quotaEntries(List<BucketsBean> list) {
        List<Entry> entries = new ArrayList<>();
        // x is the list position, not a month key, so the list must already be in month order
        // starting at the first month. A missing month shifts every later point one slot left.
        for (int i = 0; i < list.size(); i++) {
            BucketsBean b = list.get(i);
            // A bucket with no total_quota part plots as 0 instead of being skipped, which keeps
            // one point per bucket.
            entries.add(new Entry(i, b.getTotal_quota() == null ? 0f : value(b.getTotal_quota().getValue())));
        }
        return entries;
    }

    private static List<Entry> salesEntries(List<BucketsBean> list) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BucketsBean b = list.get(i);
            entries.add(new Entry(i, b.getTotal_sales() == null ? 0f : value(b.getTotal_sales().getValue())));
        }
        return entries;
    }

    /** Starts the chart with the monthly targets. */
    public void showLineChart(List<BucketsBean> list, String name, int color, LineChart lineChart) {
        addDataSet(lineChart, quotaEntries(list), name, color, true);
    }

    /** Adds the monthly sales. */
    public void addLine(List<BucketsBean> list, String name, int color, LineChart lineChart) {
        addDataSet(lineChart, salesEntries(list), name, color, false);
    }

    /** Starts the chart with the monthly targets of a quota list. */
    public void showLineChartNew(List<PolylineQuotasBean> list, String name, int color, LineChart lineChart) {
        List<Entry> entries = new ArrayList<>();
        // This is also index-based: point i comes from the i-th quota entry, so the list order
        // decides which month each value is drawn at.
        for (int i = 0; i < list.size(); i++) entries.add(new Entry(i, (float) list.get(i).getMonthQuota()));
        addDataSet(lineChart, entries, name, color, true);
    }

    /** Adds the monthly sales of a quota list. */
    public void addLineNew(List<PolylineQuotasBean> list, String name, int color, LineChart lineChart) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) entries.add(new Entry(i, (float) list.get(i).getSalesCount()));
        addDataSet(lineChart, entries, name, color, false);
    }

    private static List<Entry> productEntries(
            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> list) {
        // Starting from twelve zero points means months with no bucket still plot as 0, and every
        // product line has the same twelve x slots.
        List<Entry> entries = twelveMonths();
        for (SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean b : list) {
            int month = (int) b.getKey();
            // Month keys outside 1..12 are ignored, and a repeated month overwrites the earlier
            // one. For example, key 3 with a sales count of 40 sets slot 2 to the point (2, 40).
            if (month >= 1 && month <= 12) entries.set(month - 1, new Entry(month - 1, (float) b.getSalesCount().getValue()));
        }
        return entries;
    }

    private static List<Entry> twelveMonths() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 12; i++) entries.add(new Entry(i, 0f));
        return entries;
    }

    /** Starts the chart with one product's monthly sales. */
    public void showLineChart2(
            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> list,
            String name, int color, LineChart lineChart) {
        addDataSet(lineChart, productEntries(list), name, color, true);
    }

    /** Adds another product's monthly sales. */
    public void addLineChart2(
            List<SelectedProductSalesEveryMBean.DataBean.AggregationsBean.ProductNameGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> list,
            String name, int color, LineChart lineChart) {
        addDataSet(lineChart, productEntries(list), name, color, false);
    }

    /** Adds the terminals' total monthly sales. */
    public void addLineChart3(List<MouthSalesBean> list, String name, int color, LineChart lineChart) {
        List<Entry> entries = twelveMonths();
        for (MouthSalesBean b : list) {
            int month = b.getMouth();
            if (month >= 1 && month <= 12) entries.set(month - 1, new Entry(month - 1, b.getSales()));
        }
        addDataSet(lineChart, entries, name, color, false);
    }

    /** Shows the month's values of every line when the chart is touched. */
    public void setMarkerView(Activity activity, LineChart lineChart, int year) {
        // The marker reuses the x-axis formatter, so it labels points the same way the axis does.
        // Run initChart first so that this formatter is the month one.
        LineChartMarkView markView = new LineChartMarkView(activity, lineChart.getXAxis().getValueFormatter(), year);
        markView.setChartView(lineChart);
        lineChart.setMarker(markView);
        lineChart.invalidate();
    }

    /** A percentage pie with a hole, rising in over the given milliseconds. */
    public void initPie(PieChart pieChart, int animateMillis) {
        // With percent values on, slices are labelled as shares of the total rather than as raw
        // values.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(55f);
        pieChart.setRotationAngle(0f);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(animateMillis);
    }
}
