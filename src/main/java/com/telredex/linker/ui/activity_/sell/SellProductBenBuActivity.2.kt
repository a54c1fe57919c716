package com.telredex.linker.ui.activity_.sell

import android.widget.CheckBox
import android.widget.EditText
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

class SellProductBenBuActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Each view is looked up on first access and then cached, so none may be read before the
     * layout is inflated. An early read or a missing id caches null for the activity's lifetime,
     * and the first dereference throws.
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
    private val ll_head2 by lazy { findViewById<LinearLayout>(R.id.ll_head2) }
    private val iv_back1 by lazy { findViewById<ImageView>(R.id.iv_back1) }
    private val iv_right2 by lazy { findViewById<ImageView>(R.id.iv_right2) }
    private val tv_product by lazy { findViewById<TextView>(R.id.tv_product) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }
    private val iv_detail by lazy { findViewById<ImageView>(R.id.iv_detail) }
    private val tv_year1 by lazy { findViewById<TextView>(R.id.tv_year1) }
    private val ll_kucun by lazy { findViewById<RelativeLayout>(R.id.ll_kucun) }
    private val tv_kucun by lazy { findViewById<TextView>(R.id.tv_kucun) }
    private val tv_kucun_num by lazy { findViewById<TextView>(R.id.tv_kucun_num) }
    private val rl_liuxiang by lazy { findViewById<RelativeLayout>(R.id.rl_liuxiang) }
    private val rl_baifang by lazy { findViewById<RelativeLayout>(R.id.rl_baifang) }
    private val rl_top by lazy { findViewById<LinearLayout>(R.id.rl_top) }
    private val tv_scroll_left by lazy { findViewById<TextView>(R.id.tv_scroll_left) }
    private val rv_month by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val tv_scroll_right by lazy { findViewById<TextView>(R.id.tv_scroll_right) }
    private val ll_swap by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap by lazy { findViewById<ImageView>(R.id.iv_swap) }
    private val sell_line by lazy { findViewById<SellProgressViewTopIndex>(R.id.sell_line) }
    private val tv1 by lazy { findViewById<TextView>(R.id.tv1) }
    private val tv2 by lazy { findViewById<TextView>(R.id.tv2) }
    private val tv3 by lazy { findViewById<TextView>(R.id.tv3) }
    private val tv4 by lazy { findViewById<TextView>(R.id.tv4) }
    private val fl_kc by lazy { findViewById<FrameLayout>(R.id.fl_kc) }
    private val fl_lx by lazy { findViewById<FrameLayout>(R.id.fl_lx) }
    private val fl_bf by lazy { findViewById<FrameLayout>(R.id.fl_bf) }
    private val et_search by lazy { findViewById<EditText>(R.id.et_search) }
    private val iv_swap2 by lazy { findViewById<ImageView>(R.id.iv_swap2) }
    private val ll_liebiao by lazy { findViewById<LinearLayout>(R.id.ll_liebiao) }
    private val ll_index by lazy { findViewById<LinearLayout>(R.id.ll_index) }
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
    private val rl_top_ by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }
    private val rv_month_ by lazy { findViewById<RecyclerView>(R.id.rv_month_) }
    private val ll_swap_ by lazy { findViewById<LinearLayout>(R.id.ll_swap_) }
    private val iv_swap_ by lazy { findViewById<ImageView>(R.id.iv_swap_) }
    private val ll_title2 by lazy { findViewById<LinearLayout>(R.id.ll_title2) }
    private val iv_back2 by lazy { findViewById<ImageView>(R.id.iv_back2) }
    private val tv_product_name2 by lazy { findViewById<TextView>(R.id.tv_product_name2) }
    private val tv_year2 by lazy { findViewById<TextView>(R.id.tv_year2) }
    private val tv1_m by lazy { findViewById<TextView>(R.id.tv1_m) }
    private val tv2_m by lazy { findViewById<TextView>(R.id.tv2_m) }
    private val tv3_m by lazy { findViewById<TextView>(R.id.tv3_m) }
    private val tv4_m by lazy { findViewById<TextView>(R.id.tv4_m) }
    private val show_money by lazy { findViewById<CheckBox>(R.id.show_money) }
    /**
     * Starts at -1 until code assigns it.
     */
    private var mark = -1
    /**
     * The year fields start at 2020 and hold that until assigned. Nothing here reads the current
     * date.
     */
    private var year = 2020
    private var cYear = 2020
    private var cMonth = 1
    private var olist: ArrayList<String> = ArrayList()
    private var initType = true
    /**
     * The string lists start empty rather than null, so code can read, iterate or clear them
     * before any data arrives.
     */
    private var selectMonthList: ArrayList<String> = ArrayList()
    /**
     * The product, user, office and org fields start as empty strings, not null. Code that needs a
     * real value cannot rely on a null check to tell whether one has been set.
     */
    private var productId: String = ""
    private var productName: String = ""
    private var productguige: String = ""
    private var productCompany: String = ""
    /**
     * The product lists start empty and are separate instances, so changing one does not change
     * the others. Code that needs two of them to share contents has to copy between them.
     */
    private var mlist: ArrayList<SellProduct> = ArrayList()
    private var mlist_: ArrayList<SellProduct> = ArrayList()
    private var circlePercent = true
    private var type = 7
    private var key: String = ""

    private var userId: String = ""
    private var officeId: String = ""
    private var userName: String = ""
    private var officeName: String = ""
    private var companyName: String = ""
    private var currentList: ArrayList<SellProduct> = ArrayList()
    /**
     * One MpUtil per activity instance, created along with the activity.
     */
    private var mpUtil: MpUtil = MpUtil()
    private var useList: ArrayList<String> = ArrayList()

    /**
     * Every id looked up by the lazy views must exist in this layout. Changing the layout without
     * keeping those ids leaves the matching properties null.
     */
    override val layoutId: Int = R.layout.activity_sell_product_benbu

    /**
     * Starts at -1 until assigned, the same as mark.
     */
    private var selectItem = -1
    private var list: ArrayList<String> = ArrayList()
    private var tempList: ArrayList<SellProduct> = ArrayList()
    private var tempList_0: ArrayList<SellProduct> = ArrayList()
    private var orgId: String = ""

}
