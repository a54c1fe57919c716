/*
 * Binds each Product to a select_product_item_tag row, showing the name and, below it, spec and
 * factory.
 */
package com.telredex.linker.functional.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.Product

class ProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.select_product_item_tag) {
    override fun convert(holder: BaseViewHolder, item: Product) {
        holder.setText(R.id.tv_name, item.productName ?: "")
            .setText(R.id.tv_dispose, item.productGuige + "\n" + item.productFactory)
    }
}
