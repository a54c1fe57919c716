/*
 * Returns a product's total sales value as a sort key, in the (T) -> Comparable<*>? shape that
 * compareBy and sortedBy accept.
 */
package com.telredex.linker.ui.activity_.sell

internal object CompleteSalesSelector2 : kotlin.jvm.functions.Function1<com.telredex.linker.ui.activity_.sell.gson.SellProduct, kotlin.Comparable<*>?> {
    override fun invoke(it: com.telredex.linker.ui.activity_.sell.gson.SellProduct): kotlin.Comparable<*>? = it.total_sales.value
}
