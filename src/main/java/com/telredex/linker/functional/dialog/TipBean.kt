/*
 * Pairs two title strings as a value-compared data class.
 */
package com.telredex.linker.functional.dialog

data class TipBean(
    val title1:String,
    val title2:String
)
