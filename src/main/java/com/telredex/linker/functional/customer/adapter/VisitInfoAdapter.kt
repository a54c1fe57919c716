/*
 * Shows one row per visit record: the user name, the start time as received, and actTimeUse as a
 * duration formatted by secondFormatHMS.
 */
package com.telredex.linker.functional.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.customer.bean.VisitDBean
import com.telredex.linker.utils.CreateTimeUtils

class VisitInfoAdapter : BaseQuickAdapter<VisitDBean, BaseViewHolder>(R.layout.item_visit_info) {
    override fun convert(holder: BaseViewHolder, item: VisitDBean) {
        holder.setText(R.id.tv_name, item.userName?: "")
            .setText(R.id.tv_1, "开始时间：${item.startTime}")
            .setText(R.id.tv_2, "签到/通话时长：${CreateTimeUtils.secondFormatHMS(item.actTimeUse)}")
    }
}
