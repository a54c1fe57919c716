/*
 * Draws each product as a named vertical bar whose length is its sales, money or task-product
 * value as a percentage of maxNum. setType chooses which value and drawable are used, and
 * setMaxValue sets the scale. Both are read only when a row binds, so set them before loading
 * data.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean

class BarProductSalesAdapter : BaseQuickAdapter<VProductSalesBean, BaseViewHolder>(R.layout.item_bar_chart) {

    /**
     * Stays positive because setMaxValue ignores non-positive input, so convert never divides by
     * zero.
     */
    private var maxNum = 10

    //[number]数量（默认）[money]金额，其他值按任务产品数显示
    private var type = "number"

    override fun convert(holder: BaseViewHolder, item: VProductSalesBean) {

        holder.setText(R.id.tv_name, item.productName)
        val pb = holder.getView<ProgressBar>(R.id.pb_vertical)

        when (type) {
            "number" -> {
                pb.progressDrawable = context.getDrawable(R.drawable.progress_green)
                // This is integer maths: sales 7 with maxNum 20 gives 700 / 20 = 35.
                pb.progress = (item.sales * 100 / maxNum)
            }

            "money" -> {
                pb.progressDrawable = context.getDrawable(R.drawable.progress_green)
                // Money is truncated with toInt() before it is scaled.
                pb.progress = (item.money.toInt() * 100 / maxNum)
            }

            else -> {
                pb.progressDrawable = context.getDrawable(R.drawable.progress_blue)
                pb.progress = (item.taskProduct * 100 / maxNum)
            }
        }


    }

    fun setMaxValue(max: Int) {
        if (max > 0){
            this.maxNum = max
        }

    }

    fun setType(type: String) {
        this.type = type
    }


}
