package com.telredex.linker.functional.new_edition

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.new_edition.edit_menu.AppsHolder
import com.telredex.linker.utils.bean.WorkItem

/**
 * 首页常用菜单: name, icon and unread badge of each common menu item; the caller routes taps
 * through MenuJump.
 */
class HomeMenuAdapter : BaseQuickAdapter<WorkItem, BaseViewHolder>(R.layout.item_home_apps) {
    override fun convert(holder: BaseViewHolder, item: WorkItem) {
        AppsHolder.showApp(holder.itemView, item)
        holder.setGone(R.id.iv_option, true)
    }
}
