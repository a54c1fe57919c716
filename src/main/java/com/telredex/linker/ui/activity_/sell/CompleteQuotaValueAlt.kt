/*
 * Quota selector that reads the total quota value from each product.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val CompleteQuotaValueAlt = { it: SellProduct -> it.total_quota.value }
