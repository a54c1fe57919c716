/*
 * Sorts products by total quota from highest to lowest.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseIndexQuotaComparator<T> : Comparator<T> {
    /**
     * The operands are swapped, so a quota of 200 sorts ahead of 150.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_quota.value, (a as SellProduct).total_quota.value)







}
