/*
 * Stateless selector returning the remaining gap, quota minus sales. For example, quota 50 and
 * sales 65 give -15.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object InCompleteGapSelectorB : Function1<FxsOrgBucketsBean, Comparable<Double>>{
    override fun invoke(p1: FxsOrgBucketsBean): Comparable<Double> {
        return p1.total_quota.value - p1.total_sales.value
    }
}
