/*
 * Binds each TeamUser to a customer row, numbering the title by position and hiding the department
 * line when it is empty. The call icon appears only after isDHBF(true), which redraws every row.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser

class CustomerAdapter: BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_customer) {

    private var isDhBf = false

    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        // With three customers the second row reads 客户2; a single customer gets no number.
        holder.setText(R.id.tv_cus_title, "客户${if (data.size == 1) "" else getItemPosition(item) + 1}")
            .setText(R.id.tv_customer, item.cusName ?: "")
            .setText(R.id.tv_department, item.departmentName ?: "")
            .setGone(R.id.tv_department, item.departmentName.isNullOrEmpty())
            .setGone(R.id.iv_call, !isDhBf)
    }

    fun isDHBF(isDhBf: Boolean) {
        this.isDhBf = isDhBf
        notifyDataSetChanged()
    }
}
