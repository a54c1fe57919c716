/*
 * Puts products in ascending order of their sales-to-quota ratio.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class PercentageComparatorAlt<T> : Comparator<T> {
    /**
     * With ratios of 2 and 3, the product at 2 sorts first.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as SellProduct).total_sales.value / a.total_quota.value, (b as SellProduct).total_sales.value / b.total_quota.value)








}
