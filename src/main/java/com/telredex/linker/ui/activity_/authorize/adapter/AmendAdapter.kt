/*
 * Binds each Authorize record to a checkbox row, taking the checked state from isCheck and the
 * text from orgName. The `from` value is fixed at construction and selects how the row is gated
 * and styled. In "addAuthorize" mode the non-principle rule also applies. In "amend" mode the area
 * label and the enabled or disabled styling are skipped. Any other value, including the default
 * empty string, applies franStatus gating with styling.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.graphics.Color
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.Authorize

class AmendAdapter(from: String = "") : BaseQuickAdapter<Authorize, BaseViewHolder>(R.layout.item_authorize_amend, null) {

    val from: String = from

    override fun convert(holder: BaseViewHolder, item: Authorize) {
        val cb = holder.getView<CheckBox>(R.id.cb)
        // The checked state is read from the model on every bind, so a tick only persists if
        // isCheck is updated too.
        cb.isChecked = item.isCheck//选择状态
        cb.text = item.orgName ?: ""
        // The row starts selectable, and franStatus 0 or 1 turns it off; for example, franStatus 2
        // stays enabled unless the addAuthorize rule below disables it.
        var enableCB = true
        when (item.franStatus) {
            0, 1 -> {
                enableCB = false
            }
        }
        // The row stays enabled only if both the status check and this isPrinciple check pass.
        if (from == "addAuthorize") {
            if (item.isPrinciple == 0) {
                enableCB = false
            }
        }
        if (from != "amend") {
            holder.setText(R.id.tv_area, "[${item.area ?: " - "}]")//区域名称
            // Bounds are set first because setCompoundDrawables draws with the drawable's own
            // bounds and shows nothing while they are empty.
            val drawable = context.resources.getDrawable(R.drawable.check_selector_daily_fang)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (!enableCB) {
                cb.setCompoundDrawables(null, null, null, null)
                cb.isEnabled = false
                cb.setTextColor(Color.parseColor("#707070"))
            } else {
                cb.setCompoundDrawables(drawable, null, null, null)
                cb.isEnabled = true
                cb.setTextColor(Color.parseColor("#202020"))
            }
        }
    }
}
