/*
 * Binds each CusTag to a row showing its tagName and a Glide-loaded image using the shared mark
 * options. When accessUrl holds the text 重点客户, a bundled icon is loaded instead of a URL.
 */
package com.telredex.linker.functional.customer.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.utils.ImageUtils

class AttributeAdapter : BaseQuickAdapter<CusTag, BaseViewHolder>(R.layout.item_attribute) {
    override fun convert(holder: BaseViewHolder, item: CusTag) {
        holder.setText(R.id.tv, item.tagName ?: "")

        val iv = holder.getView<ImageView>(R.id.iv)
        val mgr = context
        Glide.with(mgr)
            .load(if (item.accessUrl == "重点客户") R.mipmap.icon_important_customer else item.accessUrl)
            .apply(ImageUtils.getMarkRequestOptions())
            .into(iv)
    }
}
