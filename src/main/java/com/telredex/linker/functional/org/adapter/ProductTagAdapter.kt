/*
 * Binds each Product to an item_product_tag row, showing its product name, factory and tag name.
 * The constructor flag canEdit decides, for every row, whether the row can be swiped and whether
 * its delete button is shown.
 */
package com.telredex.linker.functional.org.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.myview.SwipeMenuLayout

class ProductTagAdapter(private val canEdit: Boolean = false) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_tag) {


    override fun convert(holder: BaseViewHolder, item: Product) {
        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
        swipeMenuLayout.setSwipeEnable(canEdit)
        holder.setGone(R.id.bt_del, !canEdit)
        holder.setText(R.id.tv_product, item.productName ?: "")
            .setText(R.id.tv_option_factory, item.productFactory ?: "")
            .setText(R.id.tv_tag, item.tagName)
        if (!canEdit) {
            // In read-only mode the tag's compound drawables are removed; with canEdit true the
            // drawables from the layout are kept.
            holder.getView<TextView>(R.id.tv_tag).setCompoundDrawables(null, null, null, null)
        }
    }
}
