/*
 * Binds one org summary row per OrgAreaUserGroup: name, rounded sales count and amount, and a
 * SellProgressViewTopIndex showing sales as a percent of the rounded monthly quota. A quota that
 * rounds to zero shows the count alone and hides the bar.
 */
package com.telredex.linker.functional.quota.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import kotlin.math.roundToInt

class OrgQuotaAdapter : BaseQuickAdapter<OrgAreaUserGroup, BaseViewHolder>(R.layout.item_sell_product_list_benbu) {
    override fun convert(holder: BaseViewHolder, item: OrgAreaUserGroup) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        val sell = holder.getView<SellProgressViewTopIndex>(R.id.sell)
        var prgsVisibility = View.VISIBLE
        holder
            .setText(R.id.tv_name, item.orgName)
            .setText(R.id.tv_sale_num, saleNum.toString())
            .setText(R.id.tv_sale_money, item.salesAmount ?: "")
        if (targetNum == 0) {
            holder.setText(R.id.tv_num, saleNum.toString())
            prgsVisibility = View.GONE
        } else {
            holder.setText(R.id.tv_num, "$saleNum/$targetNum")
            // The percent is truncated before toFloat: 5 of 8 gives 62, not 62.5.
            val rate = saleNum * 100 / targetNum
            sell.setProgress(rate.toFloat())
        }
        // Visibility is set on every bind so that a recycled row whose bar was hidden shows it
        // again.
        sell.visibility = prgsVisibility
    }
}
