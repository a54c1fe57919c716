/*
 * Shows a chart marker popup whose text views are filled from the data attached to the highlighted
 * chart entry. The constructor binds the views of whichever of two marker layouts was inflated.
 * Views of the other layout stay null, so their safe-call writes in refreshContent do nothing.
 * refreshContent branches on the entry type: candle, pie with org sales data, bar with product
 * sales data, or any other entry. It then lets the base class re-layout, and getOffset places the
 * popup centred above the touched point.
 */
package com.telredex.linker.functional.dataVisualization.mpcharhelper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VOrgSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.utils.MyMathUtils
import org.jetbrains.anko.textColor

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    /**
     * Views of the custom_marker_view4 layout; they stay null when the marker uses the other
     * layout.
     */
    private var tvProductName: TextView? = null
    private var tvProductDetail: TextView? = null
    private var tvZhibiao: TextView? = null
    private var tvNum: TextView? = null
    private var tvMoney: TextView? = null
    private var tvTongbi: TextView? = null
    private var ivTongbi: ImageView? = null

    /**
     * Views of the custom_marker_view layout; they stay null when the marker uses
     * custom_marker_view4.
     */
    private var tvTitle: TextView? = null
    private var tvProportion: TextView? = null
    private var tvTarget: TextView? = null
    private var tvSales: TextView? = null
    private var tv1: TextView? = null
    private var tv2: TextView? = null

    init {
        // Only these two layout ids bind any views; any other layout leaves every view reference
        // null, and refreshContent then updates nothing.
        if (layoutResource == R.layout.custom_marker_view) {
            tvTitle = findViewById(R.id.tv_title)
            tvProportion = findViewById(R.id.tv_proportion)
            tvTarget = findViewById(R.id.tv_target)
            tvSales = findViewById(R.id.tv_sales)
            tv1 = findViewById(R.id.tv1)
            tv2 = findViewById(R.id.tv2)
        } else if (layoutResource == R.layout.custom_marker_view4) {
            tvProductName = findViewById(R.id.tv_product_name)
            tvProductDetail = findViewById(R.id.tv_product_detail)
            tvZhibiao = findViewById(R.id.tv_zhibiao)
            tvNum = findViewById(R.id.tv_num)
            tvMoney = findViewById(R.id.tv_money)
            tvTongbi = findViewById(R.id.tv_tongbi)
            ivTongbi = findViewById(R.id.iv_tongbi)
        }
    }


    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // An entry without attached data returns before super.refreshContent, so the popup keeps
        // its previous text and size.
        if (e.data == null) return
        if (e is CandleEntry) {
            tvTitle?.text = Utils.formatNumber(e.high, 0, true)
        } else if (e is PieEntry) {
            // Pie entries must carry a VOrgSalesBean, because this cast throws ClassCastException
            // for any other data type.
            val data = e.data as VOrgSalesBean
            tvTitle?.text = "占比明细"
            // This source relabels both rows and shows the task count and org name instead of
            // sales and target.
            if ("fromAreaDetail" == data.from) {
                tv1?.text = "终端类型"
                tv2?.text = "任务数量"
                tvSales?.text = data.taskOrg.toString()
                tvTarget?.text = if (data.orgName != null) data.orgName else ""
            } else {
                tvSales?.text = data.sales.toString()
                tvTarget?.text = MyMathUtils.doubleTrans3(data.target)
            }
            // The pie value is a fraction that is scaled by 100 before formatting, e.g. 0.25 is
            // passed as 25.0.
            tvProportion?.text = MyMathUtils.percentTrans(e.value * 100.0)
        } else if (e is BarEntry) {
            val data = e.data
            // Bar entries carrying any other data type leave every view unchanged.
            if (data is VProductSalesBean) {
                tvProductName?.text = data.productName
                tvProductDetail?.text = "${data.productFactory}\n${data.productGuige}"
                tvZhibiao?.text = MyMathUtils.doubleTrans3(data.target)
                tvSales?.text = MyMathUtils.doubleTrans3(data.target)
                tvNum?.text = data.taskProduct.toString()
                tvMoney?.text = MyMathUtils.doubleTrans22(data.money)
                // Like the pie share, the period difference is scaled by 100 before formatting.
                tvTongbi?.text = MyMathUtils.percentTrans(data.periodDiff * 100)
                // An exactly zero difference hides the icon; otherwise the sign picks the icon and
                // the text colour.
                if (data.periodDiff == 0.0) {
                    ivTongbi?.visibility = View.GONE
                } else if (data.periodDiff > 0) {
                    ivTongbi?.visibility = View.VISIBLE
                    ivTongbi?.setBackgroundResource(R.mipmap.icon_shangshen_lv)
                    tvTongbi?.textColor = Color.parseColor("#05BA9A")
                } else {
                    ivTongbi?.visibility = View.VISIBLE
                    ivTongbi?.setBackgroundResource(R.mipmap.icon_xiajian_hong)
                    tvTongbi?.textColor = Color.parseColor("#FE5C5C")
                }
            }
        } else {
            // Other entry types show y with zero decimal digits and thousands separators.
            tvTitle?.text = Utils.formatNumber(e.y, 0, true)
        }

        // Runs after the texts are set, because the base MarkerView measures and lays itself out
        // from the current content here.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting by half the width centres the popup horizontally, and shifting by the full
        // height puts its bottom edge on the point, e.g. a 200x80 view gets (-100, -80).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
