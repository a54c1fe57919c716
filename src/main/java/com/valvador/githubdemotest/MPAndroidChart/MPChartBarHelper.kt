/*
 * Stateless helpers that each change a BarChart passed in by the caller. The usual order is
 * initBarChar for interaction, legend and animation, then setAxis with the label list, then
 * setDataPieChar to build one or two bar data sets and set the horizontal zoom before the data is
 * assigned. The x-axis formatter keeps the label list, so each entry's x value is meant to be an
 * index into it. setMarkView attaches a marker and can be called on its own.
 */
package com.valvador.githubdemotest.MPAndroidChart

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.telredex.linker.functional.dataVisualization.mpcharhelper.MyMarkerView

/**
 * 条形图
 */
object MPChartBarHelper {

    /**
     * 设置自定义markView
     */
    fun setMarkView(context: Context, chart: BarChart, layoutResource: Int) {
        val mv = MyMarkerView(context, layoutResource)
        mv.chartView = chart
        chart.marker = mv
    }

    /**
     * 初始化
     */
    fun initBarChar(chart: BarChart) {
        chart.isHighlightPerTapEnabled = false
        //设置描述信息
        chart.description.isEnabled = false
        //是否可以缩放
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        // The extra offsets are left 0, top 20, right 20 and bottom 20. The bottom space holds the
        // x labels, which setAxis rotates.
        chart.setExtraOffsets(0f, 20f, 20f, 20f)
        //设置动画效果
        chart.animateY(1500)

        val legend = chart.legend
        legend.isEnabled = true
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP

        // Pinch scaling is off on both axes, so the only horizontal zoom is the one setDataPieChar
        // applies through the viewport matrix.
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.noDataText = "暂无数据"
    }

    /**
     * 设置x y轴
     */
    fun setAxis(chart: BarChart,labelName: List<String>) {
        val xaxis = chart.xAxis
        xaxis.position = XAxis.XAxisPosition.BOTTOM
        //设置轴线是否显示
        xaxis.setDrawGridLines(false)
        xaxis.setDrawAxisLine(false)
        // Asks for one x label per name in the list.
        xaxis.labelCount = labelName.size
        xaxis.textSize = 12f
        xaxis.textColor = Color.parseColor("#FFB5B5B5")
        xaxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The x value is truncated to an index, so 2.0 shows labelName[2]. Any value at or
                // past the list size shows empty text.
                return if (value < labelName.size) {
                    "" + labelName[value.toInt()]
                } else {
                    ""
                }
            }
        }
        xaxis.yOffset = 0f
        xaxis.xOffset = 0f
        // A granularity of 1 keeps labels on whole-number x values, which matches the index lookup
        // above.
        xaxis.granularity = 1f

        xaxis.labelRotationAngle = 60f
        xaxis.setAvoidFirstLastClipping(false)
        chart.axisRight.isEnabled = false

        val yl = chart.axisLeft
        yl.textSize = 12f
        yl.textColor = Color.parseColor("#FFB5B5B5")
        yl.gridColor = Color.parseColor("#FFEEEEEE")
        yl.setDrawAxisLine(false)
        // Pins the y axis at zero so the bars grow from a zero baseline.
        yl.axisMinimum = 0f
    }

    /**
     * The first set is labelled 指标 and the optional second set 完成. A colour argument of 0 means
     * "use the default colour", so the value 0 itself can never be chosen as a bar colour.
     */
    fun setDataPieChar(
        chart: BarChart,
        barEntries1: List<BarEntry>,
        barEntries2: List<BarEntry>?,
        barColor1:Int=0,
        barColor2:Int=0) {
        val dataSets: MutableList<IBarDataSet> = ArrayList()

        val barDataSet = BarDataSet(barEntries1, "")
        barDataSet.setDrawValues(false)
        barDataSet.valueTextColor = Color.parseColor("#FFB5B5B5")
        barDataSet.color=if(barColor1==0)Color.parseColor("#FF3C8BFA")else barColor1
        barDataSet.valueTextSize = 12f
        barDataSet.label="指标"
        dataSets.add(barDataSet)
        if (barEntries2 != null) {
            val barDataSet2 = BarDataSet(barEntries2, "")
            barDataSet2.setDrawValues(false)
            barDataSet2.valueTextColor = Color.parseColor("#FFB5B5B5")
            barDataSet2.color=if(barColor2==0)Color.parseColor("#FF45D4A8") else barColor2
            barDataSet2.valueTextSize = 12f
            barDataSet2.label="完成"
            dataSets.add(barDataSet2)
        }
        // A single set gets bars 0.5 wide. Two sets get bars 0.3 wide and are grouped.
        val barData = BarData(dataSets)
        //条状图的宽度
        if (barEntries2 == null) {
            barData.setBarWidth(0.5f)
            // The zoom factor grows with the number of entries. For example, 15 entries give 2.0,
            // and 7 entries give about 0.93, which is below 1.
            val scaleX = scaleNum(barEntries1.size)
            val matrix = Matrix()
            //x轴放大的比例
            matrix.postScale(scaleX, 1f)
            // The matrix is applied to the viewport before chart.data is set below. Only the x
            // direction is scaled.
            chart.viewPortHandler.refresh(matrix, chart, false)
        } else {
            barData.setBarWidth(0.3f)
            // groupBars starts at x = -0.6. Each group's width is 2 × (0.3 bar + 0.05 space) + 0.3
            // group space = 1.0, so each pair fills exactly one x unit and lines up with
            // granularity 1 and the label indices.
            barData.groupBars(-barData.barWidth * 2, 0.3f, 0.05f)
            val scaleX = scaleNum(barEntries1.size)
            val matrix = Matrix()
            //x轴放大的比例
            matrix.postScale(scaleX, 1f)
            chart.viewPortHandler.refresh(matrix, chart, false)
        }

        chart.data = barData
        chart.invalidate()
    }

    /**
     * 根据设置的条目设置缩放比例
     */
    private fun scaleNum(xCount: Int): Float {
        // 1 / 0.13333334 is 7.5. If the axis spans one unit per entry, this keeps about 7.5
        // entries across the screen width.
        return xCount * 0.13333334f
    }


}
