/*
 * Orders buckets by total_sales descending; swapping a and b in compareValues reverses the natural
 * ascending order.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

class SearchOrgJxsActivityReverseCompleteComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as FxsOrgBucketsBean).total_sales.value,
            (a as FxsOrgBucketsBean).total_sales.value)
}
