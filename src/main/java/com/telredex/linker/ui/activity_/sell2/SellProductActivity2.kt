/*
 * Shows one product's quota-against-sales progress for a chosen year and set of months, splits the
 * figures into four grouped lists, and lets the user drill into a group or open a per-organisation
 * popup with a monthly chart. initData reads the launch extras into fields, then chageData
 * rebuilds the month strip and either calls getData directly or first loads an area list through
 * getArea. getData sends two search queries: the first fills the totals, the circle, the bar and
 * the four bucket lists, and the second fills the remaining figure. Tab clicks copy one bucket
 * list into mlist, header taps set a sort type that changeArrow applies on a background thread,
 * and freshAdapter copies the result into currentList and hands it to one of two adapters chosen
 * by initType. Row taps either relaunch this screen one level down with mark set to 1 or open the
 * popup, whose chart palseJson draws from a third query.
 */
package com.telredex.linker.ui.activity_.sell2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.charts.LineChart
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell2.adapter.ProductDetailListAdapter2
import com.telredex.linker.ui.activity_.sell2.adapter.ProductDetailListAdapter_detail2
import com.telredex.linker.ui.activity_.sell2.bean.FxsProductDetailBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.ui.widget.EasyLineChart
import com.telredex.linker.ui.widget.PercentProgressBar
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import java.util.ArrayList
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.CreateTimeUtils
import com.umeng.analytics.MobclickAgent
import android.content.Intent
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivity
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import android.graphics.Color
import com.google.gson.Gson
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.activity_.sell2.bean.DirectorBean
import com.telredex.linker.ui.activity_.sell2.bean.FxsShenYuBean
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import java.util.Calendar
import kotlin.comparisons.compareBy
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean
import android.view.Gravity
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.bean.Device
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * All screen state lives in fields shared by the click handlers, the network callbacks and the
 * sorting thread. mlist is the working list for the selected tab, mlist_ holds the output of the
 * split-and-sort orderings, and currentList is the copy that was last rendered.
 */
class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>()
{

