/*
 * Binds phone-number items to the item_phone row layout through BaseQuickAdapter, filling a type
 * label, the number and a marker view for each item.
 */
package com.telredex.linker.ui.activity_.online.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean

class TelAdapter(data: MutableList<TelNumberBean>) :
    BaseQuickAdapter<TelNumberBean, BaseViewHolder>(R.layout.item_phone, data) {
    override fun convert(helper: BaseViewHolder, item: TelNumberBean) {

        // Tag types "1" through "5" each pick their own label; any other value falls to the
        // fallback label.
        val s =
            when (item.tagType) {
                "1", "2",
                "3", "4",
                "5" -> {

                    if (item.tagType == "1") {
                        "电话："
                    } else if (item.tagType == "2") {
                        "手机："
                    } else if (item.tagType == "3") {
                        "住宅："
                    } else if (item.tagType == "4") {
                        "私人："
                    } else if (item.tagType == "5") {
                        "工作："
                    } else {
                        "其他："
                    }
                }
                else -> {
                    "其他："
                }
            }
        // A null phone shows as empty text, and the marker view is gone when main is 0 and shown
        // for any other value.
        helper.setText(R.id.tv_phone_left, s)
            .setText(R.id.tv_phone, item.phone ?: "")
            .setGone(R.id.tv_changyong, item.main == 0)
    }
}
