/*
 * Lists surveys, each row showing surName, or empty text when it is null, and endTime after the
 * label 失效时间 (expiry time).
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.survey.Survey

class QuestionnaireAdapter: BaseQuickAdapter<Survey, BaseViewHolder>(R.layout.item_questionnaire) {

    override fun convert(holder: BaseViewHolder, item: Survey) {
        holder.setText(R.id.tv_name, item.surName ?: "")
            .setText(R.id.tv_time, "失效时间：${item.endTime}")
    }
}
