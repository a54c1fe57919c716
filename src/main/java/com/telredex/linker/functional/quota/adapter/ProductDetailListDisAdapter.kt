/*
 * Lists OrgAreaUserGroup rows with the rounded quota, sales, quota left and percent reached.
 * setType chooses which field names the row, and setPercentType can hide the 【现】/【新】 tag. Both
 * setters only store the value, so existing rows change only after the list is rebound.
 */
package com.telredex.linker.functional.quota.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import kotlin.math.roundToInt

class ProductDetailListDisAdapter(data: MutableList<OrgAreaUserGroup>) :
    BaseQuickAdapter<OrgAreaUserGroup, BaseViewHolder>(R.layout.rv_sell_org_detail_list, data) {
    /**
     * Selects the name shown: 1 area, 2 user, 3 org, 4 partner. Any other value, including the
     * default 0, blanks the userName set at the start of convert.
     */
    private var type: Int = 0
    private var percentType: Int = 0
    override fun convert(holder: BaseViewHolder, item: OrgAreaUserGroup) {
        val saleNum = item.salesCount.roundToInt()
        val targetNum = item.monthQuota.roundToInt()
        // The tag shows only when item.type is 1 or 2 and percentType is 0.
        holder
            .setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_1, targetNum.toString())
            .setText(R.id.tv_2, saleNum.toString())
            .setGone(
                R.id.tv_type,
                !(item.type == 1 || item.type == 2) || percentType != 0
            )
            .setText(R.id.tv_type, if (item.type == 1) "【现】" else "【新】")

        if (targetNum == 0) {
            holder.setText(R.id.tv_3, "-").setText(R.id.tv_4, "-")
        } else {
            holder.setText(R.id.tv_3, (targetNum - saleNum).toString())
                .setText(R.id.tv_4, "${saleNum * 100 / targetNum}%")
        }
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
