/*
 * Selector keyed on quota minus sales; for example, quota 100 and sales 60 give 40.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

private object InCompleteRateDiff2 : (SellProduct) -> Comparable<*>? {
    override fun invoke(p1: SellProduct): Comparable<*>? {
        return p1.total_quota.value - p1.total_sales.value
    }

}
