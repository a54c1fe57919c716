/*
 * Shows a chart-detail popup anchored to a view, with content that depends on which of four marker
 * layouts is passed in. getImplLayoutId returns the constructor's layoutId, so the base class
 * inflates that layout. onCreate then branches on the same id, checks that bean has the type that
 * layout expects, and fills its views. Each branch also shows a signed period change as a
 * percentage, with an icon and text color picked by its sign. The title argument labels headers
 * and also switches sub-cases inside some branches.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.CharDetailBean
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.utils.UIUtils
import org.jetbrains.anko.textColor
import org.json.JSONObject

/**
 * bean is typed Any because each layout expects a different model: VTargetProductBean, a JSON
 * String, VProductSalesBean or CharDetailBean. title defaults to empty, which matches none of the
 * exact title checks below.
 */
class CusAttachPopup(
    context: Context,
    val layoutId: Int,
    val bean: Any,
    val title: String = ""
) :
    AttachPopupView(context) {
    /**
     * The base class inflates whatever id is returned here, so layoutId must be one of the four
     * ids handled in onCreate for any view to be filled; any other id shows the raw layout.
     */
    override fun getImplLayoutId(): Int {
        return layoutId
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Declared once and assigned in every handled branch; Kotlin accepts this val because no
        // path reads it before assignment.
        val ivTongbi: ImageView
        when (layoutId) {
            R.layout.custom_marker_view2 -> {
                val tvProductName: TextView = findViewById(R.id.tv_product_name)
                val tvProductDetail: TextView = findViewById(R.id.tv_product_detail)
                val tvTarget: TextView = findViewById(R.id.tv_target)
                val tvComplete: TextView = findViewById(R.id.tv_complete)
                val tvDachenglv: TextView = findViewById(R.id.tv_dachenglv)
                val tvChae: TextView = findViewById(R.id.tv_chae)
                val tvProportion: TextView = findViewById(R.id.tv_proportion)
                ivTongbi = findViewById(R.id.iv_tongbi)
                if (bean is VTargetProductBean) {
                    tvProductName.text = bean.productName
                    tvProductDetail.text = "${bean.productFactory}\n${bean.productGuige}"
                    tvTarget.text = MyMathUtils.doubleTrans3(bean.targets)
                    tvComplete.text = "${bean.sales}"
                    // completeRate is a fraction, so 0.873 becomes 87.3 before formatting, and a
                    // literal percent sign is then appended here.
                    tvDachenglv.text = "${MyMathUtils.doubleTrans22(bean.completeRate * 100)}%"
                    tvChae.text = "${MyMathUtils.moneyNumTrans(bean.difference)}"
                    tvProportion.text =
                        MyMathUtils.percentTrans(bean.periodDiff * 100)
                    // Zero hides the icon and leaves the layout's text color. A positive value
                    // gets icon_shangshen_lv and the first color, a negative one icon_xiajian_hong
                    // and the second. A NaN fails both comparisons and falls into the negative
                    // branch.
                    if (bean.periodDiff == 0.0) {
                        ivTongbi.visibility = GONE
                    } else if (bean.periodDiff > 0.0) {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                        tvProportion.textColor = Color.parseColor("#05BA9A")
                    } else {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                        tvProportion.textColor = Color.parseColor("#FE5C5C")
                    }
                }
            }
            R.layout.custom_marker_view3 -> {
                val tvMingxiTitle: TextView = findViewById(R.id.tv_mingxi_title)
                val tvBfTitle: TextView = findViewById(R.id.tv_bf_title)
                // The caller's title is prefixed to both section headers, so an empty title leaves
                // only the fixed suffix.
                tvMingxiTitle.text = "${title}类型拜访明细"
                tvBfTitle.text = "${title}类型拜访时长"
                val tvProductZhibiao: TextView = findViewById(R.id.tv_product_zhibiao)
                val tvProportion: TextView = findViewById(R.id.tv_proportion)
                ivTongbi = findViewById(R.id.iv_tongbi)
                if (bean is String) {
                    val llMinuteContains: LinearLayout = findViewById(R.id.ll_minute_contains)
                    // Set to vertical so each appended minute row stacks below the previous one.
                    llMinuteContains.orientation = LinearLayout.VERTICAL
                    // bean must be a JSON object with visits, visitsRate and a visitTimeList
                    // array. A malformed string or a missing key throws JSONException out of
                    // onCreate.
                    val json = JSONObject(bean)
                    val visits = json.getInt("visits")
                    val visitsRate = json.getDouble("visitsRate")
                    tvProductZhibiao.text = "${visits}"
                    tvProportion.text = MyMathUtils.percentTrans(visitsRate * 100)
                    // Same sign rule as the other layouts, applied to visitsRate; e.g. -0.2 is
                    // passed as -20.0 and takes the icon_xiajian_hong branch.
                    if (visitsRate == 0.0) {
                        ivTongbi.visibility = GONE
                    } else if (visitsRate > 0.0) {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                        tvProportion.textColor = Color.parseColor("#05BA9A")
                    } else {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                        tvProportion.textColor = Color.parseColor("#FE5C5C")
                    }
                    val visitTimeList = json.getJSONArray("visitTimeList")
                    if (visitTimeList.length() > 0) {
                        for (i in 0 until visitTimeList.length()) {
                            val jsonObject = visitTimeList.getJSONObject(i)
                            val visitTime = jsonObject.getString("visitTime")
                            val visitTimeRate = jsonObject.getDouble("visitTimeRate")
                            // Inflated against llMinuteContains without attaching, so the row gets
                            // that parent's layout params and is then added explicitly below. Each
                            // array entry adds one row; three entries give three rows, each
                            // showing visitTime and visitTimeRate times 100.
                            val inflate = LayoutInflater.from(context).inflate(
                                R.layout.view_minute,
                                llMinuteContains, false
                            )
                            // A 10dp top padding, converted by UIUtils.dip2Px, separates
                            // consecutive rows.
                            inflate.setPadding(0, UIUtils.dip2Px(10), 0, 0)
                            val tvMinuteName: TextView = inflate.findViewById(R.id.tv_minute_name)
                            val tvMinute: TextView = inflate.findViewById(R.id.tv_minute)
                            tvMinuteName.text = visitTime
                            tvMinute.text =
                                MyMathUtils.percentTrans(visitTimeRate * 100)
                            llMinuteContains.addView(inflate)
                        }
                    }
                }
            }
            R.layout.custom_marker_view4 -> {
                val tvProductName: TextView = findViewById(R.id.tv_product_name)
                val tvProductDetail: TextView = findViewById(R.id.tv_product_detail)
                val tvZhibiao: TextView = findViewById(R.id.tv_zhibiao)
                val tvZhibiaoTitle: TextView = findViewById(R.id.tv_zhibiao_title)
                val tvNum: TextView = findViewById(R.id.tv_num)
                val tvMoney: TextView = findViewById(R.id.tv_money)
                val tvTongbi: TextView = findViewById(R.id.tv_tongbi)
                ivTongbi = findViewById(R.id.iv_tongbi)
                val llTongbi: View = findViewById(R.id.ll_tongbi)
                if (bean is VProductSalesBean) {
                    tvProductName.text = bean.productName
                    tvProductDetail.text = "${bean.productFactory}\n${bean.productGuige}"
                    // An exact match on this title switches the card to visit counts. The
                    // comparison row is hidden, and taskProduct is shown in place of targets.
                    if (title == "拜访明细") {
                        llTongbi.visibility = GONE
                        tvZhibiaoTitle.text = "拜访次数"
                        tvZhibiao.text = "${bean.taskProduct}"
                    } else {
                        llTongbi.visibility = VISIBLE
                        tvZhibiao.text = "${bean.targets}"
                        tvZhibiaoTitle.text = "产品指标"
                        // A title containing money compares on moneyDiff and any other title on
                        // periodDiff; e.g. a moneyDiff of 0.05 is passed as 5.0.
                        val periodDiff =
                            if (title.contains("money")) bean.moneyDiff else bean.periodDiff
                        tvTongbi.text = MyMathUtils.percentTrans(periodDiff * 100)
                        if (periodDiff == 0.0) {
                            ivTongbi.visibility = GONE
                        } else if (periodDiff > 0.0) {
                            ivTongbi.visibility = VISIBLE
                            ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                            tvTongbi.textColor = Color.parseColor("#05BA9A")
                        } else {
                            ivTongbi.visibility = VISIBLE
                            ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                            tvTongbi.textColor = Color.parseColor("#FE5C5C")
                        }
                    }

                    // Quantity and amount are filled in both title cases.
                    tvNum.text = "${bean.sales}"
                    tvMoney.text = MyMathUtils.moneyNumTrans(bean.money)
                }
            }
            R.layout.custom_marker_view5 -> {

                val tvTarget: TextView = findViewById(R.id.tv_target)
                val view1: View = findViewById(R.id.view_1)
                val view2: View = findViewById(R.id.view_2)
                val tvComplete: TextView = findViewById(R.id.tv_complete)
                val tvTongbi: TextView = findViewById(R.id.tv_tongbi)
                ivTongbi = findViewById(R.id.iv_tongbi)
                if (bean is CharDetailBean) {
                    tvTarget.text = MyMathUtils.doubleTrans3(bean.targets)
                    tvComplete.text = "${bean.sales}"
                    // Only this exact title recolors the two swatch views; any other title keeps
                    // the layout's colors.
                    if (title == "区域达成明细") {
                        view1.setBackgroundColor(Color.parseColor("#FF9287E7"))
                        view2.setBackgroundColor(Color.parseColor("#FFF5BD27"))
                    }
                    // Same sign rule as above, driven by CharDetailBean.periodDiff and applied to
                    // tvTongbi.
                    tvTongbi.text = MyMathUtils.percentTrans(bean.periodDiff * 100)
                    if (bean.periodDiff == 0.0) {
                        ivTongbi.visibility = GONE
                    } else if (bean.periodDiff > 0.0) {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                        tvTongbi.textColor = Color.parseColor("#05BA9A")
                    } else {
                        ivTongbi.visibility = VISIBLE
                        ivTongbi.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                        tvTongbi.textColor = Color.parseColor("#FE5C5C")
                    }
                }
            }
            else -> {

            }
        }

    }
}
