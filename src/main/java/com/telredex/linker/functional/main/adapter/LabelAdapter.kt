/*
 * Renders DictBean labels as selectable buttons whose background and text colour follow isChecked.
 * The LayoutItemBean passed in is not read here; SummaryAdapter reads it back when opening its
 * input dialog.
 */
package com.telredex.linker.functional.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean

class LabelAdapter(val layoutItemBean: LayoutItemBean? = null): BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_select_btn) {

    override fun convert(holder: BaseViewHolder, item: DictBean) {
        holder.setText(R.id.tv_bt_txt, item.label ?: "")
            .setBackgroundResource(R.id.tv_bt_txt, if (item.isChecked) R.drawable.bg_lvdi_4dp else R.drawable.bg_huikuang_baidi_4dp)
            .setTextColor(R.id.tv_bt_txt, if (item.isChecked) Color.WHITE else Color.parseColor("#707070"))
    }

}
