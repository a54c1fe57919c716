/*
 * Stateless singleton selector yielding a bucket's total sales as its sort key.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object IndexSalesSelectorB : Function1<FxsOrgBucketsBean, Comparable<Double>>{
    override fun invoke(p1: FxsOrgBucketsBean): Comparable<Double> {
        return p1.total_sales.value
    }
}
