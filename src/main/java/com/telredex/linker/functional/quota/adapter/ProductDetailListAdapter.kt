/*
 * Lists QuotaDataTeamDBean rows with the rounded quota and sales, the quota left and the percent
 * reached. The sales amount stays masked as "****" until showMoney(true) is called.
 */
package com.telredex.linker.functional.quota.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.utils.MyNumUtils
import kotlin.math.roundToInt

class ProductDetailListAdapter(data: MutableList<QuotaDataTeamDBean>) :
    BaseQuickAdapter<QuotaDataTeamDBean, BaseViewHolder>(R.layout.rv_sell_org_detail_list, data) {
    private var showMoney = false
    /**
     * Stores the flag and rebinds every row, because convert reads it. Calling it with no argument
     * masks amounts again.
     */
    fun showMoney(showMoney: Boolean=false) {
        this.showMoney = showMoney
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: QuotaDataTeamDBean) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        // Shows ll_2, which OrgDetailListAdapter leaves untouched in the same row layout.
        holder.setGone(R.id.ll_2,false)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_1, targetNum.toString())
            .setText(R.id.tv_2, saleNum.toString())
            .setText(R.id.tv_2_m, if (showMoney)MyNumUtils.getAmount(item.salesAmount?.toFloatOrNull()?:0f) else "****")
        if (targetNum == 0) {
            holder.setText(R.id.tv_3, "-").setText(R.id.tv_4, "-")
        } else {
            holder.setText(R.id.tv_3, (targetNum - saleNum).toString())
                .setText(R.id.tv_4, "${saleNum * 100 / targetNum}%")
        }
    }
}
