package com.telredex.linker.ui.activity_.sell2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

/**
 * Each view below is looked up by id once, on first read, and the result is kept for the life of
 * this activity.
 */
class SellProductActivity2 : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * No property may be read before the layout is set. A lookup made too early returns null, lazy
     * stores that null for good, and the later use throws instead of looking again.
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
    private val tv_product by lazy { findViewById<TextView>(R.id.tv_product) }
    private val tv_company by lazy { findViewById<TextView>(R.id.tv_company) }
    private val iv_detail by lazy { findViewById<ImageView>(R.id.iv_detail) }
    private val tv_year1 by lazy { findViewById<TextView>(R.id.tv_year1) }
    /**
     * The type argument must match the view class in the layout, not the name: this one is a
     * LinearLayout. A mismatch compiles but throws ClassCastException on first use.
     */
    private val rl_top by lazy { findViewById<LinearLayout>(R.id.rl_top) }
    private val tv_scroll_left by lazy { findViewById<TextView>(R.id.tv_scroll_left) }
    private val rv_month by lazy { findViewById<RecyclerView>(R.id.rv_month) }
    private val tv_scroll_right by lazy { findViewById<TextView>(R.id.tv_scroll_right) }
    private val ll_swap by lazy { findViewById<LinearLayout>(R.id.ll_swap) }
    private val iv_swap by lazy { findViewById<ImageView>(R.id.iv_swap) }
    private val sell_line by lazy { findViewById<SellProgressViewTopIndex>(R.id.sell_line) }
    /**
     * tv1 to tv4 and tv_1 to tv_4 are separate ids, told apart only by the underscore; swapping
     * one for the other compiles and silently reads a different view.
     */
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
    /**
     * rl_top_, rv_month_, ll_swap_ and iv_swap_ are separate ids from rl_top, rv_month, ll_swap
     * and iv_swap. Anything set on one of a pair does not carry over to the other.
     */
    private val rl_top_ by lazy { findViewById<RelativeLayout>(R.id.rl_top_) }
    private val rv_month_ by lazy { findViewById<RecyclerView>(R.id.rv_month_) }
    private val ll_swap_ by lazy { findViewById<LinearLayout>(R.id.ll_swap_) }
    private val iv_swap_ by lazy { findViewById<ImageView>(R.id.iv_swap_) }

}
