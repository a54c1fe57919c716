/*
 * Binds each InventoryItemBean to one item_inventory row: name with its spec, organisation, and
 * current stock against its warning level.
 */
package com.telredex.linker.functional.other.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.other.bean.InventoryItemBean

class InventoryAdapter : BaseQuickAdapter<InventoryItemBean, BaseViewHolder>(R.layout.item_inventory) {
    override fun convert(holder: BaseViewHolder, item: InventoryItemBean) {
        // The spec goes in parentheses after the name.
        holder.setText(R.id.tv_name, item.productName + "(" + item.spec + ")")
            .setText(R.id.tv_factory, item.orgName ?: "")
            .setText(R.id.tv_inventory, "当前库存/预警值：" + item.number + "/" + item.warnNumber)
    }
}
