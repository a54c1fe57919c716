/*
 * Sorts month buckets from the Product_org_detail response in ascending order of their key, for
 * use with a sort or sorted call.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class AddLineLastYearComparator<T> :
    Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> {
    override fun compare(
        o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean,
        o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
    ): Int {
        // Uses the key's own compareTo, so a negative result puts o1 first and equal keys return
        // zero.
        return o1.key.compareTo(o2.key)
    }
}
