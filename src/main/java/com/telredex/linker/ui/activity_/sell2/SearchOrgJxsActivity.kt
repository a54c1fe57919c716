/*
 * Searches organisations or distributors by keyword for one product and year, shows the matching
 * aggregation buckets in a sortable list, and opens a popup with a monthly line chart for an
 * organisation. Intent extras read in initData fill the query fields, and initListener wires the
 * two tabs, four sort headers and the keyboard search action. searchList posts a query built from
 * tabFlag and the keyword, stores the returned buckets in mlist and hands them to changeArrow.
 * changeArrow sorts on a background thread according to type and pushes the result to freshAdapter
 * on the UI thread. Tapping a distributor row opens SellProductActivity2, while tapping an
 * organisation row opens the popup, whose own request feeds palseJson to build the chart and its
 * month table.
 */
package com.telredex.linker.ui.activity_.sell2

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivity
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.activity_.sell2.adapter.OrgDetailListSearchAdapter2
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean
import com.telredex.linker.ui.activity_.sell2.bean.SearchOrgFxsListBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

/***
 * 搜索 机构 和 分销商
 */
class SearchOrgJxsActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    /**
     * Each view is looked up on first access, so none of these may be read before the layout from
     * getLayoutId is in place.
     */
    private val et_search: EditText by lazy { findViewById<EditText>(R.id.et_search) }
    private val tv_cancel: TextView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val ll_org: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_org) }
    private val tv_org: TextView by lazy { findViewById<TextView>(R.id.tv_org) }
    private val tv_org_: TextView by lazy { findViewById<TextView>(R.id.tv_org_) }
    private val ll_fxs: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_fxs) }
    private val tv_fxs: TextView by lazy { findViewById<TextView>(R.id.tv_fxs) }
    private val tv_fxs_: TextView by lazy { findViewById<TextView>(R.id.tv_fxs_) }
    private val rl_1: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_1) }
    private val tv_1: TextView by lazy { findViewById<TextView>(R.id.tv_1) }
    private val iv_1: ImageView by lazy { findViewById<ImageView>(R.id.iv_1) }
    private val rl_2: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_2) }
    private val tv_2: TextView by lazy { findViewById<TextView>(R.id.tv_2) }
    private val iv_2: ImageView by lazy { findViewById<ImageView>(R.id.iv_2) }
    private val rl_3: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_3) }
    private val tv_3: TextView by lazy { findViewById<TextView>(R.id.tv_3) }
    private val iv_3: ImageView by lazy { findViewById<ImageView>(R.id.iv_3) }
    private val rl_4: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_4) }
    private val tv_4: TextView by lazy { findViewById<TextView>(R.id.tv_4) }
    private val iv_4: ImageView by lazy { findViewById<ImageView>(R.id.iv_4) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }


    /**
     * Tab value handed in by the caller: 4 starts the screen on the organisation tab, and any
     * other value starts it on the distributor tab.
     */
    var upTabFlag = 0
    var userId: String = ""
    var officeId: String = ""
    var orgId = ""
    var orgName = ""
    /**
     * Current sort code. Odd values sort ascending and even values descending, in pairs 1/2
     * (rl_1), 3/4 (rl_2), 5/6 (rl_3) and 7/8 (rl_4). The starting 7 means the first results are
     * ordered by the sales-to-quota ratio, ascending.
     */
    var type = 7
    /**
     * Passed to changeArrow by every sort trigger here. When empty, the sorts work on all of mlist
     * and a waiting dialog is shown; otherwise they work only on buckets whose productName
     * contains it.
     */
    var key: String = ""
    /**
     * Used when the extras carry no "year"; it goes into the search query, the chart query and the
     * extras of the activities started from here.
     */
    var year: Int = 2020
    /**
     * Buckets of the latest search response; it is replaced or cleared only inside a block
     * synchronized on the activity, the same lock the sort thread holds.
     */
    var mlist = ArrayList<FxsOrgBucketsBean>()
    var list = arrayListOf<String>()
    var productId: String = ""
    var aList = arrayListOf<String>()
    var productName: String = ""
    var guige: String = ""
    var factory: String = ""
    var fxs = ""
    /**
     * Months passed through unchanged to SellProductActivity2 as the "month" extra.
     */
    var selectMonthList = arrayListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_search_org_fxs
    }


    /**
     * Copies each present extra into its field; a missing key leaves the default, and a value of
     * another type makes the cast throw. initListener reads upTabFlag, so it relies on this having
     * run first.
     */
    override fun initData() {
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)
        intent.extras?.let { bundle ->
            bundle["year"]?.let { year = it as Int }
        }

        intent.extras?.let { bundle ->
            bundle["month"]?.let { selectMonthList = it as ArrayList<String> }
        }

        intent.extras?.let { bundle ->
            bundle["productId"]?.let { productId = it as String }
        }
        intent.extras?.let { bundle ->
            bundle["aList"]?.let { aList = it as ArrayList<String> }
        }
        intent.extras?.let { bundle ->
            bundle["productName"]?.let { productName = it as String }
        }
        intent.extras?.let { bundle ->
            bundle["guige"]?.let { guige = it as String }
        }
        intent.extras?.let { bundle ->
            bundle["factory"]?.let { factory = it as String }
        }

        intent.extras?.let { bundle ->
            bundle["upTabFlag"]?.let { upTabFlag = it as Int }
        }

        intent.extras?.let { bundle ->
            bundle["fxs"]?.let { fxs = it as String }
        }

    }


    /**
     * Chart helper used by palseJson to set up the popup chart and draw the quota and completed
     * lines.
     */
    var mpUtil = MpUtil()
    /**
     * The click handlers read fields rather than captured values, so each click uses type, tabFlag
     * and key as they stand when it fires.
     */
    override fun initListener() {
        iv_back?.setOnClickListener { finish() }

        tv_cancel.setOnClickListener {
            et_search.setText("")
        }

        // Only the tab highlight is set here; no search runs until the user submits a keyword or
        // taps a tab.
        if (upTabFlag == 4) {
            tabFlag = 1
            selectTab(tv_org_, tv_org)
            unSelectTab(tv_fxs_, tv_fxs)
        } else {
            tabFlag = 2
            unSelectTab(tv_org_, tv_org)
            selectTab(tv_fxs_, tv_fxs)
        }


        // Switching tabs re-runs the search at once with the current text; searchList only shows a
        // toast when the box is empty.
        ll_org.onClick {
            tabFlag = 1
            selectTab(tv_org_, tv_org)
            unSelectTab(tv_fxs_, tv_fxs)
            searchList()
        }

        ll_fxs.onClick {
            tabFlag = 2
            unSelectTab(tv_org_, tv_org)
            selectTab(tv_fxs_, tv_fxs)
            searchList()
        }



        // Tapping the header already in use flips its direction, and tapping another header starts
        // it ascending. For example, with type 7, tapping rl_4 gives 8; tapping rl_2 next gives 3,
        // because 8 is not 3.
        rl_4.onClick {
            type = if (type == 7) {
                8
            } else {
                7
            }
            changeArrow(key)
        }
        rl_3.onClick {
            type = if (type == 5) {
                6
            } else {
                5
            }
            changeArrow(key)
        }
        rl_2.onClick {
            type = if (type == 3) {
                4
            } else {
                3
            }
            changeArrow(key)
        }
        rl_1.onClick {
            type = if (type == 1) {
                2
            } else {
                1
            }
            changeArrow(key)
        }

        // Runs on the keyboard's action key. An empty trimmed text only shows a toast. Otherwise
        // the empty view is shown until freshAdapter decides its state, the search request goes
        // out and the keyboard is closed.
        et_search.setOnEditorActionListener { v, actionId, event ->
            searchKey = v.text.toString().trim()
            if (TextUtils.isEmpty(searchKey)) {
                UIUtils.showToast("请输入搜索关键字")
            } else {
                list.clear()
                ll_empty.visibility = View.VISIBLE
                searchList()
                hideKeyboard(et_search)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling for
            // it still runs.
            false
        }

    }

    //点击排序箭头  按当前排序方式 在子线程排序后刷新列表
    private fun changeArrow(key: String) {
        // The waiting dialog is raised only for an empty key; the empty-key branch of each sort
        // method hides it again when it posts its list.
        if (key.isNullOrEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        // Sorting runs off the UI thread while holding the activity's monitor. The search callback
        // takes the same monitor to replace or clear mlist. tempList and tempList_0 are touched
        // only by the sort methods called from here, so overlapping sort requests run one after
        // another instead of interleaving on those shared lists. A type outside 1..8 matches no
        // branch, and nothing is refreshed.
        Thread(Runnable { synchronized(this@SearchOrgJxsActivity) {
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
     * Trimmed keyword of the latest search; both the keyboard action and searchList set it from
     * et_search.
     */
    var searchKey = ""

    /**
     * 1 selects the organisation tab and 2 the distributor tab. It decides which query slot gets
     * the keyword, the flag given to the adapter and what a row tap opens.
     */
    var tabFlag = 1

    /**
     * Builds the query for the current tab and posts it. The response replaces mlist and is
     * re-sorted through changeArrow with the current type, so new results appear in the order the
     * sort headers show.
     */
    private fun searchList() {
        if (TextUtils.isEmpty(et_search.text.toString().trim())) {
            UIUtils.showToast("请输入搜索关键字")
        } else {
            searchKey = et_search.text.toString().trim()
            var maps: MutableMap<String, String>
            maps = HashMap()
            maps["requestUri"] = "/quota_sales_individual/_search"
            // The keyword goes in the fourth argument for organisations and in the fifth for
            // distributors, with the other slot given an empty string.
            if (tabFlag == 1) {
                maps["queryJson"] = JsonHelper.searchJxsOrgList(
                    this.year,
                    aList,
                    productId,
                    searchKey,
                    "",
                    fxs
                )

            } else {
                maps["queryJson"] = JsonHelper.searchJxsOrgList(
                    this.year,
                    aList,
                    productId,
                    "",
                    searchKey,
                    fxs
                )

            }

            LogUtils.eMap(maps)
            OkHttpUtils_.getInstance(this).doPost(
                "task/api/search/getEsQueryResult",
                maps,
                true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun success(result: String?) {
                        // The body carries a JSON object as an escaped string and is unwrapped by
                        // text edits before parsing. For {"meta":1,"data":"{\"a\":1}"}: removing
                        // backslashes gives {"meta":1,"data":"{"a":1}"}, replacing "{" with {"
                        // gives {"meta":1,"data":{"a":1}"}, dropping the last two characters gives
                        // {"meta":1,"data":{"a":1}, and appending } gives
                        // {"meta":1,"data":{"a":1}}.
                        var res = result!!.replace("\\", "")
                        res = res.replace("\"{\"", "{\"")
                        res = res.substring(0, res.length - 2)
                        res = res + "}"
                        var data = Gson().fromJson(res, SearchOrgFxsListBean::class.java)
                        // A null data or meta makes the !! throw; a response whose meta is not
                        // successful leaves mlist and the list unchanged.
                        if (data?.meta?.isSuccess!!) {
                            if (data.data.aggregations.list_group.buckets.size > 0) {
                                // mlist is replaced with the response buckets, then re-sorted by
                                // the current type. When there are no buckets, mlist and the view
                                // are cleared, so the next sort click shows none of the previous
                                // results. mlist changes under the sort threads' lock.
                                synchronized(this@SearchOrgJxsActivity) { mlist = data.data.aggregations.list_group.buckets as ArrayList<FxsOrgBucketsBean> }
                                changeArrow(key)
                            } else {
                                synchronized(this@SearchOrgJxsActivity) { mlist.clear() }
                                freshAdapter(ArrayList())
                            }
                        }
                    }

                    // A failed request leaves mlist and the list as they were.
                    override fun failure(data: String?) {

                    }

                })


        }
    }

    /**
     * Filters mlist to buckets whose first hit's productName contains key, keeping mlist's order;
     * a bucket with no hits makes the index throw. The result is a new list, so sorting it leaves
     * mlist untouched.
     */
    private fun getList(key: String): ArrayList<FxsOrgBucketsBean> {
        var result = arrayListOf<FxsOrgBucketsBean>()
        for (i in mlist.indices) {
            var ge = mlist[i].top_team_hits.hits.hits[0]._source.productName
            if (ge.contains(key)) {
                result.add(mlist[i])
            }
        }
        return result
    }

    /**
     * Ascending by total quota, with ties broken by total sales. The arrow icons are reset on the
     * UI thread first and the sorted list is posted afterwards; both go through the main thread's
     * queue in that order.
     */
    private fun index(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }

        if (key.isNullOrEmpty()) {
            // A copy is sorted, so mlist keeps its current order for later sorts.
            val list1 = ArrayList(mlist)
            list1.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_quota.value },
                    { it.total_sales.value }
                )
            )
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {
            var list = getList(key)
            list.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_quota.value },
                    { it.total_sales.value }
                )
            )
            runOnUiThread {
                freshAdapter(list)
            }

        }
    }

    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            var list1 = ArrayList(mlist)
            if (list1.size > 1) {
                // Descending by quota only. The sort is stable, so equal quotas keep their current
                // relative order.
                list1.sortByDescending { it.total_quota.value }
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {
            var list = getList(key)
            if (list.size > 1) {
                list.sortByDescending { it.total_quota.value }
            }
            runOnUiThread {
                freshAdapter(list)
            }

        }
    }

    /**
     * Ascending by total sales, then by quota. Unlike index, the empty-key branch sorts mlist
     * itself, so this order is left in mlist as the starting point for later stable sorts.
     */
    private fun complete(key: String) {

        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            mlist.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_sales.value },
                    { it.total_quota.value }
                )
            )
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            list.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_sales.value },
                    { it.total_quota.value }
                )
            )
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Descending by sales alone; like complete, it sorts mlist in place when key is empty.
     */
    private fun reverseComplete(key: String) {

        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            if (mlist.size > 1) {
                mlist.sortByDescending { it.total_sales.value }
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            if (list.size > 1) {
                list.sortByDescending { it.total_sales.value }
            }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Scratch lists shared by the four gap and ratio sorts. tempList holds buckets whose quota
     * truncates to a non-zero Int, and tempList_0 holds the rest; both are cleared at the start of
     * each use.
     */
    var tempList = arrayListOf<FxsOrgBucketsBean>()
    var tempList_0 = arrayListOf<FxsOrgBucketsBean>()

    /**
     * Ascending by remaining quota (quota minus sales), ties by quota, with zero-quota buckets
     * appended unsorted at the end. For example, quota 100 with sales 80 gives 20 and quota 50
     * with sales 45 gives 5, so the second bucket comes first. A quota of 0.4 truncates to 0 and
     * lands in the tail.
     */
    private fun inComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toInt() == 0) {
                    tempList_0.add(mlist.get(i))
                } else {
                    tempList.add(mlist.get(i))
                }
            }

            tempList.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_quota.value - it.total_sales.value },
                    { it.total_quota.value }
                )
            )


            // A fresh list is handed to the adapter, so the next sort can clear the shared scratch
            // lists without touching what was passed.
            var list1 = arrayListOf<FxsOrgBucketsBean>()
            list1.clear()
            list1.addAll(tempList)
            list1.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }

            tempList.sortWith(
                compareBy<FxsOrgBucketsBean>(
                    { it.total_quota.value - it.total_sales.value },
                    { it.total_quota.value }
                )
            )
            
            // The filtered list from getList is reused as the output, ending as the sorted
            // non-zero buckets followed by the zero ones.
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Descending by remaining quota only, with zero-quota buckets kept at the end in their
     * original order.
     */
    private fun reverseInComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toInt() == 0) {
                    tempList_0.add(mlist.get(i))
                } else {
                    tempList.add(mlist.get(i))
                }
            }
            if (tempList.size > 1) {
                tempList.sortByDescending { it.total_quota.value - it.total_sales.value }
            }
            var list1 = arrayListOf<FxsOrgBucketsBean>()
            list1.clear()
            list1.addAll(tempList)
            list1.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortByDescending { it.total_quota.value - it.total_sales.value }
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }

        }
    }

    /**
     * Ascending by sales divided by quota, with zero-quota buckets set aside first and appended
     * afterwards. For example, sales 30 over quota 40 gives 0.75 and sales 90 over quota 100 gives
     * 0.9, so the 0.75 bucket comes first.
     */
    private fun percentage(key: String) {

        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            LogUtils.e(this, "isNullOrEmpty" + mlist.size)
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                // The split tests the quota truncated to Int, so any quota strictly between -1 and
                // 1, such as 0.5, joins the tail group and is never divided by.
                if (mlist.get(i).total_quota.value.toInt() == 0) {
                    tempList_0.add(mlist.get(i))
                } else {
                    tempList.add(mlist.get(i))
                }
            }
            if (tempList.size > 1) {
                tempList.sortBy { it.total_sales.value / it.total_quota.value }
            }
            var list1 = arrayListOf<FxsOrgBucketsBean>()
            list1.addAll(tempList)
            list1.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {

            LogUtils.e(this, "fafsagsagsaga")
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list.get(i).total_quota.value.toInt() == 0) {
                    tempList_0.add(list.get(i))
                } else {
                    tempList.add(list.get(i))
                }
            }
            if (tempList.size > 1) {
                tempList.sortBy { it.total_sales.value / it.total_quota.value }
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * Same split as percentage, but descending by sales over quota; the zero-quota tail keeps its
     * order.
     */
    private fun reversePercentage(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist.get(i).total_quota.value.toInt() == 0) {
                    tempList_0.add(mlist.get(i))
                } else {
                    tempList.add(mlist.get(i))
                }
            }
            if (tempList.size > 1) {
                tempList.sortByDescending { it.total_sales.value / it.total_quota.value }
            }
            var list1 = arrayListOf<FxsOrgBucketsBean>()
            list1.addAll(tempList)
            list1.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list1)
            }
        } else {
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list.get(i).total_quota.value.toInt() == 0) {
                    tempList_0.add(list.get(i))
                } else {
                    tempList.add(list.get(i))
                }
            }
            if (tempList.size > 1) {
                tempList.sortByDescending { it.total_sales.value / it.total_quota.value }
            }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)

            }
        }
    }

    /**
     * Created on the first refresh and reused afterwards; later refreshes only pass the tab flag
     * and the new list to it.
     */
    var adapter: OrgDetailListSearchAdapter2? = null

    //刷新 列表 adapter
    private fun freshAdapter(buckets: ArrayList<FxsOrgBucketsBean>) {

        LogUtils.e(this, buckets.size.toString() + "------------" + mlist.size)
        // The empty view follows the list size: a search with no buckets shows it, and any
        // non-empty sort result hides it.
        if (buckets.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
        }

        // The layout manager, adapter and click listener are set up once. The listener reads
        // tabFlag when a row is tapped, not when the adapter was built, so switching tabs changes
        // what a tap does.
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = OrgDetailListSearchAdapter2(this, buckets, tabFlag)
            adapter?.setOnItemClickListener(object : OrgDetailListSearchAdapter2.OnItemClickListener {
                override fun onClick(data: FxsOrgBucketsBean) {
                    // orgId is stored before the branch because showPopwindowAndGetData reads this
                    // field to build the chart query.
                    orgId = data.top_team_hits.hits.hits[0]._source.orgId
                    // A distributor row opens the product page with the row's belongId and its
                    // bucket key as "upValue"; an organisation row opens the popup.
                    if (tabFlag == 2) {
                        //如果 是 分销商
                        var belongId = data.top_team_hits.hits.hits[0]._source.belongId
                        var fxs = data.key
                        startActivity<SellProductActivity2>(
                            "year" to year,
                            "month" to selectMonthList,
                            "productId" to productId,
                            "productName" to productName,
                            "factory" to factory,
                            "guige" to guige,
                            "aList" to aList,
                            "mark" to 1,
                            "upTabFlag" to 2,
                            "tabFlag" to 2,
                            "belongId" to belongId,
                            "upValue" to fxs
                        )
                    } else {
                        showPopwindow(data)
                    }
                }
            })
            rv.adapter = adapter
        } else {
            // Keeps the adapter's flag in step with the current tab before the list is handed
            // over.
            adapter?.setFlag(tabFlag)
            adapter?.addList(buckets)
        }
    }

    // pop 弹窗 控件
    var createPopWindow: PopupWindow? = null
    /**
     * The popup and its child views are built on the first showPopwindow call and reused on every
     * later one.
     */
    var createPopWindowView: View? = null
    var iv_close: ImageView? = null
    var tv_lxmx: TextView? = null
    var tv_bfjl: TextView? = null
    var tv_jpxs: TextView? = null
    var tvTop: TextView? = null
    var scrollView: NestedScrollView? = null
    private var lineChart: LineChart? = null
    private var rv_pop: RecyclerView? = null
    var tv_liuxiang_detail: TextView? = null

    //展示 pop 弹窗
    private fun showPopwindow(fxsOrgBucketsBean: FxsOrgBucketsBean) {
        // Inflation, view lookup and the close handler run only the first time. Closing also
        // scrolls the popup content back to the top for the next opening.
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close)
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
        tvTop?.text = productName ?: "产品详情"

        // The click handlers below are set again on every call, so each one acts on the bucket
        // passed to this call.
        var orgName = fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgName
        tv_lxmx!!.onClick {
            startActivity<SellProductActivity2>(
                "year" to year,
                "month" to selectMonthList,
                "productId" to productId,
                "productName" to productName,
                "factory" to factory,
                "guige" to guige,
                "aList" to aList,
                "mark" to 1,
                "orgId" to fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgId,
                "upValue" to orgName
            )
        }
        tv_bfjl!!.onClick {
            startActivity<TaskProgressActivity>(
                "from" to "org",
                "userId" to userId,
                "orgId" to fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgId,
                "title" to orgName,
                "officeId" to officeId,
                "productId" to productId,
                "productName" to productName,
                "aList" to list,
                "fxsFlag" to 1
            )
        }
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>(
                "year" to year,
                "productName" to productName,
                "orgName" to orgName
            )
        }
        tv_liuxiang_detail!!.onClick {
            startActivity<SellProductActivity2>(
                "year" to year,
                "month" to selectMonthList,
                "productId" to productId,
                "productName" to productName,
                "factory" to factory,
                "guige" to guige,
                "aList" to aList,
                "mark" to 1,
                "orgId" to fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgId,
                "upValue" to fxsOrgBucketsBean.key
            )
        }
        // The chart request goes out before the popup is shown; its result fills lineChart and
        // rv_pop when it arrives.
        showPopwindowAndGetData(fxsOrgBucketsBean)
        PopwindowUtil.darkenBackground(0.6f, this)
        // The background is dimmed first, and then the popup is anchored to the bottom-end of the
        // decor view with no offset.
        createPopWindow?.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.END, 0, 0)
    }

    /**
     * 展示pop 图表信息
     */
    private fun showPopwindowAndGetData(fxsOrgBucketsBean: FxsOrgBucketsBean) {
        // Chart query for the year, the product and the orgId field set by the row tap. The
        // response body is unwrapped with the same text edits as in searchList before parsing.
        var json = RubbishCreateJson.createRubbish1(year, productId, orgId)
        val maps = HashMap<String, String>()
        maps["requestUri"] = "/quota_sales_individual/_search"
        maps["queryJson"] = json
        LogUtils.eMap(maps)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", maps, object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(result: String?) {
                var res = result!!.replace("\\", "")
                res = res.replace("\"{\"", "{\"")
                res = res.substring(0, res.length - 2)
                res += "}"
                LogUtils.e(res)
                // Any exception from palseJson is only logged, leaving the popup as it was.
                try {
                    palseJson(res)
                } catch (e: Exception) {
                    LogUtils.e(e.toString())
                }
            }

            override fun failure(data: Exception?) {


            }
        })
    }

    /**
     * 解析json结果 并 绘制折线图
     * 填充 列表数据
     */
    private fun palseJson(result: String?) {
        // Builds current-year and previous-year month lists from the response and pads the current
        // year to twelve months. It then sizes the chart from their extremes and draws four lines:
        // quota and completed via mpUtil, a grey previous-year line, and a transparent line from
        // the previous year's twelfth entry into this year's months. A null meta makes the !!
        // throw, which showPopwindowAndGetData catches and logs.
        var productOrgDetail = Gson().fromJson(result, Product_org_detail::class.java)
        if (productOrgDetail?.meta?.isSuccess!!) {
            var buckets = productOrgDetail.data.aggregations.whichYear_group.buckets
            // 当年月份数据集合
            var buckets1 = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            // 前一年月份数据集合
            var buckets2 = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            // With two year buckets, the larger key is taken as the current year (buckets1) and
            // the other as the previous year (buckets2). With zero or one bucket, buckets2 stays
            // empty; with more than two, both stay empty.
            if (buckets?.size == 1) {
                buckets1.addAll(buckets.get(0).whichMonth_group.buckets)
            } else if (buckets?.size == 2) {
                if (buckets?.get(0)?.key!! > buckets?.get(1)?.key!!) {
                    buckets1.addAll(buckets.get(0).whichMonth_group.buckets)
                    buckets2.addAll(buckets.get(1).whichMonth_group.buckets)
                } else {
                    // Here buckets2 is the response's own month list rather than a copy, so
                    // sorting it below also reorders the response data.
                    buckets2 = buckets.get(0).whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                    buckets1.addAll(buckets.get(1).whichMonth_group.buckets)
                }
            }

            //按月份排序
            if (buckets1!!.size > 1) {
                // Sorting by month is what lets the padding loop insert each missing month at
                // index month minus 1.
                buckets1.sortBy { it.key }
            }
            if (buckets2!!.size > 1) {
                buckets2.sortBy { it.key }
            }

            //把每年的没有数据的月份 赋值为0
            for (i in 0..11) {
                val mouth = i + 1
                // Each missing month gets a zero sales and zero quota entry inserted at index i.
                // For example, months [1, 3] become [1, 2, 3] when i = 1 finds month 2 missing,
                // and months 4 to 12 are then added at indices 3 to 11. This assumes the existing
                // keys lie in 1..12 without repeats.
                if (!hasThisMouth(mouth, buckets1)) {
                    val bucketsBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    bucketsBean.key = mouth
                    val totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                    totalSalesBean.value = 0.0
                    val totalQuotaBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean()
                    totalQuotaBean.value = 0.0
                    bucketsBean.total_sales = totalSalesBean
                    bucketsBean.total_quota = totalQuotaBean
                    buckets1!!.add(i, bucketsBean)
                }
            }
            //获取 最大值 最小值 。动态赋值 折线图参数
            var maxSale = 0
            var minSale = 0
            for (i in buckets1!!.indices) {
                if (buckets1?.get(i)?.total_sales?.value!! > maxSale) {
                    maxSale = buckets1!![i].total_sales.value.toInt()
                }
                if (buckets1?.get(i)?.total_quota?.value!! > maxSale) {
                    maxSale = buckets1!!.get(i).total_quota.value.toInt()
                }
                if (buckets1?.get(i)?.total_sales?.value!! < minSale) {
                    minSale = buckets1!!.get(i).total_sales.value.toInt()
                }
                if (buckets1?.get(i)?.total_quota?.value!! < minSale) {
                    minSale = buckets1!!.get(i).total_quota.value.toInt()
                }
            }
            if (buckets2!!.size > 0) {
                for (i in buckets2!!.indices) {
                    if (buckets2?.get(i)?.total_sales?.value!! > maxSale) {
                        maxSale = buckets2!!.get(i).total_sales.value.toInt()
                    }
                    if (buckets2?.get(i)?.total_sales?.value!! < minSale) {
                        minSale = buckets2!!.get(i).total_sales.value.toInt()
                    }

                }
            }

            LogUtils.e(this, maxSale.toString() + "--" + minSale)
            mpUtil.initChart(lineChart!!, maxSale, minSale, false)
            mpUtil.showLineChart(buckets1, "指标", Color.parseColor("#88B5E8"), lineChart)
            mpUtil.addLine(buckets1,"完成",Color.parseColor("#05BA9A"),lineChart)

            rv_pop!!.adapter = ProductOrgAdapter(this, buckets1, buckets2)

            // Holds the previous year's twelfth entry, which becomes the first point of the
            // transparent line drawn at the end.
            var last = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
            // With two year buckets, the previous year's month list is padded with zero-sales
            // entries and drawn as the grey line; otherwise twelve zero-sales entries are drawn
            // instead. Padded entries carry only sales, the one value addLineLastYear reads.
            if (buckets.size > 1) {
                var curBuckets = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()

                // Picks the bucket with the smaller key, the same year that went into buckets2. It
                // takes the response's list itself, so padding here also adds entries to that
                // list.
                if (buckets.get(0).key > buckets.get(1).key) {
                    curBuckets = buckets[1].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                } else {
                    curBuckets = buckets[0].whichMonth_group.buckets as ArrayList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>
                }

                // 绘制去年数据
                for (i in 0..11) {
                    //把每年的没有数据的月份 赋值为0
                    val mouth = i + 1
                    if (!hasThisMouth(mouth, curBuckets)) {
                        val bucketsBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                        bucketsBean.key = mouth
                        val totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                        totalSalesBean.value = 0.0
                        bucketsBean.total_sales = totalSalesBean
                        // addLineLastYear sorts by key before plotting, so the drawn order does
                        // not depend on where entries sit here; last is whatever entry sits at
                        // index 11 when i reaches 11.
                        curBuckets!!.add(i, bucketsBean)
                        if (i == 11) {
                            last = bucketsBean
                        }
                    } else {
                        if (i == 11) {
                            last = curBuckets.get(11)
                        }
                    }
                }
                addLineLastYear(curBuckets, "去年", Color.parseColor("#D9D9D9"))

            } else {
                // These entries get no month key set, only a zero sales value.
                var curBuckets = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
                for (i in 0..11) {
                    val bucketsBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
                    val totalSalesBean = Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean()
                    totalSalesBean.value = 0.0
                    bucketsBean.total_sales = totalSalesBean
                    curBuckets!!.add(bucketsBean)
                    if (i == 11) {
                        last = curBuckets.get(11)
                    }
                }
                addLineLastYear(curBuckets, "去年", Color.parseColor("#D9D9D9"))
            }

            //绘制去年最后一个和今年除最后一个月外的数据
            //获取当年的 已有月份数据
            var curBuckets = arrayListOf<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>()
            // The transparent line starts with last and continues through the current-year entries
            // except the final one. With twelve padded months, indices 0 to 10 add months 1 to 11,
            // so the line has twelve points.
            curBuckets.add(last)
            for (i in 0..buckets1!!.size - 2) {
                curBuckets.add(buckets1!!.get(i))
            }
            // The colour #00000000 has zero alpha, so this line is drawn invisibly, and it is
            // given an empty label.
            addLineLastMouth(curBuckets, "", Color.parseColor("#00000000"))
            // Each tap on the chart calls mpUtil.setMarkerView again with the current year.
            lineChart!!.setOnClickListener {
                mpUtil.setMarkerView(this, lineChart, year)
            }
        }

    }

    /**
     * Linear search for a month key; a null list makes the !! throw.
     */
    private fun hasThisMouth(
        i: Int,
        buckets2: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>?
    ): Boolean {
        for (j in buckets2!!.indices) {
            if (buckets2!!.get(j).key == i) {
                return true
            }
        }
        return false
    }

    //添加第三条线 去年
    private fun addLineLastYear(
        dataList: MutableList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>?,
        lineName: String,
        color: Int
    ) {
        val values = ArrayList<Entry>()
        // A sorted copy is plotted, leaving dataList's order unchanged. Month k is placed at x = k
        // - 1, so January sits at 0 and December at 11.
        val sortedList = dataList!!.sortedBy { it.key }
        for (i in sortedList.indices) {
            //--取每个点的数值
            val entryData = sortedList[i]
            //--新建一个点
            val entry = Entry((entryData.key - 1).toFloat(), entryData.total_sales.value.toFloat())
            values.add(entry)
        }
        val lineDataSet = LineDataSet(values, lineName) //--线的集合
        lineDataSet.setDrawCircles(false) //--是否画出点point
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        // Adds to the chart's existing line data, which palseJson has drawn through mpUtil before
        // calling this.
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    /**
     * 设置一条折线的样式
     */
    private fun initLineDataSet(line: LineDataSet, color: Int, mode: LineDataSet.Mode?) {
        line.setColor(color)
        line.setCircleColor(color)
        line.setLineWidth(1f) // 线宽
        line.setCircleRadius(3f) // 显示的圆形大小
        line.setDrawCircleHole(false) // 圆心是否实心
        line.setValueTextSize(10f) // 显示交点的数字大小
        line.setDrawFilled(false) // 是否填充
        line.setFormLineWidth(1f)
        line.setFormSize(15f)
        // A null mode falls back to cubic curves; every call in this file passes LINEAR.
        if (mode == null) {
            line.setMode(LineDataSet.Mode.CUBIC_BEZIER) // 设置曲线展示为圆滑曲线（如果不设置则默认折线）
        } else {
            line.setMode(mode)
        }
    }

    //添加第四条线 去年最后一个月+今年数据 的透明占位线
    private fun addLineLastMouth(
        dataList: MutableList<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>?,
        lineName: String,
        color: Int
    ) {
        val values = ArrayList<Entry>()
        // Unlike addLineLastYear, points are added in list order without sorting, so the first
        // point is the previous-year entry at x = its key - 1.
        for (i in dataList!!.indices) {
            //--取每个点的数值
            val entryData = dataList[i]
            //--新建一个点
            val entry = Entry((entryData.key - 1).toFloat(), entryData.total_sales.value.toFloat())
            values.add(entry)
        }
        val lineDataSet = LineDataSet(values, lineName) //--线的集合
        lineDataSet.setDrawCircles(false) //--是否画出点point
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * 取消 组织 点击状态
     */
    private fun unSelectTab(tv_: TextView, tv: TextView) {
        // Hides tv_ and sets tv's text to the unselected colour; selectTab reverses both changes.
        tv_.visibility = View.INVISIBLE
        tv.setTextColor(Color.parseColor("#171717"))
    }

    /**
     * 选中 组织 tab
     */
    private fun selectTab(tv_: TextView, tv: TextView) {
        tv_.visibility = View.VISIBLE
        tv.setTextColor(Color.parseColor("#ff05ba9a"))
    }

}
