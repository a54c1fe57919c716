/*
 * Sorts products in descending order of their sales-to-quota ratio.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReversePercentageComparator<T> : Comparator<T> {
    /**
     * The parameters are named in swapped order, so the first argument's ratio is compared second:
     * ratio 3 sorts before ratio 2.
     */
    override fun compare(b: T, a: T): Int = compareValues((a as SellProduct).total_sales.value / a.total_quota.value, (b as SellProduct).total_sales.value / b.total_quota.value)











}
