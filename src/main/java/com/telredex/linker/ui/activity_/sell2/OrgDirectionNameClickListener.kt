/*
 * Opens OrgDirectionActivity2 with the same extras as OrgDirectionClickListener. Here the
 * organisation name comes from the bucket's own first hit rather than a shared reference.
 */
package com.telredex.linker.ui.activity_.sell2

import android.view.View
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean
import org.jetbrains.anko.startActivity

internal class OrgDirectionNameClickListener(private val fxsOrgBucketsBean: FxsOrgBucketsBean,
                                             private val activity: SearchOrgJxsActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val orgArea: String = fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgArea
        val orgName = fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgName
        // The area is wrapped in a one-element list and sent under "aList".
        val aList = arrayListOf<String>(orgArea)
        activity.startActivity<OrgDirectionActivity2>("productId" to activity.productId, "year" to activity.year, "orgId" to fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgId, "orgName" to orgName, "productName" to activity.productName, "productguige" to activity.guige, "productCompany" to activity.factory,"aList" to aList)
    }
}
