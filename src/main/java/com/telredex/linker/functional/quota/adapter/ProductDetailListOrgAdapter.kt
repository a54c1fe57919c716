/*
 * Lists QuotaSearchBean rows with the rounded quota, sales, quota left and percent reached. The
 * last two show "-" when the quota rounds to zero.
 */
package com.telredex.linker.functional.quota.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import kotlin.math.roundToInt

class ProductDetailListOrgAdapter : BaseQuickAdapter<QuotaSearchBean, BaseViewHolder>(R.layout.rv_sell_org_detail_list) {
    /**
     * Only 2 (org name) and 3 (user name) show a name. Every other value, the default 0 included,
     * blanks it. setType does not rebind.
     */
    private var type: Int = 0
    override fun convert(holder: BaseViewHolder, item: QuotaSearchBean) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        holder
            .setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_1, targetNum.toString())
            .setText(R.id.tv_2, saleNum.toString())
        if (targetNum == 0) {
            holder.setText(R.id.tv_3, "-").setText(R.id.tv_4, "-")
        } else {
            // Sales above the quota give a negative remainder: 12 sold of 10 shows -2 and 120%.
            holder.setText(R.id.tv_3, (targetNum - saleNum).toString())
                .setText(R.id.tv_4, "${saleNum * 100 / targetNum}%")
        }
        val showName = when (type) {
            2 -> item.orgName
            3 -> item.userName
            else -> ""
        }
        holder.setText(R.id.tv_name, showName ?: "")
    }

    fun setType(type: Int) {
        this.type = type
    }
}
