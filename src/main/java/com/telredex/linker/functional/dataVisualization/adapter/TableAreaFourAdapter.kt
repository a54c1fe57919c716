/*
 * Binds one area table row into four text columns: the office name, taskOrg as text, money through
 * MyMathUtils.moneyNumTrans2, and taskTime through CreateTimeUtils.secondFormatHM.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableBean
import com.telredex.linker.functional.utils.MyMathUtils
import com.telredex.linker.utils.CreateTimeUtils

class TableAreaFourAdapter : BaseQuickAdapter<VAreaTableBean, BaseViewHolder>(R.layout.item_table_four) {

    override fun convert(holder: BaseViewHolder, item: VAreaTableBean) {
        //如果是办公室，文字变蓝
        if (item.isOffice == 1) {
            holder.setTextColor(R.id.tv_1, context.resources.getColor(R.color.click_text_color_blue))
        } else {
            // Resetting to black on the else branch keeps recycled rows from inheriting blue.
            holder.setTextColor(R.id.tv_1, context.resources.getColor(R.color.text_color_black))
        }
        // The setText calls are chained because each one returns the holder.
        holder.setText(R.id.tv_1, item.officeName)
            .setText(R.id.tv_2, item.taskOrg.toString())
            .setText(R.id.tv_3, MyMathUtils.moneyNumTrans2(item.money))
            .setText(R.id.tv_4, CreateTimeUtils.secondFormatHM(item.taskTime))


    }


}
