/*
 * Progress-bar form of the OrgAreaUserGroup list. Each row shows sales against the rounded monthly
 * quota, both as text and as a SellProgressViewTopIndex percent. setType picks the name field, and
 * a non-zero setPercentType hides the 【现】/【新】 tag. Both setters only store their values without
 * rebinding.
 */
package com.telredex.linker.functional.quota.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex
import kotlin.math.roundToInt

class ProductDetailListDisProgressAdapter(data: MutableList<OrgAreaUserGroup>) :
    BaseQuickAdapter<OrgAreaUserGroup, BaseViewHolder>(R.layout.rv_sell_product_list_detail, data) {
    private var type: Int = 0
    private var percentType: Int = 0
    override fun convert(holder: BaseViewHolder, item: OrgAreaUserGroup) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        // The tv_num set here is replaced below in both branches, by the count alone or by
        // sold/quota.
        holder
            .setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_num, "$saleNum/$targetNum")
            .setGone(R.id.tv_type, !(item.type == 1||item.type==2)|| percentType != 0)
            .setText(R.id.tv_type, if (item.type == 1) "【现】" else "【新】")
        val sell = holder.getView<SellProgressViewTopIndex>(R.id.sell)
        var prgsVisibility = View.VISIBLE
        if (targetNum == 0) {
            holder.setText(R.id.tv_num, saleNum.toString())
            prgsVisibility = View.GONE
        } else {
            // Float math keeps fractions: 5 of 8 gives 62.5, unlike the truncated percent in
            // OrgQuotaAdapter.
            val rate = 100f * saleNum / targetNum
            sell.setProgress(rate)
            holder.setText(R.id.tv_num, "$saleNum/$targetNum")
        }
        // Visibility is reset on every bind so that a recycled row that hid its bar shows it
        // again.
        sell.visibility = prgsVisibility
        val showName = when (type) {
            1 -> item.orgArea
            2 -> item.userName
            3 -> item.orgName
            4 -> item.partner
            else -> ""
        }
        holder.setText(R.id.tv_name, showName ?: "")
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setPercentType(percentType: Int) {
        this.percentType = percentType
    }
}
