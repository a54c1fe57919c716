/*
 * Shows one product's quota, sales and completion for a chosen year and set of months, broken down
 * by area, distributor, organisation or dealer, and lets the user drill into a row. Intent extras,
 * the year picker and the month strip feed iniData, which queries QuotaPresenter on the IO
 * dispatcher, writes the header percentages on Main, then hands the detail bean to fillUI. fillUI
 * copies the group for the current tab into adapterDataList, and changeArrow sorts it and
 * refreshes the attached list. Both list adapters are built over adapterDataList and are swapped
 * by an icon, while tabFlag, sortType and percentType pick the group, the order and the quota
 * type. initAny must create the tab views, the adapters and the picker before anything that uses
 * them runs.
 */
package com.telredex.linker.functional.quota

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivitySellProductNewDistributionBinding
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.quota.adapter.ProductDetailListDisAdapter
import com.telredex.linker.functional.quota.adapter.ProductDetailListDisProgressAdapter
import com.telredex.linker.functional.quota.bean.AreaAndProductDBean
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.functional.quota.bean.ProductsSchedulesDBean
import com.telredex.linker.functional.quota.dialog.CusLineBottomDialog
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.ui.activity_.sell.TaskProgressActivityNew
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.Product
import java.io.Serializable
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope lets iniData call launch directly, and onDestroy cancels
 * that scope so a load still in flight stops with the screen.
 */
class ProductSchedulesDisActivity : BaseActivity<ActivitySellProductNewDistributionBinding, QuotaPresenter>(), IView, CoroutineScope by MainScope() {

    private lateinit var pvTime: TimePickerView
    /**
     * Empty when the extra is missing; the flow button then passes a null product.
     */
    val productId: String by lazy { intent.getStringExtra("productId") ?: "" }

    private val productName: String by lazy { intent.getStringExtra("productName") ?: "" }
    private val productGuige: String by lazy { intent.getStringExtra("productGuige") ?: "" }
    private val productFactory: String by lazy { intent.getStringExtra("productFactory") ?: "" }

    //分销商
    val userName: String by lazy { intent.getStringExtra("userName") ?: "" }

    //经销商
    val partner: String by lazy { intent.getStringExtra("partner") ?: "" }

    //地区
    val orgAreas: String by lazy { intent.getStringExtra("orgAreas") ?: "" }
    /**
     * Mutable and handed by reference to SellMonthAdapter in initAdapter, so the selection made in
     * the month strip is what iniData reads; it is also forwarded to drill-down and search
     * screens.
     */
    val selectedWhichMonths: ArrayList<String> by lazy { intent.getStringArrayListExtra("selectedWhichMonths") ?: ArrayList() }

    /**
     * Header labels and their underline views for the three quota types, indexed 0 to 2 to match
     * percentType in showHideUI.
     */
    private val viewTvList = ArrayList<TextView>()
    private val viewLineList = ArrayList<View>()

    /**
     * Also decides the request: 0 adds no type entry in iniData.
     */
    var percentType = 0//0: 总指标   1: 现有市场    2:新市场

    //排序方式：正数升序，负数降序
    private var sortType = 1
    /**
     * Changed only through clickTabChangeUI; it selects the group fillUI shows, how itemOpera
     * reacts to a row and which search type the search button sends.
     */
    private var tabFlag = 1 //1地区，2分销商，3机构，4经销商
    /**
     * false means adapter is attached to rv, true means adapter2; changeArrow and fillUI refresh
     * whichever is attached.
     */
    private var lookType = false
    /**
     * Assigned on the IO dispatcher in iniData and read on Main after that block returns, by
     * fillUI and by clickTabChangeUI when switching tabs without reloading.
     */
    var productQuotaDetailBean: ProductsSchedulesDBean? = null
    /**
     * Refilled in place by createMouthList, so the reference held by SellMonthAdapter stays valid.
     */
    private var monthList = arrayListOf<String>()
    private lateinit var mouthAdapter: SellMonthAdapter
    private val adapterDataList = arrayListOf<OrgAreaUserGroup>()
    private lateinit var adapter: ProductDetailListDisAdapter
    private lateinit var adapter2: ProductDetailListDisProgressAdapter

