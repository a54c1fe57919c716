/*
 * Puts products in descending order of total quota.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct
import java.util.Comparator

internal class ReverseIndexQuotaComparatorAlt<T> : Comparator<T> {
    /**
     * Comparing b before a turns natural ascending order into descending.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as SellProduct).total_quota.value, (a as SellProduct).total_quota.value)

}
