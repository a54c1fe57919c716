/*
 * Maps today's call log entries from CallLogUtils to their phone numbers.
 */
package com.telredex.linker.functional.utils

import android.content.Context

object CallUtils {

    fun getCalledList(context: Context): List<String> {
        return CallLogUtils.getTodayCallLog(context, false).map { it.number }
    }

}
