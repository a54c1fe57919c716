/*
 * Same binding as the product quota list minus the amount cell: name, then either the plain
 * rounded count when the quota rounds to 0 or count/quota with a progress percent.
 */
package com.telredex.linker.functional.quota.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import kotlin.math.roundToInt

/**
 * 商品分布
 */
class ProductQuotaDistributionAdapter :
    BaseQuickAdapter<ProductSaleBean, BaseViewHolder>(R.layout.item_sell_product_list2) {
    /**
     * Sets the progress to realSale*100/quota in integer math, e.g. 7 of 20 gives 35; the zero
     * check avoids dividing by zero.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ProductSaleBean) {
        val realSale = item.salesCount.roundToInt()
        val quota = item.monthQuota.roundToInt()
        val sell: SellProgressViewTopIndex = holder.getView(R.id.sell)
        holder.setText(R.id.tv_name, item.productName)
        if (quota == 0) {
            holder.setText(R.id.tv_num,realSale.toString())
            sell.visibility = View.GONE
        } else {
            holder.setText(R.id.tv_num,"${realSale}/${quota}")
            sell.setProgress((realSale * 100 / quota).toFloat())
            sell.visibility = View.VISIBLE
        }
    }
}
