/*
 * Hides or shows the soft keyboard for a given view through InputMethodManager.
 */
package com.telredex.linker.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard for a view.
 */
object ViewUtil {
    fun hideSoftInput(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token. Flags 0 hide the keyboard whether it was opened implicitly
        // or explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun requestFocusAndShowSoftInput(view: View, context: Context) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // showSoftInput acts only on a focused view, so focus is forced first. SHOW_IMPLICIT is a
        // request the system may decline.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
