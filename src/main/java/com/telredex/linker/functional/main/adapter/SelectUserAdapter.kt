/*
 * Binds TeamBean users to rows with short head text, the full name, and a company/office line that
 * is hidden when companyName is empty.
 */
package com.telredex.linker.functional.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.team.bean.TeamBean

class SelectUserAdapter: BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_select_user2) {

    override fun convert(helper: BaseViewHolder, item: TeamBean) {
        val name = item.name
        // The head text is the last two characters of longer names, so ABCDE shows DE; names of
        // two characters or fewer are shown whole.
        val headname = if (name != null && name.length > 2) name.substring(name.length - 2, name.length) else name
        helper.setText(R.id.tv_head, headname ?: "")
            .setText(R.id.tv_name, name ?: "")
            .setText(R.id.tv_company, "${item.companyName ?: ""}/${item.officeName ?: ""}")
            .setGone(R.id.tv_company, item.companyName.isNullOrEmpty())
    }
}
