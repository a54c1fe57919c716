/*
 * Binds each SimpleBean to a one-text row showing its name, or empty text when the name is null.
 */
package com.telredex.linker.functional.workflow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.SimpleBean

class SimpleListAdapter : BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.item_list) {
    override fun convert(holder: BaseViewHolder, item: SimpleBean) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