    /**
     * Fetched once per activity in iniData and reused on every reload; its areaList feeds the
     * orgAreas filter and the search screen.
     */
    var directorAreaList: AreaAndProductDBean? = null

    var currentMonth = 1    //当前月份
    private var currentYear = 1971  //当前年
    /**
     * Replaced by the whichYear extra in initAny and later by the year picker.
     */
    var whichYear = 2020

    override fun initAny() {
        percentType = intent.getIntExtra("percentType",0)
        ImmersionBar.with(this).init()
        // Order matches the percentType values 0, 1 and 2 used by showHideUI.
        viewTvList.addAll(listOf(vb.tvQuota, vb.tvNowPercentage, vb.tvNewPercentage))
        viewLineList.addAll(listOf(vb.viewQuota, vb.viewNowPercentage, vb.viewNewPercentage))
        currentMonth = CreateTimeUtils.getCurrentMonth2()    //当前月份
        currentYear = CreateTimeUtils.getYear()
        whichYear = intent.getIntExtra("whichYear", 1971)
        // With no months passed in, the default is the current month when viewing the current
        // year, otherwise the whole year.
        if (selectedWhichMonths.size == 0) {
            if (whichYear == currentYear) {
                selectedWhichMonths.add(currentMonth.toString())
            } else {
                selectedWhichMonths.add("全年")
            }
        }
        // A positive tabFlag extra, as itemOpera sends, hides the area, distributor and dealer
        // tabs and forces the organisation tab. Calling clickTabChangeUI before initAdapter is
        // harmless only because productQuotaDetailBean is still null here, so it never reaches the
        // adapters.
        if (intent.getIntExtra("tabFlag", 0) > 0) {
            vb.llCq.visibility = View.GONE
            vb.llFxs.visibility = View.GONE
            vb.llFxjl.visibility = View.GONE
            clickTabChangeUI(3)
        }
        // initAdapter must run before showHideUI, which calls setPercentType on both adapters, and
        // initPickerTime before the year label can be tapped.
        initListener()
        initAdapter()
        showHideUI(percentType)
        initPickerTime()
        vb.tvYear1.text = this.whichYear.toString()

        // First load; later loads come from the quota type labels, the month strip and the year
        // picker.
        iniData()

    }

    //生成月列表
    private fun createMouthList() {
        monthList.clear()
        monthList.add("全年")
        // For the current year the cumulative entry follows its month: with currentMonth 3 the
        // list is 全年, 1, 2, 3, 1-3, 4 … 12. Other years get 全年 and 1 to 12 only.
        if (whichYear == currentYear) {
            for (i in 1..12) {
                monthList.add(i.toString())
                if (currentMonth == i)
                    monthList.add("1-$currentMonth")
            }
        } else {
            monthList.addAll((1..12).map { it.toString() })
        }
    }

