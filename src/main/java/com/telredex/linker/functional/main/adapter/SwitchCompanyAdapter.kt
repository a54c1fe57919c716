/*
 * Binds each Company row to a name label and a checkbox, where the checkbox is shown only for the
 * row whose onlyValue matches the key built from selectedCode and the current user id.
 */
package com.telredex.linker.functional.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.main.greendao.Company

class SwitchCompanyAdapter(private var selectedCode: String = "") :
    BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_tv_cb) {

    override fun convert(holder: BaseViewHolder, item: Company) {
        holder.setText(R.id.tv_name,item.companyName?:"")
        // A null or empty user id becomes an empty string, so the key ends in a bare underscore
        // instead of the text null.
        val yongHuId = if (AppConst.USER?.id.isNullOrEmpty()) "" else AppConst.USER?.id
        // A company is selected when its onlyValue matches "<code>_<userId>"
        if (selectedCode.lowercase()+"_"+yongHuId == item.onlyValue){
            holder.setGone(R.id.checkbox,false).setTextColor(R.id.tv_name,context.resources.getColor(R.color.defult_color))
        }else{
            holder.setGone(R.id.checkbox,true).setTextColor(R.id.tv_name,Color.parseColor("#ff404040"))
        }

    }
}
