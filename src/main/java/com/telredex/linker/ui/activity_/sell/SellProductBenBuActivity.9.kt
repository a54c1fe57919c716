package com.telredex.linker.ui.activity_.sell

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private var lineChart: LineChart? = null
    private var mpUtil: MpUtil = MpUtil()
    private var year: Int = 0
    private var list: ArrayList<String>? = null
    private var rv_pop: RecyclerView? = null
    // 创建POP Window
    var createPopWindow: PopupWindow? = null
    var tv_liuxiang_detail: TextView? = null
    var iv_close: ImageView? = null
    //窗口view
    var createPopWindowView: View? = null
    var tv_lxmx: TextView? = null
    var tv_bfjl: TextView? = null

    /**
     * Parses the sales response and draws the chart. Current year is drawn as quota and sales
     * lines, last year as a grey line, plus a transparent joining line. Nothing is drawn when meta
     * is not successful. Malformed JSON throws from Gson to the caller.
     */
    @Throws(Exception::class)
    private fun palseJson(result: String) {
        val product_org_detail = Gson().fromJson(result, Product_org_detail::class.java)
        if (product_org_detail.meta.isSuccess) {
            val buckets = product_org_detail.data.aggregations.whichYear_group.buckets
            var buckets1 = java.util.ArrayList<BucketsBean>()
            var buckets2 = java.util.ArrayList<BucketsBean>()

            // With two year buckets, the larger key is treated as the current year (buckets1) and
            // the smaller as the previous year (buckets2). With zero or more than two buckets,
            // both lists stay empty.
            if (buckets?.count() == 1) {
                buckets1 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
            } else if (buckets?.count() == 2) {
                if (buckets[0].key > buckets[1].key) {
                    buckets1 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
                    buckets2.addAll(buckets[1].whichMonth_group.buckets as ArrayList<BucketsBean>)
                } else {
                    buckets2 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
                    buckets1.addAll(buckets[1].whichMonth_group.buckets as ArrayList<BucketsBean>)
                }
            }

            // Sorting must happen before padding, because add(i, ...) assumes months are
            // ascending. For example, months [5, 3] become [3, 5], and padding then yields months
            // 1..12 in order.
            if (buckets1.count() > 1) {
                buckets1.sortBy { it.key }
            }
            // Fills missing months with zero sales and quota, so buckets1 always ends with at
            // least 12 entries.
            for (i in 0..11) {
                if (!hasThisMouth(i + 1, buckets1)) {
                    val bucketsBean = BucketsBean()
                    bucketsBean.key = i + 1
                    val totalSalesBean = TotalSalesBean()
                    totalSalesBean.value = 0.0
                    val totalQuotaBean = TotalQuotaBean()
                    totalQuotaBean.value = 0.0
                    bucketsBean.total_sales = totalSalesBean
                    bucketsBean.total_quota = totalQuotaBean
                    buckets1.add(i, bucketsBean)
                }
            }
            // The previous year is only sorted, not padded to 12 months.
            if (buckets2.count() > 1) {
                buckets2.sortBy { it.key }
            }
            // MIN_Y starts at 0, so the axis always includes 0. Values are truncated by toInt(),
            // so 99.9 counts as 99.
            var MAX_Y = 0
            var MIN_Y = 0
            for (i in buckets1.indices) {
                if (buckets1[i].total_sales.value > MAX_Y) {
                    MAX_Y = buckets1[i].total_sales.value.toInt()
                }
                if (buckets1[i].total_quota.value > MAX_Y) {
                    MAX_Y = buckets1[i].total_quota.value.toInt()
                }
                if (buckets1[i].total_sales.value < MIN_Y) {
                    MIN_Y = buckets1[i].total_sales.value.toInt()
                }
                if (buckets1[i].total_quota.value < MIN_Y) {
                    MIN_Y = buckets1[i].total_quota.value.toInt()
                }
            }
            // Only sales from the previous year affect the bounds; its quota is ignored.
            if (buckets2.count() > 0) {
                for (i in buckets2.indices) {
                    if (buckets2[i].total_sales.value > MAX_Y) {
                        MAX_Y = buckets2[i].total_sales.value.toInt()
                    }
                    if (buckets2[i].total_sales.value < MIN_Y) {
                        MIN_Y = buckets2[i].total_sales.value.toInt()
                    }
                }
            }
            mpUtil.initChart(lineChart!!, MAX_Y, MIN_Y, false)
            mpUtil.showLineChart(buckets1, "指标", Color.parseColor("#88B5E8"), lineChart)
            mpUtil.addLine(buckets1, "完成", Color.parseColor("#05BA9A"), lineChart)
            rv_pop!!.adapter = ProductOrgAdapter(this, buckets1, buckets2, show_money.isChecked, true)
            // Holds last year's December, which becomes the first point of the joining line.
            var lastBucketsBean = BucketsBean()//用来表明去年末尾加到现在的0，为了连接标识
            if (buckets.count() > 1) {
                var ls = java.util.ArrayList<BucketsBean>()
                if (buckets[0].key > buckets[1].key) {
                    ls = buckets[1].whichMonth_group.buckets as ArrayList<BucketsBean>
                } else {
                    ls = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
                }
                for (i in 0..11)
                    if (!hasThisMouth(i + 1, ls)) {
                        val bucketsBean = BucketsBean()
                        bucketsBean.key = i + 1
                        val buckets_value_bean = TotalSalesBean()
                        buckets_value_bean.value = 0.0
                        bucketsBean.total_sales = buckets_value_bean
                        ls.add(i, bucketsBean)
                        if (i == 11)
                            lastBucketsBean = bucketsBean
                    } else {
                        if (i == 11)
                            lastBucketsBean = (ls[11])
                    }
                addLineLastYear(ls, "去年", Color.parseColor("#D9D9D9"))
            } else {
                // With no previous year, last year's line is 12 zero points with no month keys.
                val ls = java.util.ArrayList<BucketsBean>()
                for (i in 0..11) {
                    val bucketsBean = BucketsBean()
                    val buckets_value_bean = TotalSalesBean()
                    buckets_value_bean.value = 0.0
                    bucketsBean.total_sales = buckets_value_bean
                    ls.add(bucketsBean)
                    if (i == 11) {
                        lastBucketsBean = ls[11]
                    }
                }
                addLineLastYear(ls, "去年", Color.parseColor("#D9D9D9"))
            }
            // Builds last December followed by this year's months 1..11, giving 12 points.
            val ls = java.util.ArrayList<BucketsBean>()
            ls.add(lastBucketsBean)
            for (i in 0..buckets1.count() - 2) {
                ls.add(buckets1[i])
            }
            // Colour #00000000 has zero alpha, so this line is not visible.
            addLineLastMouth(ls, "", Color.parseColor("#00000000"))
            lineChart!!.setOnClickListener {
                mpUtil.setMarkerView(this, lineChart, year)
            }
        }
    }



}
