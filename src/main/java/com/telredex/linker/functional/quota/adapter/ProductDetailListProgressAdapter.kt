/*
 * Progress-bar form of the QuotaDataTeamDBean list. Each row shows the name, sales against the
 * rounded monthly quota as text, and a SellProgressViewTopIndex set to the float percent. A quota
 * that rounds to zero leaves only the sales count and hides the bar.
 */
package com.telredex.linker.functional.quota.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import kotlin.math.roundToInt

class ProductDetailListProgressAdapter(data: MutableList<QuotaDataTeamDBean>) :
    BaseQuickAdapter<QuotaDataTeamDBean, BaseViewHolder>(R.layout.rv_sell_product_list_detail, data) {
    private var type: Int = 0
    override fun convert(holder: BaseViewHolder, item: QuotaDataTeamDBean) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        holder
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, "$saleNum/$targetNum")
        val sell = holder.getView<SellProgressViewTopIndex>(R.id.sell)
        var prgsVisibility = View.VISIBLE
        if (targetNum == 0) {
            holder.setText(R.id.tv_num, saleNum.toString())
            prgsVisibility = View.GONE
        } else {
            // Float division: 1 of 3 gives about 33.33, and sales above the quota give rates over
            // 100.
            val rate = 100f * saleNum / targetNum
            sell.setProgress(rate)
            holder.setText(R.id.tv_num, "$saleNum/$targetNum")
        }
        // Visibility is set on every bind because rows are recycled.
        sell.visibility = prgsVisibility
    }

    fun setType(type: Int) {
        this.type = type
    }
}
