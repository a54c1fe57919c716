/*
 * Swaps the arguments so a ratio of 0.9 precedes 0.8. Positive sales over zero quota give Infinity
 * and 0/0 gives NaN, and both sort first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by completion ratio (sales / quota)
class ReversePercentageComparatorA : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_sales.value / b.total_quota.value, a.total_sales.value /a.total_quota.value)
    }
}
