/*
 * Sorts month buckets of a year aggregation ascending by key, for example key 3 before key 7,
 * after casting both generic elements.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class SearchOrgJxsActivityPalseJsonComparator1<T> : Comparator<T> {
    /**
     * A null key compares lower than a non-null one; a non-bucket element throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T) = compareValues((a as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key,
            (b as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)
}
