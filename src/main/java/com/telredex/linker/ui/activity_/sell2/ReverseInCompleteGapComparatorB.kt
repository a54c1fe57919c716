/*
 * Reversed gap order, so a gap of 40 comes before a gap of 5. Overachievers with negative gaps,
 * such as quota 50 and sales 70, sort last.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by remaining gap (quota - sales)
class ReverseInCompleteGapComparatorB : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_quota.value - b.total_sales.value, a.total_quota.value - a.total_sales.value)
    }
}
