/*
 * Binds ProductOrgByCusDBean rows in one of two layouts fixed at construction. A queryType of 1
 * shows income date and sales count, and any other value shows a validity period with either
 * remaining days or a status label.
 */
package com.telredex.linker.functional.customer.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.customer.bean.ProductOrgByCusDBean

class AuthorizeInfoAdapter(private val queryType: Int = 0) :
    BaseQuickAdapter<ProductOrgByCusDBean, BaseViewHolder>(R.layout.item_authorize_cus) {
    override fun convert(holder: BaseViewHolder, item: ProductOrgByCusDBean) {
        // The name falls back from drugsName to productName to empty. The separator " · " is
        // always shown, even when spec and factory are both missing.
        holder.setText(R.id.tv_name, item.drugsName ?: item.productName ?: "")
            .setText(R.id.tv_1, (item.productGuige ?: "") + " · " + (item.productFactory ?: ""))
            .setText(R.id.tv_2, item.hosName ?: item.orgName ?: "")
        if (queryType == 1) {

            holder.setText(R.id.tv_3, item.incomedate)
                .setText(R.id.tv_other, "数量：" + item.salesCount)
        } else {
            // An open period needs isShipment 0 and a non-empty endTime: it shows remaining days
            // in grey and a start-to-end range. Anything else shows the green label and a range
            // ending in 至今.
            if (item.isShipment == 0 && !item.endTime.isNullOrEmpty()) {
                // Each branch sets the colour explicitly because rows are recycled and would
                // otherwise keep the previous row's colour.
                holder.setTextColor(R.id.tv_other, Color.parseColor("#404040"))
                    .setText(R.id.tv_other, "剩余" + item.remainDays + "天")
                    .setText(R.id.tv_3, item.startTime + " 至 " + item.endTime)
            } else {
                holder.setTextColor(R.id.tv_other, Color.parseColor("#05BA9A"))
                    .setText(
                        R.id.tv_other, item.updateTypeLable ?: ""
                    )
                    .setText(R.id.tv_3, item.startTime + " 至 " + "至今")
            }
        }
    }
}
