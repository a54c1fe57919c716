/*
 * Compares two SellProduct entries by dividing each one's total_sales value by its total_quota
 * value and comparing the two quotients.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders products by their sales-to-quota ratio, highest first.
class ReversePercentageComparator<T> : Comparator<SellProduct> {
    override fun compare(first: SellProduct, second: SellProduct): Int {
        var sells = first.total_sales.value
        var quota = first.total_quota.value
        var value = sells / quota
        var sells2 = second.total_sales.value
        var quota2 = second.total_quota.value
        var value2 = sells2 / quota2
        // The second ratio is passed first, which reverses the order: for ratios 0.5 (first) and
        // 0.8 (second) the result is positive, so 0.8 sorts ahead.
        return compareValues(value2,value )
    }
}
