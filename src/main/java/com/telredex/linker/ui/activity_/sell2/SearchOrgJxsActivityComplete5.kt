/*
 * A key selector that returns total_sales.value as a Comparable, so buckets are ordered by their
 * sales when passed to a sort.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object SearchOrgJxsActivityComplete5 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        return it.total_sales.value as Comparable<Any?>
    }

}
