/*
 * Sorts products by total sales from highest to lowest.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseCompleteSalesComparator<T> : Comparator<T> {
    /**
     * Because b is passed to compareValues first, a product with sales 90 comes before one with
     * 40.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_sales.value, (a as SellProduct).total_sales.value)










}
