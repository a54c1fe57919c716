/*
 * Puts month buckets in ascending key order, matching the single-line month comparator.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import java.util.Comparator

internal class PalseJsonMonthKeyComparatorAlt<T> : Comparator<T> {
    /**
     * Both casts run before comparison, so a mixed list throws ClassCastException, and
     * compareValues orders a null key first.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key,
            (b as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)






}
