/*
 * Sorts products by total sales, highest first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

class ReverseCompleteComparator1<T> : Comparator<SellProduct> {
    override fun compare(o1: SellProduct, o2: SellProduct): Int {
        // Passing o2 before o1 reverses the natural order of compareValues.
        return compareValues(o2.total_sales.value, o1.total_sales.value)

    }
}
