/*
 * Sales-to-quota comparator in which 80/100 = 0.8 sorts before 90/100 = 0.9. Positive sales over
 * zero quota give Infinity and 0/0 gives NaN, and both sort last.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Ascending by completion ratio (sales / quota)
class PercentageComparatorA : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(a.total_sales.value / a.total_quota.value, b.total_sales.value / b.total_quota.value)
    }
}
