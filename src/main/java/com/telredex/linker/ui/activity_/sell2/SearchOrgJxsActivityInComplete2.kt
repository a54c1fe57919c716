/*
 * A key selector that gives the unmet amount, quota minus sales; for example, quota 100 and sales
 * 70 give a key of 30.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

internal object SearchOrgJxsActivityInComplete2 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        // The subtraction runs on every call, and the difference is then cast to Comparable.
        return it.total_quota.value.minus(it.total_sales.value) as Comparable<Any?>
    }

}
