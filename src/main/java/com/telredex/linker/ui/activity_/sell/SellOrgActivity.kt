/*
 * Shows one terminal organisation's sales-target progress for a year: a list of products with
 * quota, sales and completion, which can be filtered by product name and sorted by four columns,
 * plus a per-product popup with a monthly line chart. initData reads the launch extras and builds
 * the month labels, then chageData calls getData, which posts two search queries. The product
 * response replaces mlist and calls changeArrow. changeArrow runs the chosen sort on a background
 * thread under the activity's lock and posts the result to freshAdapter on the UI thread. Year
 * arrows and month taps refetch, while column headers and typing only re-sort the loaded list.
 * Tapping a product opens a cached PopupWindow whose buttons are rebound to that product;
 * showPopwindowAndGetData and palseJson fill its chart.
 */
package com.telredex.linker.ui.activity_.sell

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity.ModifyDeviceActivity
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.adapter.OrgDetailListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.sell.gson.OrgListDetailJson
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean
import com.telredex.linker.ui.activity_.sell.gson.SellOrg
import com.telredex.linker.ui.activity_.sell.gson.UserNameGson
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk15.listeners.onClick

/**
 * Holds all state for the screen. The sort and search state (type, key) and the product list mlist
 * are read by background sort threads, which synchronize on this instance.
 */
class SellOrgActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * These views are looked up lazily on first use, so the first access must come after the
     * layout has been inflated.
     */
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val et_search by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_num by lazy { findViewById<TextView>(R.id.tv_num) }
    private val iv_arrow_left by lazy { findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_year by lazy { findViewById<TextView>(R.id.tv_year) }
    private val iv_arrow_right by lazy { findViewById<ImageView>(R.id.iv_arrow_right) }
    private val ll_zhongduan by lazy { findViewById<RelativeLayout>(R.id.ll_zhongduan) }
    private val rl_liuxiang by lazy { findViewById<RelativeLayout>(R.id.rl_liuxiang) }
    private val rl_baifang by lazy { findViewById<RelativeLayout>(R.id.rl_baifang) }
    private val rl_top by lazy { findViewById<RelativeLayout>(R.id.rl_top) }
    private val rv_month by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val ll_swap by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap by lazy { findViewById<ImageView>(R.id.iv_swap) }
    private val rl_1 by lazy { findViewById<RelativeLayout>(R.id.rl_1) }
    private val iv_1 by lazy { findViewById<ImageView>(R.id.iv_1) }
    private val rl_2 by lazy { findViewById<RelativeLayout>(R.id.rl_2) }
    private val iv_2 by lazy { findViewById<ImageView>(R.id.iv_2) }
    private val rl_3 by lazy { findViewById<RelativeLayout>(R.id.rl_3) }
    private val iv_3 by lazy { findViewById<ImageView>(R.id.iv_3) }
    private val rl_4 by lazy { findViewById<RelativeLayout>(R.id.rl_4) }
    private val iv_4 by lazy { findViewById<ImageView>(R.id.iv_4) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    /**
     * rl_top_ and rv_month_ form a second copy of the header and month row. The scroll listener
     * shows them while the page is scrolled past rl_top.
     */
    private val rl_top_ by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }
    private val rv_month_ by lazy { findViewById<RecyclerView>(R.id.rv_month_) }

    /**
     * Popup views are null until showPopwindow first builds the popup. After that they are reused
     * for every later product.
     */
    var tv_lxmx: TextView? = null
    var tv_bfjl: TextView? = null
    var tv_jpxs: TextView? = null
    var tvTop: TextView? = null
    var tv_liuxiang_detail: TextView? = null
    var scrollView: NestedScrollView? = null

    private var lineChart: LineChart? = null
    private var rv_pop: RecyclerView? = null
    /**
     * year is the year being viewed and is changed by the arrows. cYear and cMonth are the current
     * year and month, set in initData, and they decide whether the month row gets the cumulative
     * entry.
     */
    var year = 2020
    var cYear = 2020
    var cMonth = 1
    var olist = ArrayList<String>()//原始月份集合
    /**
     * Only flipped by the swap row, to choose which of its two icons is showing.
     */
    var initType = true
    var orgId = ""
    var orgName = ""
    /**
     * The month labels currently selected. They are sent with every query in getData and replaced
     * by the adapter's list on each month tap.
     */
    var selectMonthList = ArrayList<String>()
    /**
     * Products of the organisation for the selected period. getData replaces this list only under
     * the activity's lock, and the sort methods read it on background threads; the unfiltered
     * sales sorts also reorder it in place.
     */
    var mlist = ArrayList<SellOrg>()
    var adapter: OrgDetailListAdapter? = null
    /**
     * Labels shown in the month rows. The same list object goes to both SellMonthAdapters, so
     * createList refills it in place rather than replacing it.
     */
    var list = ArrayList<String>()
    var monthAdapter: SellMonthAdapter? = null
    var monthAdapter_: SellMonthAdapter? = null
    var type = 7//排序方式（1-5默认；2-5倒序；3--6完成；4--6倒序；5--7未完成；6--7倒序；7--8完成率；8--8完成率倒序）
    /**
     * Current search text; empty means no filter, and an empty key is also what makes changeArrow
     * show the waiting dialog.
     */
    var key = ""
    var userId = ""
    var officeId = ""
    /**
     * Set from the tapped row and sent to the visit records screen from the popup.
     */
    var productId = ""
    /**
     * Sales user names passed to the flow screens. The list starts with the userName extra, if
     * there is one, and the second query in getData replaces it with the names it returns.
     */
    var useList = ArrayList<String>()

    override fun getLayoutId() = R.layout.activity_sell_org

    /**
     * Stays -1 until a month is tapped, then holds the tapped position. The scroll listener uses
     * it to keep that month in view.
     */
    var selectItem = -1//月份选中
    /**
     * Reads the launch extras, fills the month lists and loads data. initoList must run before
     * chageData, because createList copies olist for any year other than the current one. Example
     * with cMonth = 8 in the current year: the row is 全年, 1…8, 1-8, 9…12, so position 8 is the
     * label 8, and scrolling there brings the current month on screen; for months up to 6 no
     * scroll is made.
     */
    override fun initData() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_terminal_single")
        tv_title?.setText("终端进度")
        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()
        // Every extra is optional: a missing key keeps the field's default.
        intent.extras?.let {
            // The casts assume the caller put an Int for year and an ArrayList<String> for month;
            // any other type throws ClassCastException.
            it["year"]?.let { y -> year = y as Int }
            it["month"]?.let { month -> selectMonthList = month as ArrayList<String> }
            it["orgId"]?.let { orgId = it as String }
            it["orgName"]?.let { orgName = it as String }
            it["userId"]?.let { userId = it as String }
            it["userName"]?.let { userName -> useList.add(userName as String) }
        }
        // With exactly one team selected in OrgData, its id is the default office. An office_id
        // extra, read next, overrides it.
        if (OrgData.selectedTeamIdList.size == 1) {
            officeId = OrgData.selectedTeamIdList[0] as String
        }
        intent.extras?.get("office_id")?.let { id ->
            officeId = id as String
        }
        et_search.hint = "产品名称"
        tv_name.text = orgName
        initoList()
        chageData()
        if (cYear == year && cMonth > 6) {
            rv_month_.scrollToPosition(cMonth)
            rv_month.scrollToPosition(cMonth)
        }
    }

    /**
     * Registers every click, text and scroll handler. Year changes and month taps refetch data,
     * while column headers and search only re-sort the loaded list through changeArrow.
     */
    override fun initListener() {
        //切换查看说明
        iv_right?.onClick {
            val mDialog = Sell_info_Dialog(this, R.style.new_circle_progress)
            mDialog.setSureClickListener {
                mDialog.dismiss()
            }
            mDialog.show()
        }

        //切换年份
        iv_arrow_left.onClick {
            // Changing the year rebuilds the month labels and refetches. selectMonthList is kept
            // as it is, because setMonthAdapter only resets it on the first build.
            year--
            chageData()
        }
        iv_arrow_right.onClick {
            year++
            chageData()
        }

        //底部月份切换
        ll_swap.onClick {
            // Only the icon changes here: each tap alternates between the two drawables.
            if (initType) {
                iv_swap.setImageResource(R.drawable.sell_swap_)
            } else {
                iv_swap.setImageResource(R.drawable.sell_swap)
            }
            initType = !initType
        }

        // Each header toggles between its ascending (odd) and descending (even) type, and tapping
        // a different header starts at its ascending type. Example: from type 7, tapping rl_1
        // gives 1, tapping it again gives 2, and tapping rl_4 then gives 7.
        rl_1.onClick {
            type = if (type == 1) 2 else 1
            changeArrow(key)
        }
        rl_2.onClick {
            type = if (type == 3) 4 else 3
            changeArrow(key)
        }
        rl_3.onClick {
            type = if (type == 5) 6 else 5
            changeArrow(key)
        }
        rl_4.onClick {
            type = if (type == 7) 8 else 7
            changeArrow(key)
        }

        // Every keystroke starts a new sort thread with the current text. Only onTextChanged does
        // any work.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                LogUtils.e(this, "${type}--------type${mlist.size}")
                changeArrow(key)

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Shows the sticky copy of the header once the scroll offset passes rl_top's y position,
        // and hides it otherwise. A selected month at a position below 3 or above 10 is scrolled
        // to in whichever month row is visible.
        sv.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (rl_top.y < scrollY) {
                rl_top_.visibility = View.VISIBLE
                if (selectItem != -1) {
                    if (selectItem < 3 || selectItem > 10) {
                        rv_month_.scrollToPosition(selectItem)
                    }
                }
            } else {
                rl_top_.visibility = View.GONE

                if (selectItem != -1) {
                    if (selectItem < 3 || selectItem > 10) {
                        rv_month.scrollToPosition(selectItem)
                    }
                }
            }
        }

        // Opens the terminal edit screen for this organisation's id.
        ll_zhongduan.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_terminal_detail", "终端进度-终端信息")
            startActivity<ModifyDeviceActivity>(
                "status" to "修改终端",
                "id" to orgId
            )
        }

        rl_liuxiang.onClick {

            MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_terminal_detail", "终端进度-流向明细")
            // device stays null when no orgId was passed, so the flow screen receives a null
            // device extra.
            var device: Device? = null
            if (orgId.isNotEmpty()) {
                device = Device()
                device.id = orgId
                device.orgName = orgName
            }
            startActivity(
                Intent(this, ProductFlowActivity::class.java)
                    .putExtra("device", device)
                    .putExtra("whichYear", year)
                    .putExtra("userList", useList)
            )
        }

        // Visit records for the whole organisation: productId is sent empty here, while the
        // popup's button sends the tapped product's id.
        rl_baifang.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_terminal_detail", "终端进度-拜访")
            startActivity<TaskProgressActivity>(
                "from" to "org",
                "userId" to userId,
                "orgId" to orgId,
                "productNum" to tv_num.text,
                "title" to orgName,
                "officeId" to officeId,
                "productId" to ""
            )
        }
    }


    /**
     * Runs the sort chosen by type on a new thread, filtered by key when key is non-empty. The
     * body holds the activity's monitor, the same lock getData uses to swap mlist, so sorts run
     * one at a time and each sees a whole list. The waiting dialog is shown only for an unfiltered
     * sort, and each of the eight unfiltered branches hides it again on the UI thread.
     */
    private fun changeArrow(key: String) {
        if (key.isEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        Thread(Runnable { synchronized(this@SellOrgActivity) {
            when (type) {
                1 -> {
                    index(key)
                }
                2 -> {
                    reverseIndex(key)
                }
                3 -> {
                    complete(key)
                }
                4 -> {
                    reverseComplete(key)
                }
                5 -> {
                    inComplete(key)
                }
                6 -> {
                    reverseInComplete(key)
                }
                7 -> {
                    percentage(key)
                }
                8 -> {
                    reversePercentage(key)
                }
            }
        } }).start()
    }

    /**
     * Order matters: the labels are rebuilt before the adapters are refreshed, and getData then
     * queries with the current year and selectMonthList.
     */
    private fun chageData() {
        createList()
        tv_year.text = year.toString()
        setMonthAdapter()
        getData()
    }

    /**
     * Sends two search requests for the current year, months, organisation, office and user. The
     * first returns the organisation's product buckets and the second returns user names for
     * useList. The responses arrive independently. Neither failure callback does anything, so a
     * failed request leaves the previous rows and names in place.
     */
    private fun getData() {
        //量的数据
        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_analysis/_search"
        val jsonOrgDetail =
            JsonHelper.createOrgDetail(year, selectMonthList, orgId, officeId, userId)
        map["queryJson"] = jsonOrgDetail
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost(
            "task/api/search/getEsQueryResult",
            map,
            true,
            object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // Unwraps a JSON object sent as an escaped string. Backslashes are stripped,
                    // "{" becomes {", and the last two characters are replaced by }. Example:
                    // {"data":"{\"a\":1}"} becomes {"data":"{"a":1}"}, then {"data":{"a":1}"},
                    // then {"data":{"a":1}}.
                    val objectJson_s =
                        json.replace("\\", "").replace("\"{\"", "{\"")
                    val result = objectJson_s
                        .substring(0, objectJson_s.length - 2) + "}"
                    val orgListDetailJson = Gson().fromJson(result, OrgListDetailJson::class.java)
                    // Nothing changes on screen when meta.success is false.
                    if (orgListDetailJson.meta.success) {
                        val buckets: List<OrgListDetailJson.Data.Aggregations.OrgName_group.Buckets>? =
                            orgListDetailJson.data.aggregations.orgName_group
                                .buckets
                        if (buckets != null && !buckets.isEmpty()) {

                            // Only the first organisation bucket is used; its product_group
                            // buckets become the product rows.
                            val buckets1 =
                                orgListDetailJson.data.aggregations.orgName_group.buckets[0].product_group.buckets
                            // The product count is converted through toFloat().toInt(), which
                            // truncates, so a value of 12.0 shows as 12.
                            tv_num.text =
                                "包含产品：${orgListDetailJson.data.aggregations.orgName_group.buckets[0].product_count.value.toFloat().toInt()}"
                            // Swapped under the sort threads' lock, so a running sort never
                            // reads part of the old list and part of the new.
                            synchronized(this@SellOrgActivity) { mlist = buckets1 as ArrayList<SellOrg> }
                            // Re-applies the current sort and search to the new list. This also
                            // refreshes the adapter and, for an unfiltered sort, closes the
                            // waiting dialog.
                            changeArrow(key)
                        } else {
                            // With no organisation bucket mlist and the rows are cleared, and
                            // freshAdapter shows the empty view; a later sort or search shows
                            // nothing of the previous year.
                            tv_num.text = "包含产品：0"
                            synchronized(this@SellOrgActivity) { mlist.clear() }
                            freshAdapter(arrayListOf())
                        }
                    }
                }

                override fun failure(e: String) {}
            })
        //人数的数据
        map["queryJson"] = JsonHelper.getUserNames(year, selectMonthList, officeId, userId)
        OkHttpUtils.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", map, object :
                OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // Same unwrapping as the product response above.
                    val objectJson_s =
                        json.replace("\\", "").replace("\"{\"", "{\"")
                    val result = objectJson_s
                        .substring(0, objectJson_s.length - 2) + "}"
                    // Parse errors are swallowed, which leaves useList unchanged.
                    try {
                        val gson = Gson().fromJson(
                            result,
                            UserNameGson::class.java
                        )
                        if (gson.meta.isSuccess) {
                            val buckets: List<UserNameGson.DataBean.AggregationsBean.UserNameGroupBean.BucketsBean>? =
                                gson.data.aggregations.userName_group.buckets
                            // An empty or missing result keeps the previous names rather than
                            // clearing them.
                            if (buckets != null && buckets.size > 0) {
                                useList.clear()
                                for (i in buckets.indices) {
                                    useList.add(buckets[i].key)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun failure(e: Exception) {}
            })
    }

    //根据名称搜索
    private fun getList(key: String): ArrayList<SellOrg> {
        // Keeps products whose first hit's productName contains key, case-sensitively and in
        // mlist's current order. Example: the key ab keeps Tabs but not AB.
        val list = ArrayList<SellOrg>()
        for (i in mlist.indices) {
            val productName = mlist[i].top_team_hits.hits.hits[0]._source.productName
            if (productName.contains(key)) {
                list.add(mlist[i])
            }
        }
        return list
    }

    /**
     * Ascending by quota, with ties broken by product name. This sort works on a copy, so mlist's
     * order is left alone. Example: quota 50 Y, 20 X and 50 Z sort as X(20), Y(50), Z(50).
     */
    private fun index(key: String) {
        // The header icons are UI work, so they are posted to the main thread. The active column
        // shows the up or down arrow and the other three show the neutral icon.
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            val list = ArrayList<SellOrg>()
            list.addAll(mlist)
            list.sortWith(compareBy<SellOrg>(
                { it.total_quota.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellOrg>(
                { it.total_quota.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            runOnUiThread { freshAdapter(list) }
        }
    }

    /**
     * Descending by quota, with no name tie-break. sortWith is stable, so equal quotas keep the
     * order they had in mlist. The size check only skips sorting a list of zero or one row.
     */
    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {

            val list = ArrayList<SellOrg>()
            list.addAll(mlist)
            if (list.size > 1) {
                list.sortWith(compareByDescending<SellOrg> { it.total_quota.value.toFloat() })
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending<SellOrg> { it.total_quota.value.toFloat() })
            }
            runOnUiThread { freshAdapter(list) }
        }
    }

    /**
     * Ascending by sales, then by name. In the unfiltered case mlist itself is sorted and handed
     * to the adapter, so mlist's order changes and later copy-based sorts start from that order.
     * The filtered case sorts only the getList result.
     */
    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {

            mlist.sortWith(compareBy<SellOrg>(
                { it.total_sales.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellOrg>(
                { it.total_sales.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            runOnUiThread{
                freshAdapter(list)
            }
        }
    }

    /**
     * Descending by sales, stable for ties, with the same in-place treatment of mlist as complete.
     */
    private fun reverseComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            if (mlist.size > 1) {
                mlist.sortWith(compareByDescending<SellOrg> { it.total_sales.value.toFloat() })
            }
            runOnUiThread{
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending<SellOrg> { it.total_sales.value.toFloat() })
            }
            runOnUiThread{
                freshAdapter(list)
            }
        }
    }

    /**
     * Scratch lists shared by the four remaining-target and rate sorts: rows with a nonzero quota,
     * and rows whose quota truncates to 0. They are only touched inside the locked sort body, and
     * each sort clears them first.
     */
    var tempList = ArrayList<SellOrg>()
    var tempList_0 = ArrayList<SellOrg>()
    /**
     * Ascending by remaining target (quota minus sales), then by name, with zero-quota rows
     * appended unsorted at the end. The zero test truncates, so a quota of 0.5 counts as zero.
     * Example: quota 100 with sales 30 gives 70, and quota 50 with sales 60 gives -10, so the
     * second row comes first.
     */
    private fun inComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            tempList.sortWith(compareBy<SellOrg>(
                { it.total_quota.value.toFloat() - it.total_sales.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            // A fresh list goes to the adapter, since tempList is cleared and refilled by the next
            // sort.
            val list = ArrayList<SellOrg>()
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortWith(compareBy<SellOrg>(
                { it.total_quota.value.toFloat() - it.total_sales.value.toFloat() },
                { it.top_team_hits.hits.hits[0]._source.productName }
            ))
            // Here getList's own result is refilled, so the filtered case needs no extra list.
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread{
                freshAdapter(list)
            }
        }
    }

    /**
     * Mirror of inComplete: the largest remaining target comes first, with no name tie-break and
     * zero-quota rows still last.
     */
    private fun reverseInComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending<SellOrg> {
                    it.total_quota.value.toFloat() - it.total_sales.value.toFloat()
                })
            }
            val list = ArrayList<SellOrg>()
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending<SellOrg> {
                    it.total_quota.value.toFloat() - it.total_sales.value.toFloat()
                })
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread{
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * Ascending by completion rate, sales divided by quota. Rows whose quota truncates to 0 are
     * set aside before dividing, so no row is divided by a zero quota; they are appended after the
     * sorted rows. Example: 30/100 = 0.3 sorts before 60/50 = 1.2.
     */
    private fun percentage(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            LogUtils.e(this, "isNullOrEmpty" + mlist.size)
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {//筛选出有分母的和分母为0的
                if (mlist[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareBy<SellOrg> {
                    it.total_sales.value.toFloat() / it.total_quota.value.toFloat()
                })
            }
            val list = ArrayList<SellOrg>()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            LogUtils.e(this, "fafsagsagsaga")
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareBy<SellOrg> {
                    it.total_sales.value.toFloat() / it.total_quota.value.toFloat()
                })
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * Highest completion rate first; zero-quota rows still go last.
     */
    private fun reversePercentage(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending<SellOrg> {
                    it.total_sales.value.toFloat() / it.total_quota.value.toFloat()
                })
            }
            val list = ArrayList<SellOrg>()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toFloat().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending<SellOrg> {
                    it.total_sales.value.toFloat() / it.total_quota.value.toFloat()
                })
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this@SellOrgActivity).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * Runs on the UI thread. An empty list shows ll_empty. The first call creates the layout
     * manager, the adapter and the row click handler, and later calls hand the list to addList on
     * the existing adapter. Every row is expected to have at least one hit, since the name logging
     * reads hits[0].
     */
    private fun freshAdapter(buckets: ArrayList<SellOrg>) {
        LogUtils.e(this, "${buckets.size}------------${mlist.size}")
        if (buckets.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            for (i in buckets.indices) {
                if (buckets[i].top_team_hits.hits.hits[0]._source.productName != null) {
                    LogUtils.e(
                        this,
                        buckets[i].top_team_hits.hits.hits[0]._source.productName
                    )
                }
            }
            ll_empty.visibility = View.GONE
        }
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = OrgDetailListAdapter(this, buckets)
            adapter!!.setOnItemClickListener(object : OrgDetailListAdapter.OnItemClickListener {
                // Tapping a row records its product id and opens the detail popup for it.
                override fun onClick(sellOrg: SellOrg) {
                    productId = sellOrg.top_team_hits.hits.hits[0]._source.productId
                    showPopwindow(sellOrg)
                }
            })
            rv.adapter = adapter
        } else {
            adapter!!.addList(buckets)
        }
    }

    //商品情况popwindow
    var createPopWindow: PopupWindow? = null
    /**
     * The popup and its view are built on first use and kept for the activity's lifetime;
     * showPopwindow reuses them for every product.
     */
    var createPopWindowView: View? = null
    var iv_close: ImageView? = null
    /**
     * Builds the popup once, then on every call rebinds its title and buttons to sellOrg, starts
     * loading the chart data and shows the popup over a darkened page. The handlers are set again
     * each time because they capture sellOrg. Setting a click listener replaces the previous one,
     * so handlers for earlier products do not remain.
     */
    private fun showPopwindow(sellOrg: SellOrg) {
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close)
            // Closing also scrolls the popup content back to the top, so the next product opens at
            // its start.
            iv_close!!.onClick {
                createPopWindow!!.dismiss()
                scrollView?.fullScroll(View.FOCUS_UP)
            }
            tv_lxmx = createPopWindowView!!.findViewById(R.id.tv_lxmx)
            tv_bfjl = createPopWindowView!!.findViewById(R.id.tv_bfjl)
            tv_jpxs = createPopWindowView!!.findViewById(R.id.tv_jpxs)
            tvTop = createPopWindowView!!.findViewById(R.id.tv_top)
            scrollView = createPopWindowView!!.findViewById(R.id.scrollView)
            lineChart = createPopWindowView!!.findViewById(R.id.lineChart)
            rv_pop = createPopWindowView!!.findViewById(R.id.rv_pop)
            tv_liuxiang_detail = createPopWindowView!!.findViewById(R.id.tv_liuxiang_detail)
            rv_pop!!.layoutManager = LinearLayoutManager(this)
        }

        // Falls back to the 产品详情 title when productName is null.
        tvTop?.text = sellOrg.top_team_hits.hits.hits[0]._source.productName ?: "产品详情"

        // Product flow detail, with the same extras as the page's flow row plus this product's id.
        tv_lxmx!!.onClick {
            var device: Device? = null
            if (orgId.isNotEmpty()) {
                device = Device()
                device.id = orgId
                device.orgName = orgName
            }
            startActivity(
                Intent(this, ProductFlowActivity::class.java)
                    .putExtra("device", device)
                    .putExtra("whichYear", year)
                    .putExtra("userList", useList)
                    .putExtra("productId", sellOrg.top_team_hits.hits.hits[0]._source.productId)
            )
        }

        // productId here is the field set by the row click, which matches sellOrg because that
        // click sets it just before opening the popup.
        tv_bfjl!!.onClick {
            startActivity<TaskProgressActivity>(
                "from" to "org",
                "userId" to userId,
                "orgId" to orgId,
                "productNum" to tv_num.text,
                "title" to orgName,
                "officeId" to officeId,
                "productId" to productId,
                "productName" to sellOrg.top_team_hits.hits.hits[0]._source.productName
            )
        }
        // Opens JPSalesActivity for this product, year and organisation.
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>(
                "year" to year,
                "productName" to sellOrg.top_team_hits.hits.hits[0]._source.productName,
                "productId" to sellOrg.top_team_hits.hits.hits[0]._source.productId,
                "orgName" to orgName
            )
        }
        // Opens OrgDirectionActivity for this product in this organisation, with the current user
        // names.
        tv_liuxiang_detail!!.onClick {
            startActivity<OrgDirectionActivity>(
                "productId" to sellOrg.top_team_hits.hits.hits[0]._source.productId,
                "year" to year,
                "orgId" to orgId,
                "orgName" to orgName,
                "userList" to useList

            )
        }
        // Data is requested before the popup is shown, and the chart fills in when the response
        // arrives.
        showPopwindowAndGetData(sellOrg)
        PopwindowUtil.darkenBackground(0.6f, this)
        // Anchored to the window's decor view at the bottom end corner, with no offset.
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
    }

    /**
     * Queries one product's monthly quota and sales in this organisation for the viewed year. On
     * success the unwrapped response goes to palseJson. Parse or chart errors are logged and leave
     * the chart as it was. The local productId shadows the field of the same name.
     */
    private fun showPopwindowAndGetData(sellOrg: SellOrg) {
        val productId = sellOrg.top_team_hits.hits.hits[0]._source.productId
        //量的数据
        val jsonPalse =
            RubbishCreateJson.createRubbish1(year, productId, orgId)
        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_analysis/_search"
        map["queryJson"] = jsonPalse
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", map, object :
            OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                val objectJson_s =
                    json.replace("\\", "").replace("\"{\"", "{\"")
                val result = objectJson_s
                    .substring(0, objectJson_s.length - 2) + "}"
                LogUtils.e(result)
                try {
                    palseJson(result)
                } catch (e: Exception) {
                    LogUtils.e(e.toString())
                }
            }

            override fun failure(e: Exception) {}
        })
    }

    //同比、环比图表
    var mpUtil = MpUtil()

    /**
     * Turns the year and month aggregation into chart lines and the popup's table. With one year
     * bucket, that bucket fills mlist. With two, the bucket with the larger key fills mlist and
     * the smaller fills llist. mlist is padded to twelve months and drawn as two lines, last year
     * is drawn as a third line, and a fourth, transparent series is built from this year shifted
     * by one month. The local mlist shadows the activity's product list and holds only month
     * buckets.
     */
    private fun palseJson(result: String) {
        val product_org_detail = Gson().fromJson(
            result,
            Product_org_detail::class.java
        )
        if (product_org_detail.meta.isSuccess) {
            val buckets =
                product_org_detail.data.aggregations.whichYear_group.buckets
            var mlist = ArrayList<BucketsBean>()
            var llist = ArrayList<BucketsBean>()
            // Any other number of year buckets, including none, leaves both lists empty, so the
            // padding below produces twelve zero months.
            if (buckets != null && buckets.size == 1) {
                val buckets1: List<BucketsBean> =
                    buckets[0].whichMonth_group.buckets
                mlist.addAll(buckets1)

            } else if (buckets != null && buckets.size == 2) {
                if (buckets[0].key > buckets[1].key) {
                    val buckets1: List<BucketsBean> =
                        buckets[0].whichMonth_group.buckets
                    mlist.addAll(buckets1)
                    val buckets2: List<BucketsBean> =
                        buckets[1].whichMonth_group.buckets
                    llist.addAll(buckets2)
                } else {
                    val buckets1: List<BucketsBean> =
                        buckets[0].whichMonth_group.buckets
                    // In this branch llist is the response's own list, so sorting it below also
                    // reorders the list the last-year line reads later.
                    llist = buckets1 as ArrayList<BucketsBean>
                    val buckets2: List<BucketsBean> =
                        buckets[1].whichMonth_group.buckets
                    mlist.addAll(buckets2)
                }
            }
            // tlist and mlist are the same list, so sorting tlist sorts mlist, and the padding
            // below also shows up in tlist.
            val tlist = mlist
            if (tlist.size > 1) {
                tlist.sortWith(compareBy<BucketsBean> { it.key })
            }
            val blist = llist
            if (blist.size > 1) {
                blist.sortWith(compareBy<BucketsBean> { it.key })
            }
            // Pads the sorted months to twelve by inserting a zero bucket at index i for each
            // missing month i+1. Month order survives only because the list was sorted by key
            // first. Example: keys [3, 5] become [1, 2, 3, 4, 5, …, 12], with zero sales and quota
            // in the new entries. Keys must be distinct and within 1..12 for the result to have
            // exactly twelve entries.
            for (i in 0..11) {
                if (!hasThisMouth(i + 1, tlist)) {
                    val bucketsBean: BucketsBean = BucketsBean()
                    bucketsBean.key = i + 1
                    val totalSales: TotalSalesBean = TotalSalesBean()
                    totalSales.value = 0.0
                    val totalQuota: TotalQuotaBean = TotalQuotaBean()
                    totalQuota.value = 0.0
                    bucketsBean.total_sales = totalSales
                    bucketsBean.total_quota = totalQuota
                    mlist.add(i, bucketsBean)
                }
            }

            //取最大最小值
            var max = 0
            // Both bounds start at 0, so min is never above 0 and max never below 0, and values
            // are truncated to Int. This year contributes sales and quota, last year only sales.
            // Example: sales up to 120.7 and quota up to 100 give max 120 and min 0.
            var min = 0
            for (p in mlist.indices) {
                if (mlist[p].total_sales.value > max) max =
                    mlist[p].total_sales.value.toInt()
                if (mlist[p].total_quota.value > max) max = mlist[p].total_quota.value.toInt()
                if (mlist[p].total_sales.value < min) min = mlist[p].total_sales.value.toInt()
                if (mlist[p].total_quota.value < min) min = mlist[p].total_quota.value.toInt()
            }
            if (llist.size > 0) {
                for (p in llist.indices) {
                    if (llist[p].total_sales.value > max) max =
                        llist[p].total_sales.value.toInt()
                    if (llist[p].total_sales.value < min) min =
                        llist[p].total_sales.value.toInt()
                }
            }
            LogUtils.e(this, "$max--$min")

            // The computed range goes to initChart first; the same twelve-entry list then feeds
            // both lines.
            mpUtil.initChart(lineChart!!, max, min, false)
            mpUtil.showLineChart(
                tlist,
                "指标",
                Color.parseColor("#88B5E8"),
                lineChart
            )
            mpUtil.addLine(
                tlist,
                "完成",
                Color.parseColor("#05BA9A"),
                lineChart
            )
            // The table gets the padded current year and llist, which holds only the months the
            // response returned.
            rv_pop!!.adapter = ProductOrgAdapter(this, mlist, llist)
            //处理去年减去一个月
            var bucketsBean: BucketsBean = BucketsBean()
            // Builds last year's line, drawing twelve zero-sales beans instead when there is no
            // second year bucket. In both branches bucketsBean ends up as the entry at index 11 of
            // last year's list, which becomes the first point of the shifted series.
            if (buckets.size > 1) {
                val bList: ArrayList<BucketsBean>
                if (buckets[0].key > buckets[1].key) {
                    val buckets1: List<BucketsBean> =
                        buckets[1].whichMonth_group.buckets
                    bList = buckets1 as ArrayList<BucketsBean>
                } else {
                    val buckets1: List<BucketsBean> =
                        buckets[0].whichMonth_group.buckets
                    bList = buckets1 as ArrayList<BucketsBean>
                }
                // Same insert-at-index padding as above, applied to last year's month list.
                for (i in 0..11) {
                    if (!hasThisMouth(i + 1, bList)) {
                        val bb: BucketsBean = BucketsBean()
                        bb.key = i + 1
                        val totalSales: TotalSalesBean = TotalSalesBean()
                        totalSales.value = 0.0
                        bb.total_sales = totalSales
                        bList.add(i, bb)
                        if (i == 11) {
                            bucketsBean = bb
                        }
                    } else {
                        if (i == 11) {
                            bucketsBean = bList[11]
                        }
                    }
                }
                addLineLastYear(
                    bList,
                    "去年",
                    Color.parseColor("#D9D9D9")
                )
            } else {
                // No previous-year data: twelve zero-sales beans whose keys are not set here.
                val bList = ArrayList<BucketsBean>()
                for (i in 0..11) {
                    val bb: BucketsBean = BucketsBean()
                    val totalSales: TotalSalesBean = TotalSalesBean()
                    totalSales.value = 0.0
                    bb.total_sales = totalSales
                    bList.add(bb)
                    if (i == 11) {
                        bucketsBean = bList[11]
                    }
                }
                addLineLastYear(
                    bList,
                    "去年",
                    Color.parseColor("#D9D9D9")
                )
            }
            // Shifted series: the entry at index 11 of last year's list comes first, followed by
            // this year's first eleven months. Its x positions still come from each bean's key. It
            // is drawn in #00000000, which has zero alpha, and has an empty label.
            val bList = ArrayList<BucketsBean>()
            bList.add(bucketsBean)
            for (i in 0 until mlist.size - 1) {
                bList.add(mlist[i])
            }
            addLineLastMouth(
                bList,
                "",
                Color.parseColor("#00000000")
            )
            // Each parse sets a new click listener, replacing the previous one, so the marker uses
            // the current year.
            lineChart!!.setOnClickListener { mpUtil.setMarkerView(this, lineChart, year) }
        }
    }

    /**
     * Linear search for a bucket whose key equals month; returns false for an empty list.
     */
    private fun hasThisMouth(month: Int, buckets2: List<BucketsBean>): Boolean {
        var has = false
        for (i in buckets2.indices) {
            if (buckets2[i].key == month) {
                has = true
                break
            }
        }
        return has
    }

    //底部月份adapter
    private fun setMonthAdapter() {
        // Both month rows are built on the first call and only refreshed after that. Only on that
        // first build is the selection for a non-current year reset to 全年; later year changes keep
        // the selection and just pass it to the adapters again.
        if (monthAdapter == null) {
            val manager = LinearLayoutManager(this)
            manager.orientation = OrientationHelper.HORIZONTAL
            rv_month.layoutManager = manager
            monthAdapter = SellMonthAdapter(this, list, selectMonthList)
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter!!.setOnItemClickListener(object :
                SellMonthAdapter.OnItemClicklistener {
                // A month tap adopts the adapter's selection list as selectMonthList and refetches
                // for the same year. The labels are not rebuilt.
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month.adapter = monthAdapter
        } else {
            monthAdapter!!.setSelectMonth(selectMonthList)
            monthAdapter?.notifyDataSetChanged()
        }
        // A second SellMonthAdapter over the same labels and selection is built once; later calls
        // refresh it together with the first.
        if (monthAdapter_ == null) {
            val manager = LinearLayoutManager(this)
            manager.orientation = OrientationHelper.HORIZONTAL
            rv_month_.layoutManager = manager
            monthAdapter_ = SellMonthAdapter(this, list, selectMonthList)
            monthAdapter_!!.setSelectMonth(selectMonthList)
            monthAdapter_!!.setOnItemClickListener(object :
                SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month_.adapter = monthAdapter
        } else {
            monthAdapter_!!.setSelectMonth(selectMonthList)
            monthAdapter_?.notifyDataSetChanged()
        }
    }

    /**
     * The current year gets the cumulative 1-cMonth entry, and any other year gets the thirteen
     * plain labels from olist. list is refilled in place because both adapters hold it.
     */
    private fun createList() {
        if (year == cYear) {
            createCList()
        } else {
            list.clear()
            list.addAll(olist)
        }
    }

    /**
     * Example with cMonth = 3: 全年, 1, 2, 3, 1-3, 4, …, 12, fourteen labels in all.
     */
    private fun createCList() {
        list.clear()
        list.add("全年")
        for (i in 1..12) {
            list.add(i.toString())
            if (cMonth == i) {
                list.add("1-$i")
            }
        }
    }

    /**
     * 全年 plus 1 to 12. The list is cleared first, so a repeat call does not duplicate entries.
     */
    private fun initoList() {
        olist.clear()
        olist.add("全年")
        for (i in 1..12) olist.add(i.toString())
    }

    //折线--去年
    private fun addLineLastYear(dataList: List<BucketsBean?>?, name: String?, color: Int) {
        // Draws last year's sales as a line at x = month key − 1, so January sits at 0 and
        // December at 11; the list is sorted by key first. The data set is appended to the chart's
        // current LineData, so the chart must already hold data, which is why palseJson calls this
        // after showLineChart and addLine. A null entry would throw at the !!.
        val entries = ArrayList<Entry>()
        val sortedList = dataList!!.sortedBy { it!!.key }
        for (i in sortedList.indices) {
            val bucketsBean: BucketsBean = sortedList[i]!!
            entries.add(
                Entry(
                    (bucketsBean.key - 1).toFloat(),
                    bucketsBean.total_sales.value.toFloat()
                )
            )
        }
        val lineDataSet = LineDataSet(entries, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(
            lineDataSet,
            color,
            LineDataSet.Mode.LINEAR
        )
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    //统一设置折线样式
    private fun initLineDataSet(
        lineDataSet: LineDataSet,
        color: Int,
        mode: LineDataSet.Mode?
    ) {
        // Shared styling for the added lines. A null mode falls back to cubic Bézier, though both
        // callers here pass LINEAR.
        lineDataSet.color = color
        //圈圈颜色
        lineDataSet.setCircleColor(color)
        //折线宽度
        lineDataSet.lineWidth = 1f
        //圈圈半径
        lineDataSet.circleRadius = 3f
        //设置空心圈  false 就是实心圈
        lineDataSet.setDrawCircleHole(false)
        //折线上面自己的字体
        lineDataSet.valueTextSize = 10f
        lineDataSet.setDrawFilled(false)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f


        if (mode == null) {
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            lineDataSet.mode = mode
        }
    }

    /**
     * Like addLineLastYear, but keeps the given order instead of sorting, so the shifted series'
     * points are added in the order palseJson built them. x still comes from each bean's key minus
     * one.
     */
    private fun addLineLastMouth(
        dataList: List<BucketsBean?>?,
        name: String?,
        color: Int
    ) {
        val entries = ArrayList<Entry>()
        for (i in dataList!!.indices) {
            val bucketsBean: BucketsBean = dataList[i]!!
            entries.add(
                Entry(
                    (bucketsBean.key - 1).toFloat(),
                    bucketsBean.total_sales.value.toFloat()
                )
            )
        }
        val lineDataSet = LineDataSet(entries, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(
            lineDataSet,
            color,
            LineDataSet.Mode.LINEAR
        )
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    /**
     * Supplies the presenter the base class asks for; every request on this screen is made from
     * the activity itself.
     */
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}
