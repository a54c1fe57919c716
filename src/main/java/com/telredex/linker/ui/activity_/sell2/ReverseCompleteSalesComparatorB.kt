/*
 * Passes b before a to compareValues, so a bucket with sales 900 precedes one with sales 400.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by sales
class ReverseCompleteSalesComparatorB : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_sales.value, a.total_sales.value)
    }
}
