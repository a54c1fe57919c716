/*
 * Orders month buckets from the product detail data ascending by key, and can be passed to
 * sortedWith or sortWith.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class ParseJsonMonthComparator2 :
    Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> {
    override fun compare(
        o1: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean,
        o2: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean
    ): Int {
        // A null key sorts before every non-null key, because compareValues treats null as the
        // smallest value; equal keys return 0.
        return compareValues(o1.key, o2.key)
    }

}
