/*
 * Binds each TelNumberBean into an item_tel2 row, showing a label chosen from tagType and the
 * phone passed through AndroidUtils.numberMask, with a suffix added for the main number.
 */
package com.telredex.linker.ui.activity_.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.utils.AndroidUtils

class Tel2Adapter(data: MutableList<TelNumberBean>) : BaseQuickAdapter<TelNumberBean, BaseViewHolder>(R.layout.item_tel2, data) {
    override fun convert(holder: BaseViewHolder, item: TelNumberBean) {
        // Codes "1" to "5" each pick a fixed label; any other value, null included, falls to the
        // last branch.
        var tag = when(item.tagType){
            "1"-> "电话"
            "2"-> "手机"
            "3"-> "住宅"
            "4"-> "私人"
            "5"-> "工作"
            else->"其他"
        }
        holder.setText(R.id.tv_tag,tag)
        if(!item.phone.isNullOrEmpty()){
            var tel = AndroidUtils.numberMask(item.phone,3,4)
            // An empty masked result clears the row's number instead of showing the suffix alone.
            if(tel .isNullOrEmpty()){

                holder.setText(R.id.tv_tel,"")
            }else{
                if(item.main==1){
                    tel+="(常用)"
                }
                holder.setText(R.id.tv_tel,tel)
            }

        }else{
            holder.setText(R.id.tv_tel,"")
        }

    }
}
