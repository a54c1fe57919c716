/*
 * Sorts products by total quota, highest first.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

class ReverseIndexComparator2<T> : Comparator<SellProduct> {
    override fun compare(o1: SellProduct, o2: SellProduct): Int {
        // Swapping o2 and o1 reverses the ascending order of compareValues.
        return compareValues(o2.total_quota.value, o1.total_quota.value)
    }
}
