/*
 * Binds each answered daily question to a list row: the title gets a question-type tag from
 * subjectType, the time line shows createDate or else createTime, and a status badge shows right
 * or wrong.
 */
package com.telredex.linker.functional.dailyQuestion.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionBean

class DailyQuestionAdapter : BaseQuickAdapter<DailyQuestionBean, BaseViewHolder>(R.layout.item_daily_question) {

    override fun convert(helper: BaseViewHolder, item: DailyQuestionBean) {
        // subjectType "1", "2" and "3" add single-choice, multiple-choice and true/false tags; any
        // other value, null included, leaves the content untagged.
        val content = when (item.subjectType) {
            "1" -> "【单选题】" + item.examContent
            "2" -> "【多选题】" + item.examContent
            "3" -> "【判断题】" + item.examContent
            else -> item.examContent
        }
        helper.setText(R.id.tv_title, content)
                .setText(R.id.tv_time, item.createDate ?: item.createTime ?: "")
        // Only isCorrect equal to 0 shows the red wrong badge; every other value shows the green
        // correct one.
        if (item.isCorrect == 0) {
            helper.setText(R.id.tv_status, "错误")
                    .setTextColor(R.id.tv_status, Color.parseColor("#FE5C5C"))
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_qianhong_2dp)
        } else {
            helper.setText(R.id.tv_status, "正确")
                    .setTextColor(R.id.tv_status, Color.parseColor("#05BA9A"))
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_qianlvdi_2dp)
        }

    }
}
