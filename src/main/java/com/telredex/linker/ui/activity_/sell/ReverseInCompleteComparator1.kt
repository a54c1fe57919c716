/*
 * Comparator that sorts SellOrg items by t_difference, largest first.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

class ReverseInCompleteComparator1<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // The swapped arguments reverse the order: for differences of 2 and 7, 7 is compared to 2,
        // so 7 comes before 2.
        return compareValues((second as SellOrg).t_difference.value, (first as SellOrg).t_difference.value)
    }
}
