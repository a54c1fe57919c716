/*
 * Selector lambda that returns a sell product's total quota value.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val CompleteQuotaValue = { it: SellProduct -> it.total_quota.value }
