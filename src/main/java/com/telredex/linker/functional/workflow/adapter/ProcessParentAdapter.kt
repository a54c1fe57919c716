/*
 * Binds each step of an approval flow to one row, with a nested list of that step's users. The row
 * header shows the initiator, a CC count, or an approver count with the sign mode, plus a status
 * icon. Each bind first resets the shared views and then fills them according to activityType. CC
 * steps get a read-only grid. Other non-root steps get a list where deleting a user updates three
 * things together: the bean, GlobalVar.selectedInnerUserList_process and the header count.
 */
package com.telredex.linker.functional.workflow.adapter

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.workflow.bean.ProcessChildUserBean
import com.telredex.linker.functional.workflow.bean.ProcessParentUserBean

class ProcessParentAdapter : BaseQuickAdapter<ProcessParentUserBean, BaseViewHolder>(R.layout.item_process_parent) {
    override fun convert(holder: BaseViewHolder, item: ProcessParentUserBean) {
        // Keeps this holder out of the recycle pool, so a row that owns its own nested adapter is
        // not reused for another position.
        holder.setIsRecyclable(false)

        // Every bind first resets the views the branches below may change. The connector line is
        // hidden only on the last row: with 3 steps, position 2 gives 2 + 1 == 3.
        holder.setGone(R.id.view_shuxian, getItemPosition(item) + 1 == data.size)
            .setGone(R.id.tv_user_add, !item.isSeleSelectOperator)
            .setGone(R.id.iv_user_head, true)
            .setText(R.id.tv_user_head, "")
            .setText(R.id.tv_date, "")
            .setText(R.id.tv_user_role, item.activityName ?: "")
            .setGone(R.id.iv_status, true)

        val childData = item.auditUserList

        when (item.activityType) {
            // 发起人
            "ROOT" -> {
                // ROOT expects auditUserList to be non-null with at least one entry; the avatar
                // text is the first character of the name, empty when there is none.
                holder.setText(R.id.tv_user_name, childData!![0].userName)
                    .setText(R.id.tv_user_head, childData[0].userName?.take(1) ?: "")
                    .setText(R.id.tv_date, childData[0].auditDate ?: "")
                // Only status 2 shows the agree icon; any other status leaves the icon hidden by
                // the reset above.
                if (childData[0].auditStatus == 2) {
                    holder.setGone(R.id.iv_status, false).setImageResource(
                        R.id.iv_status,
                        R.mipmap.icon_process_agree
                    )
                }

                // Process status 4 appends the revoked marker to the role text.
                if (item.processStatus == 4) {
                    holder.setText(R.id.tv_user_role, (item.activityName ?: "") + "(已撤销)")
                }
            }
            // 抄送
            "CC" -> {
                holder.setGone(R.id.iv_user_head, false)
                    .setImageResource(R.id.iv_user_head, R.mipmap.icon_feiji_bai)
                    .setText(
                        R.id.tv_user_name,
                        "抄送" + (if (!childData.isNullOrEmpty()) childData.size else "0") + "人"
                    )
            }
            // 审批人
            "APPROVAL" -> {
                // The label counts the users and picks the sign word from assignedMode. For
                // example, 3 users with AND gives 3人会签, and a null or empty list with another mode
                // gives 0人或签.
                holder.setGone(R.id.iv_user_head, false)
                    .setImageResource(R.id.iv_user_head, R.mipmap.icon_zhang_bai)
                    .setText(
                        R.id.tv_user_name,
                        (if (!childData.isNullOrEmpty()) childData.size else "0").toString() + "人" + (if (item.assignedMode == "AND") "会" else "或") + "签"
                    )
                //默认状态图标
                var drawIcon = 0
                // With no users, drawIcon stays 0 and the status icon stays hidden.
                if (!childData.isNullOrEmpty()) {
                    if (item.assignedMode == "AND") {
                        //取最后一项的状态
                        val itemStatus = childData[childData.size - 1].auditStatus
                        drawIcon = getStatusIcon(itemStatus)
                    } else {
                        //取第一个已同意或已拒绝的状态
                        run findColor@{
                            // The labelled return stops at the first user whose status is 2 or 3.
                            // For example, statuses [1, 3, 2] give the refuse icon.
                            childData.forEachIndexed { _, userBean ->
                                if (userBean.auditStatus == 2) {
                                    drawIcon = R.mipmap.icon_process_agree
                                    return@findColor
                                } else if (userBean.auditStatus == 3) {
                                    drawIcon = R.mipmap.icon_process_refuse
                                    return@findColor
                                }
                            }
                        }
                    }

                }
                if (drawIcon != 0) {
                    holder.setGone(R.id.iv_status, false).setImageResource(R.id.iv_status, drawIcon)
                }
            }
        }

        // A null auditUserList builds no nested list, and ROOT rows never build one. Every type
        // other than CC, not only APPROVAL, gets the editable list.
        if (childData != null) {
            if (item.activityType != "ROOT") {
                val childRecyclerView = holder.getView<RecyclerView>(R.id.rv_child)
                if (item.activityType == "CC") {
                    // CC users are laid out five per row, with no delete handling.
                    val adapter = ProcessChildAdapter(R.layout.item_process_child2)
                    childRecyclerView.layoutManager = GridLayoutManager(context, 5)
                    childRecyclerView.adapter = adapter
                    adapter.setList(item.auditUserList)
                } else {
                    //审批节点可编辑删除
                    val adapter = ProcessChildAdapter(
                        R.layout.item_process_child,
                        item.activityName ?: "",
                        item.isSeleSelectOperator
                    )
                    childRecyclerView.layoutManager = LinearLayoutManager(context)
                    childRecyclerView.adapter = adapter
                    adapter.setList(item.auditUserList)
                    adapter.addChildClickViewIds(R.id.tv_user_del)
                    // On a delete click, this removes the first matching user from the global
                    // selection. It then removes the same position from the adapter data and from
                    // the bean list, and rewrites the header count.
                    adapter.setOnItemChildClickListener { adapter2, _, position ->
                        val childUserBean = adapter2.data[position] as ProcessChildUserBean
                        // Breaking right after remove stops the for-each from continuing over the
                        // list it just changed.
                        for (userBean in GlobalVar.selectedInnerUserList_process) {
                            if (userBean.id == childUserBean.userId) {
                                GlobalVar.selectedInnerUserList_process.remove(userBean)
                                break
                            }
                        }

                        adapter2.data.removeAt(position)
                        childData.removeAt(position)
                        holder.setText(
                            R.id.tv_user_name,
                            (if (childData.isEmpty()) "0" else childData.size).toString() + "人" + (if (item.assignedMode == "AND") "会" else "或") + "签"
                        )

                        // Notifies only after both removals, so only the deleted row animates out.
                        adapter2.notifyItemRemoved(position)
                    }
                }


            }
        }
    }

    /**
     * Maps audit status 2 to agree and 3 to refuse. 0 means no icon, which callers check before
     * showing iv_status.
     */
    @DrawableRes
    private fun getStatusIcon(itemStatus: Int): Int {
        return when (itemStatus) {
            2 -> {
                R.mipmap.icon_process_agree
            }
            3 -> {
                R.mipmap.icon_process_refuse
            }
            else -> {
                0
            }
        }
    }
}
