/*
 * Orders month buckets of a year aggregation ascending by their key, casting each generic element
 * to the bucket type inside the comparison.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class SearchOrgJxsActivityAddLineLastYearComparator<T> : Comparator<T> {
    /**
     * compareValues ranks a null key before any non-null key, and an element of another type
     * throws ClassCastException.
     */
    override fun compare(a: T, b: T) = compareValues((a as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key,
            (b as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)
}
