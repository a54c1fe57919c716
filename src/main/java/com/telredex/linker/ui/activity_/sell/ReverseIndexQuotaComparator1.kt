/*
 * Orders products by total quota in descending order, so the largest quota sorts first.
 */
package com.telredex.linker.ui.activity_.sell

class ReverseIndexQuotaComparator1 : Comparator<com.telredex.linker.ui.activity_.sell.gson.SellProduct> {
    /**
     * Comparing product2 against product1 reverses the natural order, which also sends null quota
     * values to the end.
     */
    override fun compare(
        product1: com.telredex.linker.ui.activity_.sell.gson.SellProduct,
        product2: com.telredex.linker.ui.activity_.sell.gson.SellProduct
    ): Int = compareValues(product2.total_quota.value, product1.total_quota.value)

}
