/*
 * Sorts products by sales divided by quota, highest ratio first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

class ReversePercentageComparator1<T> : Comparator<SellProduct> {
    override fun compare(o1: SellProduct, o2: SellProduct): Int {
        // Division runs before infix compareTo; putting o2's ratio on the left reverses the order.
        return o2.total_sales.value / o2.total_quota.value compareTo o1.total_sales.value / o1.total_quota.value
    }
}
