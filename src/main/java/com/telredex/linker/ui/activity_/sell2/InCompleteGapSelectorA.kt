/*
 * Singleton key function yielding quota minus sales. For example, quota 100 and sales 70 give 30,
 * and sales above quota give a negative key.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object InCompleteGapSelectorA : Function1<FxsOrgBucketsBean, Comparable<Double>>{
    override fun invoke(p1: FxsOrgBucketsBean): Comparable<Double> {
        return p1.total_quota.value - p1.total_sales.value
    }
}
