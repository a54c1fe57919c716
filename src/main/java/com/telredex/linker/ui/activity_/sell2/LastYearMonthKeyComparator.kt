/*
 * Orders month buckets from a Product_org_detail response by ascending key. compareValues places a
 * null key before any non-null one, and equal keys return 0.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class LastYearMonthKeyComparator : Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> {
    override fun compare(a: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean, b: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean): Int {
        return compareValues(a.key, b.key)
    }
}
