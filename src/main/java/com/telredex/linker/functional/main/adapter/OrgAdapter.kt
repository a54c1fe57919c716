/*
 * Shows each CallUnCheckBean.CustomersDTO as an organisation row. isChecked switches the container
 * background, shows iv_duigou and colours the name #05BA9A instead of #404040.
 */
package com.telredex.linker.functional.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.main.bean.CallUnCheckBean

class OrgAdapter: BaseQuickAdapter<CallUnCheckBean.CustomersDTO, BaseViewHolder>(R.layout.item_select_org2) {


    override fun convert(holder: BaseViewHolder, item: CallUnCheckBean.CustomersDTO) {
        // convert only reads isChecked, so a row restyles only after the data changes and the list
        // is notified.
        holder.setText(R.id.tv_selected, item.orgName ?: "")
            .setBackgroundResource(R.id.view_container, if (item.isChecked) R.drawable.bg_qianlvdi_4dp else R.drawable.bg_huidi_4)
            .setGone(R.id.iv_duigou, !item.isChecked)
            .setTextColor(R.id.tv_selected, Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
    }
}
