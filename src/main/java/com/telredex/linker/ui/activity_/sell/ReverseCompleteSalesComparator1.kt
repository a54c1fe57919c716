/*
 * Orders products by total sales in descending order, so the highest seller sorts first.
 */
package com.telredex.linker.ui.activity_.sell

class ReverseCompleteSalesComparator1 : Comparator<com.telredex.linker.ui.activity_.sell.gson.SellProduct> {
    /**
     * Passing product2 before product1 reverses compareValues, which also moves products with null
     * sales to the end.
     */
    override fun compare(
        product1: com.telredex.linker.ui.activity_.sell.gson.SellProduct,
        product2: com.telredex.linker.ui.activity_.sell.gson.SellProduct
    ): Int = compareValues(product2.total_sales.value, product1.total_sales.value)


}
