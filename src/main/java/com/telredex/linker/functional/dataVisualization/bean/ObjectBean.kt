/*
 * Name and count pair, defaulting to an empty string and zero.
 */
package com.telredex.linker.functional.dataVisualization.bean

data class ObjectBean(
    val name: String = "",
    val num: Int = 0
)
