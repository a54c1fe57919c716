/*
 * Renders each Authorize as an organisation row with name, status label, shipment-flow label and
 * authorization term. franStatus 0 or 1 counts as authorized: status, sales and time views are
 * shown and the apply button is hidden. Any other status shows only the apply button. `from` sets
 * the button caption, and for "addAuthorize" it hides the button on non-principle items.
 * setSelectedItemOrgId only stores an id, so the owner must refresh the list for the name
 * highlight to move.
 */
package com.telredex.linker.ui.activity_.authorize.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.authorize.gson.Authorize

class AuthorizeOrgAdapter(val from:String?=null) : BaseQuickAdapter<Authorize, BaseViewHolder>(R.layout.item_authorize_org, null) {

    /**
     * Holds the org id whose row name is drawn in the highlight colour on the next bind.
     */
    private var selectOrgId: String? = null

    override fun convert(holder: BaseViewHolder, item: Authorize) {
        // False only for franStatus 0 or 1; it decides which views are gone in the chain below.
        var noAuthorize = true
        var time = ""
        when (item.franStatus) {
            0, 1 -> {
                noAuthorize = false
            }
        }

        holder.setText(R.id.tv_apply, if ("applyAuthorize" == from) "申请授权" else "添加授权")
                .setText(R.id.tv_org, item.orgName)//机构名称
                .setTextColor(R.id.tv_org, if (item.orgId == selectOrgId) Color.parseColor("#FF05BA9A") else Color.parseColor("#FF202020"))
                .setText(R.id.tv_status, item.franStatusLabel ?: "")//授权状态
                .setTextColor(R.id.tv_sales, if (item.isShipment==1) Color.parseColor("#05BA9A") else Color.parseColor("#DE4966"))//动销状态
                .setText(R.id.tv_sales, if (item.isShipment==1) "有流向" else "无流向")//动销状态
                .setGone(R.id.tv_sales, noAuthorize)
                .setGone(R.id.tv_apply, !noAuthorize)
                .setGone(R.id.tv_status, noAuthorize)
                .setGone(R.id.tv_time, noAuthorize)
        // Runs after the chain so it overrides the tv_apply visibility set there.
        if ("addAuthorize" == from && item.isPrinciple == 0) {
            holder.setGone(R.id.tv_apply, true)
        }
        if (!TextUtils.isEmpty(item.startTime) && !TextUtils.isEmpty(item.endTime)) {
            // Each timestamp keeps only its text before the first space, so "d1 t1" and "d2 t2"
            // produce "d1 到 d2".
            time = item.startTime.split(" ")[0] + " 到 " + item.endTime.split(" ")[0]
        } else if (!TextUtils.isEmpty(item.startTime) && TextUtils.isEmpty(item.endTime)) {
            time = item.startTime.split(" ")[0] + "  至今"
        } else {
            // With no start time the time view is hidden even for authorized rows, and the empty
            // text set next stays invisible.
            holder.setGone(R.id.tv_time, true)
        }
        holder.setText(R.id.tv_time, time)//授权期限
    }

    fun setSelectedItemOrgId(orgId:String?){
        selectOrgId=orgId
    }

}
