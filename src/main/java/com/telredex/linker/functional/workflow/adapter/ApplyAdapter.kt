/*
 * Binds each template's name into an item_apply_template row and shows an empty string when the
 * name is null.
 */
package com.telredex.linker.functional.workflow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.TemplateListBean

class ApplyAdapter : BaseQuickAdapter<TemplateListBean, BaseViewHolder>(R.layout.item_apply_template) {

    override fun convert(holder: BaseViewHolder, item: TemplateListBean) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
