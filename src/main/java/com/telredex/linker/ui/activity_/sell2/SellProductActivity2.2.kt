package com.telredex.linker.ui.activity_.sell2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import com.telredex.linker.ui.activity_.sell.utils.MpUtil
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import java.util.ArrayList

/**
 * Screen built on BaseActivity_ with EmptyView and EmptyPresenter as its type arguments, so it has
 * no view contract or presenter logic of its own.
 */
class SellProductActivity2: BaseActivity_<EmptyView,EmptyPresenter>() {

    /**
     * Every lazy view lookup below searches this layout, so each id they use must exist in it with
     * a matching widget type.
     */
    override val layoutId: Int = R.layout.activity_sell_product2



    /**
     * Each lazy lookup runs findViewById once, on first access, and caches the result for the
     * activity's lifetime. If one is read before the content view is set, or its id is missing
     * from the layout, the non-null declared type makes the access throw NullPointerException.
     * Because the initializer threw, nothing is cached, and the lookup runs again on the next
     * access.
     */
    private val sv: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.sv) }
    private val rl_circle: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_circle) }
    private val sell_circle: SellCircleView by lazy { findViewById<SellCircleView>(R.id.sell_circle) }
    private val tv_circle: TextView by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tv_name: TextView by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_guige: TextView by lazy { findViewById<TextView>(R.id.tv_guige) }
    private val tv_factory: TextView by lazy { findViewById<TextView>(R.id.tv_factory) }
    private val ll_name: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_name) }
    private val tv_office_name: TextView by lazy { findViewById<TextView>(R.id.tv_office_name) }
    private val iv_arrow_left: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_year: TextView by lazy { findViewById<TextView>(R.id.tv_year) }
    private val iv_arrow_right: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_right) }
    private val ll_head2: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_head2) }
    private val iv_back1: ImageView by lazy { findViewById<ImageView>(R.id.iv_back1) }
    private val tv_product: TextView by lazy { findViewById<TextView>(R.id.tv_product) }
    private val tv_company: TextView by lazy { findViewById<TextView>(R.id.tv_company) }
    private val iv_detail: ImageView by lazy { findViewById<ImageView>(R.id.iv_detail) }
    private val tv_year1: TextView by lazy { findViewById<TextView>(R.id.tv_year1) }

    private val rl_top: LinearLayout by lazy { findViewById<LinearLayout>(R.id.rl_top) }
    private val tv_scroll_left: TextView by lazy { findViewById<TextView>(R.id.tv_scroll_left) }
    private val rv_month: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val tv_scroll_right: TextView by lazy { findViewById<TextView>(R.id.tv_scroll_right) }
    private val ll_swap: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap: ImageView by lazy { findViewById<ImageView>(R.id.iv_swap) }

    /**
     * The cast happens on first access, so a layout widget of another class fails with
     * ClassCastException there rather than at inflation.
     */
    private val sell_line: SellProgressViewTopIndex by lazy { findViewById<SellProgressViewTopIndex>(R.id.sell_line) }

    private val tv1: TextView by lazy { findViewById<TextView>(R.id.tv1) }
    private val tv2: TextView by lazy { findViewById<TextView>(R.id.tv2) }
    private val tv3: TextView by lazy { findViewById<TextView>(R.id.tv3) }
    private val tv4: TextView by lazy { findViewById<TextView>(R.id.tv4) }

    private val fl_kc: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_kc) }
    private val fl_lx: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_lx) }
    private val fl_bf: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_bf) }

    private val ll_cq: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_cq) }
    private val tv_cq: TextView by lazy { findViewById<TextView>(R.id.tv_cq) }
    private val tv_cq_0: TextView by lazy { findViewById<TextView>(R.id.tv_cq_0) }

    private val ll_fxs: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_fxs) }
    private val tv_fxs: TextView by lazy { findViewById<TextView>(R.id.tv_fxs) }
    private val tv_fxs_0: TextView by lazy { findViewById<TextView>(R.id.tv_fxs_0) }


    private val ll_zd: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_zd) }
    private val tv_zd: TextView by lazy { findViewById<TextView>(R.id.tv_zd) }
    private val tv_zd_0: TextView by lazy { findViewById<TextView>(R.id.tv_zd_0) }

    private val ll_fxjl: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_fxjl) }
    private val tv_fxjl: TextView by lazy { findViewById<TextView>(R.id.tv_fxjl) }
    private val tv_fxjl_0: TextView by lazy { findViewById<TextView>(R.id.tv_fxjl_0) }

    private val iv_search: ImageView by lazy { findViewById<ImageView>(R.id.iv_search) }
    private val iv_swap2: ImageView by lazy { findViewById<ImageView>(R.id.iv_swap2) }
    private val ll_liebiao: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_liebiao) }

    private val ll_index : LinearLayout by lazy { findViewById< LinearLayout>(R.id.ll_index) }

    private val rl_1 : RelativeLayout by lazy { findViewById< RelativeLayout>(R.id.rl_1) }
    private val tv_1 : TextView by lazy { findViewById< TextView>(R.id.tv_1) }
    private val iv_1 : ImageView by lazy { findViewById< ImageView>(R.id.iv_1) }
    private val rl_2 : RelativeLayout by lazy { findViewById< RelativeLayout>(R.id.rl_2) }
    private val tv_2 : TextView by lazy { findViewById< TextView>(R.id.tv_2) }
    private val iv_2 : ImageView by lazy { findViewById< ImageView>(R.id.iv_2) }
    private val rl_3 : RelativeLayout by lazy { findViewById< RelativeLayout>(R.id.rl_3) }
    private val tv_3 : TextView by lazy { findViewById< TextView>(R.id.tv_3) }
    private val iv_3 : ImageView by lazy { findViewById< ImageView>(R.id.iv_3) }
    private val rl_4 : RelativeLayout by lazy { findViewById< RelativeLayout>(R.id.rl_4) }
    private val tv_4 : TextView by lazy { findViewById< TextView>(R.id.tv_4) }
    private val iv_4 : ImageView by lazy { findViewById< ImageView>(R.id.iv_4) }

    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv ) }
    private val ll_empty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }

    private val rl_top_: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }

    private val rv_month_: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_month_) }

    private val ll_swap_: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_swap_) }
    private val iv_swap_: ImageView by lazy { findViewById<ImageView>(R.id.iv_swap_) }

    private val ll_title2: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_title2) }
    private val iv_back2: ImageView by lazy {findViewById<ImageView>(R.id.iv_back2)}
    private val tv_product_name2:TextView by lazy { findViewById<TextView>(R.id.tv_product_name2)}
    private val tv_year2:TextView by lazy { findViewById<TextView>(R.id.tv_year2)}


    /**
     * Starts at -1, which is not a valid list index, so it cannot match a real position until
     * assigned.
     */
    private var mark = -1
    /**
     * These three fields start at fixed numbers and keep them until code assigns new ones.
     */
    private var year = 2020
    private var cYear = 2020
    private var cMonth = 1
    /**
     * Declared var, so assigning a new list replaces the object; anything still holding the
     * previous reference keeps seeing the old contents.
     */
    private var olist = ArrayList<String>()
    private var initType = true
    private var selectMonthList = ArrayList<String>()

    private var productId = ""
    private var productName = ""
    private var productguige = ""
    private var productCompany = ""
    /**
     * Same rule as above: reassigning any of these lists leaves earlier references on the old
     * instance, while clear() and add() change the shared one.
     */
    private var mlist = ArrayList<SellProduct>()
    private var mlist_ = ArrayList<SellProduct>()
    private var circlePercent = true



    private var type = 7
    private var key = ""
    private var userId = ""
    private var officeId = ""
    private var userName = ""
    private var officeName = ""
    private var upValue = ""
    private var currentList = ArrayList<SellProduct>()
    /**
     * A single MpUtil instance lives as long as this activity.
     */
    private var mpUtil = MpUtil()
    private var belongId = ""
    private var upBelongId = ""
    private var upFxs = ""
    private var aList = ArrayList<String>()
    /**
     * Starts at -1 so that no list index equals it until a position is chosen.
     */
    private var selectItem = -1
    private var list = ArrayList<String>()
    /**
     * Four separate lists, each created empty with the activity.
     */
    private var buckets1 = ArrayList<SellProduct>()
    private var buckets2 = ArrayList<SellProduct>()
    private var buckets3 = ArrayList<SellProduct>()
    private var buckets4 = ArrayList<SellProduct>()
    private var tempList = ArrayList<SellProduct>()
    private var tempList_0 = ArrayList<SellProduct>()
    private var orgId = ""

}
