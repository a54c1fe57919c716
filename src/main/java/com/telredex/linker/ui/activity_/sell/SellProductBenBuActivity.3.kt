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
import com.telredex.linker.ui.activity_.sell.view.SellCircleView
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView

/**
 * Both type arguments are the empty view and presenter types, declared nullable.
 */
class SellProductBenBuActivity : BaseActivity_<EmptyView?, EmptyPresenter?>() {
    /**
     * Each view is looked up on first access, not when the activity is built, and lazy keeps that
     * first result. An access before the layout is set caches a missing view for the activity's
     * whole life.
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

    /**
     * This is bound as a RelativeLayout even though its prefix says otherwise, so the layout
     * element must match this type.
     */
    private val ll_kucun by lazy { findViewById<RelativeLayout>(R.id.ll_kucun) }

    private val tv_kucun by lazy { findViewById<TextView>(R.id.tv_kucun) }
    private val tv_kucun_num by lazy { findViewById<TextView>(R.id.tv_kucun_num) }

    private val rl_liuxiang by lazy { findViewById<RelativeLayout>(R.id.rl_liuxiang) }

    private val rl_baifang by lazy { findViewById<RelativeLayout>(R.id.rl_baifang) }

    /**
     * Despite its prefix, this is bound as a LinearLayout. The layout element with this id must be
     * a LinearLayout, or the first access throws a ClassCastException.
     */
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

    /**
     * The trailing-underscore fields use their own ids, separate from rl_top, rv_month and
     * ll_swap. Both sets must exist in the layout, and updating one set leaves the other
     * untouched.
     */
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
     * Only the values 1 and 3 are given a meaning here.
     */
    var mark = 1//1民品；3军品
    /**
     * This starts at 0 until assigned, so code that reads it first gets 0, not a real year.
     */
    var year = 0
    var cYear = 0
    /**
     * Only this class can assign the month, while the year fields can be set from outside. That
     * lets an outside caller's year drift from the month kept here.
     */
    var cMonth = 0
        private set

}
