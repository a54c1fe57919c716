/*
 * Comparator that sorts month buckets from the product detail data in ascending order of their
 * key.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class AddLineLastYearSortedByComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast, so an element of any other type throws ClassCastException.
        return compareValues((first as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key, (second as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)
    }
}
