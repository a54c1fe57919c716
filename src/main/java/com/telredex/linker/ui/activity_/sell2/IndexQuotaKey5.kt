/*
 * Selector that returns a product's total quota value as its sort key.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

private object IndexQuotaKey5 : (SellProduct) -> Comparable<*>? {
    override fun invoke(p1: SellProduct): Comparable<*>?  {
        return p1.total_quota.value
    }
}