    private fun initListener() {
        vb.ivBack.setOnClickListener {
            onBackPressed()
        }
        vb.tvYear1.setOnClickListener {
            pvTime.show()
        }
        vb.flKc.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewSystemActivity::class.java)
                    .putExtra("title", "库存信息")
                    .putExtra("url", "${AppConst.DOMAIN_URL}/inventory/#/homePage?productId=$productId&productName=$productName")
            )
        }
        // Without a productId the product extra is null; the cast keeps putExtra on its
        // Serializable overload.
        vb.flLx.setOnClickListener {
            var product: Product? = null
            if (productId.isNotEmpty()) {
                product = Product().apply {
                    id = this@ProductSchedulesDisActivity.productId
                    productName = this@ProductSchedulesDisActivity.productName
                }
            }
            startActivity(
                Intent(
                    this@ProductSchedulesDisActivity,
                    ProductFlowActivity::class.java
                ).putExtra("product", product as Serializable?).putExtra("whichYear", whichYear).putExtra("from", "fxzb")
            )
        }
        // 跟踪进度
        vb.flBf.setOnClickListener {
            var intent = Intent(mContext, TaskProgressActivityNew::class.java)
                .putExtra("from", "product")
                .putExtra("title", productName)
                .putExtra("productId", productId)
                .putExtra("productGuige", productGuige)
                .putExtra("productFactory", productFactory)
                .putExtra("fxsFlag", 1)
            startActivity(
                intent
            )

        }
        vb.llCq.setOnClickListener {
            clickTabChangeUI(1)
        }
        vb.llFxs.setOnClickListener {
            clickTabChangeUI(2)
        }
        vb.llZd.setOnClickListener {
            clickTabChangeUI(3)
        }
        vb.llFxjl.setOnClickListener {
            clickTabChangeUI(4)
        }
        vb.ivSearch.setOnClickListener {
            // Falls back to an empty list when no area list has been loaded, so the areaList extra
            // is never null.
            var productIdList=if (this@ProductSchedulesDisActivity.directorAreaList?.areaList.isNullOrEmpty()){
                ArrayList()
            }else{
                this@ProductSchedulesDisActivity.directorAreaList?.areaList as ArrayList<String>?
            }
            // Search type 3 is sent on the distributor tab and 2 otherwise; the button is visible
            // only on tabs 2 and 3.
            startActivity(
                Intent(mContext, SearchShowQuotaActivity::class.java)
                    .putExtra("whichYear", whichYear)
                    .putExtra("productId", productId)
                    .putExtra("searchType", if (tabFlag == 2) 3 else 2)
                    .putExtra("selectedWhichMonths", selectedWhichMonths as Serializable)
                    .putExtra("percentType", percentType)
                    .putStringArrayListExtra("areaList", productIdList)
            )
        }
        // Each column header flips the sign when its column is already the sort key and otherwise
        // starts ascending: from 1, tapping rl1 gives -1 and tapping rl2 gives 2. Magnitudes 1 to
        // 4 stand for quota, sales, remaining quota and completion ratio in changeArrow.
        vb.rl1.setOnClickListener {
            sortType = if (sortType == 1) -1 else 1
            changeArrow()
        }
        vb.rl2.setOnClickListener {
            sortType = if (sortType == 2) -2 else 2
            changeArrow()
        }
        vb.rl3.setOnClickListener {
            sortType = if (sortType == 3) -3 else 3
            changeArrow()
        }
        vb.rl4.setOnClickListener {
            sortType = if (sortType == 4) -4 else 4
            changeArrow()
        }
        // Both adapters are built on adapterDataList, so swapping changes only the row layout and
        // the newly attached adapter needs a refresh.
        vb.ivSwap2.setOnClickListener {
            lookType = !lookType
            if (lookType) {
                vb.rv.adapter = adapter2
                adapter2.notifyDataSetChanged()
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan2)
            } else {
                vb.ivSwap2.setImageResource(R.mipmap.icon_qiehuan)
                vb.rv.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
        // Changing the quota type reloads, because percentType changes the request parameters.
        vb.llQuota.setOnClickListener {
            percentType = 0
            showHideUI(0)
            iniData()
        }
        vb.tvNowPercentage.setOnClickListener {
            percentType = 1
            showHideUI(1)
            iniData()
        }
        vb.tvNewPercentage.setOnClickListener {
            percentType = 2
            showHideUI(2)
            iniData()
        }
    }

    /**
     * position is a percentType value; the matching label is highlighted and its underline shown,
     * while the others stay in place with hidden underlines.
     */
    private fun showHideUI(position: Int) {
        for (i in viewTvList.indices) {
            if (position == i) {
                viewTvList[i].setTextColor(Color.parseColor("#FF05BA9A"))
                viewLineList[i].visibility = View.VISIBLE
            } else {
                viewTvList[i].setTextColor(Color.parseColor("#FF404040"))
                viewLineList[i].visibility = View.INVISIBLE
            }
        }

        // The wait panel is shown only for the new market type.
        vb.llWaitDev.visibility = if (position == 2) View.VISIBLE else View.GONE


        adapter.setPercentType(percentType)
        adapter2.setPercentType(percentType)
    }

    /**
     * Both adapters share adapterDataList and the same empty layout; only one is attached to rv at
     * a time.
     */
    private fun initAdapter() {
        adapter = ProductDetailListDisAdapter(adapterDataList)
        adapter2 = ProductDetailListDisProgressAdapter(adapterDataList)
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter2.setEmptyView(R.layout.view_empty)
        // The lambda parameter named adapter shadows the field, hence this.adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.data[position] as OrgAreaUserGroup
            itemOpera(item)
        }
        adapter2.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter2.data[position] as OrgAreaUserGroup
            itemOpera(item)
        }

        // monthList must be filled before SellMonthAdapter receives it.
        createMouthList() //生成月列表
        mouthAdapter =
            SellMonthAdapter(this, this.monthList, this.selectedWhichMonths)
        vb.rvMonth.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        vb.rvMonth.adapter = mouthAdapter
        // In the second half of the current year the month strip scrolls toward its end so the
        // later months are in view.
        if (CreateTimeUtils.getYear() == whichYear && currentMonth > 6) {   //滑动到最底部
            vb.rvMonth.smoothScrollToPosition(11)
        }
        mouthAdapter.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener {
            override fun onItemClick(month: ArrayList<String>, position: Int) {
                // The reload reads selectedWhichMonths, the list the adapter was given; the month
                // argument is not used here.
                iniData()
            }
        })
    }

    /**
     * Organisation rows (tab 3) open a bottom dialog showing the row's area and distributor. Other
     * tabs open a new instance of this screen filtered by the row's area, distributor or dealer,
     * which then starts on the organisation tab because tabFlag arrives positive. Year, months,
     * product details and quota type carry over; this screen's own userName, partner and orgAreas
     * filters are not forwarded.
     */
    private fun itemOpera(item: OrgAreaUserGroup) {
        if (tabFlag == 3) {
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(
                    CusLineBottomDialog(
                        this,
                        "product_true",
                        productId, productName, item.orgId, item.orgName, whichYear,
                        "地区：${item.orgArea ?: "-"}   分销商：${item.userName ?: "-"}",
                        productGuige = productGuige,
                        productFactory = productFactory
                    )
                ).show()
        } else {
            val intent = Intent(mContext, ProductSchedulesDisActivity::class.java)
                .putExtra("whichYear", whichYear).putExtra("productId", productId)
                .putExtra("productName", productName)
                .putExtra("productGuige", productGuige)
                .putExtra("productFactory", productFactory)
                .putExtra("selectedWhichMonths", selectedWhichMonths as Serializable)
                .putExtra("tabFlag", tabFlag)
                .putExtra("percentType", percentType)
            when (tabFlag) {
                1 -> {
                    intent.putExtra("orgAreas", item.orgArea)
                }
                2 -> {
                    intent.putExtra("userName", item.userName)
                }
                4 -> {
                    intent.putExtra("partner", item.partner)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Resets all four arrows, reorders adapter.data in place by sortType and marks the active
     * column: up for ascending, down for descending.
     */
    private fun changeArrow() {
        vb.iv1.setImageResource(R.drawable.shaixuan_moren)
        vb.iv2.setImageResource(R.drawable.shaixuan_moren)
        vb.iv3.setImageResource(R.drawable.shaixuan_moren)
        vb.iv4.setImageResource(R.drawable.shaixuan_moren)
        adapter.data.apply {
            when (sortType) {
                -4 -> {
                    // Zero-quota rows are split off and appended after the sorted rows, so the
                    // ratio never divides by zero and those rows stay at the bottom in both
                    // directions.
                    val (noZero, zero) = this.partition {
                        it.monthQuota != 0.0
                    }
                    clear()
                    addAll(noZero.sortedByDescending {
                        it.salesCount / it.monthQuota
                    })
                    addAll(zero)
                    vb.iv4.setImageResource(R.drawable.shaixuan_xia)
                }
                -3 -> {
                    vb.iv3.setImageResource(R.drawable.shaixuan_xia)
                    val (noZero, zero) = this.partition {
                        it.monthQuota != 0.0
                    }
                    clear()
                    // Descending by remaining quota, monthQuota minus salesCount, which is
                    // negative when sales exceed quota.
                    addAll(noZero.sortedByDescending {
                        it.monthQuota - it.salesCount
                    })
                    addAll(zero)
                }
                -2 -> {
                    if (adapter.data.size > 1) {
                        adapter.data.sortByDescending {
                            it.salesCount
                        }
                    }
                    vb.iv2.setImageResource(R.drawable.shaixuan_xia)
                }
                -1 -> {
                    if (adapter.data.size > 1) {
                        adapter.data.sortByDescending {
                            it.monthQuota
                        }
                    }
                    vb.iv1.setImageResource(R.drawable.shaixuan_xia)
                }
                // Ascending by quota with ties broken by sales; zero-quota rows are not separated
                // here.
                1 -> {
                    this.sortWith(
                        compareBy(
                            { it.monthQuota },
                            { it.salesCount })
                    )
                    vb.iv1.setImageResource(R.drawable.shaixuan_shang)

                }
                // Ascending by sales with ties broken by quota.
                2 -> {

                    this.sortWith(
                        compareBy(
                            { it.salesCount },
                            { it.monthQuota })
                    )
                    vb.iv2.setImageResource(R.drawable.shaixuan_shang)

                }
                // Ascending by remaining quota with ties broken by quota: quotas 100 and 80 with
                // sales 60 and 40 both leave 40, so the 80 row comes first.
                3 -> {
                    vb.iv3.setImageResource(R.drawable.shaixuan_shang)
                    val (noZero, zero) = this.partition {
                        it.monthQuota != 0.0
                    }
                    clear()
                    addAll(
                        noZero.sortedWith(
                            compareBy(
                                { it.monthQuota - it.salesCount },
                                { it.monthQuota })
                        )
                    )
                    addAll(zero)
                }
                // Ascending completion ratio: quota 200 with sales 20 (0.1) comes before quota 100
                // with sales 50 (0.5), then zero-quota rows in their previous order, since
                // partition keeps order.
                4 -> {
                    vb.iv4.setImageResource(R.drawable.shaixuan_shang)
                    val (noZero, zero) = this.partition {
                        it.monthQuota != 0.0
                    }
                    clear()
                    addAll(noZero.sortedBy {
                        it.salesCount / it.monthQuota
                    })
                    addAll(zero)
                }
            }
        }
        // Only the attached adapter is refreshed; the other is notified when the swap icon
        // attaches it.
        if (lookType) {
            adapter2.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each load is one coroutine: loading dialog on Main, both requests on IO, header labels back
     * on Main, then hideLoading and fillUI once the IO block has returned.
     */
    private fun iniData() {
        launch(Dispatchers.Main) {
            showLoading()
            withContext(Dispatchers.IO) {
                var filters = mPresenter
                // The area list is requested only on the first load.
                if (directorAreaList == null) {
                    directorAreaList =
                        filters.getDirectorAreaList(productId)
                }
                val productQuotaDetailMap: MutableMap<String, Any> = mutableMapOf();
                // 赛选条件
                productQuotaDetailMap["whichYear"] = whichYear
                // 产品id
                productQuotaDetailMap["productId"] = productId
                val list = mutableListOf<String>()
                // 全年 overrides any other selection and sends months 1 to 12; the cumulative entry
                // sends 1 to currentMonth, so 1-5 becomes 1, 2, 3, 4, 5; otherwise the selected
                // month strings are sent as they are.
                if (this@ProductSchedulesDisActivity.selectedWhichMonths.contains("全年")) {
                    list.addAll((1..12).map { "$it" })
                } else if (this@ProductSchedulesDisActivity.selectedWhichMonths.contains("1-$currentMonth")) {
                    list.addAll((1..currentMonth).map { "$it" })
                } else {
                    list.addAll(this@ProductSchedulesDisActivity.selectedWhichMonths)
                }
                // 选择月份
                productQuotaDetailMap["whichMonths"] = list
                // 分销商
                if (userName.isNotEmpty())
                    productQuotaDetailMap["userName"] = userName
                // 经销商
                if (partner.isNotEmpty())
                    productQuotaDetailMap["partner"] = partner
                // An orgAreas extra narrows the query to that single area; otherwise the areas
                // from the loaded area list are sent.
                val orgAreasArray = if (orgAreas.isNotEmpty()) {
                    arrayListOf(orgAreas)
                } else {
                    (directorAreaList?.areaList ?: arrayListOf(""))
                }
                productQuotaDetailMap["orgAreas"] = orgAreasArray

                // 指标类型
                val parameter: MutableMap<String, Any> = mutableMapOf()
                // type goes into a copy, so only productQuotaDetail sees the quota type;
                // productDetailSalesProgress always gets the untyped filters.
                parameter.putAll(productQuotaDetailMap)
                if (percentType != 0) {
                    parameter["type"] = percentType
                }
                productQuotaDetailBean = filters.productQuotaDetail(parameter);

                val productDetailSalesProgressBean =
                    filters.productDetailSalesProgress(productQuotaDetailMap)
                // Labels are reset first, so a null progress bean leaves dashes instead of earlier
                // values.
                withContext(Dispatchers.Main) {
                    // ui赋值
                    vb.tvQuota.text="总指标-"
                    vb.tvNowPercentage.text="现有市场-"
                    vb.tvNewPercentage.text="新市场-"
                    productDetailSalesProgressBean?.run {
                        // Each label divides sales by quota, scales by 100 and passes the result
                        // to doubleRounding with 1: sales 45 on quota 120 gives 37.5. A zero quota
                        // shows a dash.
                        vb.tvQuota.text =
                            if (totalMonthQuota == 0.0) "总指标-" else "总指标${MyMathUtils.doubleRounding(totalSalesCount/totalMonthQuota* 100, 1)}%"
                        vb.tvNowPercentage.text =
                            if (currentMonthQuota == 0.0) "现有市场-" else "现有市场${MyMathUtils.doubleRounding(currentSalesCount/currentMonthQuota* 100, 1)}%"
                        vb.tvNewPercentage.text =
                            if (newMonthQuota == 0.0) "新市场-" else "新市场${MyMathUtils.doubleRounding(newSalesCount/newMonthQuota * 100, 1)}%"
                        // 总指标中不属于现有市场和新市场的部分
                        vb.tv5.text = (this.totalMonthQuota - currentMonthQuota - newMonthQuota).toInt().toString()
                    }
                }
            }
            // Runs on Main after the IO block, so fillUI sees the bean assigned there.
            hideLoading()
            fillUI(productQuotaDetailBean)
        }
    }

    /**
     * Product header texts are set on every call; the figures and rows come from the bean when
     * present, else the figures become dashes and the list empties.
     */
    private fun fillUI(productQuotaDetailBean: ProductsSchedulesDBean?) {
        vb.tvProduct.text = productName
        vb.tvCompany.text = "$productGuige · $productFactory"
        vb.tvYear1.text = whichYear.toString()
        productQuotaDetailBean?.run {
            // Quota and sales are rounded before dividing: quota 199.6 and sales 49.5 become 200
            // and 50, giving progress 25.0 and a remaining quota of 150. A quota that rounds to 0
            // gives progress 0.
            vb.sellLine.setProgress(if (monthQuota.roundToInt() == 0) 0.0f else (salesCount.roundToInt() * 100f) / monthQuota.roundToInt())
            vb.tv1.text = monthQuota.roundToInt().toString()
            vb.tv2.text = salesCount.roundToInt().toString()
            vb.tv3.text = (monthQuota.roundToInt() - salesCount.roundToInt()).toString()
            // tv4 is written only when residualQuota is non-null; otherwise it keeps its earlier
            // text.
            residualQuota?.run {
                this@ProductSchedulesDisActivity.vb.tv4.text = (monthQuota.roundToInt() - salesCount.roundToInt()).toString()
            }
            adapter.setType(tabFlag)
            adapter2.setType(tabFlag)
            // Group by tab: 1 area, 2 distributor, 3 organisation, 4 dealer; a null group becomes
            // an empty list.
            val list = when (tabFlag) {
                1 -> orgAreaGroup
                2 -> userNameGroup
                3 -> orgIdGroup
                4 -> partnerGroup
                else -> arrayListOf()
            }
            adapterDataList.clear()
            adapterDataList.addAll(list ?: arrayListOf())
            // Every load resets the order to ascending completion ratio, and changeArrow refreshes
            // the attached adapter.
            sortType = 4
            changeArrow()
        }
        // With no bean the figures and rows are cleared, and sortType is left as it was.
        productQuotaDetailBean ?: run {
            vb.sellLine.setProgress(0f)
            vb.tv1.text = "-"
            vb.tv2.text = "-"
            vb.tv3.text = "-"
            vb.tv4.text = "-"
            adapterDataList.clear()
            if (lookType) {
                adapter2.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    //年份选择
    private fun initPickerTime() {
        // Only the year column is shown; on confirm the month list is rebuilt for that year and
        // the data reloads.
        pvTime =
            TimePickerBuilder(
                this
            ) { date, v ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                whichYear = calendar[Calendar.YEAR]
                vb.tvYear1.text = whichYear.toString()
                //重新生成月份列表
                createMouthList()
                // The 1-N entry exists only for the current year, so a selection holding it is
                // replaced by the plain current month when another year is picked.
                if (whichYear != currentYear && selectedWhichMonths.contains("1-$currentMonth")) {   //非当前年时，没有“1-当前月”选项
                    selectedWhichMonths.clear()
                    selectedWhichMonths.add(currentMonth.toString())
                }
                // mouthAdapter holds the same monthList and selectedWhichMonths objects, so a
                // refresh is enough.
                mouthAdapter.notifyDataSetChanged()
                iniData()
            }
                .setType(
                    booleanArrayOf(true, false, false, false, false, false)
                )// 只显示年
                .setOutSideCancelable(false) // 默认设置false，true：点击外部空白处时关闭弹窗；false：不关闭，只有点击确定和取消之后才消失
                .isCyclic(true)
                .setSubmitColor(Color.parseColor("#05BA9A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#171717"))//取消按钮文字颜色
                .setLabel(
                    "年",
                    "月",
                    "日",
                    "时",
                    "分",
                    "秒"
                )
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build()
    }

    //切换页签ui
    private fun clickTabChangeUI(position: Int) {
        // Switches the list to the chosen group of the bean already loaded, without a new request,
        // and reapplies the current sortType; before any bean exists only the tab styling and the
        // search button change.
        tabFlag = position
        unSelectTab(vb.tvCq0, vb.tvCq)
        unSelectTab(vb.tvFxs0, vb.tvFxs)
        unSelectTab(vb.tvZd0, vb.tvZd)
        unSelectTab(vb.tvFxjl0, vb.tvFxjl)
        // Search is offered only on the distributor and organisation tabs.
        vb.ivSearch.visibility = if (tabFlag == 2 || tabFlag == 3) View.VISIBLE else View.GONE
        val list = when (tabFlag) {
            1 -> {
                selectTab(vb.tvCq0, vb.tvCq)
                productQuotaDetailBean?.orgAreaGroup
            }
            2 -> {
                selectTab(vb.tvFxs0, vb.tvFxs)
                productQuotaDetailBean?.userNameGroup
            }
            3 -> {
                selectTab(vb.tvZd0, vb.tvZd)
                productQuotaDetailBean?.orgIdGroup
            }
            4 -> {
                selectTab(vb.tvFxjl0, vb.tvFxjl)
                productQuotaDetailBean?.partnerGroup
            }
            else -> null
        }
        list?.let {
            adapter.setType(tabFlag)
            adapter2.setType(tabFlag)
            adapterDataList.clear()
            adapterDataList.addAll(it)
            changeArrow()
        }
    }

    private fun selectTab(tv_: TextView, tv: TextView) {
        tv_.visibility = View.VISIBLE
        val MainColor = Color.parseColor("#ff05ba9a")
        tv.setTextColor(MainColor)
    }

    private fun unSelectTab(tv_: TextView, tv: TextView) {
        tv_.visibility = View.INVISIBLE
        val secondColor = Color.parseColor("#171717")
        tv.setTextColor(secondColor)
    }

    /**
     * Cancels the MainScope before the base class tears down, so pending loads are cancelled
     * first.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    override fun getPresenter(): QuotaPresenter = QuotaPresenter()

    override fun handleMessage(message: Message) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun statusWhite(): Boolean{
        return false

    }
}
