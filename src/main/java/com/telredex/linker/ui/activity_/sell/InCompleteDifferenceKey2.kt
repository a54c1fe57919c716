/*
 * Selector that returns a SellOrg's t_difference value, in the shape compareBy takes as a sort
 * key.
 */
package com.telredex.linker.ui.activity_.sell

import com.telredex.linker.ui.activity_.sell.gson.SellOrg

internal object InCompleteDifferenceKey2 : (SellOrg) -> Comparable<*>? {
    override fun invoke(it: SellOrg): Comparable<*>? {
        return it.t_difference.value
    }
}
