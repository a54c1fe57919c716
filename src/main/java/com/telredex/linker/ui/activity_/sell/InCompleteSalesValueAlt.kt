/*
 * Sales selector that reads the total sales value from each product.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val InCompleteSalesValueAlt = { it: SellProduct -> it.total_sales.value }
