/*
 * Area entry with code, areaType and areaName, all non-null fields.
 */
package com.telredex.linker.functional.dataVisualization.bean

data class VAreaBean(
    val code: String,
    val areaType: Int,
    val areaName: String
)
