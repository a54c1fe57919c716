package com.telredex.linker.functional.new_edition.edit_menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telredex.linker.R
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ItemHomeAppsBinding
import com.telredex.linker.utils.bean.WorkItem
import com.telredex.linker.utils.utils.ImageUtils

/**
 * 常用应用的一格 (item_home_apps). funcUrl is the id of the menu item shown, so the drag callback
 * can read the order on screen.
 */
class AppsHolder(val vb: ItemHomeAppsBinding) : RecyclerView.ViewHolder(vb.root) {
    var funcUrl: String = ""

    companion object {
        /**
         * Name, icon and unread badge of a menu item in an item_home_apps view; the count is the
         * one GlobalVar.unreadNumByMenu keeps for the item's code.
         */
        fun showApp(itemView: View, item: WorkItem) {
            val vb = ItemHomeAppsBinding.bind(itemView)
            vb.tvAppName.text = item.name ?: ""
            val icon = item.icon
            if (icon.isNullOrEmpty()) {
                vb.ivAppIcon.setImageResource(R.mipmap.linker)
            } else {
                Glide.with(itemView.context).load(ImageUtils.getUrl(icon))
                    .apply(ImageUtils.getErrorOptions(R.mipmap.linker)).into(vb.ivAppIcon)
            }
            val tvUnread = vb.tvUnreadNum
            val count = GlobalVar.unreadNumByMenu[item.href ?: ""] ?: 0
            if (count <= 0) {
                tvUnread.visibility = View.GONE
            } else {
                tvUnread.visibility = View.VISIBLE
                tvUnread.text = if (count > 99) "99+" else count.toString()
                tvUnread.setBackgroundResource(
                    if (count < 10) R.drawable.design_red_point_baibian else R.drawable.design_red_point_mul_baibian
                )
            }
        }
    }
}
