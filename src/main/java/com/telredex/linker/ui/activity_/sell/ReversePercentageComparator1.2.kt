/*
 * Orders products by sales divided by quota in descending order, so the highest ratio sorts first.
 */
package com.telredex.linker.ui.activity_.sell

class ReversePercentageComparator1 :
    Comparator<com.telredex.linker.ui.activity_.sell.gson.SellProduct> {
    /**
     * o2's ratio is passed first to reverse the ascending order; a null total_quota or quota value
     * throws NullPointerException through !!.
     */
    override fun compare(
        o1: com.telredex.linker.ui.activity_.sell.gson.SellProduct,
        o2: com.telredex.linker.ui.activity_.sell.gson.SellProduct
    ): Int = compareValues(
        o2.total_sales.value.div(o2.total_quota?.value!!),
        o1.total_sales.value.div(o1.total_quota?.value!!)
    )
}
