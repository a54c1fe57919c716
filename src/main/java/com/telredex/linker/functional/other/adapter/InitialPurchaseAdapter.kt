/*
 * Binds each InitialPurchaseBean to one item_initial_purchase row. Null strings become empty text.
 * Spec and factory share one view, and the last three rows join a grey HTML label prefix with the
 * raw value.
 */
package com.telredex.linker.functional.other.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.other.bean.InitialPurchaseBean

class InitialPurchaseAdapter : BaseQuickAdapter<InitialPurchaseBean, BaseViewHolder>(R.layout.item_initial_purchase) {
    override fun convert(holder: BaseViewHolder, item: InitialPurchaseBean) {
        holder.setText(R.id.tv_org_name, item.orgName ?: "")
            .setText(R.id.tv_product_name, item.productName ?: "")
            .setText(R.id.tv_factory, "${item.productGuige ?: ""} · ${item.productFactory ?: ""}")
            .setText(R.id.tv_ywy, Html.fromHtml("<font color='#707070'>业务员：</font>${item.userName ?: ""}"))
            .setText(R.id.tv_lxxl, Html.fromHtml("<font color='#707070'>流向销量：</font>${item.salesCount}"))
            .setText(R.id.tv_lxsj, Html.fromHtml("<font color='#707070'>流向时间：</font>${item.incomedate ?: ""}"))
    }
}
