/*
 * Shows a numbered grid of questions and marks one as answered when any of its options has
 * userSelect 1; ExamAdapter sets that flag for typed answers as well.
 */
package com.telredex.linker.functional.exam.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.exam.bean.ExamDBean

class NumberAdapter : BaseQuickAdapter<ExamDBean, BaseViewHolder>(R.layout.item_tv_rect_green) {
    override fun convert(holder: BaseViewHolder, item: ExamDBean) {
        // The label is the item's list position plus one, so the first question shows 1.
        holder.setText(R.id.tv, "${getItemPosition(item)+1}")
        val hasSelected =
            item.bank.bankOptions.filterIndexed { index, bankOptionsBean -> bankOptionsBean.userSelect == 1 }
                .isNotEmpty()
        holder.setBackgroundResource(R.id.tv, if (hasSelected) R.drawable.bg_lvdi_4dp else R.drawable.bg_huidi_4)
            .setTextColor(R.id.tv, if (hasSelected) Color.WHITE else Color.parseColor("#707070"))
    }
}
