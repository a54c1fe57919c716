/*
 * Fills one table row per VAreaTableBean with four columns. The office name is shown in blue,
 * taskOrg as plain text, money passed through MyMathUtils.moneyNumTrans2, and taskTime formatted
 * by CreateTimeUtils.secondFormatHM.
 */
package com.telredex.linker.functional.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableBean
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.utils.CreateTimeUtils

class TableFourAdapter : BaseQuickAdapter<VAreaTableBean, BaseViewHolder>(R.layout.item_table_four) {
    override fun convert(holder: BaseViewHolder, item: VAreaTableBean) {
        holder.setTextColor(R.id.tv_1, context.resources.getColor(R.color.click_text_color_blue))
            .setText(R.id.tv_1, item.officeName)
            .setText(R.id.tv_2, item.taskOrg.toString())
            .setText(R.id.tv_3, MyMathUtils.moneyNumTrans2(item.money))
            .setText(R.id.tv_4, CreateTimeUtils.secondFormatHM(item.taskTime))
    }
}
