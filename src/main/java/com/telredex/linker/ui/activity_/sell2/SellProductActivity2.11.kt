package com.telredex.linker.ui.activity_.sell2

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {

    private  var year = 0
    private  var cYear = 0
    private  var cMonth = 0
    private  var olist = ArrayList<String>()
    private  var list = ArrayList<String>()
    private  var buckets2 = ArrayList<SellProduct>()
    private var lineChart: LineChart? = null
    /**
     * This is assigned only in initPickerTime. Reading it earlier throws.
     */
    lateinit var pvTime: TimePickerView

    private fun createList(){
        // Only the current year gets the cumulative entry. Other years copy olist, so initoList
        // must run first or the list ends up empty.
        if (year==cYear){
            createCList()
        }else{
            list.clear()
            list.addAll(olist)
        }
    }
    private fun createCList(){
        list.clear()
        list.add("全年")
        for (index in 1 .. 12){
            list.add(index.toString())
            if(cMonth == index){
                // The current month gets an extra "1-N" entry after it. With cMonth = 3 the list
                // is 全年, 1, 2, 3, 1-3, 4 … 12, which is 14 items. A cMonth outside 1..12 adds
                // nothing.
                list.add("1-"+index.toString())
            }
        }
    }

    private fun initoList(){
        olist.clear()
        olist.add("全年")
        for (index in 1 .. 12){
            olist.add(index.toString())
        }
    }

    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode?) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f
        lineDataSet.setDrawFilled(false)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        // A null mode falls back to cubic Bézier smoothing.
        if (mode == null){
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        }else{
            lineDataSet.mode = mode
        }
    }

    private fun hasThisMouth(month:Int, buckets2:List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>):Boolean {
        for (dataBean in buckets2){
            if (dataBean.key == month){
                return true
            }
        }
        return false
    }

    private fun addLineLastYear(dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name:String, color:Int){

        val list = ArrayList<Entry>()
        // Points are sorted by month key here. In addLineLastMouth they keep the input order.
        for (bean in dataList.sortedBy { it.key }){
            // The x value is month minus one, so January sits at x = 0 and December at x = 11.
            list.add(Entry(bean.key.toFloat() - 1, bean.total_sales.value.toFloat()))
        }

        var lineDataSet = LineDataSet(list, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        // lineChart and its lineData must already be set, or the !! throws.
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    private fun addLineLastMouth(dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name:String, color:Int){

        val list = ArrayList<Entry>()
        for (bean in dataList){
            list.add(Entry(bean.key.toFloat() - 1, bean.total_sales.value.toFloat()))
        }

        var lineDataSet = LineDataSet(list, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    private fun unSelectTab(tv_:TextView, tv:TextView){
        tv_.visibility = View.INVISIBLE
        tv.setTextColor(Color.parseColor("#171717"))
    }

    private fun selectTab(tv_:TextView, tv:TextView){
        tv_.visibility = View.VISIBLE
        tv.setTextColor(Color.parseColor("#ff05ba9a"))
    }

    private fun initPickerTime() {
        // Date.year counts from 1900, so 1900 is added to get the calendar year.
        val builder=TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            year = date!!.year + 1900
            tv_year!!.text   = (year).toString()
            tv_year1.text   = year.toString()
            tv_year2.text   = "${year}年"
            chageData()
        })
        // Only the year wheel is shown. Outside taps do not dismiss the picker.
        builder.setType(booleanArrayOf(true, false, false, false, false, false)).setOutSideCancelable(false);
        builder.isCyclic(true)
        builder.setSubmitColor(Color.parseColor("#05BA9A"));
        builder.setCancelColor(Color.parseColor("#171717"));
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        pvTime=builder.build()
    }
}
