package com.telredex.linker.ui.activity_.sell

import android.graphics.Color
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.hyb.library.PreventKeyboardBlockUtil
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private var lineChart: LineChart? = null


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
        // A null mode falls back to a cubic Bezier curve.
        if (mode == null) {
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            lineDataSet.mode = mode
        }
    }

    /**
     * 判断这个月有数据吗
     */
    private fun hasThisMouth(month: Int, buckets2: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>): Boolean {
        // Returns false for an empty list or when no bucket key equals the month.
        val size = buckets2.size
        for (i in 0 until size) {
            if (buckets2[i].key == month) {
                return true
            }
        }
        return false
    }


    private var list: ArrayList<String>? = null
    var year = 2020
    private fun addLineLastYear(
        dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>,
        name: String,
        color: Int
    ) {
        val yVals: MutableList<Entry> = ArrayList()

        // Entries are added in ascending x order, as the chart's data set expects x values sorted.
        val sortedList = dataList.sortedBy { it.key }
        val size = sortedList.size
        for (i in 0 until size) {
            val data = sortedList[i]
            yVals.add(
                Entry(
                    (data.key - 1).toFloat(), data.total_sales.value.toFloat()
                )
            )
        }

        val lineDataSet = LineDataSet(yVals, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)

        // Appends to the chart's existing data, so earlier lines stay; invalidate() redraws with
        // the new set.
        val data = lineChart!!.lineData
        data.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    private fun addLineLastMouth(
        dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>,
        name: String,
        color: Int
    ) {
        val yVals: MutableList<Entry> = ArrayList()
        val size = dataList.size
        for (i in 0 until size) {
            val data = dataList[i]
            yVals.add(
                Entry(
                    (data.key - 1).toFloat(), data.total_sales.value.toFloat()
                )
            )
        }
        val lineDataSet = LineDataSet(yVals, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)

        val data = lineChart!!.lineData
        data.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }


    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    lateinit var pvTime: TimePickerView

    private fun initPickerTime() {
        pvTime =
            TimePickerBuilder(this@SellProductBenBuActivity) { date, v -> //选中事件回调
                val year = date.year + 1900
                // Qualified because the local year shadows the field; the field is what later
                // reloads read.
                this@SellProductBenBuActivity.year = year
                tv_year.text = year.toString()
                tv_year1.text = "$year"
                tv_year2.text = "$year" + "年"
                // Runs after the year field and labels are updated, so the reload uses the newly
                // picked year.
                chageData()
            }
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setOutSideCancelable(false)
                .isCyclic(true).setSubmitColor(Color.parseColor("#05BA9A"))
                .setCancelColor(Color.parseColor("#171717")).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
    }

    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this@SellProductBenBuActivity)
            .setBtnView(ll_index)
            .register()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register() in onResume so each resume has exactly one registration.
        PreventKeyboardBlockUtil.getInstance(this@SellProductBenBuActivity).unRegister()
    }
}
