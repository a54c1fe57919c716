/*
 * Draws each area as a name plus two bars, targets on the left and sales on the right. Both bars
 * are scaled against the shared maxNum, so the rows compare directly. setMaxValue must run before
 * the rows bind, because changing it does not redraw rows already shown.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VTargetAreaBean

class BarTargetAreaAdapter : BaseQuickAdapter<VTargetAreaBean, BaseViewHolder>(R.layout.item_two_bar_chart) {

    private var maxNum = 10

    override fun convert(holder: BaseViewHolder, item: VTargetAreaBean) {
        //区域类型为1或2时名称变蓝
        when (item.areaType) {

            // Any other area type falls through to black, which also resets views that are
            // recycled from a blue row.
            1 -> holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.click_text_color_blue))
            2 -> holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.click_text_color_blue))
            else -> holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.text_color_black))
        }
        holder.setText(R.id.tv_name, item.areaName ?: "")
        val pbLeft = holder.getView<ProgressBar>(R.id.pb_left)
        val pbRight = holder.getView<ProgressBar>(R.id.pb_right)

        pbLeft.progressDrawable = context.getDrawable(R.drawable.progress_purple)
        pbRight.progressDrawable = context.getDrawable(R.drawable.progress_yellow)

        // The product is truncated to Int before the integer division: targets 2.5 with maxNum 10
        // gives 250 / 10 = 25.
        pbLeft.progress = (item.targets * 100).toInt() / maxNum
        pbRight.progress = (item.sales * 100).toInt() / maxNum
    }

    fun setMaxValue(max: Int) {
        if (max > 0){
            this.maxNum = max
        }

    }

}
