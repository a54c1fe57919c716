/*
 * Comparator that sorts by total_quota in descending order, the same as ReverseIndexComparator1.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

class ReverseIndexComparator2<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Swapping the arguments to compareValues is what produces the descending order.
        return compareValues((second as SellOrg).total_quota.value, (first as SellOrg).total_quota.value)
    }
}
