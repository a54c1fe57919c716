/*
 * Sorts nested month buckets in ascending order of their key, and fits any API that takes a
 * Comparator.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail
import java.util.Comparator

internal class AddLineLastYearMonthKeyComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast, so any other element type throws ClassCastException; compareValues
     * puts a null key first.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key, (b as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)










}
