/*
 * Orders products by quota minus sales in descending order, so the product furthest from its quota
 * sorts first.
 */
package com.telredex.linker.ui.activity_.sell

class ReverseInCompleteGapComparator2 : Comparator<com.telredex.linker.ui.activity_.sell.gson.SellProduct> {
    /**
     * product2's gap is passed first to reverse the order; for example, quota 100 with sales 30
     * (gap 70) sorts before quota 80 with sales 70 (gap 10).
     */
    override fun compare(
        product1: com.telredex.linker.ui.activity_.sell.gson.SellProduct,
        product2: com.telredex.linker.ui.activity_.sell.gson.SellProduct
    ): Int = compareValues(
        product2.total_quota.value.minus(product2.total_sales.value!!),
        product1.total_quota.value.minus(product1.total_sales.value!!)
    )

}
