/*
 * A click handler that opens ProductFlowActivity from a SellOrgActivity, passing a Product built
 * from the first team hit of the SellOrg and a Device built from the activity's org id and name,
 * along with the activity's year and user list as intent extras.
 */
package com.telredex.linker.ui.activity_.sell

import android.content.Intent
import android.view.View
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.ui.activity_.sell.gson.SellOrg
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import java.io.Serializable

/**
 * @Title: com.telredex.linker.ui.activity_.sell.ShowPopwindowAction
 * @Description: action for show popwindow
 */
internal class ShowPopwindowAction(private val sellOrg:SellOrg,private val activity: SellOrgActivity):(View)->Unit{
    override fun invoke(v: View) {
        // Indexes the first hit directly, so the hits list must hold at least one entry or this
        // throws; an empty productId means no product is sent.
        val productFlag = sellOrg.top_team_hits.hits.hits[0]._source.productId.isNotEmpty()
        // An empty orgId leaves deviceItem null, so no org is sent to the next screen.
        val orgFlag = activity.orgId.isNotEmpty()
        var productItem: Product? = null
        var deviceItem: Device? = null
        when {

            productFlag -> {
                productItem = Product()
                productItem.id = sellOrg.top_team_hits.hits.hits[0]._source.productId
                productItem.productName =
                    sellOrg.top_team_hits.hits.hits[0]._source.productName
            }
        }
        when {
            orgFlag -> {
                deviceItem = Device()
                deviceItem.id = activity.orgId
                deviceItem.orgName = activity.orgName
            }
        }
        // Both extras are put even when null.
        activity.startActivity(
            Intent(activity, ProductFlowActivity::class.java)
                .putExtra(
                    "product",
                    productItem as Serializable?
                )
                .putExtra(
                    "device",
                    deviceItem as Serializable?
                )
                .putExtra(
                    "whichYear",
                    activity.year
                )
                .putExtra(
                    "userList",
                    activity.useList as Serializable?
                )
        )
    }


}
