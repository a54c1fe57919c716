/*
 * Builds the selector's green style: it colours the bottom bar's preview-select text and the title
 * bar's select text with ps_color_20c064, and sets the green selected-count drawable. Every call
 * returns a new PictureSelectorStyle, so the caller owns it and can change it further. Colours are
 * read through ContextCompat from the given context.
 */
package com.telredex.linker.functional.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.telredex.linker.R

/**
 *
 * @Description:     默认样式
 */
object PictureSelectorStyleUtils {

    /**
     * 绿色图标样式
     */
    fun greenStyle(context: Context): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle();

        // 底部容器样式
        val bottomNavBarStyle = BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_20c064));
        // This drawable is the background behind the selected-count number.
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_green_num_selected);

        // 标题栏样式
        val selectMainStyle = SelectMainStyle();
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_20c064));

        // 设置样式
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        // Both sub-styles must be attached here, or the selector falls back to its own defaults
        // for them.
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle
    }

}
