/*
 * Binds one participant's answering record to a row: an avatar label, the full name, and a styled
 * line with the answer count and correct rate.
 */
package com.telredex.linker.functional.dailyQuestion.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionUserBean

class DailyQuestionPersonAdapter : BaseQuickAdapter<DailyQuestionUserBean, BaseViewHolder>(R.layout.item_daily_question_person) {
    override fun convert(helper: BaseViewHolder, item: DailyQuestionUserBean) {
        // Names longer than two characters show only their last two, so "ABCDE" gives "DE";
        // shorter names show in full and a null name shows empty.
        helper.setText(R.id.tv_head, if (item.name?.length ?: 0 > 2)
                item.name?.substring(item.name?.length!! - 2, item.name?.length!!) else
            item.name ?: "")
                .setText(R.id.tv_name, item.name ?: "")
                .setText(R.id.tv_content, Html.fromHtml("答题<font color='#404040'>${item.times}</font>次，正确率<font color='#05BA9A'>${item.correctRate}%</font>"))

    }
}
