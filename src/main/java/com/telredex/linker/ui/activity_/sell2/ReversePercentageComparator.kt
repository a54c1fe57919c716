/*
 * Sorts buckets by sales-to-quota ratio, highest first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

/**
 * @describe 逆序排序
 */
internal class ReversePercentageComparator : Comparator<FxsOrgBucketsBean> {
    override fun compare(o: FxsOrgBucketsBean, o1: FxsOrgBucketsBean): Int {
        // The arguments are swapped: o1 at 0.8 and o at 0.5 gives a positive result, so o sorts
        // after o1.
        return o1.total_sales.value / o1.total_quota.value compareTo o.total_sales.value / o.total_quota.value
    }
}
