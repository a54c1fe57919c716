/*
 * Helpers that style a PieChart as a ring and fill it with data. initPieChar turns on percent
 * values, the white centre hole, rotation and animation, and hides the legend. setDataPieChar
 * draws the slices in GlobalVar2.colors with whole-percent labels outside the slices. When the
 * list is empty, it instead adds one placeholder entry to the caller's list and draws a plain grey
 * ring with no text and no marker. setMarkView attaches MyMarkerView with a fixed layout.
 */
package com.valvador.githubdemotest.MPAndroidChart

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.telredex.linker.R
import com.telredex.linker.config.GlobalVar2
import com.telredex.linker.functional.dataVisualization.mpcharhelper.MyMarkerView

/**
 * 饼状图
 */
object MPChartPieHelper {

    /**
     * 设置自定义markView
     */
    fun setMarkView(context: Context, chart: PieChart) {
        val mv = MyMarkerView(context, R.layout.custom_marker_view)
        mv.chartView = chart
        chart.marker = mv
    }


    /**
     * 初始化
     */
    fun initPieChar(chart: PieChart) {
        //设置描述信息
        chart.description.isEnabled = false

        //使用百分比显示
        chart.setUsePercentValues(true)
        // The 20-unit left and right offsets leave room for the value labels drawn outside the
        // slices.
        chart.setExtraOffsets(20f, 0f, 20f, 0f)

        chart.setDragDecelerationFrictionCoef(0.95f)

        //设置半径
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setHoleRadius(60f)
        chart.setTransparentCircleRadius(38f)

        chart.setRotationAngle(90f)
        //设置动画
        chart.animateY(1400, Easing.EaseInOutQuad)
        chart.noDataText = "暂无数据"

        //设置饼状图图例
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f
        // The legend layout is set above, but the legend stays hidden. Those settings only matter
        // if it is enabled later.
        l.isEnabled = false
    }

    /**
     * setData
     * 设置数据
     */
    fun setDataPieChar(chart: PieChart,entries: MutableList<PieEntry>) {
        if(entries.size>0){
            //设置数据
            val dataSet = PieDataSet(entries, "各类型产生流向")

            //设置饼状图间隔
            dataSet.sliceSpace = 0f
            //点击区块伸长距离
            dataSet.selectionShift = 2f

            //设置饼状图饼块颜色
            dataSet.colors=GlobalVar2.colors
            dataSet.valueLinePart1OffsetPercentage = 100f //折线中第一段起始位置相对于百分比块的偏移量，即折现距离圆心的距离
            dataSet.valueLinePart1Length = 0.5f //折线中第一段长度占比
            dataSet.valueLinePart2Length = 0.4f //同上
            dataSet.valueLineColor = Color.parseColor("#FFEEEEEE")    //连接线颜色

            // Values are placed outside the slices and joined to them by the lines set up above.
            dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            dataSet.valueTextColor = Color.parseColor("#FF707070")

            //编辑饼块显示数据
            val data = PieData(dataSet)
            data.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // With setUsePercentValues(true) from initPieChar, the value arrives as a
                    // percent. Truncation turns 33.7 into "33%", so the shown labels can add up to
                    // less than 100.
                    return value.toInt().toString()+"%"
                }
            })
            data.setValueTextSize(11f)
            data.setValueTextColor(Color.parseColor("#707070"))
            chart.data = data

            // Clears any earlier highlight so a marker is not left on a slice from the old data.
            chart.highlightValues(null)

        }else{
            // This changes the caller's list. Calling again with the same list takes the non-empty
            // branch and draws the placeholder as a real 100% slice.
            entries.add(PieEntry(100f,""))
            //设置数据
            val dataSet = PieDataSet(entries, "各类型产生流向")
            // The placeholder has no tap shift, uses a single grey colour and shows empty label
            // text.
            dataSet.selectionShift = 0f
            dataSet.colors = listOf(Color.parseColor("#FFF5F5F5"))
            val data = PieData(dataSet)
            data.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            })
            chart.data = data
            // The marker stays null on later calls until setMarkView is called again.
            chart.marker = null
        }
        // Redraws the chart with whichever data branch was set.
        chart.invalidate()

    }
}
