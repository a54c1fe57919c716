/*
 * Binds TeamUser to a compact row. With onlyShowName the post, avatar and org views are hidden,
 * leaving just the name, which falls back from name to cusName to empty.
 */
package com.telredex.linker.functional.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser

class CustomerAdapterSimple(private val onlyShowName: Boolean = false) :
    BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_customer_simpe) {
    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        if (onlyShowName) {
            holder.setGone(R.id.tv_post, true)
                .setGone(R.id.fl_head, true)
                .setGone(R.id.tv_org, true)
                .setText(R.id.tv_name, item.name ?: item.cusName ?: "")
        } else {
            holder.setText(R.id.tv_name, item.name ?: item.cusName ?: "")
                .setText(R.id.tv_head, item.cusName?.take(1) ?: "")
                .setText(R.id.tv_post, item.departmentName ?: "")
        }
    }
}
