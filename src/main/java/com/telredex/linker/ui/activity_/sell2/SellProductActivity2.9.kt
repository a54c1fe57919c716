package com.telredex.linker.ui.activity_.sell2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>(){

    var createPopWindow: PopupWindow? = null
    var createPopWindowView: View? = null
    var iv_close: ImageView? = null
    private var lineChart: LineChart? = null
    private var rv_pop: RecyclerView? = null
    var tv_bfjl: TextView? = null
    var tv_jpxs: TextView? = null
    var tv_laiyuan: TextView? = null
    var tv_liuxiang_detail: TextView? = null
    var tv_lxmx: TextView? = null

    private var year: Int = 0
    private lateinit var mpUtil: MpUtil

    private var list: ArrayList<String> ?= null
    private var buckets1: ArrayList<SellProduct> ?=null
    private var buckets2: ArrayList<SellProduct> ?= null

    @Throws(Exception::class)
    private fun palseJson(result: String) {

        val bean: Product_org_detail = Gson().fromJson(result, Product_org_detail::class.java)
        // When meta reports failure nothing is drawn and the adapter is left unchanged.
        if(bean.meta.isSuccess) {
            val buckets1 = bean.data.aggregations.whichYear_group.buckets
            var buckets2: ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> = arrayListOf()
            var buckets3: ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> = arrayListOf()
            // With one year bucket it is the current year. With two, the larger key goes to
            // buckets2 and the other to buckets3. Any other count leaves both lists empty.
            if(buckets1 != null && buckets1.size == 1){
                buckets2 = buckets1[0].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
            }else if(buckets1 != null && buckets1.size == 2) {
                if(buckets1[0].key > buckets1[1].key) {
                    buckets2 = buckets1[0].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    buckets3.addAll(buckets1[1].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>)
                }else {
                    buckets3 = buckets1[0].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    buckets2.addAll(buckets1[1].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>)
                }
            }

            // 以防万一 在比较排序一次
            buckets2.sortBy { it.key }

            // Fills in months 1 to 12. Inserting at index i keeps buckets2 ordered only because it
            // was sorted just before. Afterwards it holds 12 entries, and index i has key i+1.
            for(i in 0..11) {
                if(!hasThisMouth((i+1),buckets2)) {
                    val sellProduct = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    sellProduct.key = (i + 1)
                    val totalSalesBean = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean().apply {
                        value = 0.0
                    }
                    val totalQuotaBean = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean().apply {
                        value = 0.0
                    }
                    sellProduct.total_sales = totalSalesBean
                    sellProduct.total_quota = totalQuotaBean
                    buckets2.add(i,sellProduct)
                }
            }

            // 以防万一 在比较排序一次
            buckets3.sortBy { it.key }

            // Both bounds start at 0, so the axis always includes zero. Values are truncated, so a
            // max of 1234.9 becomes 1234.
            var max = 0
            var min = 0

            for(i in buckets2.indices){
                if(buckets2[i].total_sales.value > max){
                    max = buckets2[i].total_sales.value.toInt()
                }
                if(buckets2[i].total_quota.value > max){
                    max = buckets2[i].total_quota.value.toInt()
                }
                if(buckets2[i].total_sales.value < min){
                    min = buckets2[i].total_sales.value.toInt()
                }
                if(buckets2[i].total_quota.value < min){
                    min = buckets2[i].total_quota.value.toInt()
                }
            }

            // Only sales, not quota, of the other year widen the range.
            if(buckets3.size > 0) {
                for (i in buckets3.indices) {
                    if (buckets3[i].total_sales.value > max) {
                        max = buckets3[i].total_sales.value.toInt()
                    }

                    if (buckets3[i].total_sales.value < min) {
                        min = buckets3[i].total_sales.value.toInt()
                    }
                }
            }
            mpUtil.initChart(lineChart!!,max,min,false)
            mpUtil.showLineChart(buckets2,"指标", Color.parseColor("#88B5E8"),lineChart)
            mpUtil.addLine(buckets2,"完成", Color.parseColor("#05BA9A"),lineChart)

            rv_pop!!.adapter = ProductOrgAdapter(this,buckets2,buckets3)

            // 去年数据补充
            var bucketsBeanX = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
            // With two years, the older year's months become the grey last-year line. The cast
            // list is not copied, so padding it also changes the list held by the parsed bean.
            // When buckets1[0] is older, that list is also buckets3.
            if(buckets1.size > 1) {
                var buckets: ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> = arrayListOf()
                if (buckets1[0].key > buckets1[1].key) {
                    buckets = buckets1[1].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                } else {
                    buckets = buckets1[0].whichMonth_group.buckets as ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                }

                for (i in 0..11) {
                    if (!hasThisMouth((i + 1), buckets)) {
                        val sellProduct = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                        sellProduct.key = (i + 1)
                        val totalSalesBean = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean().apply {
                            value = 0.0
                        }
                        sellProduct.total_sales = totalSalesBean
                        buckets.add(i, sellProduct)
                        // Keeps last year's December so it can lead the shifted series below.
                        if (i == 11) {
                            bucketsBeanX = sellProduct
                        }
                    }
                    else{
                        if (i == 11) {
                            bucketsBeanX = buckets[11]
                        }
                    }
                }
                addLineLastYear(buckets, "去年", Color.parseColor("#D9D9D9"))
            }else{
                // With fewer than two years, the last-year line is 12 zero entries whose keys are
                // left unset.
                val buckets  = ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
                for (i in 0..11) {
                    val sellProduct = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    val totalSalesBean = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean().apply {
                        value = 0.0
                    }
                    sellProduct.total_sales = totalSalesBean
                    buckets.add( sellProduct)
                    if(i == 11){
                        bucketsBeanX = buckets[11]
                    }
                }
                addLineLastYear(buckets, "去年", Color.parseColor("#D9D9D9"))
            }

            // TODO 第一眼可能未参与数据  已经完成数据顺延  在复制 做完成预期图
            val list1 = ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            list1.add(bucketsBeanX)
            // buckets2 always has 12 entries here, so this copies indices 0 to 10, giving list1 12
            // entries.
            for(i in 0 .. buckets2.size-2){
                list1.add(buckets2[i])
            }
            // The colour has zero alpha, so this line is not visible.
            addLineLastMouth(list1, "", Color.parseColor("#00000000"))

            lineChart!!.setOnClickListener { v ->
                mpUtil.setMarkerView(this,lineChart,year)
            }
        }

    }
}
