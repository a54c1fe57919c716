/*
 * Binds one TaskVosBean to each row of the footprint task-info list. Each row shows the sign-out
 * time, using fixed placeholder text when it is null, along with the stay time formatted from
 * actUseTime and the visit type label. The customer and product cells follow one shared rule, and
 * every branch sets both the jump icon's visibility and the text, so a recycled row never keeps
 * the previous item's state.
 */
package com.telredex.linker.functional.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.main.bean.TaskVosBean
import com.telredex.linker.utils.CreateTimeUtils

class FootprintDetailAdapter2 : BaseQuickAdapter<TaskVosBean, BaseViewHolder>(R.layout.item_footprint_task_info) {
    override fun convert(holder: BaseViewHolder, item: TaskVosBean) {
        holder.setText(R.id.tv_signout_time, item.signOutDate ?: "暂未签出或强制签出")
            .setText(R.id.tv_stay_time, CreateTimeUtils.secondFormatHMS(item.actUseTime))
            .setText(R.id.tv_task_type, item.visitTypeLabel ?: "")

        // With three customers the cell shows the first cusName followed by "+2" and the jump icon
        // is visible. With exactly one customer it shows only that name and hides the icon. With a
        // null or empty list it shows "-" and hides the icon.
        val cusVos = item.cusVos
        if (!cusVos.isNullOrEmpty()) {
            if (cusVos.size > 1) {
                holder.setGone(R.id.iv_c_jump, false)
                        .setText(R.id.tv_customer, cusVos[0].cusName + "+" + (cusVos.size - 1))
            } else {
                holder.setGone(R.id.iv_c_jump, true)
                        .setText(R.id.tv_customer, cusVos[0].cusName)
            }
        } else {
            holder.setGone(R.id.iv_c_jump, true)
                    .setText(R.id.tv_customer, "-")
        }

        val proVos = item.proVos
        if (!proVos.isNullOrEmpty()) {
            if (proVos.size > 1) {
                holder.setGone(R.id.iv_p_jump, false)
                        .setText(R.id.tv_product, proVos[0].productName + "+" + (proVos.size - 1))
            } else {
                holder.setGone(R.id.iv_p_jump, true)
                        .setText(R.id.tv_product, proVos[0].productName)
            }
        } else {
            holder.setGone(R.id.iv_p_jump, true).setText(R.id.tv_product, "-")
        }
    }
}
