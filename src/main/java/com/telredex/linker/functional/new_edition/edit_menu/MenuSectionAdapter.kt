/*
 * Fills the all-functions list: header rows show the section's object as text, and item rows draw
 * a WorkItem through AppsHolder.showApp. The add button shows only in editing mode and only for
 * ADD items, and isInEditing takes effect on the next bind.
 */
package com.telredex.linker.functional.new_edition.edit_menu

import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.utils.bean.WorkItem

/**
 * 全部功能: section headers and the menu items under them. While editing, an item marked ADD
 * shows the add button.
 */
class MenuSectionAdapter(data: MutableList<MySection>) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(R.layout.item_head_menu_title, R.layout.item_home_apps, data) {
    var isInEditing = false

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        helper.setText(R.id.tv_head, item.getObject().toString())
    }

    override fun convert(holder: BaseViewHolder, item: MySection) {
        // Non-header sections must wrap a WorkItem, or this cast throws.
        val workItem = item.getObject() as WorkItem
        AppsHolder.showApp(holder.itemView, workItem)
        holder.setImageResource(R.id.iv_option, R.mipmap.icon_add_black)
        holder.getView<View>(R.id.iv_option).visibility =
            if (isInEditing && workItem.option == Option.ADD) View.VISIBLE else View.GONE
    }
}
