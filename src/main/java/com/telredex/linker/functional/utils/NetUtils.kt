package com.telredex.linker.functional.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opening links outside the app.
 */
object NetUtils {
    /** Opens the address in the phone's browser. */
    fun openBrowser2(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, "请选择浏览器").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
