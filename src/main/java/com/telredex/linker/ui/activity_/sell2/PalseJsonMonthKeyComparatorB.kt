/*
 * Ascending comparator on month bucket keys using compareValues. Null keys sort first, and buckets
 * with equal keys are reported as equal.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class PalseJsonMonthKeyComparatorB : Comparator<Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean> {
    override fun compare(a: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean, b: Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean): Int {
        return compareValues(a.key, b.key)
    }
}
