/*
 * Comparator that sorts SellOrg items in ascending order of the ratio total_sales / total_quota.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

class PercentageSortByComparator1<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Each call recomputes both ratios, and nothing is cached between comparisons.
        return compareValues((first as SellOrg).total_sales.value / first.total_quota.value, (second as SellOrg).total_sales.value / second.total_quota.value)
    }
}
