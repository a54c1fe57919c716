/*
 * Sorts month buckets from the Product_org_detail response in ascending order of their key.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class PalseJsonComparator1<T> :
    Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> {
    override fun compare(
        o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean,
        o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
    ): Int {
        // Relies on the key's own compareTo, so bucket keys must be mutually comparable, and equal
        // keys compare as zero.
        return o1.key.compareTo(o2.key)
    }
}
