/*
 * Notice type code with its isWxNotify flag and wxAppid, defaulting to empty or zero.
 */
package com.telredex.linker.functional.main.bean

data class NoticeTypeBean (
    val code: String = "",
    val isWxNotify: Int = 0,
    val wxAppid: String = ""
)
