/*
 * Holds a person's id, name, phone and delete flag, all defaulting to empty strings.
 */
package com.telredex.linker.functional.workflow.bean

data class NamePhoneData(
    val id: String = "",
    val userName: String = "",
    val phone: String = "",
    val delFlag: String = ""
)
