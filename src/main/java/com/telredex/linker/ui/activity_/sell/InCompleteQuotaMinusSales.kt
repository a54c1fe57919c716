/*
 * Returns quota minus sales, so a quota of 100 with sales of 70 gives 30.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val InCompleteQuotaMinusSales = { it: SellProduct -> it.total_quota.value - it.total_sales.value }
