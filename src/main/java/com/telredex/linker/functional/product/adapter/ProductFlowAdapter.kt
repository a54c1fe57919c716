/*
 * Shows a sectioned list of MySection items. Header sections use the small grey text layout and
 * show their object as text. Body sections bind a ProductFlowBean with its product, owner,
 * organisation, sales count and amount, and a share tag.
 */
package com.telredex.linker.functional.product.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.product.bean.ProductFlowBean

class ProductFlowAdapter(data: MutableList<MySection>) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(
        R.layout.item_tv_14sp_b5b5b5,
        R.layout.item_product_flow, data
    ) {
    override fun convert(holder: BaseViewHolder, item: MySection) {
        // A body item whose object is not a ProductFlowBean is left unbound.
        if (item.`object` is ProductFlowBean) {
            (item.`object` as ProductFlowBean).let {
                holder.setText(R.id.tv_product_name, it.productName ?: "")
                    .setText(R.id.tv_name, it.userName ?: "")//负责人
                    .setText(R.id.tv_product_guige, it.productGuige + " · " + it.productFactory)
                    .setText(R.id.tv_org, it.orgName ?: "")
                    .setText(R.id.tv_num, it.salesCount.toString())
                    .setText(R.id.tv_money, it.salesAmount.toString())
                    .setGone(R.id.tv_share,it.isPrinciple != 1)
            }

        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // Only header objects that are Strings are written.
        if (item.`object` is String) {
            helper.setText(R.id.tv, item.`object`.toString())
        }
    }

}
