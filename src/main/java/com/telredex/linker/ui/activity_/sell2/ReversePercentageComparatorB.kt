/*
 * Reversed sales/quota order, so 60/80 = 0.75 comes before 20/80 = 0.25. Infinity and NaN ratios
 * from zero quota move to the front.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by completion ratio (sales / quota)
class ReversePercentageComparatorB : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_sales.value / b.total_quota.value, a.total_sales.value / a.total_quota.value)
    }
}
