/*
 * Puts products in descending order of total sales.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseCompleteSalesComparatorAlt<T> : Comparator<T> {
    /**
     * Swapping a and b reverses the order, so larger sales sort first.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_sales.value, (a as SellProduct).total_sales.value)


}
