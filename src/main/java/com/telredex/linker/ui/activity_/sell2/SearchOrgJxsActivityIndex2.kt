/*
 * A key selector that returns a bucket's total_quota value cast to Comparable, so buckets can be
 * ordered by target.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

//目标量
internal object SearchOrgJxsActivityIndex2 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        return it.total_quota.value as Comparable<Any?>

    }

}
