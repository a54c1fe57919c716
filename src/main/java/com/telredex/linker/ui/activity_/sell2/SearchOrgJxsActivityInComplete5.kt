/*
 * A key selector that gives quota minus sales; for example, quota 80 and sales 95 give -15, so
 * overshooting buckets sort before unmet ones.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

//未达成额
internal object SearchOrgJxsActivityInComplete5 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        // The result can be negative whenever sales exceed quota.
        return it.total_quota.value.minus(it.total_sales.value) as Comparable<Any?>
    }

}
