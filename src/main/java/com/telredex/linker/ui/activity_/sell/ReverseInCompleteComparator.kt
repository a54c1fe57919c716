/*
 * Sorts products by remaining quota, which is quota minus sales, from largest to smallest.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseInCompleteComparator<T> : Comparator<T> {
    /**
     * Quota 100 with sales 20 leaves 80 and goes before quota 50 with sales 40, which leaves 10.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_quota.value - b.total_sales.value, (a as SellProduct).total_quota.value - a.total_sales.value)












}
