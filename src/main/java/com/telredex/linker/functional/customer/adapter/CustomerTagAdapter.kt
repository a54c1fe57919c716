/*
 * Binds TeamUser to a customer card showing name, org, department, tag and auth badge. It loads an
 * avatar only when a URL exists and nests a horizontal AttributeAdapter list for the customer's
 * cusTagList. showOperaBtn decides whether the card shows the operation button or the tag text.
 */
package com.telredex.linker.functional.customer.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.ImageUtils

class CustomerTagAdapter(private val showOperaBtn: Boolean = false) :
    BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.item_customer_tag) {
    override fun convert(holder: BaseViewHolder, item: TeamUser) {
        //小名称
        //大名称
        //组织名称
        //职称
        //标签名称
        //认证标识
        //头像
        //属性
        val bigName = item.cusName
        // Keeps the last two characters of cusName for the large avatar text: "张三丰" gives "三丰",
        // "李四" stays as is, and null or empty gives "".
        val bigName2 =
            if (TextUtils.isEmpty(bigName)) "" else if (bigName!!.length <= 2) bigName else bigName.substring(
                bigName.length - 2
            )
        // The auth icon is shown only when authStatus is 1. tv_opera and tv_tag are toggled
        // oppositely, so exactly one of them is visible.
        holder.setText(R.id.tv_big_name, bigName2).setText(R.id.tv_name, item.cusName ?: "")
            .setText(R.id.tv_org, item.orgName ?: "").setText(
                R.id.tv_zhicheng, item.departmentName ?: ""
            ).setText(R.id.tv_tag, item.tagName ?: "")
            .setGone(R.id.iv_authentication, item.authStatus != 1).setGone(
                R.id.tv_opera, !showOperaBtn
            ).setGone(R.id.tv_tag, showOperaBtn)


        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val avatarUrl = item.avatarUrl

        // An empty or null URL hides the image view rather than leaving a stale picture on a
        // recycled row.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ivHead.visibility = View.VISIBLE
            val mgr = context
            Glide.with(mgr).load(avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(ivHead)
        } else {
            ivHead.visibility = View.GONE
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_attribute)
        val cusTagList = item.cusTagList

        // A null or empty list hides the nested view. Otherwise a fresh layout manager and
        // AttributeAdapter are attached on every bind.
        if (cusTagList.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE

            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val adapter = AttributeAdapter()
            recyclerView.adapter = adapter
            adapter.setList(cusTagList)
        }
    }
}
