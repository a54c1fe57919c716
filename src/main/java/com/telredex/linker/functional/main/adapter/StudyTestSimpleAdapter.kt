/*
 * Lists study tests by examName, with a subtitle of creator and start time, in the same row layout
 * as questionnaires.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.StudyTest

class StudyTestSimpleAdapter : BaseQuickAdapter<StudyTest, BaseViewHolder>(R.layout.item_questionnaire) {

    override fun convert(holder: BaseViewHolder, item: StudyTest) {
        holder.setText(R.id.tv_name, item.examName ?: "")
            .setText(R.id.tv_time, "${item.createByName} | ${item.startTime.substring(0, 16)}")
    }
}
