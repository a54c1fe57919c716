/*
 * Builds PopupWindows and dims or restores the hosting activity's window. Each createPopWindow
 * variant makes a focusable popup that closes on an outside touch; the variants differ only in
 * width and height. Each one registers a dismiss listener that calls darkenBackground(1f) to
 * restore full opacity. Nothing here lowers the alpha, so any dimming before showing is left to
 * callers.
 */
package com.telredex.linker.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

object PopwindowUtil {

    fun createPopWindowView(layoutId: Int, context: Context): View {
        // With a null parent, the layout root's own layout_ attributes are ignored, and the size
        // given by the factories applies instead.
        return LayoutInflater.from(context).inflate(layoutId, null)
    }

    /**
     * 创建pop
     */
    fun createPopWindow(view: View, activity: Activity): PopupWindow {
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener { darkenBackground(1f, activity) }
        return popupWindow
    }
    /**
     * 创建pop
     */
    fun createPopWindow_(view: View, activity: Activity): PopupWindow {
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener { darkenBackground(1f, activity) }
        return popupWindow
    }

    fun createPopWindow_width_900(view: View, activity: Activity): PopupWindow {
        // The width is 320 converted by UIUtils.dip2Px, with content height.
        val popupWindow = PopupWindow(
            view,
            UIUtils.dip2Px(320),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener { darkenBackground(1f, activity) }
        return popupWindow
    }

    fun createPopWindow__(view: View, activity: Activity): PopupWindow {
        // The height is a fixed 800 pixels, not dp-scaled, with full width.
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            800
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener { darkenBackground(1f, activity) }
        return popupWindow
    }

    /**
     * 设置窗口背景变暗
     *
     * @param bgcolor
     * 窗口透明度
     */
    fun darkenBackground(bgcolor: Float?, activity: Activity) {
        // Sets the window alpha and adds FLAG_DIM_BEHIND, then assigns the attributes back so the
        // window applies the change. A null bgcolor throws on the !!.
        val lp = activity.window.attributes
        lp.alpha = bgcolor!!
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
