/*
 * Fills one four-column summary row per TaskUserSummaryBean: the user name, the duration formatted
 * by CreateTimeUtils.secondsToDuration, then the org and sign-in counts as plain numbers.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.main.bean.TaskUserSummaryBean
import com.telredex.linker.utils.CreateTimeUtils

class TableSummaryFourAdapter  :
    BaseQuickAdapter<TaskUserSummaryBean, BaseViewHolder>(R.layout.item_table_four) {

    override fun convert(holder: BaseViewHolder, item: TaskUserSummaryBean) {
        // Only the name column is colored blue; the other three columns keep the layout's own text
        // color.
        holder.setTextColor(R.id.tv_1,context.resources.getColor(R.color.click_text_color_blue))
            .setText(R.id.tv_1,item.userName?:"")
            .setText(R.id.tv_2, CreateTimeUtils.secondsToDuration(item.duration))
            .setText(R.id.tv_3,item.orgNum.toString())
            .setText(R.id.tv_4,item.signInNum.toString())

    }
}
