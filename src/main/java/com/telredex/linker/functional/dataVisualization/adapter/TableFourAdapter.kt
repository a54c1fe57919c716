/*
 * Fills one four-column product table row: the office name, then franProduct, devProduct and
 * salesProduct, each shown as its toString text.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VProductTableBean

class TableFourAdapter : BaseQuickAdapter<VProductTableBean, BaseViewHolder>(R.layout.item_table_four) {

    override fun convert(holder: BaseViewHolder, item: VProductTableBean) {
        //如果isOffice等于 1 文字变蓝

        if (item.isOffice == 1) {
            holder.setTextColor(R.id.tv_1, context.resources.getColor(R.color.click_text_color_blue))
        } else {
            // Black is set explicitly so that a recycled row that was blue does not stay blue.
            holder.setTextColor(R.id.tv_1, context.resources.getColor(R.color.text_color_black))
        }
        // The column order here must match tv_1 to tv_4 in item_table_four.
        holder.setText(R.id.tv_1, item.officeName)
            .setText(R.id.tv_2, item.franProduct.toString())
            .setText(R.id.tv_3, item.devProduct.toString())
            .setText(R.id.tv_4, item.salesProduct.toString())


    }


}
