/*
 * Renders a trajectory timeline in which trajectoryType 0 rows are in-transit entries and
 * trajectoryType 1 rows are task stops. The type chooses whether the clock-in block or the
 * task-time block is hidden. Later in-transit rows label themselves with the travel duration from
 * onTheWayTime, and the stay line is hidden when duration is zero.
 */
package com.telredex.linker.functional.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.task.bean.TrajectoryBean
import com.telredex.linker.utils.CreateTimeUtils

class TaskFootprintAdapter(private val isFromHome: Boolean = false) : BaseQuickAdapter<TrajectoryBean, BaseViewHolder>(R.layout.item_task_footprint) {
    override fun convert(holder: BaseViewHolder, item: TrajectoryBean) {
        // The first row always shows the start label, whatever its trajectoryType. Every other row
        // shows the label only for in-transit entries.
        if (getItemPosition(item) == 0) {
            holder.setVisible(R.id.tv_zaitu, true)
                .setText(R.id.tv_zaitu, "起点")
        } else {
            holder.setVisible(R.id.tv_zaitu, item.trajectoryType == 0)
                .setText(R.id.tv_zaitu, "在途\n" + CreateTimeUtils.secondsToDuration(item.onTheWayTime))
        }
        holder.setText(R.id.tv_org_name, (item.orgName ?: "") + if (item.trajectoryType == 0) " >>" else "")
            .setGone(R.id.ll_task_time, item.trajectoryType == 1) //任务
            .setGone(R.id.ll_clock_in_time, item.trajectoryType == 0) //在途
            .setText(R.id.tv_clock_in_time, item.signInDate ?: "-") //打卡时间
            .setText(R.id.tv_sign_time, item.signInDate ?: "-") //签到时间
            .setText(R.id.tv_sign_out_time, item.signOutDate ?: "暂未签出或强制签出") //签出时间
            .setText(R.id.tv_stay_time, "停留\n" + CreateTimeUtils.secondFormatHMS(item.duration)) //单位转换
            .setGone(R.id.tv_stay_time, item.duration == 0)
    }
}
