/*
 * Computes each bucket's sales divided by quota, so 30/60 = 0.5 precedes 45/60 = 0.75. Positive
 * sales over zero quota yield Infinity and 0/0 yields NaN, and both land at the end.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Ascending by completion ratio (sales / quota)
class PercentageComparatorB : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(a.total_sales.value / a.total_quota.value, b.total_sales.value / b.total_quota.value)
    }
}
