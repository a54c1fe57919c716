/*
 * Nullable string fields for current stock, inbound and outbound quantities, and update date.
 */
package com.telredex.linker.functional.main.bean

data class LastStockBean(
    val nowstock: String?,
    val quantityIn: String?,
    val updateDate: String?,
    val quantityOut: String?
)
