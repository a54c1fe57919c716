/*
 * A key selector that returns a bucket's total_quota value cast to Comparable, so buckets can be
 * sorted by quota.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object SearchOrgJxsActivityComplete3 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        return it.total_quota.value as Comparable<Any?>

    }

}
