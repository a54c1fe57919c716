/*
 * Binds one answer option of a question to a row, colouring its letter badge by whether the user
 * picked it and whether it is an answer.
 */
package com.telredex.linker.functional.dailyQuestion.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionBean

class DailyQuestionOptionAdapter : BaseQuickAdapter<DailyQuestionBean, BaseViewHolder>(R.layout.item_daily_question_detail) {
    override fun convert(helper: BaseViewHolder, item: DailyQuestionBean) {
        helper.setText(R.id.tv_option, item.optionNo)
                .setText(R.id.tv_option_data, item.optionContent)
        // Options the user did not pick stay grey with a border even when isAnswer is 1, so
        // unpicked correct answers are not marked.
        if (item.userSelect != 1) {
            helper.setTextColor(R.id.tv_option, Color.parseColor("#404040"))
                    .setBackgroundResource(R.id.tv_option, R.drawable.bg_round_baidihuikuang)
        } else {
            // A picked option turns white on red unless isAnswer is 1, which makes it white on
            // green.
            if (item.isAnswer != 1) {
                helper.setTextColor(R.id.tv_option, Color.parseColor("#FFFFFF"))
                        .setBackgroundResource(R.id.tv_option, R.drawable.bg_round_red)
            } else {
                helper.setTextColor(R.id.tv_option, Color.parseColor("#FFFFFF"))
                        .setBackgroundResource(R.id.tv_option, R.drawable.bg_round_lv)
            }
        }

    }
}
