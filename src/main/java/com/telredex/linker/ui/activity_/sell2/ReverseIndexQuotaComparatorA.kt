/*
 * Swaps the arguments to compareValues, so a bucket with quota 200 precedes one with quota 150.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by quota
class ReverseIndexQuotaComparatorA : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_quota.value, a.total_quota.value)
    }
}
