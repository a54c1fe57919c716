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

/**
 * Screen built on BaseActivity_ with EmptyView and EmptyPresenter. Its layout comes from layoutId,
 * and every id used by the lazy lookups below must exist in that layout.
 */
class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>()
{

    /**
     * Each view here is looked up on first access, and lazy caches the result. If one is touched
     * before the layout is set, or its id is absent from the layout, null is stored for good and
     * any later member call on it throws.
     */
    private val sv by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val rl_circle by lazy { findViewById<RelativeLayout>(R.id.rl_circle) }
    private val sell_circle by lazy { findViewById<PercentProgressBar>(R.id.sell_circle) }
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
     * These are assigned in code rather than looked up lazily. Reading one before its assignment
     * throws UninitializedPropertyAccessException.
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
    private lateinit var data: FxsProductDetailBean.DataBean.AggregationsBean
    /**
     * Not private, so code outside this class can reach it. The lateinit rule still applies.
     */
    lateinit var pvTime: TimePickerView
    private var tabFlag = 0
    private var upTabFlag = 0
    /**
     * Same lazy rule as the views above: the first access must come after the layout is in place.
     */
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

    private var mark = -1
    private var year = 2017
    private var cYear: Int = 0
    private var cMonth: Int = 0
    private var olist = arrayListOf<String>()
    private var initType = false
    var selectMonthList = arrayListOf<String>()
    /**
     * Each lateinit value must be assigned before its first read. ::name.isInitialized can check
     * this when the order is uncertain.
     */
    private lateinit var productId: String
    private lateinit var productName: String
    private lateinit var productguige: String
    private lateinit var productCompany: String
    private lateinit var mlist: ArrayList<SellProduct>
    private lateinit var mlist_: ArrayList<SellProduct>
    private var circlePercent = false
    private var type = 0
    private lateinit var key: String
    private lateinit var userId: String
    private lateinit var officeId: String
    private lateinit var userName: String
    private lateinit var officeName: String
    private lateinit var upValue: String
    /**
     * Unlike mlist and mlist_, this starts as an empty list, so it can be read before any data is
     * assigned.
     */
    private var currentList = arrayListOf<SellProduct>()
    private lateinit var mpUtil: MpUtil
    private lateinit var belongId: String
    private lateinit var upBelongId: String
    private lateinit var upFxs: String
    private var aList = arrayListOf<String>()

    /**
     * Initialized by this class's own initializer, which runs after the base class constructor. A
     * read from that constructor would see 0, while reads from onCreate onward get the layout.
     */
    override val layoutId: Int = R.layout.activity_sell_product

    /**
     * These lists start empty rather than lateinit, so reading them never throws. Because they are
     * var, a reassignment replaces the list instead of changing the one already held elsewhere.
     */
    private var selectItem = 0
    private var list = arrayListOf<String>()
    private var buckets1 = arrayListOf<SellProduct>()
    private var buckets2 = arrayListOf<SellProduct>()
    private var buckets3 = arrayListOf<SellProduct>()
    private var buckets4 = arrayListOf<SellProduct>()
    private var tempList = arrayListOf<SellProduct>()
    private var tempList_0 = arrayListOf<SellProduct>()
    private lateinit var orgId: String

}
