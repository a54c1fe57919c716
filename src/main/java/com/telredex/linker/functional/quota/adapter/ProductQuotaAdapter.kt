/*
 * Binds one product row per ProductSaleBean: name, rounded sales count, sales amount (empty when
 * null), and progress against the rounded monthly quota.
 */
package com.telredex.linker.functional.quota.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import kotlin.math.roundToInt

class ProductQuotaAdapter : BaseQuickAdapter<ProductSaleBean, BaseViewHolder>(R.layout.item_sell_product_list_benbu) {
    override fun convert(holder: BaseViewHolder, item: ProductSaleBean) {
        val sell: SellProgressViewTopIndex = holder.getView(R.id.sell)
        val realSale = item.salesCount.roundToInt()
        val quota = item.monthQuota.roundToInt()
        holder.setText(R.id.tv_name, item.productName)
            .setText(R.id.tv_sale_num,realSale.toString())
            .setText(R.id.tv_sale_money,item.salesAmount?:"")
        // A quota rounding to 0 would divide by zero below, so the row shows only the count and
        // hides the progress view.
        if (quota == 0) {
            // 隐藏进度条
            holder.setText(R.id.tv_num,realSale.toString())
            sell.visibility = View.GONE
        } else {
            holder.setText(R.id.tv_num,"${realSale}/${quota}")
            // Integer percent, truncated: 45 of 60 gives 75, 1 of 3 gives 33, and 90 of 60 gives
            // 150, passed on uncapped.
            sell.setProgress((realSale * 100 / quota).toFloat())
            sell.visibility = View.VISIBLE
        }
    }
}
