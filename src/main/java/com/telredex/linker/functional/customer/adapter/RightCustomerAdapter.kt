/*
 * Binds each TeamUser into a selectable customer row: a department header, the name, an avatar or
 * a text head, up to five tag icons, a checkbox when canSelect is set, and, when both constructor
 * flags are set, the visit date and a visited-today badge. The badge, the visit time and the tag
 * icons are hidden again on every bind, so a recycled holder never keeps the last row's state.
 * Headers come from getPositionForSection scanning the current data, so the list must be grouped
 * by department for each group to get its own header.
 */
package com.telredex.linker.functional.customer.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.ImageUtils

/**
 *    描述：联系客户右列表适配器
 */
class RightCustomerAdapter(private val canSelect: Boolean = false, private val isShowBf: Boolean = false
) : BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_select_customer_right) {


    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        val cb = holder.getView<CheckBox>(R.id.cb)
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val iv1 = holder.getView<ImageView>(R.id.iv_1)
        val iv2 = holder.getView<ImageView>(R.id.iv_2)
        val iv3 = holder.getView<ImageView>(R.id.iv_3)
        val iv4 = holder.getView<ImageView>(R.id.iv_4)
        val iv5 = holder.getView<ImageView>(R.id.iv_5)
        val position = getItemPosition(item)
        var name = item.cusName
        // The header shows only on the row at the first index with the same departmentName, e.g.
        // departments [A, A, B] put headers on rows 0 and 2. The name reads cusName(sysUserName)
        // when sysUserName is non-empty, else cusName alone.
        holder.setText(R.id.tv_group, item.departmentName)
            .setGone(R.id.tv_group, position != getPositionForSection(item.departmentName))
            .setText(R.id.tv_name, if (item.sysUserName != null && !item.sysUserName.isEmpty()) "$name(${item.sysUserName})" else name)
        // The text head keeps the last two characters, so "abcd" becomes "cd"; shorter names stay
        // whole.
        if (name.length > 2) {
            name = name.substring(name.length - 2)
        }
        holder.setText(R.id.tv_head, name)
            .setGone(R.id.iv_certified, item.authStatus != 1)
            .setGone(R.id.iv_head, item.avatarUrl == null || item.avatarUrl.isEmpty())
            .setGone(R.id.tv_today_visited, true)
            .setGone(R.id.tv_visit_time, true)
            .setVisible(R.id.cb, canSelect)
        cb.isChecked = item.isChecked
        if (item.avatarUrl != null && !item.avatarUrl.isEmpty()) {
            Glide.with(context).load(item.avatarUrl)
                .apply(ImageUtils.getRoundRequestOptions())
                .into(ivHead)
        }
        val list = listOf(iv1,iv2,iv3,iv4,iv5)

        val cusTagList: MutableList<CusTag>? = item.cusTagList


        // All five icons are hidden first so tags from a previous item cannot linger.
        for (i in list.indices) {
            list[i].visibility = View.GONE
        }
        if (cusTagList != null) {
            // at most five tag icons are shown
            for ((i, cusTag) in cusTagList.withIndex()) {
                if (i < 5) {
                    list[i].visibility = View.VISIBLE
                    loadImageTag(cusTag.accessUrl, list[i])
                }
            }
        }
        if (canSelect && isShowBf) {
            val signOutDate = item.signOutDate
            // Only strings longer than ten characters count, and their first ten are shown as the
            // visit date.
            if (signOutDate != null && !signOutDate.isEmpty() && signOutDate.length > 10) {
                val date = signOutDate.substring(0, 10)
                val ymd = AndroidUtils.getCurrentTimeYMD()
                // A match needs cusId+userId+saveDate to equal this row's id plus the logged-in
                // user's id plus today's date. A hit shows the badge and stops the loop; each miss
                // hides it, so the badge stays hidden when nothing matches or the list is empty.
                for (fbCustomers in AppConst.todayFbCustomers) {
                    if (TextUtils.equals(fbCustomers.cusId + fbCustomers.userId + fbCustomers.saveDate, item.id + AppConst.USER.id + ymd)) {
                        holder.setGone(R.id.tv_today_visited, false)
                        break
                    }
                    holder.setGone(R.id.tv_today_visited, true)
                }
                holder.setGone(R.id.tv_visit_time, false)
                    .setText(R.id.tv_visit_time, date)
            } else {
                holder.setGone(R.id.tv_visit_time, true)
            }
        }
    }

    /**
     * A tag whose accessUrl equals that exact label loads the bundled icon; any other value goes
     * to Glide as an address.
     */
    private fun loadImageTag(picAddress: String, iv: ImageView) {
        if ("重点客户" == picAddress) Glide.with(context).load(R.mipmap.icon_important_customer)
            .apply(ImageUtils.getMarkRequestOptions())
            .into(iv) else Glide.with(context).load(picAddress)
            .apply(ImageUtils.getMarkRequestOptions())
            .into(iv)
    }



    /**
     * Linear scan returning the first index whose departmentName equals catalog exactly, or -1
     * when none does.
     */
    private fun getPositionForSection(catalog: String): Int {
        for (i in 0 until data.size) {
            val sortStr: String = data[i].departmentName
            if (catalog == sortStr) {
                return i
            }
        }
        return -1
    }

}
