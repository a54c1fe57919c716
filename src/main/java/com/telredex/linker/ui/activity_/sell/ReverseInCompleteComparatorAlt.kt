/*
 * Puts products in descending order of quota minus sales.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseInCompleteComparatorAlt<T> : Comparator<T> {
    /**
     * b's remainder is compared first, so a larger remainder sorts earlier.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_quota.value - b.total_sales.value, (a as SellProduct).total_quota.value - a.total_sales.value)

}
