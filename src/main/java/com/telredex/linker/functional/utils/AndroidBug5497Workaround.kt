/*
 * Resizes the first child of an activity's content frame to the visible window height whenever the
 * soft keyboard covers more than a quarter of the root view. assistActivity builds an instance
 * whose constructor adds a global layout listener, so it must be called after setContentView has
 * put a child into the content frame.
 */
package com.telredex.linker.functional.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps the input fields of a full-screen page above the soft keyboard by shrinking the content
 * to the visible part of the window.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val child: View = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private val params = child.layoutParams as FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeight = r.bottom - r.top
        // Skips the work when the visible height has not changed, so the layout pass that
        // requestLayout triggers calls resize again without resizing a second time.
        if (usableHeight != usableHeightPrevious) {
            val fullHeight = child.rootView.height
            val keyboard = fullHeight - usableHeight
            // Example: with a root of 2000 px and a visible height of 1200 px, the keyboard is 800
            // > 500, so the height becomes 1200; with a visible height of 1900 the gap of 100 is
            // under 500, so the child goes back to MATCH_PARENT.
            params.height = if (keyboard > fullHeight / 4) fullHeight - keyboard else FrameLayout.LayoutParams.MATCH_PARENT
            child.requestLayout()
            usableHeightPrevious = usableHeight
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
