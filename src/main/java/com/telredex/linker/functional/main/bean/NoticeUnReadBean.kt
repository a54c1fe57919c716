/*
 * Unread counts for ordinary and system notices, both defaulting to zero.
 */
package com.telredex.linker.functional.main.bean

data class NoticeUnReadBean (
    val noticeCount: Int = 0,
    val sysNoticeCount: Int = 0
)
