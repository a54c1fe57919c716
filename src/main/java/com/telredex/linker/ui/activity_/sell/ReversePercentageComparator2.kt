/*
 * Comparator that sorts by sales-to-quota ratio in descending order, the same as
 * ReversePercentageComparator1.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

class ReversePercentageComparator2<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Each call recomputes both ratios and puts the ratio of second first to reverse the
        // order.
        return compareValues((second as SellOrg).total_sales.value / second.total_quota.value, (first as SellOrg).total_sales.value / first.total_quota.value)
    }
}
