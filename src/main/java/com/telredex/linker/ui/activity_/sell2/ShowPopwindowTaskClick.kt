/*
 * Opens the task-progress screen for a product when a view is clicked, filling the intent from the
 * clicked SellProduct and from the public state of the SellProductActivity2 that owns it.
 */
package com.telredex.linker.ui.activity_.sell2

import android.view.View

import com.telredex.linker.ui.activity_.sell.TaskProgressActivity
import com.telredex.linker.ui.activity_.sell.gson.SellProduct

import org.jetbrains.anko.startActivity

internal class ShowPopwindowTaskClick(val sellProduct: SellProduct, val activity: SellProductActivity2) : (View) -> Unit {
    override fun invoke(p1: View) {

        // Takes the org id from the first hit, so the product needs at least one hit or indexing
        // throws.
        val orgId = sellProduct.top_team_hits.hits.hits[0]._source.orgId
        var tabFlag: Int
        // When upTabFlag is 2, belongId "1" maps to tab 2 and any other value maps to 22;
        // otherwise the activity's own tabFlag passes through unchanged.
        if (activity.upTabFlag == 2){
            tabFlag = if (activity.belongId == "1") 2 else 22
        }else{
            tabFlag = activity.tabFlag
        }
        // Anko turns each pair into an intent extra; productCompany goes under both factoryName
        // and productCompany, and fxsFlag is always 1.
        activity.startActivity<TaskProgressActivity>(
            "from" to "product",
            "userId" to activity.userId,
            "orgId" to orgId,
            "productId" to activity.productId,
            "title" to activity.productName,
            "productguige" to activity.productguige,
            "officeId" to activity.officeId,
            "officeName" to activity.officeName,
            "factoryName" to activity.productCompany,
            "productCompany" to activity.productCompany,
            "userName" to activity.userName,
            "tabFlag" to tabFlag,
            "upValue" to activity.upValue,
            "aList" to activity.aList,
            "fxsFlag" to 1
        )
    }
}
