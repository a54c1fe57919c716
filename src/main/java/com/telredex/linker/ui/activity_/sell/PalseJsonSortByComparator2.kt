/*
 * Comparator that sorts month buckets in ascending order of key and behaves the same as
 * PalseJsonSortByComparator1.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.Product_org_detail

class PalseJsonSortByComparator2<T> : Comparator<T> {
    /**
     * Each argument is cast, so mixed element types fail with ClassCastException, and a null key,
     * if any, sorts before the others.
     */
    override fun compare(first: T, second: T): Int {
        // 根据 key 字段进行升序排序
        return compareValues((first as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key, (second as Product_org_detail.DataBean.AggregationsBean.WhichYearGroupBean.BucketsBeanX.WhichMonthGroupBean.BucketsBean).key)
    }
}
