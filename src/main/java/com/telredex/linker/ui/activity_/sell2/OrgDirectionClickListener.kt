/*
 * Opens OrgDirectionActivity2 for one organisation bucket when its view is clicked. It passes the
 * first hit's org ID and area, plus the product, year, guige and factory values held by the
 * SearchOrgJxsActivity.
 */
package com.telredex.linker.ui.activity_.sell2

import android.view.View
import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity

internal class OrgDirectionClickListener(private val fxsOrgBucketsBean: FxsOrgBucketsBean,
                                         private val activity: SearchOrgJxsActivity,
                                         private val orgName: Ref.ObjectRef<String>
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // If the hit list is empty, index 0 throws.
        val orgArea: String = fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgArea
        val aList = arrayListOf<String>(orgArea)
        activity.startActivity<OrgDirectionActivity2>("productId" to activity.productId, "year" to activity.year, "orgId" to fxsOrgBucketsBean.top_team_hits.hits.hits[0]._source.orgId, "orgName" to orgName.element, "productName" to activity.productName, "productguige" to activity.guige, "productCompany" to activity.factory,"aList" to aList)
    }
}
