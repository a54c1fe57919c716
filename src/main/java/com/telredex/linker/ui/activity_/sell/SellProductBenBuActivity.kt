/*
 * Shows one product's sales progress against quota for a chosen year and set of months, broken
 * down into rows of offices, users or organisations. initData reads the scope from the intent,
 * builds the month strips and calls getData_2, which posts up to three search queries and fills
 * the summary figures, the progress circle and line, the remaining-gap figure and the user list.
 * Row data lands in mlist; changeArrow then filters it by the search key and sorts it on a worker
 * thread by the type chosen in the four header cells, and freshAdapter hands a copy to whichever
 * of two list adapters initType selects. Tapping a row opens another instance of this screen
 * scoped to that office or user, and tapping a row's product area opens a popup whose chart and
 * table come from a further query parsed in palseJson.
 */
package com.telredex.linker.ui.activity_.sell

import android.view.View
import android.widget.EditText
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
import com.github.mikephil.charting.charts.PieChart
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter
import com.telredex.linker.ui.activity_.sell.adapter.ProductDetailListAdapter_detail
import com.telredex.linker.ui.activity_.sell.adapter.SellMonthAdapter
import com.telredex.linker.ui.activity_.sell.gson.ProductListDetailJson
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import android.widget.CheckBox
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import java.util.ArrayList
import android.view.WindowManager
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.CreateTimeUtils
import com.umeng.analytics.MobclickAgent
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.dialog.Sell_info_Dialog
import com.telredex.linker.ui.activity_.sell2.ProductDetailActivity
import com.telredex.linker.utils.bean.Product
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import android.graphics.Color
import android.text.TextUtils
import com.google.gson.Gson
import com.telredex.linker.ui.activity_.sell.gson.ResidueJson
import com.telredex.linker.ui.activity_.sell.gson.UserNameGson
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyNumUtils
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.ui.activity_.sell.utils.RubbishCreateJson
import org.jetbrains.anko.internals.AnkoInternals
import com.telredex.linker.ui.activity_.sell.adapter.ProductOrgAdapter
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalQuotaBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean.TotalSalesBean
import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import android.view.Gravity
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.bean.Device
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.hyb.library.PreventKeyboardBlockUtil

/**
 * *****************************************************************************
 *
 * title: 本部人员（销售产品详情）
 *
 * *****************************************************************************
 */
