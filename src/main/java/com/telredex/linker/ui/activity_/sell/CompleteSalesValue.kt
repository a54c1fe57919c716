/*
 * Selector lambda that returns a sell product's total sales value.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val CompleteSalesValue = { it: SellProduct -> it.total_sales.value }
