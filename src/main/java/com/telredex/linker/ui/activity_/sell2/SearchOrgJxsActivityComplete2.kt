/*
 * A key selector that returns a bucket's total_sales value as a Comparable, so a sort can order
 * buckets by sales.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

//按完成值
internal object SearchOrgJxsActivityComplete2 : ((FxsOrgBucketsBean) -> Comparable<Any?>) {
    /**
     * Only the Comparable interface is checked at runtime here, not its type argument.
     */
    override fun invoke(it: FxsOrgBucketsBean): Comparable<Any?> {
        return it.total_sales.value as Comparable<Any?>
    }

}
