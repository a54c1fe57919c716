/*
 * Binds each Product to a plain row showing the name, blank when null, and the spec and factory
 * joined by a middle dot.
 */
package com.telredex.linker.functional.product.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.Product

class ProductAdapterSimple :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_simple, null) {
    override fun convert(holder: BaseViewHolder, item: Product) {
        holder.setText(R.id.tv_product_name, item.productName ?: "")
            .setText(
                R.id.tv_factory,
                item.productGuige + " · " + item.productFactory
            )
    }

}
