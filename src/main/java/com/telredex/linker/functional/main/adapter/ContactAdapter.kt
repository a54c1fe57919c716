/*
 * Fills each item_contact row from a TeamUser, such as those Main2Presenter.getCustomerList pages
 * in: name and organisation text, with the organisation line hidden when orgName is null or empty.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser

/**
 * Customers to call: name, organisation and a call button.
 */
class ContactAdapter : BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_contact) {
    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        holder.setText(R.id.tv_name, item.cusName ?: "")
            .setText(R.id.tv_org, item.orgName ?: "")
            .setGone(R.id.tv_org, item.orgName.isNullOrEmpty())
    }
}
