/*
 * Supplies two fixed six-color palettes, shared app-wide through a singleton object.
 */
package com.telredex.linker.config

import android.graphics.Color

object GlobalVar2 {

    val colors = listOf(
        Color.parseColor("#FF45D4A8"),
        Color.parseColor("#FF3C8BFA"),
        Color.parseColor("#FF23C8FA"),
        Color.parseColor("#FFF5BD27"),
        Color.parseColor("#FFF57D71"),
        Color.parseColor("#FF9287E7"),
    )

    /**
     * Holds the same six RGB values as colors, index for index, but with alpha 0x80 (about half
     * opacity) instead of 0xFF.
     */
    val colorsTransparent50 = listOf(
        Color.parseColor("#8045D4A8"),
        Color.parseColor("#803C8BFA"),
        Color.parseColor("#8023C8FA"),
        Color.parseColor("#80F5BD27"),
        Color.parseColor("#80F57D71"),
        Color.parseColor("#809287E7"),
    )


}
