/*
 * Sorts products by sales divided by quota, lowest ratio first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

class PercentageComparator1<T> : Comparator<SellProduct> {
    override fun compare(o1: SellProduct, o2: SellProduct): Int {
        // Infix compareTo binds more loosely than division, so each ratio is computed before
        // comparing.
        return o1.total_sales.value / o1.total_quota.value compareTo o2.total_sales.value / o2.total_quota.value
    }
}
