/*
 * Shows one text per search result, choosing productName, orgName or userName by type 1, 2 or 3;
 * any other type, including the default 0, and a null field show empty text.
 */
package com.telredex.linker.functional.quota.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.quota.bean.QuotaSearchBean

class QuotaSearchAdapter  : BaseQuickAdapter<QuotaSearchBean, BaseViewHolder>(R.layout.item_str) {
    private var type = 0

    override fun convert(holder: BaseViewHolder, item: QuotaSearchBean) {
        val s = when(type){
            1 -> item.productName
            2 -> item.orgName
            3 -> item.userName
            else -> ""
        }
        holder.setText(R.id.tv_name,s ?: "")
    }

    /**
     * Only stores the value; rows already bound keep their text until rebound.
     */
    fun setType(type:Int){
        this.type = type
    }
}
