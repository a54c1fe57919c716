/*
 * Plain immutable pair of a String s and an Int m.
 */
package com.telredex.linker.functional.dataVisualization.bean

data class TestData(
    val s: String, val m: Int
)
