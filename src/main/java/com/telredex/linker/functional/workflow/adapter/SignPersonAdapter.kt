/*
 * Binds a sign-in participant row: avatar text, the name with a grey phone number, a delete icon
 * gated by perm, and the sign-in time span.
 */
package com.telredex.linker.functional.workflow.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.SignPersonBean

class SignPersonAdapter(private val perm: String="") : BaseQuickAdapter<SignPersonBean, BaseViewHolder>(R.layout.item_sign_person) {
    override fun convert(holder: BaseViewHolder, item: SignPersonBean) {

        // The avatar shows the last two characters of longer names, so ABCD gives CD. Shorter
        // names show in full, and null shows empty.
        val name = when {
            item.userName != null && item.userName!!.length > 2 -> {
                item.userName!!.substring(item.userName!!.length - 2, item.userName!!.length)
            }
            item.userName == null -> {
                ""
            }
            else -> {
                item.userName
            }
        }
        holder.setText(R.id.tv_head, name)
            .setText(R.id.tv_name, Html.fromHtml(item.userName + "<font color='#707070'>  " + (item.phone ?: "") + "</font>"))
            .setGone(R.id.iv_del, item.userType != 3 || perm != "E")

        var time = ""
        // Without a sign-in date the time stays empty, even when a sign-out date exists.
        if (!item.signInDate.isNullOrEmpty()) {
            time = if (item.signOutDate.isNullOrEmpty()) {
                 item.signInDate!!
            }else{
                item.signInDate + " - " + item.signOutDate
            }
        }
        holder.setText(R.id.tv_time, time)

    }
}
