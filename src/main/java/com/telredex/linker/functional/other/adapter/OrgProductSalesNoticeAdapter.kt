/*
 * Binds ProductFlowNoticeDBean rows in one of two modes, fixed per adapter by the constructor's
 * type. Product, spec/factory and organisation are always set. Mode 1 shows time, user and a
 * coloured type label. Every other value shows bizUserName instead.
 */
package com.telredex.linker.functional.other.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean

/**
 * type defaults to 0, and only the value 1 selects the label mode; any other value takes the else
 * branch.
 */
class OrgProductSalesNoticeAdapter(val type: Int = 0) : BaseQuickAdapter<ProductFlowNoticeDBean, BaseViewHolder>(R.layout.item_org_product_salses_notice) {
    override fun convert(holder: BaseViewHolder, item: ProductFlowNoticeDBean) {
        holder.setText(R.id.tv_product_name, item.productName ?: "")
            .setText(R.id.tv_factory, item.productGuige + " · " + item.productFactory)
            .setText(R.id.tv_org_name, item.orgName ?: "")
        // setGone(id, false) shows a view and setGone(id, true) hides it, so this branch shows
        // ll_time and tv_type and hides tv_name.
        if (type == 1) {
            holder.setGone(R.id.ll_time, false)
                .setText(R.id.tv_time, item.createTime ?: "")
                .setText(R.id.tv_user, item.userName ?: "")
                .setGone(R.id.tv_name, true)
                .setGone(R.id.tv_type, false)
                .setText(R.id.tv_type, item.typeLable ?: "")
            // Each branch sets both text colour and background, so a recycled row never keeps the
            // previous item's style. For example, item.type 3 gets bg_qianlvdi_2dp, 4 gets
            // bg_qianhong_2dp, and 7 falls to bg_qianlandi_2dp.
            when (item.type) {
                3 -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#05BA9A"))
                        .setBackgroundResource(R.id.tv_type, R.drawable.bg_qianlvdi_2dp)
                }
                4 -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FE5C5C"))
                        .setBackgroundResource(R.id.tv_type, R.drawable.bg_qianhong_2dp)
                }
                else -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#2290FF"))
                        .setBackgroundResource(R.id.tv_type, R.drawable.bg_qianlandi_2dp)
                }
            }
        } else {
            // This branch does not touch ll_time, so its visibility here comes from the layout.
            holder.setText(R.id.tv_name, item.bizUserName ?: "")
                .setGone(R.id.tv_name, false)
                .setGone(R.id.tv_type, true)
        }
    }

}
