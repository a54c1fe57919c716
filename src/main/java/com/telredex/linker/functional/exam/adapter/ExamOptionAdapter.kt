/*
 * Colours each option of an answered question for review. A selected option gets white text, a
 * status icon and a green or red fill depending on isAnswer. An unselected option gets a plain
 * fill, dark text and no icon, whether or not it is the correct answer.
 */
package com.telredex.linker.functional.exam.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.exam.bean.BankOptionsBean

class ExamOptionAdapter :
    BaseQuickAdapter<BankOptionsBean, BaseViewHolder>(R.layout.item_exam_option2) {

    override fun convert(holder: BaseViewHolder, item: BankOptionsBean) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous option's colours.
        holder.setGone(R.id.iv_status, item.userSelect != 1)
        if (item.userSelect == 1) {
            holder.setText(R.id.tv_content, "${item.optionNo}.${item.optionContent ?: ""}")
                .setTextColor(R.id.tv_content, Color.WHITE)
            if (item.isAnswer == 1) {
                holder.setBackgroundColor(R.id.ll_option, Color.parseColor("#05BA9A"))
                    .setImageResource(R.id.iv_status, R.mipmap.icon_duihao_bai)
            } else {
                holder.setBackgroundColor(R.id.ll_option, Color.parseColor("#FE5C5C"))
                    .setImageResource(R.id.iv_status, R.mipmap.icon_chahao_bai)
            }
        } else {
            holder.setText(R.id.tv_content, "${item.optionNo}.${item.optionContent ?: ""}")
                .setBackgroundColor(R.id.ll_option, Color.parseColor("#F6F8FB"))
                .setTextColor(R.id.tv_content, Color.parseColor("#404040"))
        }
    }
}
