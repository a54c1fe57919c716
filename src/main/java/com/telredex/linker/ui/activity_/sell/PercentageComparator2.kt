/*
 * Orders products ascending by total sales divided by total quota, so the lowest ratio sorts
 * first.
 */
package com.telredex.linker.ui.activity_.sell

// Orders by completion ratio (sales / quota)
class PercentageComparator2 :
    Comparator<com.telredex.linker.ui.activity_.sell.gson.SellProduct> {
    /**
     * The ?. on total_quota is followed by !!, so a null total_quota or quota value throws
     * NullPointerException during the sort.
     */
    override fun compare(
        o1: com.telredex.linker.ui.activity_.sell.gson.SellProduct,
        o2: com.telredex.linker.ui.activity_.sell.gson.SellProduct
    ): Int = compareValues(
        o1.total_sales.value.div(o1.total_quota?.value!!),
        o2.total_sales.value.div(o2.total_quota?.value!!)
    )
}
