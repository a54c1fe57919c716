/*
 * Returns quota minus sales as a product's sort key; for example, quota 100 and sales 40 give 60.
 */
package com.telredex.linker.ui.activity_.sell

// Remaining quota not yet covered by sales
internal object InCompleteGapSelector2 : kotlin.jvm.functions.Function1<com.telredex.linker.ui.activity_.sell.gson.SellProduct, kotlin.Comparable<*>?> {
    /**
     * If either value is null, !! throws NullPointerException instead of returning a null key.
     */
    override fun invoke(it: com.telredex.linker.ui.activity_.sell.gson.SellProduct): kotlin.Comparable<*>? = it.total_quota.value!! - it.total_sales.value!!
}
