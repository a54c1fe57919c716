/*
 * Shows a bottom popup for one product and organisation pair: a line chart and a list comparing
 * the chosen year's monthly quota and sales with the previous year's, plus buttons that open
 * related screens. onCreate binds the layout, then initAny sets the titles, builds the adapter,
 * wires the buttons and starts one coroutine request. The request's result is sorted into two
 * shared lists, buckets1 for the chosen year and lastBuckets for the year before, which both the
 * chart and the adapter read. The coroutine scope comes from MainScope and is cancelled in
 * onDestroy.
 */
package com.telredex.linker.functional.quota.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.databinding.PopProductOrgDetailCopyBinding
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.quota.adapter.ProductOrgQuotaYearAdapter
import com.telredex.linker.functional.quota.bean.PolylineParentDBean
import com.telredex.linker.functional.quota.bean.PolylineQuotasBean
import com.telredex.linker.config.AppConst
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivityNew
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import kotlin.math.roundToInt
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait

/**
 * The popup takes many constructor arguments instead of the (Context, AttributeSet) constructors
 * lint expects of a View, so that check is suppressed.
 */
@SuppressLint("ViewConstructor")
class CusLineBottomDialog(
    context: Context,
    val from: String,
    val productId: String,
    val productName: String,
    val orgId: String,
    val orgName: String,
    val whichYear: Int,
    private val sourceName: String? = null,
    private val showMoney: Boolean = false,
    private val sourceInfo: String? = null,
    private val productGuige: String? = null,
    private val productFactory: String? = null,
    private val userId: String? = null,
    private val officeIdList: ArrayList<String>? = null,

    ) : BottomPopupView(context),CoroutineScope by MainScope() {

    /**
     * Bound to popupImplView in onCreate; anything that touches it before then throws, since it is
     * lateinit.
     */
    private lateinit var vb: PopProductOrgDetailCopyBinding
    private lateinit var adapter: ProductOrgQuotaYearAdapter
    /**
     * Derived from from in initAny, and it selects both the endpoint in initData and the fxsFlag
     * extra.
     */
    var isDistribution = false
    /**
     * Holds the chosen year's monthly entries; it is cleared and refilled in place (never
     * reassigned), so the instance handed to the adapter is the one that gets updated.
     */
    val buckets1: ArrayList<PolylineQuotasBean> = ArrayList()
    // 去年额度
    val lastBuckets: ArrayList<PolylineQuotasBean> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        vb = PopProductOrgDetailCopyBinding.bind(popupImplView)
        initAny()
    }

    fun initAny() {
        // A substring test, so any from value containing "true" turns this mode on.
        isDistribution=from.contains("true")
        if (isDistribution) {
            vb.tvLaiyuan.visibility=View.VISIBLE
            vb.tvLaiyuan.text=sourceName?:""
        }
        // With "product" in from the header shows the organisation name, otherwise the product
        // name.
        vb.tvTop.text = when{
            from.contains("product") -> orgName
            else -> productName
        }
        // The adapter is created before initData launches, so the lateinit adapter is set when the
        // coroutine later calls notifyDataSetChanged.
        initAdapter()
        initListener()
        initData()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun initData() {
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                val param = mutableMapOf<String, Any?>()
                // Both years are asked for in one request so the chart can overlay last year.
                param["whichYears"] = listOf(whichYear, whichYear - 1)
                param["productId"] = productId
                param["orgId"] = orgId
                val request = RxHttp.postJson(
                    if (!isDistribution)
                        AppConst.BASE_URL + "task/api/sales/target/pointFoldLine"
                    else AppConst.BASE_URL + "task/api/individual/target/polineQuota"
                )
                    .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                    .addAll(param)
                    .toParser(ResponseParser<List<PolylineParentDBean>>(typeOf<List<PolylineParentDBean>>().javaType))
                // A failed request gives null here, which reaches the run branch below and clears
                // both lists.
                request.tryAwait()
            }
            // Sorting by whichYear puts the previous year at index 0 and the chosen year at
            // index 1. With only one year returned, it fills the list of its year and the other
            // is cleared; a null or empty result clears both.
            result?.takeIf { it.isNotEmpty() }?.sortedBy { it.whichYear }?.let { list ->
                lastBuckets.clear()
                buckets1.clear()
                if (list.size > 1) { // 0:去年
                    lastBuckets.addAll(list[0].polylineQuotas)
                    // The final entry returned for each year is dropped before it is charted or
                    // listed.
                    lastBuckets.removeLast()

                    buckets1.addAll(list[1].polylineQuotas)
                    buckets1.removeLast()
                } else if (list[0].whichYear.toString() == whichYear.toString()) {
                    buckets1.addAll(list[0].polylineQuotas)
                    buckets1.removeLast()
                } else {
                    lastBuckets.addAll(list[0].polylineQuotas)
                    lastBuckets.removeLast()
                }
            }?: run {
                buckets1.clear()
                lastBuckets.clear()
            }
            MpUtil().run {
                // 最大
                val max = if (buckets1.isNotEmpty()) maxOf(
                    buckets1.maxOf { it.monthQuota },
                    buckets1.maxOf { it.salesCount }
                ) else 0.0

                // 最小
                val min = if (buckets1.isNotEmpty()) minOf(
                    buckets1.minOf { it.monthQuota },
                    buckets1.minOf { it.salesCount }
                ) else 0.0

                // 最大
                val lastMax = if (lastBuckets.isNotEmpty()) maxOf(
                    lastBuckets.maxOf { it.monthQuota },
                    lastBuckets.maxOf { it.salesCount }
                ) else 0.0

                // 最小
                val lastMin = if (lastBuckets.isNotEmpty()) minOf(
                    lastBuckets.minOf { it.monthQuota },
                    lastBuckets.minOf { it.salesCount }
                ) else 0.0

                // The range spans monthQuota and salesCount of both years, and an empty list
                // counts as 0.0. Example: this year's largest value is 80.4 and last year is
                // empty, so maxOf(80.4, 0.0) rounds to 80, and the minimum becomes 0.
                initChart(vb.lineChart, maxOf(max, lastMax).roundToInt(), minOf(min, lastMin).roundToInt(), false)

                // The first series is drawn with showLineChartNew and the others are added to it
                // afterwards, so this call comes first.
                showLineChartNew(buckets1, "指标", Color.parseColor("#88B5E8"),vb.lineChart)
                addLineNew(buckets1, "完成", Color.parseColor("#05BA9A"),vb.lineChart)
                addLineNew(lastBuckets, "去年", Color.parseColor("#D9D9D9"),vb.lineChart)

                // 环比
                val huanbiList = mutableListOf<PolylineQuotasBean>()
                // Each point of this series is the previous month's entry: last year's December
                // (or an empty bean marked month 12 when last year lacks 12 entries), followed by
                // this year's entries except the last. Example: with 12 entries per year it holds
                // last December, then January to November.
                if (lastBuckets.size == 12) {
                    huanbiList.add(lastBuckets[11])
                } else {
                    huanbiList.add(PolylineQuotasBean().apply {
                        whichMonth = 12
                    })
                }
                for (i in 0 until (buckets1.size - 1)) {
                    huanbiList.add(buckets1[i])
                }
                // parseColor reads this colour as having alpha zero, so the series is added with
                // an invisible line.
                addLineNew(huanbiList, "环比", Color.parseColor("#00000000"),vb.lineChart)
                vb.lineChart.setOnClickListener {
                    // The context is cast to Activity here, so a popup built from a non-Activity
                    // context fails on click.
                    setMarkerView(context as Activity, vb.lineChart, whichYear)
                }
            }
            // Refreshes the list only after the lists are refilled and the chart is drawn.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // from containing "product_false" sets the adapter's last flag; that value also contains
        // "product".
        adapter = ProductOrgQuotaYearAdapter(context, buckets1,lastBuckets, showMoney,from.contains("product_false"))
        vb.rvPop.layoutManager = LinearLayoutManager(context)
        vb.rvPop.adapter = adapter
    }

    private fun initListener() {
        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.tvLxmx.setOnClickListener {
            // product and device stay null when their id is empty, so the extras are then null.
            var product: Product? = null
            var device: Device? = null
            if (productId.isNotEmpty()) {
                product = Product()
                product.id = productId
                product.productName=productName
            }
            if (orgId.isNotEmpty()) {
                device = Device()
                device.id = orgId
                device.orgName=orgName
            }
            context.startActivity(
                Intent(context, ProductFlowActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("device", device)
                    .putExtra("whichYear", whichYear)
            )
        }
        // The extras depend on from: "product" sends product detail extras, anything else sends
        // organisation titles.
        vb.tvBfjl.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    TaskProgressActivityNew::class.java
                )
                    .putExtra("fxsFlag",if (isDistribution) 1 else 0)
                    .putExtra("userId",userId)
                    .putStringArrayListExtra("officeIdList",officeIdList)
                    .putExtra("orgId",orgId)
                    .putExtra("productId",productId)
                    .also {intent->
                    if (from.contains("product")){
                        intent.putExtra("from","product")
                            .putExtra("title",productName)
                            .putExtra("sourceInfo",sourceInfo)
                            .putExtra("productName",productName)
                            .putExtra("productGuige",productGuige)
                            .putExtra("productFactory",productFactory)
                    }else {
                        intent.putExtra("from","org")
                            .putExtra("title",orgName)
                            .putExtra("secondTitle","包含产品：$productName")
                    }
                }
            )
        }
        vb.tvJpxs.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    JPSalesActivity::class.java
                ).putExtra("year", whichYear)
                    .putExtra("productId", productId)
                    .putExtra("productName", productName)
                    .putExtra("orgName", orgName)
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_product_org_detail_copy
    }

    override fun getPopupHeight(): Int {
        // The popup height is 550 dp converted to pixels.
        return (UIUtils.dip2Px(550))
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
    }

    override fun onDestroy() {
        // Cancelling the scope first stops an unfinished request before it can touch views after
        // the popup is destroyed.
        cancel()
        super.onDestroy()
    }

}