class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val layoutId: Int = R.layout.activity_sell_product_ben_bu

    /**
     * First product bucket from the latest detail response. It stays null until a response with at
     * least one bucket arrives, and the figures in setCircleData and getData_2 are read from it.
     */
    private var data: ProductListDetailJson.Data.Aggregations.Product_group.Buckets? = null

    /**
     * Adapter for the layout used while initType is true. It is built on the first freshAdapter
     * call in that layout, so other code checks isInitialized before touching it.
     */
    private lateinit var adapter: ProductDetailListAdapter

    /**
     * These views are looked up lazily on first access, so none of them may be read before the
     * layout from getLayoutId is in place.
     */
    private val sv: NestedScrollView by lazy { findViewById(R.id.sv) }

    private val rl_circle: View by lazy { findViewById(R.id.rl_circle) }
    private val sell_circle: SellCircleView by lazy { findViewById(R.id.sell_circle) }
    private val tv_circle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tv_name: TextView by lazy { findViewById(R.id.tv_name) }
    private val tv_guige: TextView by lazy { findViewById(R.id.tv_guige) }
    private val tv_factory: TextView by lazy { findViewById(R.id.tv_factory) }
    private val ll_name: LinearLayout by lazy { findViewById(R.id.ll_name) }
    private val tv_office_name: TextView by lazy { findViewById(R.id.tv_office_name) }
    private val iv_arrow_left: ImageView by lazy { findViewById(R.id.iv_arrow_left) }
    private val tv_year: TextView by lazy { findViewById(R.id.tv_year) }
    private val iv_arrow_right: ImageView by lazy { findViewById(R.id.iv_arrow_right) }
    private val ll_head2: RelativeLayout by lazy { findViewById(R.id.ll_head2) }
    private val iv_back1: ImageView by lazy { findViewById(R.id.iv_back1) }
    private val iv_right2: ImageView by lazy { findViewById(R.id.iv_right2) }
    private val tv_product: TextView by lazy { findViewById(R.id.tv_product) }
    private val tv_company: TextView by lazy { findViewById(R.id.tv_company) }
    private val iv_detail: ImageView by lazy { findViewById(R.id.iv_detail) }
    private val tv_year1: TextView by lazy { findViewById(R.id.tv_year1) }
    private val ll_kucun: LinearLayout by lazy { findViewById(R.id.ll_kucun) }
    private val tv_kucun: TextView by lazy { findViewById(R.id.tv_kucun) }
    private val tv_kucun_num: TextView by lazy { findViewById(R.id.tv_kucun_num) }
    private val rl_liuxiang: RelativeLayout by lazy { findViewById(R.id.rl_liuxiang) }
    private val rl_baifang: RelativeLayout by lazy { findViewById(R.id.rl_baifang) }
    private val rl_top: RelativeLayout by lazy { findViewById(R.id.rl_top) }
    private val tv_scroll_left: TextView by lazy { findViewById(R.id.tv_scroll_left) }
    private val rv_month: RecyclerView by lazy { findViewById(R.id.rv_month) }
    private val tv_scroll_right: TextView by lazy { findViewById(R.id.tv_scroll_right) }
    private val ll_swap: LinearLayout by lazy { findViewById(R.id.ll_swap) }
    private val iv_swap: ImageView by lazy { findViewById(R.id.iv_swap) }
    private val sell_line: SellProgressViewTopIndex by lazy { findViewById(R.id.sell_line) }
    private val tv1: TextView by lazy { findViewById(R.id.tv1) }
    private val tv2: TextView by lazy { findViewById(R.id.tv2) }
    private val tv3: TextView by lazy { findViewById(R.id.tv3) }
    private val tv4: TextView by lazy { findViewById(R.id.tv4) }
    private val fl_kc: FrameLayout by lazy { findViewById(R.id.fl_kc) }
    private val fl_lx: FrameLayout by lazy { findViewById(R.id.fl_lx) }
    private val fl_bf: FrameLayout by lazy { findViewById(R.id.fl_bf) }
    private val et_search: EditText by lazy { findViewById(R.id.et_search) }
    private val iv_swap2: ImageView by lazy { findViewById(R.id.iv_swap2) }
    private val ll_liebiao: LinearLayout by lazy { findViewById(R.id.ll_liebiao) }
    private val ll_index: LinearLayout by lazy { findViewById(R.id.ll_index) }
    private val rl_1: RelativeLayout by lazy { findViewById(R.id.rl_1) }
    private val tv_1: TextView by lazy { findViewById(R.id.tv_1) }
    private val iv_1: ImageView by lazy { findViewById(R.id.iv_1) }
    private val rl_2: RelativeLayout by lazy { findViewById(R.id.rl_2) }
    private val tv_2: TextView by lazy { findViewById(R.id.tv_2) }
    private val iv_2: ImageView by lazy { findViewById(R.id.iv_2) }
    private val rl_3: RelativeLayout by lazy { findViewById(R.id.rl_3) }
    private val tv_3: TextView by lazy { findViewById(R.id.tv_3) }
    private val iv_3: ImageView by lazy { findViewById(R.id.iv_3) }
    private val rl_4: RelativeLayout by lazy { findViewById(R.id.rl_4) }
    private val tv_4: TextView by lazy { findViewById(R.id.tv_4) }
    private val iv_4: ImageView by lazy { findViewById(R.id.iv_4) }
    private val rv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val ll_empty: LinearLayout by lazy { findViewById(R.id.ll_empty) }
    private val rl_top_: RelativeLayout by lazy { findViewById(R.id.rl_top_) }
    private val rv_month_: RecyclerView by lazy { findViewById(R.id.rv_month_) }
    private val ll_swap_: LinearLayout by lazy { findViewById(R.id.ll_swap_) }
    private val iv_swap_: ImageView by lazy { findViewById(R.id.iv_swap_) }
    private val ll_title2: LinearLayout by lazy { findViewById(R.id.ll_title2) }
    private val iv_back2: ImageView by lazy { findViewById(R.id.iv_back2) }
    private val tv_product_name2: TextView by lazy { findViewById(R.id.tv_product_name2) }
    private val tv_year2: TextView by lazy { findViewById(R.id.tv_year2) }
    private val tv1_m: TextView by lazy { findViewById(R.id.tv1_m) }
    private val tv2_m: TextView by lazy { findViewById(R.id.tv2_m) }
    private val tv3_m: TextView by lazy { findViewById(R.id.tv3_m) }
    private val tv4_m: TextView by lazy { findViewById(R.id.tv4_m) }
    private val show_money: CheckBox by lazy { findViewById(R.id.show_money) }

    private lateinit var scrollView: NestedScrollView

    private lateinit var adapter_: ProductDetailListAdapter_detail
    private lateinit var monthAdapter: SellMonthAdapter
    private lateinit var monthAdapter_: SellMonthAdapter
    /**
     * Formatted total amount, shown only while show_money is checked. getData_2 resets it to " -"
     * before each request, so that placeholder stays until a response with data replaces it.
     */
    private var finishMoneySum  = " -"

    lateinit var pvTime: TimePickerView

    private lateinit var createPopWindow: PopupWindow
    private lateinit var createPopWindowView: View
   /**
    * Row scope flag from the intent. With 0, rows are offices or users and getList matches on
    * those names; with any other value, rows are matched on orgName. Row clicks open child screens
    * with 0 for office rows and -1 for user rows.
    */
   private var mark:Int=0

    /**
     * Year being shown. It comes from the intent, changes only through the year picker, and goes
     * into every query.
     */
    private var year: Int = 0

    /**
     * Current year and month, read once in initData. Comparing year against cYear decides whether
     * the month strip gets the cumulative entry and whether the month selection is reset to "全年".
     */
    private var cYear: Int = 0
    private var cMonth: Int = 0

    /**
     * Month labels for a year other than the current one. initoList replaces these initial entries
     * with "全年" and "1" to "12" before createList first copies them into list.
     */
    private var olist = arrayListOf<String>(
            "1月",
            "2月",
            "3月",
            "4月",
            "5月",
            "6月",
            "7月",
            "8月",
            "9月",
            "10月",
            "11月",
            "12月")

    /**
     * Layout switch. When true, the sort header ll_index is shown and adapter is used; when false,
     * the header is hidden and adapter_ is used. Each of the three swap controls flips it and
     * rebuilds the list from currentList.
     */
    private var initType: Boolean = false
    /**
     * Selected month labels sent with every query. They come from the intent, setMonthAdapter
     * resets them to "全年" alone for a year other than cYear, and a month tap replaces them with
     * the list the month adapter passes back.
     */
    private lateinit var selectMonthList:ArrayList<String>
    private lateinit var productId:String
    private var productName: String = ""
    private var productguige: String = ""
    private var productCompany: String = ""

    /**
     * Rows of the current detail response. Sorts run with an empty key reorder this list in place,
     * so the sort thread only touches it while holding the activity's monitor.
     */
    private var mlist = arrayListOf<SellProduct>()

    /**
     * Output buffer for the sorts that move zero-quota rows to the end. Using it leaves mlist's
     * own order unchanged in those cases.
     */
    private var mlist_ = arrayListOf<SellProduct>()
    /**
     * Whether tv_circle shows the sales-to-quota percentage. Tapping tv_circle flips it.
     */
    private var circlePercent: Boolean = false
    /**
     * Active sort. 0 means none; each odd value sorts a column ascending and the next even value
     * sorts it descending (1-2 target completion, 3-4 order completion, 5-6 quota, 7-8
     * amount-to-quota ratio).
     */
    private var type: Int = 0
    /**
     * Current search text. It is reapplied whenever the sort changes or new rows arrive.
     */
    private var key: String = ""
    private var userId: String = ""
    private var officeId: String = ""
    private lateinit var userName:String
    private var officeName: String = ""
    private var companyName: String = ""

    /**
     * Copy of the rows last shown. A layout swap uses it to fill the other adapter with the same
     * rows.
     */
    private var currentList = arrayListOf<SellProduct>()

    private var rv_pop: RecyclerView? = null

    private var mpUtil: MpUtil = MpUtil()

    /**
     * User names passed to the flow and direction screens. It holds the intent's userName when
     * that is non-empty; otherwise the third query in getData_2 replaces it with the returned
     * names when there are any.
     */
    private var useList = arrayListOf<String>()
    private var iv_close: ImageView? = null
    private var tvTop: TextView? = null
    private lateinit var lineChart: LineChart
    private lateinit var tv_bfjl: TextView
    private lateinit var tv_jpxs: TextView
    private lateinit var tv_liuxiang_detail: TextView
    private lateinit var tv_lxmx: TextView
    /**
     * Position of the chosen month in the strip. The strip scrolls to it when first built, and it
     * is forwarded to child screens opened from the adapter list.
     */
    private var selectItem: Int = 0
    /**
     * Entries of the month strip, refilled in place by createList. Both month adapters are handed
     * this same list object.
     */
    var list:ArrayList<String> = arrayListOf()
    /**
     * Scratch lists for the quota-based sorts: one for rows with a non-zero quota, one for rows
     * whose quota truncates to 0. Both are cleared at the start of each use and touched only under
     * the activity's monitor.
     */
    private var tempList = arrayListOf<SellProduct>()
    private var tempList_0 = arrayListOf<SellProduct>()
    /**
     * orgId of the row whose popup was opened last. The popup's visit link sends it to
     * TaskProgressActivity.
     */
    private var orgId: String = ""
        private set

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Reads the screen's scope from the intent extras, fills the header labels, then builds the
     * month strips and starts the first load through chageData. Each extra is applied after the
     * default set just before it (ISTEAM for mark, OrgData for the office), so the extra takes
     * priority.
     */
    override fun initData() {

        // Records an analytics event each time the screen is initialised.
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "sales_target_product_single")

        sell_line.setProgress(0.0f)
        iv_right2.setImageResource(R.drawable.title_wenhao)
        iv_right2.visibility = View.VISIBLE

        //键盘弹出时平移窗口
        val window = window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        cYear = CreateTimeUtils.getYear()
        cMonth = CreateTimeUtils.getMonth()

        // Each extra is read only when present, so the field otherwise keeps its default, and the
        // casts throw if an extra has another type. selectMonthList and productId are lateinit and
        // are read by the first query, so "month" and "productId" must come with the intent.
        if (intent.extras != null) {
            val obj = intent.extras!!.get("year")
            if (obj != null) {
                year = obj as Int
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("month")
            if (obj != null) {
                selectMonthList = obj as ArrayList<String>
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("productId")
            if (obj != null) {
                productId = obj as String
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("productName")
            if (obj != null) {
                productName = obj as String
            }
        }

        // Team coverage forces mark to 0, but a "mark" extra read next still overrides it.
        if (AppConst.ISTEAM) {//如果团队覆盖
            mark = 0
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("mark")
            if (obj != null) {
                mark = obj as Int
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("userId")
            if (obj != null) {
                userId = obj as String
            }
        }

        // With exactly one team selected, that team becomes the default office scope. An
        // "officeId" or "officeName" extra replaces it.
        if (OrgData.selectedTeamIdList .size == 1) {
            officeId = OrgData.selectedTeamIdList[0]
            officeName = OrgData.selectedTeamNameList[0]
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("officeId")
            if (obj != null) {
                officeId = obj as String
            }
        }

        // userName is lateinit, and getData_2 and the visit links read it, so a "userName" extra
        // is required. An empty one makes the third query fill useList instead.
        if (intent.extras != null) {
            val obj = intent.extras!!.get("userName")
            if (obj != null) {
                userName = obj as String
                if (userName.isNotEmpty()){
                    useList.add(userName)
                }
            }
        }

        if (intent.extras != null) {
            val obj = intent.extras!!.get("officeName")
            if (obj != null) {
                officeName = obj as String
            }
        }


        // These three use getStringExtra with an empty fallback, so missing values leave the
        // labels blank until the first response fills the spec and factory.
        companyName = intent.getStringExtra("companyName")?:""

        productguige = intent.getStringExtra("guige")?:""
        productCompany = intent.getStringExtra("factory")?:""

        tv_guige.text = productguige
        tv_factory.text = productCompany
        tv_company.text = productguige + " · " + productCompany

        if (intent.extras != null) {
            val obj = intent.extras!!.get("selectItem")
            if (obj != null) {
                selectItem = obj as Int
            }
        }

        tv_name.text = productName

        tv_product.text = productName
        tv_product_name2.text = productName

        tv_year.text = year.toString()
        tv_year1.text = year.toString()
        tv_year2.text = "$year" + "年"

        // initoList runs first so that olist already holds the final labels. chageData then builds
        // the strips and queries, and the picker is built last because it is only shown from
        // tv_year1.
        initoList()
        chageData()
        initPickerTime()

        // In the current year, months after June are scrolled into view. In the strip from
        // createCList, "全年" is at position 0 and the cumulative entry follows month n, so month n
        // sits at position n; for example, cMonth 8 scrolls to the label "8".
        if (cYear == year) {
            if (cMonth > 6) {
                rv_month_.scrollToPosition(cMonth)
            }
            if (cMonth > 6) {
                rv_month.scrollToPosition(cMonth)
            }
        }
    }

    /**
     * Masks the finished amount as "****" unless the money toggle is checked.
     */
    fun updateFinishMoneyUI(isChecked: Boolean) {
        if (isChecked) {
            tv2_m.text = finishMoneySum
        } else {
            tv2_m.text = "****"
        }
    }

    override fun initListener() {
        // The toggle drives both the list and the finish-money area. While adapter is not yet
        // created, the list is skipped but the finish-money UI is still updated.
        show_money.setOnCheckedChangeListener { buttonView, isChecked ->
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_hide")

            if (::adapter.isInitialized) adapter.showMoney(isChecked)
            updateFinishMoneyUI(isChecked)
        }

        // Opens the product detail screen with the name, factory and spec.
        iv_detail.onClick {
            startActivity<ProductDetailActivity>(
                    "title" to productName,
                    "factory" to productCompany,
                    "option" to productguige
            )
        }

        // The year picker was built in initPickerTime during initData, so it exists before any
        // tap.
        tv_year1.setOnClickListener {
            pvTime.show()
        }

        iv_back1.setOnClickListener {
            finish()
        }

        iv_back2.setOnClickListener {
            finish()
        }

        // The help icon opens the information dialog, which closes itself on confirm.
        iv_right2.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_tips")
            val highDialog = Sell_info_Dialog(this, R.style.new_circle_progress)
            highDialog.setSureClickListener {
                highDialog.dismiss()
            }
            highDialog.show()
        }

        // Each keystroke stores the text and reruns filtering and sorting on a worker thread. A
        // non-empty key skips the waiting dialog.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                changeArrow(key)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The three swap handlers here and below do the same thing. When initType is true, they
        // hide the sort header and switch to the other layout, and the reverse when it is false.
        // The icons on all three controls are set together so they stay in step.
        ll_swap.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            freshAdapter(currentList)
        }

        ll_swap_.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            freshAdapter(currentList)
        }

        iv_swap2.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_layout")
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
            freshAdapter(currentList)
        }

        // Header sort cells. A first tap picks the column's ascending type, and a repeat tap
        // toggles between its ascending and descending types; for example, from type 0, tapping
        // rl_1 gives 1, tapping it again gives 2, and tapping rl_2 then gives 3.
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

        // setCircleData writes text only while circlePercent is true and data has loaded.
        tv_circle.onClick {
            circlePercent = !circlePercent
            setCircleData()
        }

        // The compact title bar ll_title2 is shown once scrollY exceeds rl_top's y position inside
        // the scroll content, and hidden again above it.
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (rl_top.y < scrollY) {
                ll_title2.visibility = View.VISIBLE
            } else {
                ll_title2.visibility = View.GONE
            }
        })

        fl_lx.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-流向")
            // A Product is sent only when productId is non-empty. Otherwise the flow screen
            // receives null along with the year and the user list.
            val product = if (productId.isNotEmpty()) {
                Product().apply {
                    id = productId
                    productName = this@SellProductBenBuActivity.productName
                }
            } else {
                null
            }

            startActivity(Intent(this, ProductFlowActivity::class.java).apply {
                putExtra("product", product)
                putExtra("whichYear", year)
                putExtra("userList", useList)
            })
        }

        fl_bf.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-拜访")
            // From the main screen, visit progress is not tied to an organisation, so orgId is
            // sent empty. The popup's visit link sends the row's orgId instead.
            startActivity<TaskProgressActivity>(
                    "from" to "product",
                    "userId" to userId,
                    "orgId" to "",
                    "productId" to productId,
                    "title" to productName,
                    "productguige" to productguige,
                    "officeId" to officeId,
                    "officeName" to officeName,
                    "factoryName" to productCompany,
                    "productCompany" to productCompany,
                    "userName" to userName

            )
        }

        fl_kc.onClick {
            MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_progress_detail", "产品进度-库存")
            // Inventory is a web page on the app's domain, scoped to this product by id and name
            // in the query string.
            startActivity<WebViewSystemActivity>(
                    "title" to "库存信息",
                    "url" to AppConst.DOMAIN_URL + "/inventory/#/homePage?productId=$productId&productName=$productName"
            )
        }
    }

    /**
     * Percent is sales × 100 / quota, shown with two decimals: green at 100 or above, orange
     * below. For example, sales 45 and quota 60 give "75.00%" in orange, and sales 120 and quota
     * 100 give "120.00%" in green. A quota that truncates to 0 shows "0%" without dividing.
     */
    private fun setCircleData(){
        if (data!=null && circlePercent) {
            if (data!!.total_quota.value.toInt() == 0){
                tv_circle.text = "0%"
            }else{
                val percent = (data!!.total_sales.value * 100) / data!!.total_quota.value
                if (percent >= 100){
                    tv_circle.setTextColor(Color.parseColor("#20B488"))
                } else{
                    tv_circle.setTextColor(Color.parseColor("#FF8148"))

                }
                tv_circle.text = String.format("%.2f", percent) + "%"
            }
        }
    }

    //切换年后，改变月份适配器
    private fun chageData(){
        // After a year change, this rebuilds the month labels, refreshes the three year labels,
        // rebinds the month strips and reloads. createList must run before setMonthAdapter because
        // the adapters read list.
        createList()
        tv_year.text = year.toString()
        tv_year1.text = year.toString()
        tv_year2.text = year.toString() + "年"
        setMonthAdapter()
        getData_2()

    }

    //网络请求
    private fun getData_2(){
        // Posts up to three search queries for the same year, months and scope: the product
        // detail, the remaining-gap figure and, when userName is empty, the user names. All three
        // use the same endpoint and the same requestUri entry; only queryJson is replaced between
        // them.
        LogUtils.e(this,"${selectMonthList.size}----size")
        // Reset before the request, so a reload that returns no buckets shows the placeholder
        // rather than the previous amount.
        finishMoneySum = " -"

        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_analysis/_search"
        map["queryJson"] = JsonHelper.createProductDetail(year, selectMonthList, productId,officeId,userId,userName)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
                // The body carries its payload as an escaped JSON string, and these steps turn it
                // into one object. For example, {"m":1,"d":"{\"a\":1}"} loses its backslashes, the
                // quote before the nested brace is dropped, and the last two characters are
                // replaced by one brace, giving {"m":1,"d":{"a":1}}.
                val j = json.replace("\\", "").replace("\"{\"", "{\"")
                val j2 = j.substring(0, j.length - 2)
                val str = "$j2}"
                try {
                    val result = Gson().fromJson(str,ProductListDetailJson::class.java)
                    if (result.meta.success){
                        //数据
                        if (result.data.aggregations.product_group.buckets.isNotEmpty()){
                            // Only the first product bucket is used. It feeds the quota, sales,
                            // amount and remaining figures.
                            data = result.data.aggregations.product_group.buckets[0]
                            tv1.text = data!!.total_quota.value.toInt().toString()
                            tv2.text = data!!.total_sales.value.toInt().toString()
                            finishMoneySum = MyNumUtils.getAmount(data!!.total_amount.value)
                            // Remaining is quota − sales using truncated values; for example,
                            // 120.6 and 45.9 give 120 − 45 = 75. A quota that truncates to 0 shows
                            // "-".
                            if (data!!.total_quota.value.toInt() == 0){
                                tv3?.text = "-"


                            }else{
                                tv3?.text = (data!!.total_quota.value.toInt() - data!!.total_sales.value.toInt()).toString()
                            }
                            setCircleData()

                            // The circle takes a sweep in degrees capped at 360, while the line
                            // gets the uncapped percentage. For example, sales 30 and quota 120
                            // give a circle of 90 and a line of 25; sales 150 and quota 100 give a
                            // circle of 360 and a line of 150.
                            if (data!!.total_quota.value.toInt()==0){
                                sell_circle.setCircle(0f)
                                sell_line.setProgress(0f)
                            } else{
                                if ((data!!.total_sales.value * 100) / data!!.total_quota.value > 100f){
                                    sell_circle.setCircle(360f)
                                    sell_line.setProgress((data!!.total_sales.value*100) / data!!.total_quota.value)
                                }else {
                                    sell_circle.setCircle((data!!.total_sales.value * 360) / data!!.total_quota.value)
                                    sell_line.setProgress((data!!.total_sales.value*100) / data!!.total_quota.value)
                                }
                            }
                            // The spec and factory labels come from the bucket's first hit. They
                            // fill productguige and productCompany only when the intent left those
                            // empty, so intent values keep priority in the combined label and in
                            // the extras sent to other screens.
                            val product = data!!.top_team_hits.hits.hits.get(0)._source
                            tv_guige?.text = product.productGuige
                            tv_factory?.text = product.productFactory
                            if (!TextUtils.isEmpty(product.productGuige) && TextUtils.isEmpty(productguige)) productguige = product.productGuige
                            if (!TextUtils.isEmpty(product.productFactory) && TextUtils.isEmpty(productCompany)) productCompany = product.productFactory
                            tv_company.text = "$productguige · $productCompany"
                            // The rows are replaced, then changeArrow reapplies the current key
                            // and sort, which also refreshes the list.
                            mlist = result.data.aggregations.product_group.buckets[0].detailed_indicators_group.buckets as ArrayList<SellProduct>
                            changeArrow(key)
                        }else{
                            tv1?.text = "-"
                            tv2?.text = "-"
                            tv3?.text = "-"
                            tv_circle.text = ""
                            sell_circle.setCircle(0f)
                            sell_line.setProgress(0f)
                            // Cleared under the same lock the sort thread uses, then shown as an
                            // empty list.
                            synchronized(this@SellProductBenBuActivity) { mlist.clear() }
                            freshAdapter(mlist)
                        }
                    }
                    // Runs on the data path, the no-bucket path and after a parse error, so in
                    // each case the amount label matches finishMoneySum and the toggle state.
                    updateFinishMoneyUI(show_money.isChecked)
                }catch (e:Exception){
                    LogUtils.e(this@SellProductBenBuActivity, e.toString())
                    updateFinishMoneyUI(show_money.isChecked)
                }
            }

            override fun failure(e: String?) {
            }

        })

        // The second query takes the first bucket's t_difference, truncated to an integer, for
        // tv4, or "-" when there are no buckets. Parse errors are dropped and leave tv4 unchanged.
        map["queryJson"] = JsonHelper.createResidue(year, selectMonthList,productId,officeId,userId)
        LogUtils.eMap(map)
        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", map,object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                val j = json.replace("\\", "").replace("\"{\"", "{\"")
                var j2 = j.substring(0, j.length - 2)
                j2 = "$j2}"
                try {
                    val result = Gson().fromJson(j2,ResidueJson::class.java)
                    if (result.meta.success){
                        if (result.data.aggregations.orgName_group.buckets.isNotEmpty()){
                            val bucket = result.data.aggregations.orgName_group.buckets[0]
                            tv4?.text = bucket?.t_difference?.value?.toInt().toString()
                        }else{
                            tv4?.text = "-"
                        }
                    }
                }catch (e:Exception){
                }

            }

            override fun failure(e: Exception?) {
            }

        })


        // Without a userName, the third query supplies the names. A non-empty result replaces
        // useList, while an empty or failed result leaves it unchanged.
        if (userName.isEmpty()){
            map["queryJson"] = JsonHelper.getUserNames(year, selectMonthList, officeId, userId)
            LogUtils.eMap(map)
            OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult", map,object : OkHttpUtils.OkHttpCallBackLinener {
                override fun success(json: String) {
                    val j = json.replace("\\", "").replace("\"{\"", "{\"")
                    var j2 = j.substring(0, j.length - 2)
                    j2 = "$j2}"
                    LogUtils.e(this@SellProductBenBuActivity,j2)
                    try {
                        val gson = Gson().fromJson(j2,UserNameGson::class.java)
                        if (gson.meta.isSuccess){
                            val buckets = gson.data.aggregations.userName_group.buckets
                            if (buckets != null && buckets.size > 0){
                                useList.clear()
                                for (bucket in buckets){
                                    useList.add(bucket.key)
                                }
                            }
                        }
                    }catch (e:Exception){

                    }

                }


                override fun failure(e: Exception?) {

                }

            })
        }

    }

    /**
     * The waiting dialog is shown only for an empty key, and the empty-key branches hide it. A
     * type outside 1..8 shows the key-filtered list without sorting it.
     */
    private fun changeArrow(key: String) {
        // The work runs on a new thread that holds the activity's monitor, so quick successive
        // keystrokes or taps sort one after another rather than over the same lists at once. Each
        // branch posts its UI updates back with runOnUiThread.
        if (key.isEmpty()) {
            OkHttpUtils_.getInstance(this).showWaitingDialog()
        }
        Thread {
            synchronized(this@SellProductBenBuActivity) {
            when (type) {
                1 -> index(key)
                2 -> reverseIndex(key)
                3 -> complete(key)
                4 -> reverseComplete(key)
                5 -> inComplete(key)
                6 -> reverseInComplete(key)
                7 -> percentage(key)
                8 -> reversePercentage(key)
                else -> {
                    // With type 0 (no sort chosen), the filtered rows are shown in response order.
                    val list = getList(key)
                    runOnUiThread {
                        OkHttpUtils_.getInstance(this).hideWaitingDialog()
                        freshAdapter(list)
                    }
                }
            }
            }
        }.start()

    }

    //获取搜索栏下的数据列表
    private fun getList(key: String): ArrayList<SellProduct> {
        // Matches a substring of a name from each row's first hit. An empty key matches every row,
        // so getList("") is a full copy of mlist. With mark 0, the first row decides the field for
        // all rows: officeName when it has an officeId, userName otherwise. The result is a new
        // list, so sorting it leaves mlist untouched.
        val list = ArrayList<SellProduct>()
        if (mark != 0) {
            for (i in mlist.indices) {
                val orgName = mlist[i].top_team_hits.hits.hits[0]._source.orgName
                if (orgName.contains(key))
                    list.add(mlist[i])
            }
        } else if (mlist.size > 0) {
            if (mlist[0].top_team_hits.hits.hits[0]._source.officeId != null) {
                for (i in mlist.indices) {
                    val officeName = mlist[i].top_team_hits.hits.hits[0]._source.officeName
                    if (officeName.contains(key)) {
                        list.add(mlist[i])
                    }
                }
            } else {
                for (i in mlist.indices) {
                    val userName = mlist[i].top_team_hits.hits.hits[0]._source.userName
                    if (userName.contains(key))
                        list.add(mlist[i])
                }
            }
        }

        return list
    }

    /**
     * Sorts ascending by target_completed, and the negated total_bonus key puts the larger bonus
     * first among ties. For example, two rows at 0.5 with bonus 10 and 30 come out as 30, then 10.
     * With no key, mlist is sorted in place; otherwise a filtered copy is sorted.
     */
    private fun index(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            //目标完成率升序(不带搜索)
            mlist.sortWith(compareBy<SellProduct>({ it.target_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            //目标完成率升序(有搜索)
            list.sortWith(compareBy<SellProduct>({ it.target_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Sorts descending by target_completed with no bonus tie-break. The sort is stable, so equal
     * rows keep their previous order.
     */
    private fun reverseIndex(key: String) {
        runOnUiThread {
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_1.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            //目标完成率降序(不带搜索)
            mlist.sortByDescending { it.target_completed.value.toDouble() }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            //目标完成率降序(带搜索)
            list.sortByDescending { it.target_completed.value.toDouble() }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Same scheme as index but on order_completed: ascending, with the larger total_bonus first
     * among ties.
     */
    private fun complete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isEmpty()) {
            //完成率升序(不带搜索)
            mlist.sortWith(compareBy<SellProduct>({ it.order_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            var list = getList(key)
            //完成率升序(带搜索)
            list.sortWith(compareBy<SellProduct>({ it.order_completed.value.toDouble() },
                    { -it.total_bonus.value.toInt() }))
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Sorts descending by order_completed, and equal rows keep their current order.
     */
    private fun reverseComplete(key: String) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)
            iv_4.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isEmpty()) {
            mlist.sortByDescending { it.order_completed.value.toDouble() }
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist)
            }
        } else {
            val list = getList(key)
            list.sortByDescending { it.order_completed.value.toDouble() }
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Rows whose quota truncates to 0 go after the rest in their original order. The others are
     * sorted ascending by truncated quota, with the larger total_bonus first among ties. For
     * example, quotas 0, 50 and 20 give 20, 50, 0, and a quota of 0.7 also counts as 0. With no
     * key the result goes into mlist_, leaving mlist's order alone.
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
            //总额为0的排在最后,不参与排序
            for (i in mlist.indices) {
                val toDouble = mlist[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() },
                    { -it.total_bonus.value.toInt() }))
            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_)
            }
        } else {
            var list = getList(key)
            tempList.clear()
            tempList_0.clear()
            for (i in list.indices) {
                val toDouble = list[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortWith(compareBy<SellProduct>({ it.total_quota.value.toDouble().toInt() },
                    { -it.total_bonus.value.toInt() }))
            list.clear()
            list.addAll(tempList)
            list.addAll(tempList_0)
            runOnUiThread {
                freshAdapter(list)
            }
        }
    }

    /**
     * Descending counterpart of inComplete: non-zero quotas are ordered largest first, and rows
     * whose quota truncates to 0 still come last.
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
            //总额为0的排在最后,不参与排序
            for (i in mlist.indices) {
                val toDouble = mlist[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(mlist[i])
                } else {
                    tempList.add(mlist[i])
                }
            }
            tempList.sortByDescending { it.total_quota.value.toDouble().toInt() }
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
                val toDouble = list[i].total_quota.value.toDouble().toInt()
                if (toDouble == 0) {
                    tempList_0.add(list[i])
                } else {
                    tempList.add(list[i])
                }
            }
            tempList.sortByDescending { it.total_quota.value.toDouble().toInt() }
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
     * 百分比排序
     */
    private fun percentage(key: String?) {
        // Setting aside quotas that truncate to 0 keeps the ratio below from dividing by zero; a
        // quota of 0.4 also counts as 0. The remaining rows are ordered by total_sell_amount /
        // total_quota ascending, so 50/100 = 0.5 comes before 300/100 = 3.0.
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)

            iv_4.setImageResource(R.drawable.shaixuan_shang)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until mlist.size) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }

            // 指标为 0 的不参与排序，放在最后
            tempList.sortBy { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_);
            }
        } else {
            var tempList1 = getList(key)
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until tempList1.size) {
                if (tempList1[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(tempList1[index])
                } else {
                    tempList.add(tempList1[index])
                }
            }

            tempList.sortBy { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }
            tempList1.clear()
            tempList1.addAll(tempList)
            tempList1.addAll(tempList_0)

            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(tempList1)
            }
        }
    }

    /**
     * Uses the same split as percentage but orders the amount-to-quota ratio from highest to
     * lowest. Rows whose quota truncates to 0 remain last.
     */
    private fun reversePercentage(key: String?) {
        runOnUiThread {
            iv_1.setImageResource(R.drawable.shaixuan_moren)
            iv_2.setImageResource(R.drawable.shaixuan_moren)
            iv_3.setImageResource(R.drawable.shaixuan_moren)

            iv_4.setImageResource(R.drawable.shaixuan_xia)
        }
        if (key.isNullOrEmpty()) {
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until mlist.size) {
                if (mlist[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(mlist[index])
                } else {
                    tempList.add(mlist[index])
                }
            }

            tempList.sortByDescending { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }

            mlist_.clear()
            mlist_.addAll(tempList)
            mlist_.addAll(tempList_0)
            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(mlist_);
            }
        } else {
            var tempList1 = getList(key)
            tempList.clear()
            tempList_0.clear()

            for (index in 0 until tempList1.size) {
                if (tempList1[index].total_quota.value.toDouble().toInt() == 0) {
                    tempList_0.add(tempList1[index])
                } else {
                    tempList.add(tempList1[index])
                }
            }

            tempList.sortByDescending { it.total_sell_amount.value.toDouble() / it.total_quota.value.toDouble() }
            tempList1.clear()
            tempList1.addAll(tempList)
            tempList1.addAll(tempList_0)

            runOnUiThread {
                OkHttpUtils_.getInstance(this).hideWaitingDialog()
                freshAdapter(tempList1)
            }
        }

    }

    /**
     * Stores a copy of the shown list as currentList, which the adapter gets. initType picks
     * which adapter class renders it. The first call for a given adapter builds it and sets a
     * LinearLayoutManager. Later calls reuse that adapter through addList.
     */
    private fun freshAdapter(mlist: ArrayList<SellProduct>) {
        // The copy is taken under the activity's monitor, so it waits for any sort thread that is
        // still reordering mlist or the scratch lists.
        currentList = synchronized(this) { ArrayList(mlist) }
        // An empty list shows the placeholder, but the adapter below is still given the empty
        // list.
        if (mlist.size == 0) {

            ll_empty.visibility = View.VISIBLE

        } else {
            ll_empty.visibility = View.GONE
        }

        if(initType) {
            if (!::adapter.isInitialized) {

                rv.layoutManager = LinearLayoutManager(this)

                adapter = ProductDetailListAdapter(this, currentList, mark)
                // Office rows, whose first hit has an officeId, open a new instance scoped to that
                // office with mark 0 and an empty userName. Other rows are users and open with
                // mark -1 and their userId, so the child matches its rows on orgName. The year,
                // months, product and month position carry over.
                adapter!!.setOnItemClickListener(object : ProductDetailListAdapter.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        if (sellProduct.top_team_hits.hits.hits[0]._source.officeId != null) {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to 0, "officeId" to sellProduct.top_team_hits.hits.hits[0]._source.officeId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to "", "guige" to this@SellProductBenBuActivity.productguige, "factory" to this@SellProductBenBuActivity.productCompany,"selectItem" to selectItem, "companyName" to companyName))
                        } else {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to -1, "userId" to sellProduct.top_team_hits.hits.hits[0]._source.userId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to sellProduct.top_team_hits.hits.hits[0]._source.userName, "guige" to this@SellProductBenBuActivity.productguige, "factory" to this@SellProductBenBuActivity.productCompany,"selectItem" to selectItem, "companyName" to companyName))
                        }


                    }
                })
                adapter!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter.OnprodutcItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        showPopwindow(sellProduct)
                    }
                })
                rv.adapter = adapter
            } else {
                // Reattached on reuse because a layout swap may have put the other adapter on rv.
                rv.adapter = adapter
                adapter?.addList(currentList)
            }
        }else{
            if (!::adapter_.isInitialized) {

                rv.layoutManager = LinearLayoutManager(this)

                adapter_ = ProductDetailListAdapter_detail(this, currentList, mark)
                // Same routing as the other layout's row click, but without "selectItem", so the
                // child starts with its default month position of 0.
                adapter_!!.setOnItemClickListener(object : ProductDetailListAdapter_detail.OnItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        if (sellProduct.top_team_hits.hits.hits[0]._source.officeId != null) {

                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to 0, "officeId" to sellProduct.top_team_hits.hits.hits[0]._source.officeId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to "", "guige" to this@SellProductBenBuActivity.productguige,
                                            "factory" to this@SellProductBenBuActivity.productCompany, "companyName" to companyName))

                        } else {
                            AnkoInternals.internalStartActivity(
                                    //activity
                                    this@SellProductBenBuActivity,
                                    //点击后跳转的页面 .java
                                    SellProductBenBuActivity::class.java,

                                    //页面之间传递的参数
                                    arrayOf("year" to this@SellProductBenBuActivity.year, "month" to this@SellProductBenBuActivity.selectMonthList, "productId" to this@SellProductBenBuActivity.productId,
                                            "productName" to this@SellProductBenBuActivity.productName, "mark" to -1, "userId" to sellProduct.top_team_hits.hits.hits[0]._source.userId,
                                            "officeName" to sellProduct.top_team_hits.hits.hits[0]._source.officeName, "userName" to sellProduct.top_team_hits.hits.hits[0]._source.userName, "guige" to this@SellProductBenBuActivity.productguige,
                                            "factory" to this@SellProductBenBuActivity.productCompany,"companyName" to companyName))
                        }


                    }
                })
                // Tapping a row's product area opens the organisation popup for that row.
                adapter_!!.setOnprodutcItemClickListener(object : ProductDetailListAdapter_detail.OnprodutcItemClickListener {
                    override fun onClick(sellProduct: SellProduct) {
                        showPopwindow(sellProduct)
                    }
                })
                rv.adapter = adapter_
            } else {
                rv.adapter = adapter_
                adapter_?.addList(currentList)
            }
        }
    }

    /**
     * 查询同期数据并交给 palseJson 解析
     */
    private fun showPopwindowAndGetData(sellProduct: SellProduct) {
        // The query covers the chosen year and product for the row's organisation, and the
        // response is cleaned the same way as in getData_2. Any exception from parsing or charting
        // is caught and dropped.
        val json = RubbishCreateJson.createRubbish1(year, productId, sellProduct.top_team_hits.hits.hits[0]._source.orgId)

        val params = HashMap<String, String>()
        params.put("requestUri", "/quota_sales_analysis/_search")
        params.put("queryJson", json)

        LogUtils.eMap(params)

        OkHttpUtils.getInstance(this).doPost("task/api/search/getEsQueryResult",params,object : OkHttpUtils.OkHttpCallBackLinener{
            override fun success(json: String) {
                var json = json

                json = json.replace("\\","").replace("\"{\"","{\"")

                json = json.substring(0,json.length - 2)

                json += "}"

                LogUtils.e(json)

                try {
                    palseJson(json)
                }catch (e:Exception){}
            }

            override fun failure(e: Exception) {
            }
        })


    }

    /**
     * Splits the year buckets into the later year (buckets1) and the earlier year (buckets2); with
     * only one year, just buckets1 is set. buckets1 then gets a zero placeholder for each missing
     * month, the y range is taken from both years, and the chart, the month table and the extra
     * lines are built from them. It throws on malformed input, and its caller catches that.
     */
    @Throws(Exception::class)
    private fun palseJson(result: String) {
        val product_org_detail = Gson().fromJson(result, Product_org_detail::class.java)
        if (product_org_detail.meta.isSuccess) {
            val buckets = product_org_detail.data.aggregations.whichYear_group.buckets
            var buckets1 = java.util.ArrayList<BucketsBean>()
            var buckets2 = java.util.ArrayList<BucketsBean>()

            if (buckets?.count() == 1) {
                buckets1 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
            } else if (buckets?.count() == 2) {
                // The larger key is taken as the later year. In each branch, one year's own list
                // object is used directly and the other year's entries are copied in.
                if (buckets[0].key > buckets[1].key) {
                    buckets1 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
                    buckets2.addAll(buckets[1].whichMonth_group.buckets as ArrayList<BucketsBean>)
                } else {
                    buckets2 = buckets[0].whichMonth_group.buckets as ArrayList<BucketsBean>
                    buckets1.addAll(buckets[1].whichMonth_group.buckets as ArrayList<BucketsBean>)
                }
            }

            // Sorting first makes the insertion by index correct. For keys 2 and 5, the loop
            // inserts 1 at index 0, 3 at 2 and 4 at 3, then appends 6 to 12, giving twelve months
            // in order.
            if (buckets1.count() > 1) {
                buckets1.sortBy { it.key }
            }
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
            if (buckets2.count() > 1) {
                buckets2.sortBy { it.key }
            }
            // The range starts at 0, so MIN_Y is never above 0 and MAX_Y never below it, and
            // values are truncated. The later year contributes both sales and quota; the earlier
            // year contributes sales only. For example, sales 80.7 and quota 120 give MAX_Y 120
            // and MIN_Y 0.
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
            // The axis range comes from MAX_Y and MIN_Y. The table gets both years plus the
            // current money toggle.
            mpUtil.initChart(lineChart!!, MAX_Y, MIN_Y, false)
            mpUtil.showLineChart(buckets1, "指标", Color.parseColor("#88B5E8"), lineChart)
            mpUtil.addLine(buckets1, "完成", Color.parseColor("#05BA9A"), lineChart)
            rv_pop!!.adapter = ProductOrgAdapter(this, buckets1, buckets2, show_money.isChecked, true)
            var lastBucketsBean = BucketsBean()//用来表明去年末尾加到现在的0，为了连接标识
            // With a second year, the earlier year's list gets zero-sales placeholders for missing
            // months, and its month-12 entry is kept in lastBucketsBean. Without a second year,
            // twelve placeholders with no key set are drawn instead, and the last of them is kept.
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
            // The final dataset starts with that kept entry, followed by buckets1 minus its last
            // entry (months 1 to 11 after the fill). It is drawn with an empty label in a fully
            // transparent colour.
            val ls = java.util.ArrayList<BucketsBean>()
            ls.add(lastBucketsBean)
            for (i in 0..buckets1.count() - 2) {
                ls.add(buckets1[i])
            }
            addLineLastMouth(ls, "", Color.parseColor("#00000000"))
            // Tapping the chart sets up the marker view for the current year.
            lineChart!!.setOnClickListener {
                mpUtil.setMarkerView(this, lineChart, year)
            }
        }
    }

    /**
     * Builds the popup once and caches its views, which later calls reuse. The four link listeners
     * are set again on every call because they capture this row. Loading starts before the popup
     * is shown, and the background is dimmed to 0.6.
     */
    private fun showPopwindow(sellProduct: SellProduct) {
        orgId = sellProduct.top_team_hits.hits.hits[0]._source.orgId
        if (!::createPopWindow.isInitialized) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_product_org_detail, this)
            createPopWindow = PopwindowUtil.createPopWindow(createPopWindowView!!, this)
            iv_close = createPopWindowView!!.findViewById(R.id.iv_close)
            // Closing also scrolls the popup content back to the top before it is shown for the
            // next row.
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
            rv_pop!!.layoutManager= LinearLayoutManager(this)
        }
        if (tvTop!=null){
            // The title falls back to "产品详情" when the row has no orgName.
            tvTop!!.text = if(sellProduct.top_team_hits.hits.hits[0]._source.orgName == null) "产品详情" else sellProduct.top_team_hits.hits.hits[0]._source.orgName
        }
        tv_lxmx!!.onClick {
            val product =
                if (productId.isNotEmpty()) Product().apply { run {
                    id = productId
                    productName = this@SellProductBenBuActivity.productName
                } } else null
            // A Device with the row's org id and name is sent only when that id is non-empty;
            // otherwise the flow screen gets null for it.
            val org =
                if (sellProduct.top_team_hits.hits.hits[0]._source.orgId.isNotEmpty()) Device().apply { run {
                    id =  sellProduct.top_team_hits.hits.hits[0]._source.orgId
                    orgName = sellProduct.top_team_hits.hits.hits[0]._source.orgName
                } } else null
            startActivity(Intent(this, ProductFlowActivity::class.java)
                .putExtra("product", product)
                .putExtra("device", org)
                .putExtra("whichYear", year)
                .putExtra("userList", useList))
        }
        tv_bfjl!!.onClick {
            startActivity<TaskProgressActivity>("from" to "product",
                "userId" to userId,
                "orgId" to orgId,
                "productId" to productId,
                "title" to productName,
                "productguige" to productguige,
                "officeId" to officeId,
                "officeName" to officeName,
                "factoryName" to productCompany,
                "productCompany" to productCompany,
                "userName" to userName
            )
        }
        tv_jpxs!!.onClick {
            startActivity<JPSalesActivity>("year" to year,
                "productName" to productName,
                "productId" to productId,
                "orgName" to sellProduct.top_team_hits.hits.hits[0]._source.orgName
            )
        }
        tv_liuxiang_detail!!.onClick {
            startActivity<ProductDirectionActivity>("productId" to productId,
                "productName" to productName,
                "productguige" to productguige,
                "productCompany" to productCompany,
                "year" to year,
                "orgId" to  sellProduct.top_team_hits.hits.hits[0]._source.orgId,
                "officeName" to officeName,
                "userName" to userName,
                "companyName" to companyName,
                "userList" to useList
            )
        }
        showPopwindowAndGetData(sellProduct)

        PopwindowUtil.darkenBackground(0.6f, this)
        // Shown anchored to the bottom end of the window's decor view.
        createPopWindow?.showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds both month strips on the first call and afterwards only refreshes their selection.
     * For a year other than cYear, the first build replaces the selection with "全年" alone. A month
     * tap stores the adapter's selection list and position and reloads through getData_2. The
     * second block repeats this for rv_month_.
     */
    private fun setMonthAdapter() {
        if (!::monthAdapter.isInitialized){
            val ms = LinearLayoutManager(this)
            ms.orientation = RecyclerView.HORIZONTAL
            rv_month.layoutManager = ms
            monthAdapter = SellMonthAdapter(this, list,selectMonthList)
            monthAdapter!!.run {
                if (year == cYear) {
                    setSelectMonth(selectMonthList)
                } else {
                    selectMonthList.clear()
                    selectMonthList.add(0,"全年")
                    setSelectMonth(selectMonthList)
                }
            }
            monthAdapter!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }

            })
            rv_month.adapter = monthAdapter
            if (selectItem!=-1){
                rv_month.scrollToPosition(selectItem)
            }
        }else{
            if (year == cYear) {
                monthAdapter!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter!!.setSelectMonth(selectMonthList)
            }
            monthAdapter?.notifyDataSetChanged()
        }
        if (!::monthAdapter_.isInitialized){
            val ms = LinearLayoutManager(this)
            ms.orientation = RecyclerView.HORIZONTAL
            rv_month_.layoutManager = ms
            monthAdapter_ = SellMonthAdapter(this, list,selectMonthList)
            monthAdapter_!!.run {
                if (year == cYear) {
                    setSelectMonth(selectMonthList)
                } else {
                    selectMonthList.clear()
                    selectMonthList.add(0,"全年")
                    setSelectMonth(selectMonthList)
                }
            }
            monthAdapter_!!.setOnItemClickListener(object : SellMonthAdapter.OnItemClicklistener{
                override fun onItemClick(month: ArrayList<String>,positon: Int) {
                    selectMonthList = month
                    selectItem = positon
                    getData_2()
                }

            })
            rv_month_.adapter = monthAdapter
            if (selectItem!=-1){
                rv_month_.scrollToPosition(selectItem)
            }
        }else{
            if (year == cYear) {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            } else {
                monthAdapter_!!.setSelectMonth(selectMonthList)
            }
            monthAdapter_?.notifyDataSetChanged()
        }
    }

    /**
     * The current year gets the list with a cumulative entry from createCList; any other year uses
     * the plain labels in olist.
     */
    private fun createList() {
        if (year == cYear){
            createCList()
        }else{
            list.clear()
            list.addAll(olist)
        }
    }

    // Current year: every month, plus a cumulative "1-n" entry right after the current month
    private fun createCList() {
        // For example, cMonth 3 gives "全年", "1", "2", "3", "1-3", "4" and so on up to "12",
        // fourteen entries in all.
        list.clear()
        list.add("全年")
        for (i in 1 until 13){
            list.add(i.toString())
            if (cMonth == i){
                list.add("1-$i")
            }
        }
    }

    /**
     * Rebuilds olist as "全年" followed by "1" to "12", thirteen entries.
     */
    private fun initoList() {
        olist.clear()
        olist.add("全年")
        for (i in 1 until 13){
            olist.add(i.toString())
        }

    }

    /**
     * Shared styling for the chart lines. A null mode falls back to cubic Bézier, while both
     * callers here pass LINEAR.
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
        // Linear scan that returns true when any bucket's key equals the month number.
        val size = buckets2.size
        for (i in 0 until size) {
            if (buckets2[i].key == month) {
                return true
            }
        }
        return false
    }

    /**
     * Plots sales only, sorted by month key on a copy, with x = key − 1 so that January sits at 0.
     * The set is appended to the chart's current LineData, so it relies on palseJson having drawn
     * the main lines first.
     */
    private fun addLineLastYear(
        dataList: List<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean>,
        name: String,
        color: Int
    ) {
        val yVals: MutableList<Entry> = ArrayList()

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

        val data = lineChart!!.lineData
        data.addDataSet(lineDataSet)
        lineChart!!.invalidate()
    }

    /**
     * Works like addLineLastYear but keeps the order it is given instead of sorting by key, so the
     * caller's leading month-12 entry (x = 11) stays first.
     */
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

    /**
     * The screen uses the empty presenter; all loading happens in the activity itself.
     */
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Year-only picker, since only the first type flag is set. java.util.Date.getYear counts from
     * 1900, hence the + 1900. A pick sets year and runs chageData, which rebuilds the months and
     * reloads.
     */
    private fun initPickerTime() {
        pvTime =
            TimePickerBuilder(this@SellProductBenBuActivity) { date, v -> //选中事件回调
                val year = date.year + 1900
                this@SellProductBenBuActivity.year = year
                tv_year.text = year.toString()
                tv_year1.text = "$year"
                tv_year2.text = "$year" + "年"
                chageData()
            }
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setOutSideCancelable(false)
                .isCyclic(true).setSubmitColor(Color.parseColor("#05BA9A"))
                .setCancelColor(Color.parseColor("#171717")).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
    }

    /**
     * Registered with ll_index on each resume and unregistered on pause, so the keyboard helper is
     * active only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this@SellProductBenBuActivity)
            .setBtnView(ll_index)
            .register()
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this@SellProductBenBuActivity).unRegister()
    }
}
