/*
 * Selector that returns a SellOrg's total_quota value, usable as a compareBy sort key.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

internal object IndexQuotaKey2 : (SellOrg) -> Comparable<*>? {
    override fun invoke(it: SellOrg): Comparable<*>? {
        return it.total_quota.value
    }
}
