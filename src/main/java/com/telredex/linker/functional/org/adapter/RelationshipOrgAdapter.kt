/*
 * Binds each Device to an item_relationship_org row and labels it as a community center (社区中心) or
 * a community station (社区站), depending on isCenter.
 */
package com.telredex.linker.functional.org.adapter

import android.graphics.Color
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.Device

/**
 *关联终端列表
 **/
class RelationshipOrgAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_relationship_org) {

    override fun convert(holder: BaseViewHolder, item: Device) {
        // The org text is built as HTML. The type label comes first in its own font color, then
        // orgName in #404040; a null orgName shows as nothing.
        holder.setText(
            R.id.tv_org,
            Html.fromHtml("<font color='#FFFFFFF'>${if (item.isCenter) "社区中心" else "社区站"}</font><font color='#404040'>" + (item.orgName ?: "") + "</font>")
        )
        // Both branches set the text, color and background, so a recycled row never keeps the
        // other type's style. Centers get a blue badge and stations a green one.
        if (item.isCenter) {
            holder.setText(R.id.tv_type, "社区中心")
                .setTextColor(R.id.tv_type, Color.parseColor("#FF2290FF"))
                .setBackgroundResource(R.id.tv_type, R.drawable.bg_qianlandi_2dp)
        } else {
            holder.setText(R.id.tv_type, "社区站")
                .setTextColor(R.id.tv_type, Color.parseColor("#FF05BA9A"))
                .setBackgroundResource(R.id.tv_type, R.drawable.bg_qianlvdi_2dp)
        }
    }
}
