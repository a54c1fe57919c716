/*
 * Fills one row per ProductGroupDBean with the product name, the rounded monthly quota and sales,
 * the quota left and the percent reached. The last two show "-" when the rounded quota is zero.
 */
package com.telredex.linker.functional.quota.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.ProductGroupDBean
import kotlin.math.roundToInt

class OrgDetailListAdapter: BaseQuickAdapter<ProductGroupDBean, BaseViewHolder>(R.layout.rv_sell_org_detail_list) {
    override fun convert(holder: BaseViewHolder, item: ProductGroupDBean) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        holder
            .setText(R.id.tv_name,item.productName?:"")
            .setText(R.id.tv_1,targetNum.toString())
            .setText(R.id.tv_2,saleNum.toString())
        if (targetNum==0){
            holder.setText(R.id.tv_3,"-").setText(R.id.tv_4,"-")
        }else{
            // Integer division truncates the percent: 7 sold of 9 gives 77%. Sales above the quota
            // make tv_3 negative.
            holder.setText(R.id.tv_3,(targetNum - saleNum).toString()).setText(R.id.tv_4,"${saleNum*100/targetNum}%")
        }

    }
}
