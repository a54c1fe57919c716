/*
 * Binds Authorize records to item_authorize_list rows in two layouts chosen by the constructor's
 * type, which stays fixed for the adapter. All rows share the product, factory and hospital texts
 * and the checkbox state; type decides checkbox and spacer visibility, text colours and which date
 * is shown.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.graphics.Color
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.Authorize

class WaitAuthorizeAdapter(data: MutableList<Authorize>, val type: Int = 0) : BaseQuickAdapter<Authorize, BaseViewHolder>(R.layout.item_authorize_list, data) {

    override fun convert(helper: BaseViewHolder, item: Authorize) {
        helper.setText(R.id.tv_product_name, if (item.drugsName == null) "" else item.drugsName)
                .setText(R.id.tv_product_left, if (item.productGuige == null) "" else item.productGuige)
                .setText(R.id.tv_product_right, "${item.productFactory}")
                .setText(R.id.tv_org_name, "${item.hosName}")
                .setGone(R.id.cb, type != 0)
        helper.getView<CheckBox>(R.id.cb).isChecked = item.isCheck
        when (type) {
            0 -> {
                // cb_zhanwei turns invisible but keeps its space; the user and status texts get
                // explicit colours, and the time line shows applyDate.
                helper.setVisible(R.id.cb_zhanwei, false)
                        .setText(R.id.tv_time_residue, if (item.userName == null) "" else item.userName)
                        .setTextColor(R.id.tv_time_residue, Color.parseColor("#FF05BA9A"))
                        .setTextColor(R.id.tv_name, Color.parseColor("#FF8700"))
                        .setText(R.id.tv_name, if (item.franStatusLabel == null) "" else item.franStatusLabel)
                        .setText(R.id.tv_time, "${item.applyDate}     授权周期：${item.timeLimit}")
            }
            1 -> {
                // Here cb_zhanwei is removed from the layout and checkDate replaces applyDate; any
                // other type value sets only the shared fields above.
                helper.setGone(R.id.cb_zhanwei, true)
                        .setText(R.id.tv_time_residue, if (item.userName == null) "" else item.userName)
                        .setText(R.id.tv_name, if (item.franStatusLabel == null) "" else item.franStatusLabel)
                        .setText(R.id.tv_time, "${item.checkDate} 授权周期:${item.timeLimit} ")
            }
        }


    }

}
