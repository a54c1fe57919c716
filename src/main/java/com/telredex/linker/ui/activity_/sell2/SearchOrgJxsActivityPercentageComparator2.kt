/*
 * Orders buckets ascending by total_sales divided by total_quota, so the lowest completion ratio
 * comes first after sorting.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

class SearchOrgJxsActivityPercentageComparator2<T> : Comparator<T> {
    /**
     * Sales 30 over quota 30 gives 1, which ranks after any bucket whose ratio is below 1.
     */
    override fun compare(a: T, b: T) = compareValues(((a as FxsOrgBucketsBean).total_sales.value) / a.total_quota.value,
            ((b as FxsOrgBucketsBean).total_sales.value) / b.total_quota.value)
}