    /**
     * Scroll container. Its listener compares the scroll offset with rl_top's position to decide
     * whether ll_title2 is shown.
     */
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }

    private val rl_circle by lazy { findViewById<RelativeLayout>(R.id.rl_circle) }
    private val sell_circle by lazy { findViewById<SellCircleView>(R.id.sell_circle) }
    private val tv_circle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_guige by lazy { findViewById<TextView>(R.id.tv_guige) }
    private val tv_factory by lazy { findViewById<TextView>(R.id.tv_factory) }
    private val ll_name by lazy { findViewById<LinearLayout>(R.id.ll_name) }
    private val tv_office_name by lazy { findViewById<TextView>(R.id.tv_office_name) }
    private val iv_arrow_left by lazy { findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_year by lazy { findViewById<TextView>(R.id.tv_year) }
    private val iv_arrow_right by lazy { findViewById<ImageView>(R.id.iv_arrow_right) }
    private val sell_line by lazy { findViewById<EasyLineChart>(R.id.sell_line) }
    private val tv1 by lazy { findViewById<TextView>(R.id.tv1) }
    private val tv2 by lazy { findViewById<TextView>(R.id.tv2) }
    private val tv3 by lazy { findViewById<TextView>(R.id.tv3) }
    private val tv4 by lazy { findViewById<TextView>(R.id.tv4) }
    private val fl_kc by lazy { findViewById<FrameLayout>(R.id.fl_kc) }
    private val fl_lx by lazy { findViewById<FrameLayout>(R.id.fl_lx) }
    private val fl_bf by lazy { findViewById<FrameLayout>(R.id.fl_bf) }
    private val ll_cq by lazy { findViewById<LinearLayout>(R.id.ll_cq) }
    private val tv_cq by lazy { findViewById<TextView>(R.id.tv_cq) }
    private val tv_cq_0 by lazy { findViewById<TextView>(R.id.tv_cq_0) }
    private val ll_fxs by lazy { findViewById<LinearLayout>(R.id.ll_fxs) }
    private val tv_fxs by lazy { findViewById<TextView>(R.id.tv_fxs) }
    private val tv_fxs_0 by lazy { findViewById<TextView>(R.id.tv_fxs_0) }
    private val ll_zd by lazy { findViewById<LinearLayout>(R.id.ll_zd) }
    private val tv_zd by lazy { findViewById<TextView>(R.id.tv_zd) }
    private val tv_zd_0 by lazy { findViewById<TextView>(R.id.tv_zd_0) }
    private val ll_fxjl by lazy { findViewById<LinearLayout>(R.id.ll_fxjl) }
    private val tv_fxjl by lazy { findViewById<TextView>(R.id.tv_fxjl) }
    private val tv_fxjl_0 by lazy { findViewById<TextView>(R.id.tv_fxjl_0) }
    private val iv_search by lazy { findViewById<ImageView>(R.id.iv_search) }
    private val iv_swap2 by lazy { findViewById<ImageView>(R.id.iv_swap2) }
    private val ll_liebiao by lazy { findViewById<LinearLayout>(R.id.ll_liebiao) }//层级展示
    private val ll_index by lazy { findViewById<LinearLayout>(R.id.ll_index) }//显示指示器
    private val rl_1 by lazy { findViewById<RelativeLayout>(R.id.rl_1) }
    private val tv_1 by lazy { findViewById<TextView>(R.id.tv_1) }
    private val iv_1 by lazy { findViewById<ImageView>(R.id.iv_1) }
    private val rl_2 by lazy { findViewById<RelativeLayout>(R.id.rl_2) }
    private val tv_2 by lazy { findViewById<TextView>(R.id.tv_2) }
    private val iv_2 by lazy { findViewById<ImageView>(R.id.iv_2) }
    private val rl_3 by lazy { findViewById<RelativeLayout>(R.id.rl_3) }
    private val tv_3 by lazy { findViewById<TextView>(R.id.tv_3) }
    private val iv_3 by lazy { findViewById<ImageView>(R.id.iv_3) }
    private val rl_4 by lazy { findViewById<RelativeLayout>(R.id.rl_4) }
    private val tv_4 by lazy { findViewById<TextView>(R.id.tv_4) }
    private val iv_4 by lazy { findViewById<ImageView>(R.id.iv_4) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val ll_head2 by lazy { findViewById<LinearLayout>(R.id.ll_head2) }
    private val iv_back1 by lazy { findViewById<ImageView>(R.id.iv_back1) }
    private val tv_product by lazy { findViewById<TextView>(R.id.tv_product) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }

    /**
     * Assigned only when the popup is first built in showPopwindow. palseJson, addLineLastYear and
     * addLineLastMouth all draw on it, so they depend on showPopwindow having run before them,
     * which the popup request path guarantees.
     */
    private lateinit var lineChart: LineChart

    private lateinit var tv_laiyuan: TextView
    private val iv_detail by lazy { findViewById<ImageView>(R.id.iv_detail) }
    private lateinit var tv_bfjl: TextView
    private lateinit var tv_lxmx: TextView
    private lateinit var tv_jpxs: TextView
    private lateinit var tv_liuxiang_detail: TextView
    private lateinit var tvTop: TextView
    private lateinit var iv_close: ImageView
    private lateinit var rv_pop: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var createPopWindow: PopupWindow
    private lateinit var createPopWindowView: View
    private lateinit var adapter: ProductDetailListAdapter2
    private lateinit var adapter_: ProductDetailListAdapter_detail2
    private lateinit var monthAdapter: SellMonthAdapter
    private lateinit var monthAdapter_: SellMonthAdapter
    /**
     * Set only by a successful getData response that carries aggregations. setCircleData checks
     * isInitialized first, so tapping the circle before the first response does nothing.
     */
    private lateinit var data: FxsProductDetailBean.DataBean.AggregationsBean

    lateinit var pvTime: TimePickerView

    /**
     * Values 1 to 4 select buckets1 to buckets4, which are the area, user-name, org-id and partner
     * groups. If the value is 0 or any other number, getData leaves mlist without a tab list. The
     * value comes from the extras, and any screen with mark != 0 is forced to 3.
     */
    var tabFlag = 0
    /**
     * The tab the parent screen was on. getData uses it to decide which query argument receives
     * upValue. A value of 1 makes chageData skip getArea and makes aList just [upValue]. fl_bf
     * remaps the task tab when it is 2.
     */
    var upTabFlag = 0

    private val tv_year1 by lazy { findViewById<TextView>(R.id.tv_year1) }

    private val rl_top by lazy { findViewById<RelativeLayout>(R.id.rl_top) }
    private val tv_scroll_left by lazy { findViewById<TextView>(R.id.tv_scroll_left) }
    private val rv_month by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val tv_scroll_right by lazy { findViewById<TextView>(R.id.tv_scroll_right) }
    private val ll_swap by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap by lazy { findViewById<ImageView>(R.id.iv_swap) }
    private val rl_top_ by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }
    private val rv_month_ by lazy { findViewById<RecyclerView>(R.id.rv_month_) }
    private val ll_swap_ by lazy { findViewById<LinearLayout>(R.id.ll_swap_) }
    private val iv_swap_ by lazy { findViewById<ImageView>(R.id.iv_swap_) }
    private val ll_title2 by lazy { findViewById<LinearLayout>(R.id.ll_title2) }
    private val iv_back2 by lazy { findViewById<ImageView>(R.id.iv_back2) }
    private val tv_product_name2 by lazy { findViewById<TextView>(R.id.tv_product_name2) }
    private val tv_year2 by lazy { findViewById<TextView>(R.id.tv_year2) }
    /**
     * 0 means a top-level screen with all four tabs active. Any other value hides and disables the
     * area, distributor and partner tabs and locks the screen to the org tab; this includes the
     * default -1, which applies when no extra is passed. The value also chooses the field getList
     * filters on and what a row tap does.
     */
    private var mark = -1
    /**
     * Starts at 2017 until an extra, the picker or the arrows change it. The arrows move it by one
     * in either direction with no bounds, and every change reloads through chageData.
     */
    private var year = 2017
    /**
     * Today's year and month, read once in initData. Comparing them with year decides which month
     * labels are built, whether the selection is reset to the whole year, and whether the month
     * strips are scrolled.
     */
    private var cYear: Int = 0
    private var cMonth: Int = 0
    /**
     * Month labels used for any year that is not the current one: "全年" followed by "1" to "12", 13
     * entries in all, built once by initoList.
     */
    private var olist = arrayListOf<String>()
    /**
     * false renders rows with adapter_ (ProductDetailListAdapter_detail2), and true renders them
     * with adapter (ProductDetailListAdapter2). setSwap flips the value, and each swap button then
     * re-renders currentList.
     */
    private var initType = false
    /**
     * Month labels sent with every query. A month-adapter click replaces the whole list. The first
     * time the adapters are created for a year other than the current one, the list is reset to
     * just "全年".
     */
    var selectMonthList = arrayListOf<String>()

    lateinit var productId: String

    lateinit var productName: String
    lateinit var productguige: String
    lateinit var productCompany: String
    /**
     * Working list for the selected tab. changeData and getData refill it, the unfiltered
     * ascending and descending index or complete sorts reorder it in place on the sorting thread,
     * and getList reads it.
     */
    private var mlist: ArrayList<SellProduct> = ArrayList()
    /**
     * Result holder for the unfiltered orderings that split out zero-quota rows (types 5 to 8). It
     * is cleared and refilled on each run, so mlist itself keeps its order.
     */
    private var mlist_: ArrayList<SellProduct> = ArrayList()
    /**
     * Toggled by tapping tv_circle. Only while it is true does setCircleData write the completion
     * percentage. Turning it off returns early and leaves the text as it was.
     */
    private var circlePercent = false
    /**
     * Sort code used by changeArrow. 1/2 sort by index ascending/descending, 3/4 by complete, 5/6
     * by inComplete and 7/8 by achievement ratio. 0, the starting value, sorts nothing.
     */
    private var type = 0
    /**
     * Filter text passed to changeArrow. When it is empty, the sort runs on mlist itself and a
     * waiting dialog is shown. When it is non-empty, getList builds a filtered copy and that copy
     * is sorted instead.
     */
    private var key: String = ""
    lateinit var userId: String
    lateinit var officeId: String
    var userName: String = ""
    lateinit var officeName: String
    lateinit var upValue: String

    /**
     * Like mlist and mlist_, this starts as an empty list, so it can be read before any data is
     * assigned.
     */
    private var currentList = arrayListOf<SellProduct>()

    /**
     * Chart helper that initialises lineChart, draws the quota and completion lines and sets the
     * marker view inside palseJson.
     */
    private var mpUtil: MpUtil = MpUtil()
    lateinit var belongId: String
    private lateinit var upBelongId: String
    /**
     * Distributor value taken from the "fxs" extra. It is only read in getData's fallback branch,
     * where an empty value leaves that query argument blank.
     */
    private var upFxs: String = ""
    /**
     * Area values sent in each query. getArea replaces them when the server returns a non-empty
     * list, getData replaces them with [upValue] when upTabFlag is 1, and they are forwarded
     * unchanged to the search, task and child screens.
     */
    var aList = arrayListOf<String>()

    private val layoutId: Int = R.layout.activity_sell_product

    /**
     * Position of the last tapped month label. It is restored as the scroll position when the
     * month adapters are first created, and -1 skips that scroll.
     */
    private var selectItem = 0

    /**
     * Labels shown by both month strips. createList clears and refills this same instance rather
     * than assigning a new list. tv_scroll_right scrolls to its last index.
     */
    private var list = arrayListOf<String>()
    /**
     * Bucket lists from the last successful getData response, one per tab. Tab clicks copy them
     * into mlist, so sorting never reorders these lists directly.
     */
    private var buckets1 = arrayListOf<SellProduct>()
    private var buckets2 = arrayListOf<SellProduct>()
    private var buckets3 = arrayListOf<SellProduct>()
    private var buckets4 = arrayListOf<SellProduct>()

    // 额度不为0 / 额度为0 的临时列表
    var tempList: ArrayList<SellProduct> = ArrayList()

    /**
     * Quota-zero rows for sort types 5 and 6, appended after the sorted non-zero rows.
     */
    var tempList_0: ArrayList<SellProduct> = ArrayList()
    private lateinit var orgId: String

    override fun getLayoutId(): Int {
        return layoutId
    }

    // Reads the launch extras and fills in the screen
    override fun initData() {
        // Logs an analytics event every time the screen initialises.
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "distribution_target_product_progress")

        // Clears the progress bar so no earlier value shows while the first response is pending.
        sell_line.setProgress(0f)
        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()
        // Each extra below is read the same way: it is used only when present, it is cast to the
        // expected type, and otherwise the field keeps its default or stays uninitialised.
        val e = intent.extras
        if (e != null) {
            val o = e.get("year")
            if (o != null) year = (o as Int)
        }
        tv_year1.setText("$year")

        val f = intent.extras
        if (f != null) {
            val o = f.get("tabFlag")
            if (o != null) tabFlag = (o as Int)
        }

        val u = intent.extras
        if (u != null) {
            val o = u.get("upTabFlag")
            if (o != null) upTabFlag = (o as Int)
        }

        val g = intent.extras
        if (g != null) {
            val o = g.get("month")
            // The extras list becomes the selection itself, so later in-place changes, such as the
            // reset to "全年", act on this same list.
            if (o != null) selectMonthList = (o as ArrayList<String>)
        }

        val h = intent.extras
        if (h != null) {
            val o = h.get("aList")
            if (o != null) aList = (o as ArrayList<String>)
        }

        val i = intent.extras
        if (i != null) {
            val o = i.get("productId")
            if (o != null) productId = (o as String)
        }
        val j = intent.extras
        if (j != null) {
            val o = j.get("upValue")
            if (o != null) upValue = (o as String)
        }
        // A non-empty parent value reveals the name row and shows that value as the office name.
        if (upValue.length>0){
            ll_name.setVisibility(View.VISIBLE)
            tv_office_name.setText(upValue)
        }
        val k = intent.extras
        if (k != null) {
            val o = k.get("productName")
            if (o != null) productName = (o as String)
        }
        val l = intent.extras
        if (l != null) {
            val o = l.get("mark")
            if (o != null) mark = (o as Int)
        }
        val m = intent.extras
        if (m != null) {
            val o = m.get("userId")
            if (o != null) userId = (o as String)
        }
        val n = intent.extras
        if (n != null) {
            val o = n.get("fxs")
            if (o != null) upFxs = (o as String)
        }
        val p = intent.extras
        if (p != null) {
            val o = p.get("belongId")
            if (o != null) belongId = (o as String)
        }
        val q= intent.extras
        if (q != null) {
            val o = q.get("upBelongId")
            if (o != null) upBelongId = (o as String)
        }

        // When exactly one team is selected in OrgData, its id and name become the defaults. The
        // officeId and officeName extras are read afterwards, so they override these values when
        // present.
        if (OrgData.selectedTeamIdList.size==1){
            officeId=OrgData.selectedTeamIdList.get(0)
            officeName=OrgData.selectedTeamNameList.get(0)
        }

        val r = intent.extras
        if (r != null) {
            val o = r.get("officeId")
            if (o != null) officeId = (o as String)
        }

        val s = intent.extras
        if (s != null) {
            val o = s.get("officeName")
            if (o != null) officeName = (o as String)
        }

        // Spec and factory fall back to empty strings. With both absent, tv_company shows only the
        // " · " separator.
        productguige=intent.getStringExtra("guige")?:""
        productCompany=intent.getStringExtra("factory")?:""

        tv_guige.setText(productguige)
        tv_factory.setText(productCompany)
        tv_company.setText("$productguige · $productCompany")

        val z= intent.extras
        if (z != null) {
            val o = z.get("selectItem")
            if (o != null) selectItem = (o as Int)
        }

        iv_search.setVisibility(View.INVISIBLE)
        // Child screens, and any screen launched without mark 0, hide the area, distributor and
        // partner tabs, disable all four tabs, highlight the org tab and fix tabFlag at 3, so
        // getData fills mlist from buckets3.
        if (mark!=0){
            ll_cq.setVisibility(View.GONE)
            ll_fxs.setVisibility(View.GONE)
            ll_fxjl.setVisibility(View.GONE)
            selectTab(tv_zd_0,tv_zd)
            ll_cq.setEnabled(false)
            ll_fxs.setEnabled(false)
            ll_fxjl.setEnabled(false)
            ll_zd.setEnabled(false)
            tabFlag=3
            val p = intent.extras
            if (p != null) {
                val o = p.get("belongId")
                if (o != null) belongId = (o as String)
            }
        }
        tv_name.setText(productName)
        tv_product.setText(productName)
        tv_product_name2.setText(productName)

        // initoList must run before chageData, because createList copies olist when year is not
        // the current year. The picker is built last and is first needed on a later click.
        initoList()
        chageData()
        initPickerTime()

        // Only in the current year and after June are both month strips scrolled to index cMonth.
        // For example, with cMonth 8, index 8 is label "8", because index 0 is "全年".
        if (cYear == year && cMonth>6) {
            rv_month_.scrollToPosition(cMonth)
            rv_month.scrollToPosition(cMonth)
        }
    }

    override fun initListener() {
        // Opens the product detail screen with the name, factory and spec taken from the extras.
        iv_detail.onClick {
            startActivity<ProductDetailActivity>("title" to productName, "factory" to productCompany, "option" to productguige)
        }
        // The arrow labels jump the top month strip to its first or last label. Only rv_month
        // scrolls; rv_month_ does not.
        tv_scroll_left.setOnClickListener {
            rv_month.scrollToPosition(0)
        }
        tv_scroll_right.setOnClickListener {
            rv_month.scrollToPosition(list.size-1)
        }

        // Opens the year-only picker built in initPickerTime, whose selection reloads everything
        // through chageData.
        tv_year1.setOnClickListener {
            pvTime.show()
        }
        iv_back1.setOnClickListener {
            finish()
        }
        iv_back2.setOnClickListener {
            finish()
        }
        // The search screen receives the current tabFlag as its upTabFlag, together with the same
        // year, months, product and area values.
        iv_search.setOnClickListener {    //搜索
            startActivity<SearchOrgJxsActivity>("year" to year,"month" to selectMonthList,"productId" to productId,"productName" to productName,"factory" to productCompany,
                    "guige" to productguige,"aList" to  aList,"upTabFlag" to tabFlag,"fxs" to upFxs)
         }

        // Local helper for the initial tab styling. who == 0 highlights the area tab, and any
        // other value highlights the org tab. Both branches hide the search icon. It is called
        // once with mark, so locked screens start on the org tab.
        fun setFz(who :Int){
               //进入页面设置样式
               if (who == 0){
                   iv_search.visibility =  View.INVISIBLE
                   selectTab(tv_cq_0, tv_cq)
                   unSelectTab(tv_fxs_0, tv_fxs)
                   unSelectTab(tv_zd_0, tv_zd)
                   unSelectTab(tv_fxjl_0, tv_fxjl)

               }else{
                   iv_search.visibility =  View.INVISIBLE
                   unSelectTab(tv_cq_0, tv_cq)
                   unSelectTab(tv_fxs_0, tv_fxs)
                   selectTab(tv_zd_0, tv_zd)
                   unSelectTab(tv_fxjl_0, tv_fxjl)

               }
        }
        setFz(mark)
        // Copies the chosen bucket list into mlist and renders it. Because it copies, later
        // in-place sorts of mlist leave the bucket lists untouched. A tab switch shows the bucket
        // order without reapplying the current sort type.
        fun changeData(list:ArrayList<SellProduct>){
            mlist.clear()
            mlist.addAll(list)
            freshAdapter(mlist)
        }
        // The area tab reuses setFz(0) for its styling and therefore keeps the search icon hidden.
        ll_cq.onClick {
               setFz(0)
               tabFlag = 1
               changeData(buckets1 as ArrayList<SellProduct>)
        }

        // The search icon is visible only on the distributor and org tabs. The area and partner
        // tabs hide it.
        ll_fxs.onClick {
                iv_search.visibility =  View.VISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                selectTab(tv_fxs_0, tv_fxs)
                unSelectTab(tv_zd_0, tv_zd)
                unSelectTab(tv_fxjl_0, tv_fxjl)

                tabFlag = 2

                changeData(buckets2 as ArrayList<SellProduct>)
        }
        ll_zd.onClick {
                iv_search.visibility =  View.VISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                unSelectTab(tv_fxs_0, tv_fxs)
                selectTab(tv_zd_0, tv_zd)
                unSelectTab(tv_fxjl_0, tv_fxjl)

                tabFlag = 3
                changeData(buckets3 as ArrayList<SellProduct>)
         }
        ll_fxjl.onClick {
                iv_search.visibility =  View.INVISIBLE
                unSelectTab(tv_cq_0, tv_cq)
                unSelectTab(tv_fxs_0, tv_fxs)
                unSelectTab(tv_zd_0, tv_zd)
                selectTab(tv_fxjl_0, tv_fxjl)
                val products = buckets4 as ArrayList<SellProduct>
                tabFlag = 4
                changeData(products)
        }

       // Each arrow moves the year by one and reloads the month labels, the selection and the data
       // through chageData.
       iv_arrow_left.onClick {
           year--
           chageData()
       }

        iv_arrow_right.onClick {
            year++
            chageData()
         }

        // Local toggle for the two row layouts. The images are chosen from the old initType value
        // and then the flag is inverted, so leaving detail mode shows ll_index and the alternate
        // swap icons.
        fun setSwap(){//切换
            if (initType) {
                ll_index.visibility = View.GONE
                iv_swap.setImageResource(R.drawable.sell_swap_)
                iv_swap_.setImageResource(R.drawable.sell_swap_)
                iv_swap2.setImageResource(R.mipmap.icon_qiehuan2)
            } else {
                ll_index.visibility = View.VISIBLE
                iv_swap.setImageResource(R.drawable.sell_swap)
                iv_swap_.setImageResource(R.drawable.sell_swap)
                iv_swap2.setImageResource(R.mipmap.icon_qiehuan)
            }
            initType = !initType

        }

        // Re-renders the rows already shown through the other adapter. freshAdapter receives
        // currentList itself, so its equality check skips the clear that would otherwise empty the
        // list it is about to copy.
        ll_swap.onClick {
            setSwap()
             freshAdapter(currentList)
         }
        ll_swap_.onClick {
            setSwap()
            freshAdapter(currentList)

         }

        iv_swap2.onClick {
            setSwap()
            freshAdapter(currentList)

         }
        // Each header toggles between its ascending and descending codes, and tapping a different
        // header always starts ascending. For example, with type 0, tapping rl_1 gives 1, tapping
        // it again gives 2, and then 1 again. Tapping rl_4 at that point gives 7.
        rl_4.onClick {
            type = if (type == 7) 8 else 7
            changeArrow(key)
        }
        rl_3.onClick {
            type = if (type == 5) 6 else 5
            changeArrow(key)
         }
        rl_2.onClick {
            type = if (type == 3) 4 else 3
            changeArrow(key)

        }
        rl_1.onClick {
            type = if (type == 1) 2 else 1
            changeArrow(key)

        }
        // Toggling the circle text shows or stops updating the completion percentage; see
        // circlePercent.
        tv_circle.onClick {//圆圈
            circlePercent = !circlePercent
            setCircleData()
        }
        // show the second title bar once the content has scrolled past rl_top
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (   rl_top.getY() < scrollY){
                ll_title2.visibility = View.VISIBLE
            }else{
                ll_title2.visibility = View.GONE
            }
        })
        // The product extra is null when productId is empty. The flow screen also receives the
        // currently selected year.
        fl_lx.onClick {

            var mp:Product? = null
            if (productId.isNotEmpty()){
               val product = Product()
               product.id = productId
               product.productName = productName
               mp = product
            }
           val i = Intent(this, ProductFlowActivity::class.java).putExtra("product",mp).putExtra("whichYear",year)

            startActivity(i)
         }
        // The task screen normally gets the current tabFlag. When the parent tab was 2, it gets 2
        // if belongId is "1" and 22 for any other belongId. For example, upTabFlag 2 with belongId
        // "3" sends 22.
        fl_bf.onClick {
            var i = tabFlag

            if (upTabFlag == 2) {
                 if (belongId == "1") {
                    i = 2
                } else {
                    i = 22
                }
            }
            startActivity<TaskProgressActivity>("from" to "product","userId" to "","orgId" to "",
                    "productId" to productId,
                    "title" to productName,
                    "productguige" to productguige,
                    "officeId" to officeId,
                    "officeName" to officeName,
                    "factoryName" to productCompany,
                    "productCompany" to productCompany,
                    "userName" to userName,
                    "tabFlag" to i,
                    "upValue" to upValue,
                    "aList" to aList,
                    "fxsFlag" to 1)

         }

        // productId and productName are concatenated into the query string as they are, with no
        // encoding step in this code.
        fl_kc.onClick {
            startActivity<WebViewSystemActivity>("title" to "库存信息","url" to AppConst.DOMAIN_URL + "/inventory/#/homePage?" + "productId=" + productId+"&productName=" + productName)
         }

    }

    /**
     * Common reload path used by initData, the year arrows and the picker. It rebuilds the month
     * labels for the year, updates the three year labels and the month adapters, and then loads
     * data. When upTabFlag is 1, aList is already fixed to upValue, so the area list is not
     * fetched.
     */
    private fun chageData() {
        createList()
        tv_year?.setText(year.toString())
        tv_year1?.setText(year.toString())
        tv_year2?.setText("${year}年")
        setMonthAdapter()
        if (upTabFlag == 1) {
            getData()
        } else {
            getArea()
        }

    }

    /**
     * Writes sales/quota as a percentage with two decimals into tv_circle. It uses one text colour
     * at or above 100 and another below. A quota that truncates to 0 shows "0%" and avoids the
     * division.
     */
    private fun setCircleData() {
        if (!::data.isInitialized || !circlePercent) {
            return
        }
        if (data?.total_quota?.value?.toInt() == 0) {
            tv_circle.setText("0%")
        } else {
            // Worked example: sales 750 and quota 1000 give 75.0, shown as "75.00%" in the
            // below-100 colour. Sales 1200 give "120.00%" in the other colour.
            val total_quota = (data?.total_sales?.value!! * 100) / data?.total_quota?.value!!
            if (total_quota >= 100) {
                tv_circle.setTextColor(Color.parseColor("#20B488"))
            } else {
                tv_circle.setTextColor(Color.parseColor("#FF8148"))
            }
            tv_circle.setText("${String.format("%.2f", total_quota)}%")

        }
    }

    /**
     * 加载指标与销售额汇总，渲染顶部数字、完成率、进度和列表，并加载剩余数
     */
    private fun getData() {
        // A parent area tab narrows the query to exactly that one area value.
        if (upTabFlag == 1) {
            aList.clear()
            aList.add(upValue)
        }

        val map = hashMapOf<String, String>()
        map["requestUri"] = "/quota_sales_individual/_search"
        // upValue goes into the fifth JsonHelper argument when the parent tab was 2, and into the
        // sixth when it was 4. Any other parent tab falls back to upFxs, or to no extra filter at
        // all.
        when (upTabFlag) {
            2 -> {
                map["queryJson"] = JsonHelper.searchJxsProductDetail(
                    year,
                    aList,
                    productId,
                    selectMonthList,
                    upValue,
                    ""
                )
            }

            4 -> {
                map["queryJson"] = JsonHelper.searchJxsProductDetail(
                    year,
                    aList,
                    productId,
                    selectMonthList,
                    "",
                    upValue
                )
            }

            else -> {
                // upFxs starts empty and is read only on this branch; an empty value queries
                // without it.
                if (upFxs != "") {
                    map["queryJson"] = JsonHelper.searchJxsProductDetail(
                        year,
                        aList,
                        productId,
                        selectMonthList,
                        upFxs,
                        ""
                    )
                } else {
                    map["queryJson"] =
                        JsonHelper.searchJxsProductDetail(year, aList, productId, selectMonthList, "", "")
                }
            }
        }
        // Logs the request map before it is sent.
        LogUtils.eMap(map)
        // The first request carries the main aggregation: totals, the circle and bar, and the four
        // bucket lists. The second request below computes only tv4.
        OkHttpUtils_.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", map, true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // 去掉转义，把内嵌的 JSON 字符串还原成可直接解析的对象
                    val replace = json.replace("\\", "").replace("\"{\"", "{\"")
                    // Worked trace of the unescape step. A body such as {"m":1,"data":"{\"a\":2}"}
                    // loses its backslashes, becomes {"m":1,"data":{"a":2}"} after the quote
                    // before the brace is dropped, is cut by its last two characters to
                    // {"m":1,"data":{"a":2}, and gains the closing brace.
                    val substring = replace.substring(0, replace.length - 2)
                    val toJson = substring + "}"
                    try {
                        val aggregationsBean =
                            Gson().fromJson(toJson, FxsProductDetailBean::class.java)
                        // Every display step below runs only when the meta reports success. On a
                        // failed meta nothing on screen changes.
                        if (aggregationsBean.meta.isSuccess()) {
                            if (aggregationsBean.data.aggregations != null) {
                                data = aggregationsBean.data.aggregations
                                // The totals are truncated to integers for display; for example,
                                // 1234.9 shows as 1234. tv3 is quota minus sales, so overselling
                                // shows a negative number. A quota of 0 shows "-" instead.
                                tv1?.setText(data!!.total_quota.value.toInt().toString())
                                tv2?.setText(data!!.total_sales.value.toInt().toString())
                                if (data!!.total_quota.value.toInt() == 0) {
                                    tv3?.setText("-")
                                } else {
                                    tv3?.setText("${data!!.total_quota.value.toInt() - data!!.total_sales.value.toInt()}")
                                }

                                setCircleData()

                                // The circle angle is sales*360/quota, capped at a full 360, while
                                // the bar gets the raw percentage. For example, sales 250 against
                                // quota 1000 give a 90-degree circle and a progress of 25. Sales
                                // 1200 give 360 and 120.
                                if (data!!.total_quota.value.toInt() == 0) {
                                    sell_circle.setCircle(0f)
                                    sell_line.setProgress(0f)
                                } else {

                                    if (data!!.total_sales.value * 100 / data!!.total_quota.value > 100) {
                                        sell_circle.setCircle(360f)
                                        sell_line.setProgress((data!!.total_sales.value * 100 / data!!.total_quota.value).toFloat())
                                    } else {
                                        sell_circle.setCircle((data!!.total_sales.value * 360 / data!!.total_quota.value).toFloat())
                                        sell_line.setProgress((data!!.total_sales.value * 100 / data!!.total_quota.value).toFloat())

                                    }
                                }

                                // A missing or mistyped group throws from its cast and the
                                // exception is dropped. Bucket lists assigned before the failure
                                // take the new values, and the rest keep the previous response's
                                // lists.
                                try {
                                    buckets1 =
                                        aggregationsBean.data.aggregations.orgArea_group.buckets as ArrayList<SellProduct>
                                    buckets2 =
                                        aggregationsBean.data.aggregations.userName_group.buckets as ArrayList<SellProduct>
                                    buckets3 =
                                        aggregationsBean.data.aggregations.orgId_group.buckets as ArrayList<SellProduct>
                                    buckets4 = aggregationsBean.data.aggregations.partner_group.buckets as ArrayList<SellProduct>
                                }catch (e:Exception){

                                }

                                // mlist is rebuilt from the bucket list for the current tab. A
                                // tabFlag outside 1 to 4 adds nothing here.
                                mlist.clear()
                                when {
                                    tabFlag == 1 -> mlist.addAll(buckets1)
                                    tabFlag == 2 -> mlist.addAll(buckets2)
                                    tabFlag == 3 -> mlist.addAll(buckets3)
                                    tabFlag == 4 -> mlist.addAll(buckets4)
                                }
                                // Outside the org tab, and when the screen was opened with a
                                // non-zero parent tab, the org-group buckets are appended after
                                // the tab's own rows.
                                if (tabFlag != 3) {
                                    if (upTabFlag != 0) {
                                        mlist.addAll(buckets3)
                                    }
                                }


                                // changeArrow starts its sort thread and returns immediately, so
                                // the list first appears in received order. The thread refreshes
                                // the list again once the sort for the current type finishes.
                                changeArrow(key)
                                freshAdapter(mlist)
                            } else {
                                // A successful response without aggregations resets all figures to
                                // "-", clears the circle text, zeroes both progress views and
                                // shows the empty state.
                                tv1?.setText("-")
                                tv2?.setText("-")
                                tv3?.setText("-")
                                tv_circle.setText("")
                                sell_circle.setCircle(0f)
                                sell_line.setProgress(0f)
                                mlist.clear()
                                freshAdapter(mlist)
                            }
                        }


                    } catch (e: Exception) {
                        // Parse or display errors are only logged, so the previous figures stay on
                        // screen.
                        LogUtils.e(this@SellProductActivity2, e.toString())
                    }
                }

                override fun failure(e: String) {

                }

            })


        // Reuses the same map for the remaining-figure query. The JsonHelper call differs, but
        // upValue and upFxs go to the same argument positions as in the first query.
        when (upTabFlag) {
            2 -> {
                map["queryJson"] = JsonHelper.searchJxsShenYu(
                    year,
                    aList,
                    selectMonthList,
                    productId,
                    upValue,
                    ""
                )
            }

            4 -> {
                map["queryJson"] = JsonHelper.searchJxsShenYu(
                    year,
                    aList,
                    selectMonthList,
                    productId,
                    "",
                    upValue
                )
            }

            else -> {
                if (upFxs != "") {
                    map["queryJson"] = JsonHelper.searchJxsShenYu(
                        year,
                        aList,
                        selectMonthList,
                        productId,
                        upFxs,
                        ""
                    )
                } else {
                    map["queryJson"] = JsonHelper.searchJxsShenYu(
                        year,
                        aList,
                        selectMonthList,
                        productId,
                        "",
                        ""
                    )
                }
            }
        }
        LogUtils.eMap(map)
        // This second request goes through OkHttpUtils rather than OkHttpUtils_, and its result
        // only sets tv4.
        OkHttpUtils.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", map,
                object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {
                    val replace = json.replace("\\", "").replace("\"{\"", "{\"")
                    val substring = replace.substring(0, replace.length - 2)
                    val toJson = substring + "}"
                    try {
                        val directorBean = Gson().fromJson(toJson, FxsShenYuBean::class.java)
                        if (directorBean.meta.isSuccess()) {
                            // tv4 shows quota minus sales as integers, so it turns negative when
                            // sales exceed the quota. A failed meta shows "-", and parse errors
                            // leave the value unchanged.
                            val totalQuota = directorBean.data.aggregations.total_quota.value.toInt()
                            val totalSales = directorBean.data.aggregations.total_sales.value.toInt()
                            tv4?.setText("${totalQuota - totalSales}")
                        } else {
                            tv4?.setText("-")
                        }


                    } catch (e: Exception) {

                    }
                }

                override fun failure(e: Exception) {

                }

            })
    }

    /**
     * 获取区域列表填充 aList，然后加载数据
     */
    private fun getArea() {
        // Fetches the product's area list with the stored bearer token, using productId as the
        // only parameter.
        EasyHttp.get(AppConst.BASE_URL + "api/principle/getPrincipleAreaList")
            .headers("Authorization", "Bearer " + AppConst.TOKEN)
            .params("productId", productId)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    val directorBean = Gson().fromJson(s, DirectorBean::class.java)
                    if (directorBean.meta.isSuccess()) {
                        val dataBean = directorBean.data
                        if (dataBean.areaList != null) {
                            // An empty or missing area list keeps the aList passed in through the
                            // extras.
                            if (dataBean.areaList.size > 0) {
                                aList.clear()
                                aList.addAll(dataBean.areaList)
                            }
                        }
                        // getData runs only after a successful meta. A failed meta or a network
                        // error leaves the screen without any data request.
                        getData()
                    }
                }

                override fun onError(e: ApiException) {

                }

            })
    }

    /**
     * Shows the waiting dialog only for the unfiltered case. The matching hide calls sit in the
     * sort functions' unfiltered branches and in the else branch for an unknown type.
     */
    private fun changeArrow(key: String) {
        if (key.isEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        // Locking on the activity makes sorts from rapid header taps run one after another instead
        // of reordering mlist at the same time. Each sort posts its UI work back with
        // runOnUiThread.
        Thread { synchronized(this@SellProductActivity2) {
            // A type outside 1..8 sorts nothing and only closes the dialog.
            when (type) {
                1 -> index(key)
                2 -> reverseIndex(key)
                3 -> complete(key)
                4 -> reverseComplete(key)
                5 -> inComplete(key)
                6 -> reverseInComplete(key)
                7 -> percentage(key)
                8 -> reversePercentage(key)
                else -> runOnUiThread { OkHttpUtils_.getInstance(this).hideWaitingDialog() }
            }
        } }.start()
    }

    // 获得按关键字筛选的列表
    private fun getList(key: String): ArrayList<SellProduct> {
        // Builds a new list of the mlist rows whose name field contains key, keeping their order.
        // Locked screens match on orgName. Top-level screens match on officeName when the first
        // row's first hit carries an officeId, and on userName otherwise. Every row is read
        // through its first hit.
        val list = ArrayList<SellProduct>()
        if (mark != 0) {
            for (i in mlist.indices) {
                if (mlist[i].top_team_hits.hits.hits[0]._source.orgName.contains(key)) {
                    list.add(mlist[i])
                }
            }
        } else {
            // The choice between officeName and userName is made once, from the first row, and
            // then applied to every row.
            if (mlist.size > 0 && mlist[0].top_team_hits.hits.hits[0]._source.officeId != null) {
                for (i in mlist.indices) {
                    if (mlist[i].top_team_hits.hits.hits[0]._source.officeName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            } else {
                for (i in mlist.indices) {
                    if (mlist[i].top_team_hits.hits.hits[0]._source.userName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            }

        }
        return list
    }

    // 1：按指数排序
    private fun index(key: String) {
        // Icon updates are posted to the UI thread, because this function runs on changeArrow's
        // background thread. The active header gets the up icon and the other three get the
        // default icon.
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            // Ascending by index value, with ties broken by total quota. For example, index values
            // 3, 1, 3 with quotas 50, 20, 10 become 1/20, then 3/10, then 3/50.
            mlist.sortWith(compareBy<SellProduct>({ it.index.value }, { it.total_quota.value }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.index.value }, { it.total_quota.value }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 2：按指数倒序排序
    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            if (mlist.size > 1) {
                // The descending orders use index alone, with no tie-breaker, and skip sorting
                // when the list has fewer than two rows.
                mlist.sortWith(compareByDescending { it.index.value })
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending { it.index.value })
            }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 3：按完成百分比排序
    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            mlist.sortWith(compareBy<SellProduct>({ it.complete.value }, { it.total_quota.value }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortWith(compareBy<SellProduct>({ it.complete.value }, { it.total_quota.value }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 4：按完成百分比倒序排序
    private fun reverseComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            if (mlist.size > 1) {
                mlist.sortWith(compareByDescending { it.complete.value })
            }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            if (list.size > 1) {
                list.sortWith(compareByDescending { it.complete.value })
            }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 5：按未完成百分比排序，额度为0的排在最后
    private fun inComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_shang)
        }
        // Rows whose quota truncates to 0, for example 0.6, are set aside and appended after the
        // rows sorted ascending by inComplete. This keeps quota-less rows at the bottom in either
        // direction.
        if (key.isEmpty()) {
            tempList.clear()
            tempList_0.clear()
            for (i in mlist.indices) {
                if (mlist[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            // Ties in inComplete are broken by total quota, the same way as in the index and
            // complete orderings.
            tempList.sortWith(compareBy<SellProduct>({ it.inComplete.value }, { it.total_quota.value }))
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.inComplete.value }, { it.total_quota.value }))
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    // 6：按未完成百分比倒序排序，额度为0的排在最后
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
                if (mlist[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending { it.inComplete.value })
            }
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            val list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                if (list[i].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            if (tempList.size > 1) {
                tempList.sortWith(compareByDescending { it.inComplete.value })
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

    override fun createPresenter(): EmptyPresenter =
        EmptyPresenter(this)

    /**
     * Holds the quota-zero rows for the ratio orderings (types 7 and 8). tempList_0 plays the same
     * role for types 5 and 6.
     */
    private val tempList_: ArrayList<SellProduct> = ArrayList<SellProduct>()

    /**
     * 按百分比升序排序
     * key为空的时候，对mlist中的数据进行排序
     * key有数据的时候，对getList(key)中的数据进行排序
     * 总额度为0的项放在最后
     */
    private fun percentage(key: String?) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(mlist.size - 1)) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(mlist[index])
                } else {
                    tempList.add(mlist[index])

                }

            }
            // The ratio is achievement/quota, and the zero-quota rows set aside above keep this
            // division from ever seeing a zero denominator. For example, 30/120 = 0.25 sorts
            // before 80/100 = 0.8.
            tempList.sortBy { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            val list = getList(key)
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(list.size - 1)) {
                if (list[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(list[index])
                } else {
                    tempList.add(list[index])

                }

            }
            tempList.sortBy { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * 按百分比降序排序
     * key为空的时候，对mlist中的数据进行排序
     * key有数据的时候，对getList(key)中的数据进行排序
     * 总额度为0的项放在最后
     */
    private fun reversePercentage(key: String?) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(mlist.size - 1)) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }
            // The same split as percentage, with the non-zero rows sorted from the highest ratio
            // down, for example 0.8 before 0.25, and the zero-quota rows still last.
            tempList.sortByDescending { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)

            }
        } else {
            val list = getList(key)
            //将总额度为0的拿出来放到另一个list中
            tempList.clear()
            tempList_.clear()
            for (index in 0..(list.size - 1)) {
                if (list[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_.add(list[index])
                } else {
                    tempList.add(list[index])
                }
            }
            tempList.sortByDescending { it.total_achievement.value.toDouble() / it.total_quota.value.toDouble() }
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(list)
            }
        }
    }

    /**
     * Copies the rows into currentList, toggles the empty view, fixes the RecyclerView height once
     * more than 30 rows are shown, and then renders the rows through the adapter selected by
     * initType. Each adapter is created only on first use.
     */
    private fun freshAdapter(mlist: java.util.ArrayList<SellProduct>) {

        // The comparison is by list contents. When currentList itself is passed in, as the swap
        // buttons do, the clear-and-copy is skipped, so the list is not emptied into itself.
        if (currentList != mlist) {
            currentList.clear()
            currentList.addAll(mlist)
        }
        if (currentList.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
            // Above 30 rows the list height is set to 1200 pixels. For example, 31 rows trigger it
            // and 30 do not. Nothing here resets the height for shorter lists.
            if (currentList.size > 30) {
                val layoutParams = rv.layoutParams
                layoutParams.height = 1200
                rv.layoutParams = layoutParams

            }
        }
        // initType true uses ProductDetailListAdapter2 and false uses
        // ProductDetailListAdapter_detail2. Each keeps its own click listener, and both listeners
        // follow the same drill-down rule.
        if (initType){
            if (!::adapter.isInitialized) {
                rv.layoutManager = LinearLayoutManager(this)
                // The adapter is created with the passed list and the tab at that moment. Later
                // calls update it through setFlag and addList and reattach it, because a swap may
                // have replaced rv's adapter with the other one.
                adapter = ProductDetailListAdapter2(this, mlist, mark, tabFlag)
                adapter!!.setOnItemClickListener(object : ProductDetailListAdapter2.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        // Only a top-level screen outside the org tab opens another level of this
                        // screen. Locked child screens and org-tab rows open the organisation
                        // popup instead.
                        if (mark == 0 && tabFlag != 3) {
                            //传给下一级页面的筛选值
                            val upvalue: String = when (tabFlag) {
                                1 -> {
                                    sellProduct.key
                                }
                                2 -> {
                                    sellProduct.key
                                }
                                3 -> {
                                    sellProduct.top_team_hits.hits.hits[0]._source.orgId

                                }
                                // For the partner tab, this adapter's listener passes the partner
                                // field of the row's first hit as the child's filter value.
                                4 -> {
                                    sellProduct.top_team_hits.hits.hits[0]._source.partner

                                }
                                else -> {

                                    ""
                                }
                            }
                            // Only distributor rows pass a belongId, taken from the first hit. The
                            // child's fl_bf compares it with "1" when its parent tab was 2.
                            val belongId: String = if (tabFlag == 2) {
                                sellProduct.top_team_hits.hits.hits[0]._source.belongId
                            } else
                                ""
                            // The child gets mark 1, so it locks to the org tab. Its upTabFlag,
                            // equal to this tabFlag, decides how its getData uses upValue. It
                            // inherits the year, months, product and area values.
                            startActivity<SellProductActivity2>(
                                "year" to year,
                                "month" to selectMonthList,
                                "productId" to productId,
                                "productName" to productName,
                                "factory" to productCompany,
                                "guige" to productguige,
                                "aList" to aList,
                                "mark" to 1,
                                "upTabFlag" to tabFlag,
                                "tabFlag" to tabFlag,
                                "belongId" to belongId,
                                "upValue" to upvalue

                            )
                        } else {
                            // Opens the per-organisation popup for the tapped row.
                            showPopwindow(sellProduct)
                        }
                    }

                })
                rv.adapter = adapter}
            else{
                // An existing adapter has its tab flag updated and is reattached to rv before the
                // new rows are passed with addList.
                adapter?.setFlag(tabFlag)
                rv.adapter = adapter
                adapter?.addList(mlist)}

        } else {
            if (!::adapter_.isInitialized) {
                rv.layoutManager = LinearLayoutManager(this)
                adapter_ = ProductDetailListAdapter_detail2(this, mlist, mark, tabFlag)
                adapter_!!.setOnItemClickListener(object : ProductDetailListAdapter_detail2.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        if (mark == 0 && tabFlag != 3) {
                            //传给下一级页面的筛选值
                            val upvalue: String = when (tabFlag) {
                                1 -> {
                                    sellProduct.key
                                }
                                2 -> {
                                    sellProduct.key
                                }
                                3 -> {
                                    sellProduct.top_team_hits.hits.hits[0]._source.orgId

                                }
                                4 -> {
                                    // For the partner tab, this adapter's listener passes the
                                    // bucket key as the child's filter value.
                                    sellProduct.key
                                }
                                else -> {

                                    ""
                                }
                            }
                            val belongId: String = if (tabFlag == 2) {
                                sellProduct.top_team_hits.hits.hits[0]._source.belongId
                            } else
                                ""
                            startActivity<SellProductActivity2>(
                                "year" to year,
                                "month" to selectMonthList,
                                "productId" to productId,
                                "productName" to productName,
                                "factory" to productCompany,
                                "guige" to productguige,
                                "aList" to aList,
                                "mark" to 1,
                                "upTabFlag" to tabFlag,
                                "tabFlag" to tabFlag,
                                "belongId" to belongId,
                                "upValue" to upvalue

                            )
                        } else {
                            showPopwindow(sellProduct)
                        }
                    }
                })
                rv.adapter = adapter_
            } else {
                adapter_?.setFlag(tabFlag)
                rv.adapter = adapter_
                adapter_?.addList(mlist)
            }
        }
    }

    /**
     * Queries the monthly figures for the row's organisation, using the first hit's orgId together
     * with the year and product, and hands the unescaped response to palseJson.
     */
    private fun showPopwindowAndGetData(sellProduct: SellProduct ){

        val searchJson1: String = RubbishCreateJson.createRubbish1(
   year,productId,sellProduct.top_team_hits.hits.hits[0]._source.orgId)


        val taskParamMap1: MutableMap<String, String> = HashMap()
        taskParamMap1["requestUri"] = "/quota_sales_individual/_search"
        taskParamMap1["queryJson"] = searchJson1


        LogUtils.eMap(taskParamMap1 as Map<String, String>?)
        OkHttpUtils.getInstance(this)
            .doPost("task/api/search/getEsQueryResult", taskParamMap1, object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {

                    //去掉转义符和多余的引号，补全结尾
                    var formatJson = json.replace("\\", "").replace("\"{\"", "{\"")
                    // The same unescape steps as in getData. For example, a body ending in }"}
                    // loses its last two characters and gains one brace, ending in }}.
                    formatJson = formatJson.substring(0, formatJson.length - 2)
                    formatJson += "}"


                    LogUtils.e(formatJson)
                    try {
                        // Errors thrown by palseJson are dropped, so the popup keeps whatever the
                        // chart showed before.
                        palseJson(formatJson)
                    } catch (e: Exception) {

                    }

                }

                override fun failure(e: java.lang.Exception?) {}
            })
    }

    /**
     * Splits the response into this year's months (buckets2) and the earlier year's months
     * (buckets3). It pads this year to twelve months, derives the axis range, draws the quota,
     * completion and previous-year lines plus a shifted extra line, and fills the popup list.
     */
    @Throws(Exception::class)
    private fun palseJson(result: String) {

        val bean: Product_org_detail = Gson().fromJson(result, Product_org_detail::class.java)
        if(bean.meta.isSuccess) {
            val buckets1 = bean.data.aggregations.whichYear_group.buckets
            var buckets2: ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> = arrayListOf()
            var buckets3: ArrayList<WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> = arrayListOf()
            // With one year bucket, that bucket is taken as this year. With two, the larger key is
            // this year and the smaller is the previous year. For example, keys 2023 and 2024 put
            // 2024 into buckets2 and 2023 into buckets3.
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

            // Pads buckets2 to months 1 to 12 with zero sales and quota. Because the list is
            // sorted by month and months are filled in rising order, inserting at index i keeps
            // that order. For example, months [2,5] become [1,2,3,4,5,...,12]. This relies on the
            // keys being distinct values from 1 to 12.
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

            // Both bounds start at 0, so max is never below 0 and min is never above 0. This year
            // contributes both sales and quota to the range, and the previous year contributes
            // sales only.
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
            // The chart is initialised and given its first line before the previous-year and extra
            // lines are added, since those helpers add to the chart's existing lineData.
            mpUtil.initChart(lineChart!!,max,min,false)
            mpUtil.showLineChart(buckets2,"指标", Color.parseColor("#88B5E8"),lineChart)
            mpUtil.addLine(buckets2,"完成", Color.parseColor("#05BA9A"),lineChart)

            // The popup list receives this year's padded months and the previous year's months as
            // they came back from the server.
            rv_pop!!.adapter = ProductOrgAdapter(this,buckets2,buckets3)

            // 去年数据补充
            var bucketsBeanX = WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean()
            // The previous-year line uses the smaller year's months, padded with zero sales.
            // bucketsBeanX ends up as that year's December, whether that entry came from the
            // server or from the padding.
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
                        // When the padding reaches the last month, the December placeholder just
                        // inserted is remembered for the shifted line.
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
                // With no previous year, twelve zero-sales points are drawn instead, and the last
                // of them becomes bucketsBeanX.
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
            // The shifted line is the previous December followed by this year's months 1 to 11, so
            // each point carries the sales of the month before. It is added with an empty label
            // and a fully transparent colour.
            list1.add(bucketsBeanX)
            for(i in 0 .. buckets2.size-2){
                list1.add(buckets2[i])
            }
            addLineLastMouth(list1, "", Color.parseColor("#00000000"))

            // Tapping the chart attaches the marker view for the current year through mpUtil.
            lineChart!!.setOnClickListener { v ->
                mpUtil.setMarkerView(this,lineChart,year)
            }
        }

    }

    /**
     * Remembers the row's org id, builds the popup views on first use, and fills the title and
     * source line from the row's first hit. It then rebinds the three action links to this row,
     * requests the chart data and shows the popup over a dimmed window.
     */
    private fun showPopwindow(sellProduct: SellProduct) {
        orgId = sellProduct.top_team_hits.hits.hits[0]._source.orgId

        // The popup and its child views are created once and reused. Their lateinit fields,
        // including lineChart and rv_pop, are assigned only here.
        if (!::createPopWindow.isInitialized) {
            createPopWindowView = PopwindowUtil.createPopWindowView(com.telredex.linker.R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(com.telredex.linker.R.id.iv_close)
            // Closing the popup also scrolls its content back to the top, so the next row opens at
            // the top of the popup.
            iv_close!!.onClick {
                createPopWindow!!.dismiss()
                scrollView?.let { it.fullScroll(View.FOCUS_UP) }
            }
            tv_lxmx = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_lxmx)
            tv_bfjl = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_bfjl)
            tv_jpxs = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_jpxs)
            tvTop = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_top)
            tv_laiyuan = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_laiyuan)
            scrollView = createPopWindowView!!.findViewById(com.telredex.linker.R.id.scrollView)
            lineChart = createPopWindowView!!.findViewById(com.telredex.linker.R.id.lineChart)
            rv_pop = createPopWindowView!!.findViewById(com.telredex.linker.R.id.rv_pop)
            tv_liuxiang_detail = createPopWindowView!!.findViewById(com.telredex.linker.R.id.tv_liuxiang_detail)
            rv_pop!!.apply {
                layoutManager = LinearLayoutManager(this@SellProductActivity2)
            }
        }


        // The title shows the org name, or the fallback text when the name is null.
        tvTop?.text = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: "产品详情"
        try {
            tv_laiyuan?.visibility = View.VISIBLE
            var bd: String? = sellProduct.top_team_hits.hits.hits[0]._source.orgArea
            var fxs: String? = sellProduct.top_team_hits.hits.hits[0]._source.userName
            // The source line shows area and distributor when both are present and area alone when
            // only the area is present. It is hidden when the area is missing, even if a
            // distributor is present.
            if (bd != null && fxs != null) {
                tv_laiyuan?.text = "城区：${sellProduct.top_team_hits.hits.hits[0]._source.orgArea}   分销商：${sellProduct.top_team_hits.hits.hits[0]._source.userName}"
            } else if (bd != null) {
                tv_laiyuan?.text = "城区：${sellProduct.top_team_hits.hits.hits[0]._source.orgArea}"
            } else {
                tv_laiyuan?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        // The click handlers are replaced on every show, so they always act on the row most
        // recently tapped. The product and device extras are null when productId or orgId is
        // empty.
        tv_lxmx!!.onClick {

            var product: Product? = null
            if (productId.length > 0) {
                product  = Product()
                product.id = productId
                product.productName = productName
            }

            var device: Device? = null
            var sn = sellProduct.top_team_hits.hits.hits[0]._source.orgId ?: ""
            if (sn.length > 0) {
                device = Device()
                device.id = sn
                device.orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: ""
            }


            startActivity(Intent(this@SellProductActivity2, ProductFlowActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("device", device)
                    .putExtra("whichYear", this.year))
        }
        tv_bfjl!!.onClick {
            // Delegates to ShowPopwindowTaskClick, created with the row and this activity and then
            // invoked with the tapped view.
            ShowPopwindowTaskClick(sellProduct, this)(tv_bfjl!!)
        }

        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>("year" to this.year,
                    "productName" to productName,
                    "productId" to productId,
                    "orgName" to sellProduct.top_team_hits.hits.hits[0]._source.orgName)

        }
        tv_liuxiang_detail!!.onClick {

            var product: Product? = null
            if (productId.length > 0) {
                product  = Product()
                product.id = productId
                product.productName = productName
            }

            var device: Device? = null
            var sn = sellProduct.top_team_hits.hits.hits[0]._source.orgId ?: ""
            if (sn.length > 0) {
                device = Device()
                device.id = sn
                device.orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName ?: ""
            }

            startActivity(Intent(this@SellProductActivity2,
                    ProductFlowActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("device", device)
                    .putExtra("whichYear", this.year))
        }


        // The chart request starts before the popup appears, so the previous row's chart may stay
        // visible until palseJson redraws it.
        showPopwindowAndGetData(sellProduct)

        // Dims the window behind the popup to 0.6 before showing the popup at the bottom end of
        // the window.
        PopwindowUtil.darkenBackground(0.6f, this)

        createPopWindow?.apply {
            showAtLocation(
                    window.decorView,
                    Gravity.END or Gravity.BOTTOM, 0, 0
            )
        }

    }

    /**
     * 设置[销售月份]数据并根据选择月份渲染页面
     */
    private fun setMonthAdapter() {
        // On first use, sets up the horizontal month strip, applies the selection and scrolls to
        // selectItem. On later calls it only reapplies the selection and refreshes. A month tap
        // stores the new selection and position and calls getData directly, so the area list is
        // not fetched again.
        if (!::monthAdapter.isInitialized) {
            rv_month.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            monthAdapter = SellMonthAdapter(this, list, selectMonthList)

            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                // For any year but the current one, the first creation resets the selection to the
                // whole year. This happens in place, so the list passed to the adapter's
                // constructor changes as well.
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter!!.setSelectMonth(selectMonthList)
            }


            monthAdapter!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month.adapter = monthAdapter
            if (selectItem != -1) {
                rv_month.scrollToPosition(selectItem)
            }

        } else {
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter?.notifyDataSetChanged()
        }

        // Second month strip, rv_month_, set up the same way. Its taps update the same
        // selectMonthList and selectItem fields.
        if (!::monthAdapter_.isInitialized) {
            rv_month_.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            monthAdapter_ = SellMonthAdapter(this, list, selectMonthList)

            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                selectMonthList.clear()
                selectMonthList.add("全年")
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }


            monthAdapter_!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener {
                override fun onItemClick(month: ArrayList<String>, positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData()
                }
            })
            rv_month_.adapter = monthAdapter
            if (selectItem != -1) {
                rv_month_.scrollToPosition(selectItem)
            }

        } else {
            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_?.notifyDataSetChanged()
        }
    }

    /**
     * Month labels depend on the year: the current year gets the extra cumulative entry from
     * createCList, and any other year gets a copy of olist.
     */
    private fun createList(){
        if (year==cYear){
            createCList()
        }else{
            list.clear()
            list.addAll(olist)
        }
    }

    /**
     * Builds "全年", then "1" to "12", with "1-<cMonth>" placed right after the current month. For
     * example, with cMonth 3 the list is "全年","1","2","3","1-3","4",...,"12", which is 14 entries.
     */
    private fun createCList(){
        list.clear()
        list.add("全年")
        for (index in 1 .. 12){
            list.add(index.toString())
            if(cMonth == index){
                list.add("1-"+index.toString())
            }
        }
    }

    /**
     * Fills olist with "全年" followed by "1" to "12", clearing it first so a repeated call does not
     * duplicate the entries.
     */
    private fun initoList(){
        olist.clear()
        olist.add("全年")
        for (index in 1 .. 12){
            olist.add(index.toString())
        }
    }

    /**
     * Shared styling for the added lines: the same colour for line and circles, thin strokes and
     * no fill. A null mode falls back to a cubic Bezier curve.
     */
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
        if (mode == null){
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        }else{
            lineDataSet.mode = mode
        }
    }

    /**
     * Linear search for a month bucket whose key equals month. palseJson uses it to find the
     * months that need zero placeholders.
     */
    private fun hasThisMouth(month:Int, buckets2:List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>):Boolean {
        for (dataBean in buckets2){
            if (dataBean.key == month){
                return true
            }
        }
        return false
    }

    /**
     * Sorts a copy of the buckets by month and plots sales at x = month - 1, so January sits at 0
     * and December at 11. It adds the line to the chart's existing data without circles or values
     * and then redraws.
     */
    private fun addLineLastYear(dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>, name:String, color:Int){

        val list = ArrayList<Entry>()
        for (bean in dataList.sortedBy { it.key }){
            list.add(Entry(bean.key.toFloat() - 1, bean.total_sales.value.toFloat()))
        }

        var lineDataSet = LineDataSet(list, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineChart!!.lineData.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    /**
     * Plots the buckets in the order given, without sorting, at x = key - 1. It is used for the
     * shifted line, whose first point is the previous December.
     */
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

    /**
     * A deselected tab hides its indicator view and uses the default text colour. selectTab does
     * the reverse.
     */
    private fun unSelectTab(tv_:TextView, tv:TextView){
        tv_.visibility = View.INVISIBLE
        tv.setTextColor(Color.parseColor("#171717"))
    }

    private fun selectTab(tv_:TextView, tv:TextView){
        tv_.visibility = View.VISIBLE
        tv.setTextColor(Color.parseColor("#ff05ba9a"))
    }

    /**
     * Builds a year-only picker that cannot be dismissed by tapping outside it. The chosen Date's
     * year plus 1900, because Date.getYear counts from 1900, becomes the new year, and chageData
     * reloads for it.
     */
    private fun initPickerTime() {
        val builder=TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            year = date!!.year + 1900
            tv_year!!.text   = (year).toString()
            tv_year1.text   = year.toString()
            tv_year2.text   = "${year}年"
            chageData()
        })
        // Only the first of the six flags is true, so only the year column is shown. The remaining
        // labels are set but not displayed.
        builder.setType(booleanArrayOf(true, false, false, false, false, false)).setOutSideCancelable(false);
        builder.isCyclic(true)
        builder.setSubmitColor(Color.parseColor("#05BA9A"));
        builder.setCancelColor(Color.parseColor("#171717"));
        builder.setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        pvTime=builder.build()
    }
}
