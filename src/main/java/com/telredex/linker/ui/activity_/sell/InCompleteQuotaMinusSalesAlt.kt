/*
 * Quota minus sales for each product, which turns negative once sales exceed quota.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellProduct

internal val InCompleteQuotaMinusSalesAlt = { it: SellProduct -> it.total_quota.value - it.total_sales.value }
