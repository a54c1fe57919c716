/*
 * Binds process participant rows with the user's name and its first character as an avatar. Only
 * the default layout item_process_child also gets role, date, remarks, delete button and status
 * icon, set from auditStatus, auditRemark and the constructor flags.
 */
package com.telredex.linker.functional.workflow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.ProcessChildUserBean

class ProcessChildAdapter(
    val layoutId: Int = R.layout.item_process_child,
    private val activityName: String = "",
    private val isAddUser: Boolean = false
) :
    BaseQuickAdapter<ProcessChildUserBean, BaseViewHolder>(layoutId, null) {


    override fun convert(holder: BaseViewHolder, item: ProcessChildUserBean) {
        holder.setText(R.id.tv_user_name, item.userName ?: "")
            .setText(R.id.tv_user_head, item.userName?.take(1) ?: "")
        // Any other layoutId stops after the name and avatar.
        if (layoutId != R.layout.item_process_child) {
            return
        }
        // Role is the same activityName on every row. iv_status is hidden here and shown again
        // below only when a status icon exists.
        holder.setText(R.id.tv_user_role, activityName) .setGone(R.id.iv_status,true)
            .setText(R.id.tv_date, item.auditDate ?: "")
            .setGone(R.id.tv_remarks, item.auditRemark.isNullOrEmpty() || item.auditStatus == 4)
            .setText(R.id.tv_remarks, item.auditRemark ?: "")
            .setGone(R.id.tv_date, item.auditStatus == 4)
            .setGone(R.id.tv_user_del, !isAddUser)

            // Statuses 1, 2 and 3 show an icon, and any other value leaves iv_status hidden.
            val statusIcon = getStatusIcon(item.auditStatus)
        if (statusIcon != 0) holder.setGone(R.id.iv_status, false)
            .setImageResource(R.id.iv_status, statusIcon) else holder.setGone(
            R.id.iv_status, true
        )
    }

    /**
     * Returns 0 as the no-icon marker that convert checks.
     */
    private fun getStatusIcon(status: Int): Int {
        return when (status) {
            1 -> R.mipmap.icon_process_wait
            2 -> R.mipmap.icon_process_agree
            3 -> R.mipmap.icon_process_refuse
            else -> 0
        }
    }

}
