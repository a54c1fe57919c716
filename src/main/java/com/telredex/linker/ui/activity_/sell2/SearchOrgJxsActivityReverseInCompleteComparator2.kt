/*
 * Orders buckets descending by quota minus sales, so the bucket furthest from its quota comes
 * first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

class SearchOrgJxsActivityReverseInCompleteComparator2<T> : Comparator<T> {
    /**
     * A negative gap, where sales exceed quota, sorts after every bucket that still has an unmet
     * amount.
     */
    override fun compare(a: T, b: T) = compareValues((b as FxsOrgBucketsBean).total_quota.value.minus(b.total_sales.value),
            (a as FxsOrgBucketsBean).total_quota.value.minus(a.total_sales.value))
}
