/*
 * Immutable record of sales, targets and periodDiff, all Double values.
 */
package com.telredex.linker.functional.dataVisualization.bean

data class CharDetailBean(
    val sales: Double,
    val targets: Double,
    val periodDiff: Double
)
