/*
 * Binds each CustomerBean to an item_choose_user row, writing one display name into tv.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.CustomerBean

class UserListAdapter(data: MutableList<CustomerBean>?) : BaseQuickAdapter<CustomerBean, BaseViewHolder>(R.layout.item_choose_user, data) {
    override fun convert(holder: BaseViewHolder, item: CustomerBean) {
        // Falls back to userName when name is null; CUSTOMER_BUSINESS rows get a distributor
        // label, e.g. name A and sysUserName B give "A (B)(label)", or "A (label)" when
        // sysUserName is empty.
        val name = if (item.name != null) item.name else item.userName
        holder.setText(R.id.tv, if ("CUSTOMER_BUSINESS" == item.customerType)  name + (if (!TextUtils.isEmpty(item.sysUserName)) " (" + item.sysUserName + ")(分销商客户)" else " (分销商客户)") else name)

    }
}
