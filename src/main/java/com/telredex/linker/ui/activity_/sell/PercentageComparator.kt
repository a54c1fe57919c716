/*
 * Sorts products in ascending order of sales divided by quota.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class PercentageComparator<T> : Comparator<T> {
    /**
     * Sales 100 over quota 50 gives 2, and 90 over 30 gives 3, so the first sorts earlier.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as SellProduct).total_sales.value / a.total_quota.value, (b as SellProduct).total_sales.value / b.total_quota.value)











}
