/*
 * Binds each Task into an item_task_simple row through BaseQuickAdapter's convert callback. The
 * row shows the org name, a product or customer name chosen by orgType, the start time, the user
 * name, and then the actTimeUse duration as hours and minutes, which showDurationUI draws.
 */
package com.telredex.linker.ui.activity_.sell.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.Task

class TaskSimpleAdapter
    : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_task_simple) {


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Task) {
        holder
            .setText(R.id.tv_org_name, item.orgName ?: "")
            .setGone(R.id.tv_product_or_customer, false)
            .setText(R.id.tv_product_or_customer,if (item.orgType == "pharmacy" || item.orgType == "clinic" || item.orgType == "market")
                item.productName else item.cusName)
            .setText(R.id.tv_task_time, item.startTime.substring(0,16))
            .setText(R.id.tv_obj, item.user.name ?: "")
            .setGone(R.id.tv_obj, item.user.name.isNullOrEmpty())
            .setGone(R.id.shu_xian, item.user.name.isNullOrEmpty())
        showDurationUI(item.actTimeUse,holder)
    }

    @SuppressLint("SetTextI18n")
    private fun showDurationUI(durationTime: String?,holder: BaseViewHolder) {
        // A null or empty duration hides the ll_zheng_time block. A value with ":" is split
        // directly. Any other value is read as seconds (0 if not numeric), formatted by
        // secondFormatHM and split on 时 and 分.
        if (!durationTime.isNullOrEmpty()){
            val arr = if (durationTime.contains(":"))  durationTime.split(":") else{
                //将秒数转换为时分
                val hms = CreateTimeUtils.secondFormatHM(durationTime.toIntOrNull() ?: 0)
                hms.split("时","分")
            }

            // Only a three-part result is drawn, and minutes are rounded up when the third part is
            // above zero. For example, "01:29:30" shows 01 and 30.
            if(arr.size == 3){
                holder.setGone(R.id.ll_zheng_time,false)
                    .setText(R.id.tv_hour,String.format("%02d",arr[0].toInt()))
                    .setText(R.id.tv_minute, String.format("%02d",
                        if (arr[2].toInt()>0) arr[1].toInt()+1 else arr[1].toInt()))
            }
        }else holder.setGone(R.id.ll_zheng_time,true)
    }


}
