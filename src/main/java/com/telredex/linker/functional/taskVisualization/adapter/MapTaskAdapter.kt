/*
 * Binds each SourceBean into one item_map_task row. convert first fills the names, sign-in date,
 * duration and state icon from the bean. The visit value and task type name can then override the
 * duration and the customer line, and byOrg, fixed at construction, decides whether the customer
 * line is hidden and its text moved into the org-name line.
 */
package com.telredex.linker.functional.taskVisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.ES.SourceBean
import com.telredex.linker.utils.AndroidUtils

class MapTaskAdapter(data: MutableList<SourceBean>, val byOrg: Boolean = false) :
    BaseQuickAdapter<SourceBean, BaseViewHolder>(R.layout.item_map_task, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: SourceBean) {
        // The duration line shows only when actTimeUse is above zero. The icon switches at a
        // finishFlag of 10, so 11 gets icon_task_ywc and 10 gets icon_task_wwc.
        baseViewHolder.setText(R.id.tv_daibiao, item.userName ?: "")
            .setText(R.id.tv_org_name, item.orgName ?: "")
            .setText(R.id.tv_customer, item.cusName ?: "")
            .setText(R.id.tv_time, "签到日期: " + (item.signInDate ?: "无"))
            .setVisible(R.id.tv_duration, item.actTimeUse > 0)
            .setText(R.id.tv_duration, AndroidUtils.secondFormat2(item.actTimeUse))
            .setImageResource(
                R.id.iv_state,
                if (item.finishFlag > 10) R.mipmap.icon_task_ywc else R.mipmap.icon_task_wwc
            )
        // When visitValue equals "dhbf", callsTime replaces actTimeUse for both the visibility and
        // the text of the duration line.
        if ("dhbf" == item.visitValue) {
            baseViewHolder.setVisible(R.id.tv_duration, item.callsTime > 0)
                .setText(R.id.tv_duration, AndroidUtils.secondFormat2(item.callsTime))
        }
        when (AndroidUtils.getTaskTypeNameByTaskType(item.taskType)) {
            "hospital",
            "individual",
            "distributor" -> {
                // With byOrg the customer line is hidden and the org-name line shows cusName, or
                // productName in the next branch; other task type names keep the bindings above.
                if (byOrg) {
                    baseViewHolder.setGone(R.id.tv_customer, byOrg).setText(R.id.tv_org_name, item.cusName ?: "")
                } else {
                    baseViewHolder.setText(R.id.tv_customer, item.cusName ?: "")
                }
            }
            "pharmacy",
            "clinic" -> {
                if (byOrg) {
                    baseViewHolder.setGone(R.id.tv_customer, byOrg).setText(
                        R.id.tv_org_name,
                        item.productName ?: ""
                    )
                } else {
                    baseViewHolder.setText(R.id.tv_customer, item.productName ?: "")
                }
            }
        }
    }
}
