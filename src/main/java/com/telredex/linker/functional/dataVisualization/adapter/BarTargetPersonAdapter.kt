/*
 * Uses the same two-bar layout as the area chart but per office, with targets on the left and
 * sales on the right, scaled by maxNum. No drawables are set here, so the bars keep whatever the
 * layout provides.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VTargetPersonBean

class BarTargetPersonAdapter : BaseQuickAdapter<VTargetPersonBean, BaseViewHolder>(R.layout.item_two_bar_chart) {

    private var maxNum = 10

    override fun convert(holder: BaseViewHolder, item: VTargetPersonBean) {
        // The text colour is set on both branches so that a recycled view never keeps the blue of
        // a previous office row.
        if (item.isOffice == 1) {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.click_text_color_blue))
        } else {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.text_color_black))
        }
        holder.setText(R.id.tv_name, item.officeName ?: "")
        val pbLeft = holder.getView<ProgressBar>(R.id.pb_left)
        val pbRight = holder.getView<ProgressBar>(R.id.pb_right)

        pbLeft.progress = ((item.targets) * 100).toInt() / maxNum
        pbRight.progress = (item.sales * 100).toInt() / maxNum
    }

    fun setMaxValue(max: Int) {
        // Non-positive values are ignored, which keeps maxNum usable as a divisor.
        if (max > 0){
            this.maxNum = max
        }

    }

}
