/*
 * Singleton key function returning a bucket's total quota, for use as a Double sort key.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object CompleteQuotaSelectorA : Function1<FxsOrgBucketsBean, Comparable<Double>>{
    override fun invoke(p1: FxsOrgBucketsBean): Comparable<Double> {
        return p1.total_quota.value
    }
}
