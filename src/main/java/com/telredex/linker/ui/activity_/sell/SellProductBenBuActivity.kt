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
     * This stays null until a bucket is assigned, so every read has to handle the null case.
     */
    private var data: ProductListDetailJson.Data.Aggregations.Product_group.Buckets? = null
    private lateinit var adapter: ProductDetailListAdapter
    /**
     * Each view below is looked up by findViewById only on its first read, and that result is kept
     * for the life of the activity. The first read of any of them must therefore come after the
     * layout is set on the activity.
     */
    private val sv: View by lazy { findViewById(R.id.sv) }
    private val rl_circle: View by lazy { findViewById(R.id.rl_circle) }
    private val sell_circle: PieChart by lazy { findViewById(R.id.sell_circle) }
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
    private val sell_line: LineChart by lazy { findViewById(R.id.sell_line) }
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
    private val show_money: View by lazy { findViewById(R.id.show_money) }
    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException. Each must be set before its first use.
     */
    private lateinit var scrollView: NestedScrollView
    private lateinit var adapter_: ProductDetailListAdapter_detail
    private lateinit var monthAdapter: SellMonthAdapter
    private lateinit var monthAdapter_: SellMonthAdapter
    /**
     * This starts as the text " -" rather than null, so it already holds a string before any sum
     * is stored.
     */
    private var finishMoneySum: String? = " -"
    /**
     * Unlike the other fields, this one is public, so code outside this class can read it or
     * replace it. Like the other lateinit fields, reading it before assignment throws.
     */
    lateinit var pvTime: TimePickerView

    private lateinit var createPopWindow: PopupWindow

    private lateinit var createPopWindowView: View
   private var mark:Int=0
    /**
     * The year, cYear and cMonth fields all start at 0 and keep that value until they are
     * assigned.
     */
    private var year: Int = 0
    private var cYear: Int = 0
    private var cMonth: Int = 0
    /**
     * Twelve month labels, where month m sits at index m - 1. For example, "3月" is at index 2 and
     * "12月" is at index 11, so the list must keep exactly twelve entries in this order.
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
    private var initType: Boolean = false
    /**
     * This is a separate list holding the same twelve labels. Adding to, removing from or
     * reordering it leaves olist untouched, and the reverse holds too.
     */
    private var selectMonthList = arrayListOf<String>(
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
    private var productId: String? = null
    private var productName: String? = null
    private var productguige: String? = null
    private var productCompany: String? = null
    /**
     * Each list here is its own ArrayList instance. Filling, clearing or sorting one leaves the
     * others as they were.
     */
    private var mlist = arrayListOf<SellProduct>()
    private var mlist_ = arrayListOf<SellProduct>()
    private var circlePercent: Boolean = false
    private var type: Int = 0
    private var key: String? = null
    private var userId: String? = null
    private var officeId: String? = null
    private var userName: String? = null
    private var officeName: String? = null
    private var companyName: String? = null
    /**
     * currentList is a separate instance from mlist and mlist_. Changes made through one list do
     * not show up in the others.
     */
    private var currentList = arrayListOf<SellProduct>()
    /**
     * These popup views are nullable and stay null until they are set, so every read has to handle
     * the null case.
     */
    private var rv_pop: RecyclerView? = null
    private var mpUtil: MpUtil? = null
    private var useList = arrayListOf<String>()

    private var iv_close: ImageView? = null

    private var tvTop: TextView? = null
    private lateinit var lineChart: LineChart
    private lateinit var tv_bfjl: TextView
    private lateinit var tv_jpxs: TextView
    private lateinit var tv_liuxiang_detail: TextView
    private lateinit var tv_lxmx: TextView
    private var selectItem: Int = 0
    private var list = arrayListOf<String>()
    private var tempList = arrayListOf<SellProduct>()
    private var tempList_0 = arrayListOf<SellProduct>()
    private var orgId: String? = null
}
