/*
 * Renders each DictBean as a selectable chip whose background, tick icon and text color all follow
 * item.isChecked, so a row's look changes only when it is bound again.
 */
package com.telredex.linker.functional.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.DictBean

class TaskVisitTypeAdapter :
    BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_select_task_visit_type) {

    override fun convert(holder: BaseViewHolder, item: DictBean) {
        holder.setText(R.id.tv_selected,item.label?:"")
            .setBackgroundResource(R.id.view_container,if (item.isChecked) R.drawable.bg_qianlvdi_4dp else R.drawable.bg_huidi_4)
            .setGone(R.id.iv_duigou,item.isChecked.not())
            .setTextColor(R.id.tv_selected,Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
    }
}
