/*
 * Computes quota minus sales per bucket with the arguments swapped. So quota 100 with sales 20
 * (gap 80) precedes quota 100 with sales 90 (gap 10).
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by remaining gap (quota - sales)
class ReverseInCompleteGapComparatorA : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_quota.value - b.total_sales.value, a.total_quota.value - a.total_sales.value)
    }
}
