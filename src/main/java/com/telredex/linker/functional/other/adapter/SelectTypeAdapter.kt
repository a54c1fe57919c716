/*
 * Binds DictBean options to selectable tiles. isChecked alone drives the background, the tick icon
 * and the text colour.
 */
package com.telredex.linker.functional.other.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.DictBean

class SelectTypeAdapter : BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_select_task_visit_type) {
    override fun convert(holder: BaseViewHolder, item: DictBean) {
        // All three checked-state properties are set for both states, so a recycled tile always
        // matches its own item. A changed isChecked shows only after the row is bound again.
        holder.setText(R.id.tv_selected, item.label ?: "")
            .setBackgroundResource(R.id.view_container, if (item.isChecked) R.drawable.bg_qianlvdi_4dp else R.drawable.bg_huidi_4)
            .setGone(R.id.iv_duigou, !item.isChecked)
            .setTextColor(R.id.tv_selected, Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
    }
}
