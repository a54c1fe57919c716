/*
 * Binds team users into an alphabetical contact list. A letter header appears only on the first
 * row of each firstLetter group, and each row shows an avatar when avatarUrl is non-empty,
 * otherwise a text head.
 */
package com.telredex.linker.functional.customer.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser

class TeamUserAdapter : BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_contact_user) {
    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        val position = getItemPosition(item)
        // Rows with a null firstLetter use an empty index letter so every view is still set.
        val catalog = item.firstLetter ?: ""
        // A null firstLetter never matches in getPositionForSection, because equals with null is
        // false, so such rows get no header unless some row's letter is empty.
        holder.setGone(R.id.tv_index, position != getPositionForSection(catalog))
            .setGone(R.id.iv_head, item.avatarUrl == null || item.avatarUrl!!.isEmpty())
            .setGone(R.id.tv_head, !(item.avatarUrl == null || item.avatarUrl!!.isEmpty()))
            .setText(R.id.tv_index, catalog)
            .setText(R.id.tv_name, item.cusName ?: "")
        var cusName = item.cusName ?: ""
        // The text head keeps the first two characters, e.g. "abcd" gives "ab".
        cusName = if (cusName.length > 2)
            cusName.substring(0, 2) else cusName


        holder.setText(R.id.tv_head, cusName);

        val iv = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(context).load(item.avatarUrl).into(iv)
    }


    /**
     * Matches ignoring case, so "a" and "A" share one header; returns -1 when nothing matches.
     */
    private fun getPositionForSection(catalog: String): Int {
        for (i in 0 until data.size) {
            val sortStr: String? = data[i].firstLetter
            if (catalog.equals(sortStr, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

}
