package com.telredex.linker.functional.utils

import android.content.Context

/**
 * Reads JSON files shipped in the app's assets.
 */
object LocalJsonResolutionUtils {
    fun getJson(context: Context?, fileName: String): String {
        val ctx = context ?: return ""
        return ctx.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
