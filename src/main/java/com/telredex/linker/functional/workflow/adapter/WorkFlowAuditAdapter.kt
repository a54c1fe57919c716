/*
 * Binds one audit list row: title, category, number, apply time and initiator, each with a dash
 * fallback. It greys the text colours for read items and shows a status badge.
 */
package com.telredex.linker.functional.workflow.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.WorkFlowAudit

class WorkFlowAuditAdapter : BaseQuickAdapter<WorkFlowAudit, BaseViewHolder>(R.layout.item_work_flow_audit) {
    override fun convert(holder: BaseViewHolder, item: WorkFlowAudit) {

        // markread 1 greys all five texts with #B5B5B5; any other value uses #707070.
        holder.setTextColor(R.id.tv_title, if (item.markread == 1) Color.parseColor("#B5B5B5") else Color.parseColor("#707070"))
            .setTextColor(R.id.tv_name, if (item.markread == 1) Color.parseColor("#B5B5B5") else Color.parseColor("#707070"))
            .setTextColor(R.id.tv_time, if (item.markread == 1) Color.parseColor("#B5B5B5") else Color.parseColor("#707070"))
            .setTextColor(R.id.tv_type, if (item.markread == 1) Color.parseColor("#B5B5B5") else Color.parseColor("#707070"))
            .setTextColor(R.id.tv_number, if (item.markread == 1) Color.parseColor("#B5B5B5") else Color.parseColor("#707070"))
            .setText(R.id.tv_title, item.processName ?: "")
            .setText(R.id.tv_type, "类型:" + (item.category ?: "-"))
            .setText(R.id.tv_number, "编号:" + (item.processNo ?: "-"))
            .setText(R.id.tv_time, "时间:" + (item.applyDate ?: "-"))
            .setText(R.id.tv_name, "发起人:" + (item.applyUserName ?: "-"))
            .setImageResource(R.id.iv_status, if (item.processStatus == 1) R.mipmap.icon_task_shz else if (item.processStatus == 2) R.mipmap.icon_task_ytg else R.mipmap.icon_task_yth)
            .setGone(R.id.iv_status,item.processStatus > 3||item.processStatus<1)
    }
}
