/*
 * Orders buckets by the ratio of sales to quota, highest first, because b's ratio is passed before
 * a's.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

class SearchOrgJxsActivityReversePercentageComparator1<T> : Comparator<T> {
    /**
     * For example, sales 100 over quota 50 gives 2, which sorts ahead of a bucket with ratio 1.
     */
    override fun compare(a: T, b: T) = compareValues(((b as FxsOrgBucketsBean).total_sales.value) / b.total_quota.value,
            ((a as FxsOrgBucketsBean).total_sales.value) / a.total_quota.value)
}
