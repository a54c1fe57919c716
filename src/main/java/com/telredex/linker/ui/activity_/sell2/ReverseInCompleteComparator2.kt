/*
 * Sorts products by quota minus sales, largest remaining gap first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

class ReverseInCompleteComparator2<T> : Comparator<SellProduct> {
    override fun compare(o1: SellProduct, o2: SellProduct): Int {
        // Parses as o2's gap compareTo o1's gap; gaps 40 and 10 put 40 first.
        return o2.total_quota.value - o2.total_sales.value compareTo o1.total_quota.value - o1.total_sales.value
    }
}
