/*
 * Binds each ShipmentBean to a three-column sales row showing income date, sales count and amount.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.ShipmentBean

class SalesAdapter : BaseQuickAdapter<ShipmentBean, BaseViewHolder>(R.layout.item_authorize_sales, null) {

    override fun convert(holder: BaseViewHolder, item: ShipmentBean) {
        // A missing date shows empty and a missing amount shows "-"; the templated count always
        // yields some text.
        holder.setText(R.id.tv1, item.incomedate ?: "")
                .setText(R.id.tv2, "${item.salesCount}")
                .setText(R.id.tv3,item.salesAmount ?: "-")
    }
}
