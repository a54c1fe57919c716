/*
 * Swaps the arguments so larger total sales come first, for example 500 before 300. Equal sales
 * compare as 0.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by sales
class ReverseCompleteSalesComparatorA : Comparator<FxsOrgBucketsBean> {
    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_sales.value, a.total_sales.value)
    }
}
