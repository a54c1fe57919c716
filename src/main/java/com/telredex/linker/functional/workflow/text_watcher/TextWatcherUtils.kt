package com.telredex.linker.functional.workflow.text_watcher

import android.text.TextWatcher
import android.widget.EditText

/**
 * Attaches the watcher only while the field has focus, so text changes made while the field is
 * unfocused do not run the watcher.
 */
object TextWatcherUtils {
    fun listenerEt(et: EditText, textWatcher: TextWatcher) {
        et.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                et.addTextChangedListener(textWatcher)
            } else {
                et.removeTextChangedListener(textWatcher)
            }
        }
    }
}
