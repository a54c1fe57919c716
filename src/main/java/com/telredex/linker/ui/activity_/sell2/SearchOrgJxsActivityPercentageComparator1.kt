/*
 * Orders buckets ascending by the ratio of sales to quota; for example, sales 100 over quota 50
 * gives 2.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

//百分比
class SearchOrgJxsActivityPercentageComparator1<T> : Comparator<T> {
    /**
     * Each element's ratio is recomputed on every comparison, and a is cast once before its quota
     * is read.
     */
    override fun compare(a: T, b: T) = compareValues(((a as FxsOrgBucketsBean).total_sales.value) / a.total_quota.value,
            ((b as FxsOrgBucketsBean).total_sales.value) / b.total_quota.value)
}
