/*
 * Area table row whose office names may be null while numeric fields cannot.
 */
package com.telredex.linker.functional.dataVisualization.bean

data class VAreaTableBean(
    val officeName: String?,
    val officeId: String?,
    val taskOrg: Int,
    val money: Double,
    val taskTime: Int,
    val isOffice: Int
)
