/*
 * Returns the screen height in pixels from the system display metrics.
 */
package com.telredex.linker.functional.utils

import android.content.res.Resources

/**
 * Screen size in pixels.
 */
object ScreenUtils {
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
