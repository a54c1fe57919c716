/*
 * Binds each ProductFlowBean to a two-text horizontal row: the sales count in tv_1 and the income
 * date in tv_2.
 */
package com.telredex.linker.functional.other.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.product.bean.ProductFlowBean

class ProductFlowSimpleAdapter : BaseQuickAdapter<ProductFlowBean, BaseViewHolder>(R.layout.item_2_tv_horizontal) {
    override fun convert(holder: BaseViewHolder, item: ProductFlowBean) {
        // salesCount is converted with toString, while a null incomedate becomes empty text.
        holder.setText(R.id.tv_1, item.salesCount.toString())
            .setText(R.id.tv_2, item.incomedate ?: "")
    }
}
