/*
 * Reuses the home task header layout for CallUnCheckBean rows, showing org name, time key and
 * customer, and always hiding the uncheck and waiting-count views.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.main.bean.CallUnCheckBean

class UnCheckCallAdapter :
    BaseQuickAdapter<CallUnCheckBean, BaseViewHolder>(R.layout.item_home_task_header) {

    override fun convert(holder: BaseViewHolder, item: CallUnCheckBean) {
        holder.setText(R.id.tv_org_name,item.orgName?:"未知")
            .setText(R.id.tv_task_time,item.timeKey?:"")
            .setText(R.id.tv_obj,item.cusName?:"")
            .setGone(R.id.tv_obj,item.cusName.isNullOrEmpty())
            .setGone(R.id.shu_xian,item.cusName.isNullOrEmpty())
            .setGone(R.id.tv_uncheck,true)
            .setGone(R.id.tv_wait_num,true)
    }
}
